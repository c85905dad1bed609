/*
 * Runs the two network calls behind the withdrawal screen. Each call builds a request, maps the
 * response through DefaultConvertFunc, runs on the io scheduler and reports on the Android main
 * thread to a BaseObserver tied to this presenter and its view. getInfo passes the info to
 * onInfoGet on status 1 and otherwise shows a retry message. submit calls onSuccess on status 1
 * and onFailed otherwise.
 */
package com.symelix.redenvelopes.bizz.wallet.cashwithdrawal;

import com.symelix.redenvelopes.base.BaseObserver;
import com.symelix.redenvelopes.base.impl.BasePresenterImpl;
import com.symelix.redenvelopes.bean.CashWithdrawReq;
import com.symelix.redenvelopes.bean.DefaultResult;
import com.symelix.redenvelopes.bean.UserGuidReq;
import com.symelix.redenvelopes.bean.ViewCashResult;
import com.symelix.redenvelopes.net.API;
import com.symelix.redenvelopes.net.custom.DefaultConvertFunc;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CashWithdrawalPresenter extends BasePresenterImpl<CashWithdrawalPage.View> implements CashWithdrawalPage.Presenter  {

    CashWithdrawalPresenter(CashWithdrawalPage.View view) {
        super(view);
    }

    @Override
    public void getInfo(String guid) {
        API.Factory.getInstance()
                .viewCash(new UserGuidReq(guid))
                .map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ViewCashResult>(this,view) {
                    @Override
                    public void onNext(ViewCashResult baseResult) {
                        if (baseResult.getStatus() == 1) {
                            view.onInfoGet(baseResult);
                        } else {
                            view.showMsg("请求失败请重试！");
                        }
                    }
                });

    }

    @Override
    public void submit(String guid, String cardGuid, long price) {
        API.Factory.getInstance()
                .submitCash(new CashWithdrawReq(guid,cardGuid,price))
                .map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<DefaultResult>(this,view) {
                    @Override
                    public void onNext(DefaultResult baseResult) {
                        // Unlike getInfo, a status other than 1 here calls onFailed, which opens
                        // the failure screen instead of showing a message.
                        if (baseResult.getStatus() == 1) {
                            view.onSuccess();
                        } else {
                            view.onFailed();
                        }
                    }
                });

    }
}
