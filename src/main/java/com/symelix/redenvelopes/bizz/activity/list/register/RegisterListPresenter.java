/*
 * Fetches one page of an activity's registrants and hands it to the view. The request runs on the
 * IO scheduler and results arrive on the main thread, where onNext passes the rows and the
 * requested page number to the view. Both onError and onComplete call onRefreshComplete, so the
 * refresh indicators stop whether the call fails or succeeds.
 */
package com.symelix.redenvelopes.bizz.activity.list.register;

import com.symelix.redenvelopes.base.BaseObserver;
import com.symelix.redenvelopes.base.impl.BasePresenterImpl;
import com.symelix.redenvelopes.bean.ActListRegistersResult;
import com.symelix.redenvelopes.bean.UserGuidGuidPageReq;
import com.symelix.redenvelopes.net.API;
import com.symelix.redenvelopes.net.custom.DefaultConvertFunc;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RegisterListPresenter extends BasePresenterImpl<RegisterListPage.View> implements RegisterListPage.Presenter {

    RegisterListPresenter(RegisterListPage.View view) {
        super(view);
    }

    @Override
    public void getList(String userGuid, String activityGuid, int currentPage, boolean showLoading) {
        // The response is first unwrapped by DefaultConvertFunc and then delivered to onNext as an
        // ActListRegistersResult.
        API.Factory.getInstance().getMyActivityRegisList(new UserGuidGuidPageReq(userGuid, activityGuid, currentPage, RegisterListPage.PAGE_SIZE))
                .map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ActListRegistersResult>(this, view, showLoading) {
                    @Override
                    public void onNext(ActListRegistersResult result) {
                        // A null result shows a message and skips onListGet, leaving the list and
                        // mPage unchanged.
                        if (result == null) {
                            RegisterListPresenter.this.view.showMsg("获取失败！");
                            return;
                        }
                        // An auth status of 2 with a non-empty page adds a prompt, but the rows
                        // are still delivered below.
                        if (result.getAuthStatus() == 2 && result.getList() != null && !result.getList().isEmpty()) {
                            RegisterListPresenter.this.view.showMsg("想看更多报名数据，请升级app！");
                        }
                        // currentPage is passed back unchanged, so the view can tell page 1
                        // (replace) from later pages (append).
                        RegisterListPresenter.this.view.onListGet(result.getList(), currentPage);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Runs after the base error handling, so a failed refresh or load-more
                        // still stops its indicator.
                        RegisterListPresenter.this.view.onRefreshComplete();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        RegisterListPresenter.this.view.onRefreshComplete();
                    }
                });
    }
}
