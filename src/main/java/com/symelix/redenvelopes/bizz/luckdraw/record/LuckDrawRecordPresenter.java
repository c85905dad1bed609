/*
 * Runs the three network calls behind the raffle record screen: loading a page of records,
 * claiming a prize and registering for a draw. Each call builds its request object, runs on the IO
 * scheduler and delivers its result on the main thread. The result goes through a BaseObserver
 * built with this presenter and its view. Only the list call unwraps its response with
 * DefaultConvertFunc. The claim and registration calls receive the raw BaseResp and report success
 * using the record and quantity that the caller passed in.
 */
package com.symelix.redenvelopes.bizz.luckdraw.record;

import com.symelix.redenvelopes.base.BaseObserver;
import com.symelix.redenvelopes.base.impl.BasePresenterImpl;
import com.symelix.redenvelopes.bean.BaseResp;
import com.symelix.redenvelopes.bean.RaffleRecordListReq;
import com.symelix.redenvelopes.bean.RaffleRecordListResult;
import com.symelix.redenvelopes.bean.RaffleRegisReq;
import com.symelix.redenvelopes.bean.ReceiveDrawReq;
import com.symelix.redenvelopes.net.API;
import com.symelix.redenvelopes.net.custom.DefaultConvertFunc;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LuckDrawRecordPresenter extends BasePresenterImpl<LuckDrawRecordPage.View> implements LuckDrawRecordPage.Presenter {
    public LuckDrawRecordPresenter(LuckDrawRecordPage.View view) {
        super(view);
    }

    @Override
    public void getList(String userId, int userType, int currentPage, boolean showLoading) {
        API.Factory.getInstance().getRaffleRecordList(new RaffleRecordListReq(userId,
                userType, currentPage, LuckDrawRecordPage.PAGE_SIZE))
                .map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RaffleRecordListResult>(this, view, showLoading) {
                    @Override
                    public void onNext(RaffleRecordListResult result) {
                        // A null result produces a failure message instead of a list update, and
                        // the view's current list is left as it is.
                        if (result != null) {
                            view.setList(result.getList(), currentPage, result.getRedBeanQuant());
                        } else {
                            view.showMsg("获取失败！");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base error handling runs first. onRefreshComplete is then called on
                        // both the error path and the completion path, so the refresh indicator
                        // stops however the request ends.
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

    @Override
    public void receiveDraw(String userId, RaffleRecordListResult.Record bean, String receiveInfo) {
        API.Factory.getInstance().receiveDraw(new ReceiveDrawReq(userId, bean.getGuid(),
                receiveInfo))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResp>(this, view) {
                    @Override
                    public void onNext(BaseResp resp) {
                        // The view is given the caller's own record, not data taken from the
                        // response, so it can update that entry locally, for example through the
                        // adapter's setReceiveStatus.
                        view.onReceiveSuccess(bean);
                    }
                });
    }

    @Override
    public void register(String userId, RaffleRecordListResult.Record bean, int buyQuant) {
        API.Factory.getInstance().raffleRegis(new RaffleRegisReq(userId, bean.getGuid(), buyQuant))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResp>(this, view) {
                    @Override
                    public void onNext(BaseResp resp) {
                        // buyQuant is passed back unchanged so the view can account for the amount
                        // that was spent.
                        if (resp.getCode() == 200) {
                            view.onRegisterSuccess(bean, buyQuant);
                        } else {
                            view.showMsg(resp.getMsg());
                        }
                    }

                });
    }
}
