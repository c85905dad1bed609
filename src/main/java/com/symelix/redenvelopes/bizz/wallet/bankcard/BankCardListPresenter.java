/*
 * Fetches one page of bank cards for a user and hands it to the view. The request runs on an IO
 * thread, and DefaultConvertFunc converts its reply. The result is delivered on the main thread to
 * a BaseObserver, which is given showDialog. Whether the request completes or fails, the view is
 * told to stop its refresh indicators.
 */
package com.symelix.redenvelopes.bizz.wallet.bankcard;

import com.symelix.redenvelopes.base.BaseObserver;
import com.symelix.redenvelopes.base.impl.BasePresenterImpl;
import com.symelix.redenvelopes.bean.ViewBankCardReq;
import com.symelix.redenvelopes.bean.ViewBankCardResult;
import com.symelix.redenvelopes.net.API;
import com.symelix.redenvelopes.net.custom.DefaultConvertFunc;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BankCardListPresenter extends BasePresenterImpl<BankCardListPage.View> implements BankCardListPage.Presenter {

    public BankCardListPresenter(BankCardListPage.View view) {
        super(view);
    }

    @Override
    public void getBankCards(final String guid, int page, final boolean showDialog) {
        API.Factory.getInstance().viewBkcd(new ViewBankCardReq(guid, page, BankCardListPage.PAGE_SIZE))
                .map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ViewBankCardResult>(this, view, showDialog) {
                    @Override
                    public void onNext(ViewBankCardResult result) {
                        // Only status 1 counts as success. Any other status shows a failure
                        // message and leaves the list unchanged.
                        if (result.getStatus() == 1) {
                            view.onGetBankCards(result);
                        } else {
                            view.showMsg("查看失败！");
                        }
                    }

                    @Override
                    public void onComplete() {
                        // The base handling runs first, and then the view stops its refresh and
                        // load-more spinners.
                        super.onComplete();
                        view.onRefreshComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Errors also end the spinners, so the list never stays stuck in a loading
                        // state.
                        view.onRefreshComplete();
                    }
                });
    }

}
