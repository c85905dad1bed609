/*
 * Loads the current user's fans page by page and sends follow or unfollow requests, reporting to a
 * FansListPage.View. Both requests go through the shared API factory and are converted by
 * DefaultConvertFunc. They run on the io scheduler and deliver results on the Android main thread,
 * where the view can be touched. getData always ends in onRefreshComplete, whether data arrived or
 * not.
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

public class FansListPresenter extends BasePresenterImpl<FansListPage.View> implements FansListPage.Presenter{

    FansListPresenter(FansListPage.View view) {
        super(view);
    }

    @Override
    public void getData(String userId, int page, boolean showProgress) {
        // The page number is sent with PAGE_SIZE and also passed back to setData, so the view
        // knows whether to replace or append.
        API.Factory.getInstance().getMyFansList(new UserGiudPageReq(userId, page, FansListPage.PAGE_SIZE))
                .map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<MyFansListResult>(this, view, showProgress) {
                    @Override
                    public void whenSuccessful(MyFansListResult fansListResult) {
                        // A null result shows a message instead of data, but the refresh
                        // indicators are still stopped below.
                        if (fansListResult == null){
                            view.showMsg("获取数据失败!");
                        }else {
                            view.setData(fansListResult.getList(), page);
                        }
                        view.onRefreshComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError keeps the base observer's error handling, and
                        // onRefreshComplete is added so a failed load does not leave the indicator
                        // running.
                        super.onError(e);
                        view.onRefreshComplete();
                    }
                });
    }

    @Override
    public void follow(String followerGuid, String followingGuid, int status) {
        // Following oneself is refused locally, so no request is sent; TextUtils.equals also
        // treats two null guids as equal.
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
                        // Status 1 and status 2 both count as success and pass followingGuid and
                        // the requested status to the view; -1 and any other value only show a
                        // message.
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
