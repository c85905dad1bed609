/*
 * Fetches one page of received or sent red envelope records for the list view. Each method builds
 * a RedLpRecordReq from the user guid, page and PAGE_SIZE, then runs the API call on the io
 * scheduler. The raw response is converted by DefaultConvertFunc and delivered on the Android main
 * thread, so every view callback touches widgets on the UI thread. A status of 1 goes to
 * onGetReceives or onGetSends; any other status shows a failure message. onRefreshComplete follows
 * both normal completion and errors.
 */
package com.symelix.redenvelopes.bizz.wallet.envelope;

import com.symelix.redenvelopes.base.BaseObserver;
import com.symelix.redenvelopes.base.impl.BasePresenterImpl;
import com.symelix.redenvelopes.bean.ReceivesRedRecordResult;
import com.symelix.redenvelopes.bean.RedLpRecordReq;
import com.symelix.redenvelopes.bean.SendRedRecordResult;
import com.symelix.redenvelopes.net.API;
import com.symelix.redenvelopes.net.custom.DefaultConvertFunc;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RedEnvelopesListPresenter extends BasePresenterImpl<RedEnvelopesListPage.View> implements RedEnvelopesListPage.Presenter{

    public RedEnvelopesListPresenter(RedEnvelopesListPage.View view) {
        super(view);
    }

    @Override
    public void getReceives(String guid, int page, boolean visible) {
        // The presenter, the view and the visible flag are handed to BaseObserver, whose own
        // onComplete and onError still run through the super calls below.
        API.Factory.getInstance().viewRecivRedlpRecord(new RedLpRecordReq(guid, page, RedEnvelopesListPage.PAGE_SIZE))
                .map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new BaseObserver<ReceivesRedRecordResult>(this, view, visible) {
                            @Override
                            public void onNext(ReceivesRedRecordResult result) {
                                // Status 1 is the only value treated as success. Otherwise the
                                // view is not given the page, so its counters and list stay as
                                // they were.
                                if (result.getStatus() == 1) {
                                    view.onGetReceives(result);
                                } else {
                                    view.showMsg("查看失败！");
                                }
                            }

                            @Override
                            public void onComplete() {
                                // super runs first so that BaseObserver finishes its own handling
                                // before the spinner is stopped.
                                super.onComplete();
                                view.onRefreshComplete();
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                // Errors also end the pull or load-more animation; without this
                                // call the spinner would keep running after a failed request.
                                super.onError(throwable);
                                view.onRefreshComplete();
                            }
                        });
    }

    @Override
    public void getSends(String guid, int page, boolean visible) {
        // The same pipeline as getReceives, aimed at the sent-records endpoint and ending in
        // onGetSends.
        API.Factory.getInstance().viewIssueRedlpRecord(new RedLpRecordReq(guid, page, RedEnvelopesListPage.PAGE_SIZE))
                .map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new BaseObserver<SendRedRecordResult>(this, view, visible) {
                            @Override
                            public void onNext(SendRedRecordResult result) {
                                if (result.getStatus() == 1) {
                                    view.onGetSends(result);
                                } else {
                                    view.showMsg("查看失败！");
                                }
                            }

                            @Override
                            public void onComplete() {
                                super.onComplete();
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
