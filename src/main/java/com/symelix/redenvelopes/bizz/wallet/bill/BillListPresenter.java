/*
 * Loads one page of the bill list for the bill page's view. getData builds a request from the user
 * guid, the filter type, the page number and BillListPage.PAGE_SIZE, runs the call on the io
 * scheduler and delivers the converted result on the Android main thread to a BaseObserver, which
 * also receives the showProgress flag. The view gets the data on status 1, or a failure message
 * for any other status.
 */
package com.symelix.redenvelopes.bizz.wallet.bill;

import com.symelix.redenvelopes.base.BaseObserver;
import com.symelix.redenvelopes.base.impl.BasePresenterImpl;
import com.symelix.redenvelopes.bean.BillListReq;
import com.symelix.redenvelopes.bean.BillListResult;
import com.symelix.redenvelopes.net.API;
import com.symelix.redenvelopes.net.custom.DefaultConvertFunc;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 订单页presenter
 */
public class BillListPresenter extends BasePresenterImpl<BillListPage.View> implements BillListPage.Presenter{

    BillListPresenter(BillListPage.View view) {
        super(view);
    }

    @Override
    public void getData(String guid, Integer filter_type, int page, boolean showProgress) {
        API.Factory.getInstance()
                .viewTrsdl(new BillListReq(guid,filter_type,page,BillListPage.PAGE_SIZE))
                .map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BillListResult>(this,view,showProgress) {
                    @Override
                    public void onNext(BillListResult baseResult) {
                        // Only status 1 counts as success, and every other status ends in the same
                        // failure message.
                        if (baseResult.getStatus() == 1) {
                            view.setData(baseResult);
                        } else view.showMsg("获取失败");
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // The refresh state is ended after both normal completion and an error, so
                        // the view's refresh indicator stops whether or not the request succeeded.
                        view.onRefreshComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.onRefreshComplete();
                    }
                });

    }

}
