/*
 * Fetches one page of nearby users and sends follow requests for the nearby-people screen,
 * reporting the results to its view. Each call builds a request bean and passes the API observable
 * through DefaultConvertFunc. The request runs on the IO scheduler and its result is delivered on
 * the Android main thread to a BaseObserver built with this presenter and its view.
 * getNearByPeople hands the page index it asked for back with each status-1 result, so the view
 * can keep its page counter in step, while follow reacts only to errors.
 */
package com.symelix.redenvelopes.bizz.chat.neighbour;

import com.symelix.redenvelopes.base.BaseObserver;
import com.symelix.redenvelopes.base.impl.BasePresenterImpl;
import com.symelix.redenvelopes.bean.DefaultResult;
import com.symelix.redenvelopes.bean.FollowUserReq;
import com.symelix.redenvelopes.bean.NearbyPeopleReq;
import com.symelix.redenvelopes.bean.NearbyPeopleResult;
import com.symelix.redenvelopes.net.API;
import com.symelix.redenvelopes.net.custom.DefaultConvertFunc;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class NearByPeoplePresenter extends BasePresenterImpl<NearByPeoplePage.View> implements NearByPeoplePage.Presenter {

    NearByPeoplePresenter(NearByPeoplePage.View view) {
        super(view);
    }

    @Override
    public void getNearByPeople(String userGuid, final int currentPage, Integer gender, double curLongitude, double curLatitude) {
        // The page size always comes from NearByPeoplePage.PAGE_SIZE, so callers choose only which
        // page to load and the filters and position.
        API.Factory.getInstance().getNearbyUser(new NearbyPeopleReq(userGuid, currentPage, NearByPeoplePage.PAGE_SIZE, gender, curLongitude, curLatitude))
                .map(new DefaultConvertFunc<NearbyPeopleResult>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<NearbyPeopleResult>(this, view) {
                    @Override
                    public void onNext(NearbyPeopleResult result) {
                        // Status 1 is success; a null or empty list is still reported to onGet as
                        // an empty list with the requested page, after the no-more-data message.
                        if (1 == result.getStatus()) { // 正常获取
                            if (null == result.getList() || result.getList().isEmpty()) {
                                NearByPeoplePresenter.this.view.showMsg("已无更多数据");
                                NearByPeoplePresenter.this.view.onGet(new ArrayList<>(), currentPage); // 更新上层页码
                            } else {
                                NearByPeoplePresenter.this.view.onGet(result.getList(), currentPage); // 更新上层页码
                                NearByPeoplePresenter.this.view.dismissLoadingDialog();
                            }
                        } else if (-1 == result.getStatus()) { // 用户验证失败
                            NearByPeoplePresenter.this.view.showMsg("用户验证失败");
                        } else {
                            NearByPeoplePresenter.this.view.showMsg("已无更多数据");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are handed straight to the view's handleException; the page
                        // number is not reported back in this case.
                        NearByPeoplePresenter.this.view.handleException(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void follow(String userId, String targetUserId, int followType) {
        API.Factory.getInstance().followUser(new FollowUserReq(userId, targetUserId, followType))
                .map(new DefaultConvertFunc<DefaultResult>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<DefaultResult>(this, view, false) {
                    @Override
                    public void onNext(DefaultResult result) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        NearByPeoplePresenter.this.view.handleException(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
