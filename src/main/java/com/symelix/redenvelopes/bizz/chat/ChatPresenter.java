/*
 * Looks up a payment status on the server for the chat screen and passes the result to its view.
 */
package com.symelix.redenvelopes.bizz.chat;

import com.symelix.redenvelopes.base.BaseSingleObserver;
import com.symelix.redenvelopes.base.impl.BasePresenterImpl;
import com.symelix.redenvelopes.bean.PaymentStatusResult;
import com.symelix.redenvelopes.bean.UserGuidGuidReq;
import com.symelix.redenvelopes.net.API;
import com.symelix.redenvelopes.net.custom.DefaultConvertFunc;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ChatPresenter extends BasePresenterImpl<ChatPage.View> implements ChatPage.Presenter {
    /**
     * Package-private, so only code in this package, such as ChatActivity.initPresenter, can
     * create it.
     */
    ChatPresenter(ChatPage.View view) {
        super(view);
    }

    @Override
    public void getPaymentStatus(String userGuid, String guid) {
        // The request runs on the io scheduler and results are delivered on the main thread, so
        // the view callback can touch the UI. The response goes through DefaultConvertFunc before
        // the observer sees it.
        API.Factory.getInstance().getPaymtStatus(new UserGuidGuidReq(userGuid, guid))
                .map(new DefaultConvertFunc<PaymentStatusResult>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<PaymentStatusResult>(this, view) {
                    @Override
                    public void whenSuccessful(PaymentStatusResult response) {
                        // Only the success path reaches the view. The guid passed on is the one
                        // from the response, not the guid given to this method.
                        view.onPaymentStatus(response.getPaymtStatus(), response.getGuid());
                    }
                });
    }
}
