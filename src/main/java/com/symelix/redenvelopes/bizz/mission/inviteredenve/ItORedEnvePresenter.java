/*
 * Serves the invite-to-open red-envelope screen by calling the red-envelope API and turning each
 * response status into a call on the page's view, and also runs a local one-second countdown. Each
 * request runs off the main thread and reports back on it. Stream errors go to BaseObserver's
 * onError. inviteeOpen chains two requests: a help-open call and, unless that call is rejected, a
 * refetch of the invitee's data.
 */
package com.symelix.redenvelopes.bizz.mission.inviteredenve;

import com.symelix.redenvelopes.base.BaseObserver;
import com.symelix.redenvelopes.base.impl.BasePresenterImpl;
import com.symelix.redenvelopes.bean.DefaultResult;
import com.symelix.redenvelopes.bean.InviteeFriendsDataReq;
import com.symelix.redenvelopes.bean.InviterFriendsData;
import com.symelix.redenvelopes.bean.UserGuidReq;
import com.symelix.redenvelopes.net.API;
import com.symelix.redenvelopes.net.custom.DefaultConvertFunc;
import com.symelix.redenvelopes.net.custom.ResponseException;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class ItORedEnvePresenter extends BasePresenterImpl<ItORedEnvePage.View> implements ItORedEnvePage.Presenter {
    /**
     * Package-private, so only code in this package can create the presenter.
     */
    ItORedEnvePresenter(ItORedEnvePage.View view) {
        super(view);
    }

    @Override
    public void countDown(long seconds) {
        // interval emits 0, 1, 2 and so on, one second apart. take caps it at the given number of
        // ticks, and map turns each tick into the seconds left. So countDown(3) sends 2, 1, 0,
        // with the first tick after one second, and countDown(0) sends nothing.
        Observable.interval(1, TimeUnit.SECONDS)
                .take(seconds)
                .map(aLong -> seconds - aLong - 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Long>(this, view, false) {
            @Override
            public void onNext(Long aLong) {
                view.onCountDown(aLong);
            }
        });
    }

    @Override
    public void creatorGetData(String creatorGuid) {
        API.Factory.getInstance().getInviterFriendsData(new UserGuidReq(creatorGuid))
                .map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<InviterFriendsData>(this, view) {
                    @Override
                    public void onNext(InviterFriendsData data) {
                        // Only status 1 counts as data. Any other status shows the generic failure
                        // message, and the view gets no data.
                        if (data.getStatus() == 1){
                            view.onCreatorData(data);
                        }else {
                            view.showMsg("获取数据失败！");
                        }
                    }
                });
    }

    @Override
    public void inviteeGetData(String creatorGuid, String inviteeGuid) {
        API.Factory.getInstance()
                .getInviteeFriendsData(new InviteeFriendsDataReq(creatorGuid, inviteeGuid))
                .map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<InviterFriendsData>(this, view) {
                    @Override
                    public void onNext(InviterFriendsData data) {
                        if (data.getStatus() == 1){
                            view.onInviteeData(data);
                        }else {
                            view.showMsg("获取数据失败！");
                        }
                    }
                });
    }

    @Override
    public void sysOpen(String creatorGuid, String inviteeGuid) {
        API.Factory.getInstance().getInviterfriendsSysOpen(new InviteeFriendsDataReq(creatorGuid, inviteeGuid))
                .map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<DefaultResult>(this, view) {
                    @Override
                    public void onNext(DefaultResult data) {
                        // Statuses 2 and 3 have their own messages: the limit of three is
                        // exceeded, or the task is already done. Any other status except 1 gets
                        // the generic failure text.
                        if (data.getStatus() == 1){
                            view.onSysOpenSuccess();
                        }else if (data.getStatus() == 2){
                            view.showMsg("已超过3次");
                        }else if (data.getStatus() == 3){
                            view.showMsg("任务已完成");
                        }else {
                            view.showMsg("获取数据失败！");
                        }
                    }
                });
    }

    @Override
    public void inviteeOpen(String creatorGuid, String inviteeGuid) {
        // The status checks in doOnNext run on the main thread because they call the view
        // directly, before any refetch starts.
        API.Factory.getInstance().getInviteeFriendsHelpOpen(new InviteeFriendsDataReq(creatorGuid, inviteeGuid))
                .map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(defaultResult -> {
                    int status = defaultResult.getStatus();
                    // Throwing inside doOnNext ends the stream with that ResponseException and
                    // skips the refetch, so the observer's onError receives the message. All four
                    // rejected statuses share code -5.
                    if (status == -1){
                        throw new ResponseException(-5, "用户验证失败");
                    }else if (status == 1){
                        // Status 1 reports the opened amount here. A status outside -1 to 4
                        // neither throws nor reports, yet still goes on to the refetch.
                        view.onOpenSuccess(defaultResult.getOpenAmount());
                    }else if (status == 2){
                        throw new ResponseException(-5, "已拆过");
                    }else if (status == 3){
                        throw new ResponseException(-5, "任务已完成");
                    }else if (status == 4){
                        throw new ResponseException(-5, "活动已过期");
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(defaultResult -> API.Factory.getInstance()
                        .getInviteeFriendsData(new InviteeFriendsDataReq(creatorGuid, inviteeGuid))
                        .map(new DefaultConvertFunc<>()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<InviterFriendsData>(this, view) {
                    // Receives the result of the refetch that flatMap runs on an io thread. A
                    // successful open therefore reaches the view twice: first with the amount,
                    // then with -1 once fresh invitee data has arrived.
                    @Override
                    public void onNext(InviterFriendsData data) {
                        if (data.getStatus() == 1){
                            view.onInviteeData(data);
                            view.onOpenSuccess(-1);
                        }else {
                            view.showMsg("获取数据失败！");
                        }
                    }
                });
    }
}
