/*
 * Sends the list screen's three requests to the API on the io scheduler and delivers their results
 * to the view on the Android main thread. getList sends user guid, type, page and PAGE_SIZE, then
 * hands the list and the requested page number to onListGet. follow and followMerchant report
 * success through onFollow with the guid and type that were sent. Error and loading handling
 * beyond what is overridden here is left to BaseObserver and BaseSingleObserver.
 */
package com.symelix.redenvelopes.bizz.activity.list;

import com.symelix.redenvelopes.base.BaseObserver;
import com.symelix.redenvelopes.base.BaseSingleObserver;
import com.symelix.redenvelopes.base.impl.BasePresenterImpl;
import com.symelix.redenvelopes.bean.BaseResp;
import com.symelix.redenvelopes.bean.DefaultResult;
import com.symelix.redenvelopes.bean.FollowUserReq;
import com.symelix.redenvelopes.bean.MyActivityListResult;
import com.symelix.redenvelopes.bean.UserGuidTypePageReq;
import com.symelix.redenvelopes.net.API;
import com.symelix.redenvelopes.net.custom.DefaultConvertFunc;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * <pre>
 *     desc   : 营销列表
 * </pre>
 */
public class ManoeuvreListPresenter extends BasePresenterImpl<ManoeuvreListPage.View>
        implements ManoeuvreListPage.Presenter {

    ManoeuvreListPresenter(ManoeuvreListPage.View view) {
        super(view);
    }

    /**
     * Passes currentPage back unchanged with the list, so the fragment can tell page 1 (replace)
     * from later pages (append); showLoading goes to BaseObserver and is true only for the
     * fragment's first load.
     */
    @Override
    public void getList(String userGuid, int type, int currentPage, boolean showLoading) {
        API.Factory.getInstance()
                .getMyActivityList(new UserGuidTypePageReq(userGuid, type, currentPage, ManoeuvreListPage.PAGE_SIZE))
                .map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MyActivityListResult>(this, view, showLoading) {
                    @Override
                    public void onNext(MyActivityListResult myActivityListResult) {
                        // A null converted result shows a failure message and leaves the list
                        // untouched.
                        if (myActivityListResult == null) {
                            view.showMsg("获取失败");
                        } else {
                            view.onListGet(myActivityListResult.getList(), currentPage);
                        }
                    }

                    // Completion and error both end the refresh spinners, after the base handler
                    // has run.
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        view.onRefreshComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.onRefreshComplete();
                    }
                });
    }

    /**
     * conerUserGuid and type are echoed to onFollow as sent; no loading indicator is shown for a
     * follow.
     */
    @Override
    public void follow(String userGuid, final String conerUserGuid, final int type) {
        API.Factory.getInstance()
                .followUser(new FollowUserReq(userGuid, conerUserGuid, type))
                .map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<DefaultResult>(this, view, false) {
                    @Override
                    public void onNext(DefaultResult defaultResult) {
                        // Status 1 and 2 both count as success and update the row; -1 shows a
                        // user-verification failure message, and any other status shows a generic
                        // follow-failed message.
                        if (defaultResult.getStatus() == 1) {
                            view.onFollow(conerUserGuid, type);
                        } else if (defaultResult.getStatus() == -1) {
                            view.showMsg("用户验证失败");
                        } else if (defaultResult.getStatus() == 2) {
                            view.onFollow(conerUserGuid, type);
                        } else {
                            view.showMsg("关注失败");
                        }
                    }
                });
    }

    @Override
    public void followMerchant(final String businGuid, final int type) {
        // The body is a map with keys conerBusinGuid and type instead of a request bean, and this
        // chain skips the DefaultConvertFunc step the other calls use; BaseSingleObserver decides
        // when whenSuccessful runs.
        Map<String, Object> map = new HashMap<>();
        map.put("conerBusinGuid", businGuid);
        map.put("type", type);
        API.Factory.getInstance()
                .followMerchant(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<BaseResp>(this, view, false) {
                    @Override
                    public void whenSuccessful(BaseResp baseResp) {
                        // Reports the merchant guid through the same onFollow callback used for
                        // users.
                        view.onFollow(businGuid, type);
                    }
                });
    }
}
