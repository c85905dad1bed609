/*
 * Fetches one page of records for a single red envelope and passes it to the detail view. The
 * request carries the user guid, envelope guid, page and PAGE_SIZE. The call runs on the io
 * scheduler, is converted by DefaultConvertFunc and is delivered on the main thread. A status of 1
 * reaches onDetailGet, any other status shows a failure message, and onRefreshComplete follows
 * both normal completion and errors.
 */
package com.symelix.redenvelopes.bizz.wallet.envelope;

import com.symelix.redenvelopes.base.BaseObserver;
import com.symelix.redenvelopes.base.impl.BasePresenterImpl;
import com.symelix.redenvelopes.bean.RedRecReq;
import com.symelix.redenvelopes.bean.RedRecResult;
import com.symelix.redenvelopes.net.API;
import com.symelix.redenvelopes.net.custom.DefaultConvertFunc;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SendEnvelopDetailPresenter extends BasePresenterImpl<SendEnvelopDetailPage.View> implements SendEnvelopDetailPage.Presenter {


    /**
     * The constructor is package-private, so only code in this package, such as
     * SendEnvelopDetailActivity.initPresenter, can create the presenter.
     */
    SendEnvelopDetailPresenter(SendEnvelopDetailPage.View view) {
        super(view);
    }

    @Override
    public void getDetail(String guid, String redlpGuid, int page, boolean visible) {
        API.Factory.getInstance().viewIssueRedlpDetail(new RedRecReq(guid, redlpGuid, page, SendEnvelopDetailPage.PAGE_SIZE))
                .map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new BaseObserver<RedRecResult>(this, view, visible) {
                            @Override
                            public void onNext(RedRecResult result) {
                                // A status other than 1 leaves the view's list and mPage
                                // untouched.
                                if (result.getStatus() == 1) {
                                    view.onDetailGet(result);
                                } else {
                                    view.showMsg("查看失败！");
                                }
                            }

                            @Override
                            public void onComplete() {
                                super.onComplete();
                                // super runs first so that BaseObserver finishes before the
                                // refresh and load-more animations are stopped.
                                view.onRefreshComplete();
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                super.onError(throwable);
                                view.onRefreshComplete();
                            }
                        });
    }
}
