/*
 * Checks a card number with the server and turns the reply into either onGetSuccess or one of two
 * messages.
 */
package com.symelix.redenvelopes.bizz.wallet.bankcard;

import com.symelix.redenvelopes.base.BaseObserver;
import com.symelix.redenvelopes.base.impl.BasePresenterImpl;
import com.symelix.redenvelopes.bean.VerfCardNumbReq;
import com.symelix.redenvelopes.bean.VerfCardNumbResult;
import com.symelix.redenvelopes.net.API;
import com.symelix.redenvelopes.net.custom.DefaultConvertFunc;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CheckCardInfoPresenter extends BasePresenterImpl<CheckCardInfoPage.View>
        implements CheckCardInfoPage.Presenter {

    CheckCardInfoPresenter(CheckCardInfoPage.View view) {
        super(view);
    }

    /**
     * 校验获取卡信息
     *
     * @param cardNumb
     */
    @Override
    public void getCardInfo(String cardNumb) {
        // The request runs on the io scheduler, and its reply is handled on the main thread.
        API.Factory.getInstance().verfCardNumb(new VerfCardNumbReq(cardNumb))
                .map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<VerfCardNumbResult>(this, view) {
                    @Override
                    public void onNext(VerfCardNumbResult res) {
                        // Success needs status 1 and none of the four fields equal to the text
                        // "null". A field holding a Java null still passes, because equals returns
                        // false for null.
                        if (res.getStatus() == 1
                                && !("null").equals(res.getBankCode())
                                && !("null").equals(res.getName())
                                && !("null").equals(res.getTypeCode())
                                && !("null").equals(res.getTypeName())) {
                            view.onGetSuccess(res);
                        } else if (res.getStatus() == 2) {
                            view.showMsg("卡号格式有误！");
                        } else {
                            view.showMsg("校验失败，或卡类型暂不支持！");
                        }
                    }
                });
    }

}
