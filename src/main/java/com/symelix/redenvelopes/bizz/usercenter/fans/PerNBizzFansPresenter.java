/*
 * Loads one of two fan lists page by page, chosen by type, and sends follow or unfollow requests
 * for a PerNBizzFansPage.View. Both calls pass through DefaultConvertFunc, run on the io scheduler
 * and report on the main thread. Every load ends in onRefreshComplete, on success or on error. The
 * list request carries a null user guid, unlike FansListPresenter, which passes the current user's
 * guid.
 */
package com.symelix.redenvelopes.bizz.usercenter.fans;

import android.text.TextUtils;

import com.symelix.redenvelopes.base.BaseObserver;
import com.symelix.redenvelopes.base.BaseSingleObserver;
import com.symelix.redenvelopes.base.impl.BasePresenterImpl;
import com.symelix.redenvelopes.bean.DefaultResult;
import com.symelix.redenvelopes.bean.FollowUserReq;
import com.symelix.redenvelopes.bean.MyFansListResult;
import com.symelix.redenvelopes.bean.UserGiudPageReq;
import com.symelix.redenvelopes.net.API;
import com.symelix.redenvelopes.net.custom.DefaultConvertFunc;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PerNBizzFansPresenter extends BasePresenterImpl<PerNBizzFansPage.View> implements PerNBizzFansPage.Presenter {

    PerNBizzFansPresenter(PerNBizzFansPage.View view) {
        super(view);
    }

    /**
     * Only TYPE_BIZZ selects getBusinMyFansList; TYPE_PERSONAL and any other value use
     * getMyFansList. Both get the same request: a null guid, the page and PAGE_SIZE.
     */
    @Override
    public void getData(int type, int page, boolean showProgress) {
        (type == PerNBizzFansPage.TYPE_BIZZ
                ? API.Factory.getInstance()
                        .getBusinMyFansList(new UserGiudPageReq(null, page, PerNBizzFansPage.PAGE_SIZE))
                : API.Factory.getInstance()
                        .getMyFansList(new UserGiudPageReq(null, page, PerNBizzFansPage.PAGE_SIZE)))
                .map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<MyFansListResult>(this, view, showProgress) {
                    @Override
                    public void whenSuccessful(MyFansListResult fansListResult) {
                        // A null result shows a message but still stops the indicators below.
                        if (fansListResult == null){
                            view.showMsg("获取数据失败!");
                        }else {
                            view.setData(fansListResult.getList(), page);
                        }
                        view.onRefreshComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base error handling runs first, and then the indicator is stopped so
                        // an error never leaves it running.
                        super.onError(e);
                        view.onRefreshComplete();
                    }
                });
    }

    @Override
    public void follow(String followerGuid, String followingGuid, int status) {
        // Following oneself is refused locally, without a request.
        if (TextUtils.equals(followerGuid, followingGuid)){
            view.showMsg("不能关注自己！");
            return;
        }
        API.Factory.getInstance().followUser(new FollowUserReq(followerGuid, followingGuid, status))
                .map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<DefaultResult>(this, view, false) {
                    @Override
                    public void onNext(DefaultResult result) {
                        // Status 1 and status 2 both count as success and update the view with
                        // followingGuid and the requested status; -1 and any other value only show
                        // a message. For example, an unfollow sends status 2, and a reply of 1
                        // makes followSuccess set that fan's value to 2.
                        if (result.getStatus() == 1) {
                            view.followSuccess(followingGuid, status);
                        }else if (result.getStatus() == -1){
                            view.showMsg("用户验证失败");
                        }else if (result.getStatus() == 2){
                            view.followSuccess(followingGuid, status);
                        }else {
                            view.showMsg("关注失败");
                        }
                    }
                });
    }
}
