/*
 * Fetches one page of raffle participants over the network and hands it to the page's view. The
 * request runs on an IO thread and the result is observed on the main thread, so the observer's
 * view calls run on the UI thread. Whether the call succeeds or fails, the view's refresh
 * indicators are stopped at the end.
 */
package com.symelix.redenvelopes.bizz.luckdraw;

import com.symelix.redenvelopes.base.BaseObserver;
import com.symelix.redenvelopes.base.impl.BasePresenterImpl;
import com.symelix.redenvelopes.bean.RaffleRegisterListReq;
import com.symelix.redenvelopes.bean.RaffleRegisterListResult;
import com.symelix.redenvelopes.net.API;
import com.symelix.redenvelopes.net.custom.DefaultConvertFunc;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 参与用户Presenter
 */

public class LuckDrawParticipantPresenter extends BasePresenterImpl<LuckDrawParticipantPage.View>
        implements LuckDrawParticipantPage.Presenter {

    LuckDrawParticipantPresenter(LuckDrawParticipantPage.View view) {
        super(view);
    }

    @Override
    public void getData(String currentUserGuid, String raffleGuid, final int currentPage, boolean showLoading) {
        // The page size comes from the contract; currentPage is passed through unchanged and
        // echoed back in setData, so the view can tell a first page from a later one.
        RaffleRegisterListReq req = new RaffleRegisterListReq(currentUserGuid, raffleGuid, currentPage, LuckDrawParticipantPage.PAGE_SIZE);
        API.Factory.getInstance().getRaffleRegisterList(req)
                .map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RaffleRegisterListResult>(this, view, showLoading) {
                    @Override
                    public void onNext(RaffleRegisterListResult raffleRegisterListResult) {
                        // A null result shows a failure message and leaves the current list
                        // unchanged.
                        if (null != raffleRegisterListResult) {
                            view.setData(raffleRegisterListResult.getList(), currentPage);
                        } else {
                            view.showMsg("获取失败！");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base error handling runs first, then the indicators are stopped, so
                        // they end on failure just as they do on completion.
                        super.onError(e);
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
