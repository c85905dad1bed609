/*
 * Fetches one page of the user's cooperative cities on an IO thread and delivers it to the view on
 * the main thread. Each getList call builds a request from the guid, the page and PAGE_SIZE,
 * passes the response through DefaultConvertFunc, and subscribes with a BaseObserver that receives
 * the showLoading flag. The requested page number is captured and handed back with the list, so
 * the view can tell a refresh from a load-more.
 */
package com.symelix.redenvelopes.bizz.cooperate.cooperator;

import com.symelix.redenvelopes.base.BaseObserver;
import com.symelix.redenvelopes.base.impl.BasePresenterImpl;
import com.symelix.redenvelopes.bean.MyCityResult;
import com.symelix.redenvelopes.bean.UserGiudPageReq;
import com.symelix.redenvelopes.net.API;
import com.symelix.redenvelopes.net.custom.DefaultConvertFunc;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CooperativeCityManagePresenter extends BasePresenterImpl<CooperativeCityManagePage.View> implements CooperativeCityManagePage.Presenter {
    CooperativeCityManagePresenter(CooperativeCityManagePage.View view) {
        super(view);
    }

    @Override
    public void getList(String userGuid, final int currentPage, boolean showLoading) {
       API.Factory.getInstance().getMyCityList(new UserGiudPageReq(userGuid, currentPage, CooperativeCityManagePage.PAGE_SIZE)).map(new DefaultConvertFunc<MyCityResult>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MyCityResult>(this, view, showLoading) {
                    @Override
                    public void onNext(MyCityResult result) {
                        // A null result shows a failure message and leaves the adapter and mPage
                        // unchanged.
                        if (result != null) {
                            view.onListGet(result.getList(), currentPage);
                        }else {
                            view.showMsg("获取失败！");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // onRefreshComplete is sent on error as well as on completion, so the
                        // refresh and load-more indicators stop either way.
                        view.onRefreshComplete();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        view.onRefreshComplete();
                    }
                });
    }


}
