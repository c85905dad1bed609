/*
 * Drives EnvelopDetailPage.View from RxJava streams: a once-per-second countdown and two follow
 * requests sent through API.Factory. Each stream does its work on the io scheduler and delivers on
 * the Android main thread, so the view callbacks can touch widgets directly. Results reach the
 * view only through onCountDown, followSuccess and showMsg.
 */
package com.symelix.redenvelopes.bizz.envelopes;

import com.symelix.redenvelopes.base.BaseObserver;
import com.symelix.redenvelopes.base.BaseSingleObserver;
import com.symelix.redenvelopes.base.impl.BasePresenterImpl;
import com.symelix.redenvelopes.bean.BaseResp;
import com.symelix.redenvelopes.bean.DefaultResult;
import com.symelix.redenvelopes.bean.FollowUserReq;
import com.symelix.redenvelopes.net.API;
import com.symelix.redenvelopes.net.custom.DefaultConvertFunc;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class EnvelopDetailPresenter extends BasePresenterImpl<EnvelopDetailPage.View> implements EnvelopDetailPage.Presenter {

    public EnvelopDetailPresenter(EnvelopDetailPage.View view) {
        super(view);
    }

    @Override
    public void countDown(long time) {
        // Emits 0, 1, ... once a second, stops after time items and maps each to the seconds left;
        // e.g. time 8 yields 7 down to 0, so for a positive time the last callback always carries
        // 0. A time of 0 emits nothing.
        Observable<Long> observable = Observable.interval(1, TimeUnit.SECONDS)
                .take(time)
                .map(aLong -> time - aLong - 1);
        observable
                .subscribeOn(Schedulers.io())

                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Long>(this, view,false) {
                    @Override
                    public void onNext(Long value) {
                        view.onCountDown(value);
                    }
                });
    }

    @Override
    public void follow(String creatGuid, String mapGuid, int status) {
        API.Factory.getInstance().followUser(new FollowUserReq(creatGuid,mapGuid, status))
                .map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io())

                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<DefaultResult>(this, view,false) {
                    @Override
                    public void onNext(DefaultResult defaultResult) {
                        // Server status 1 and 2 both confirm the requested status to the view, -1
                        // shows a verification failure and any other value a generic failure; in
                        // those two failure cases the checkbox stays as it was.
                        if (defaultResult.getStatus() == 1) {
                            //关注成功
                            view.followSuccess(status);
                        } else if (defaultResult.getStatus() == -1) {
                            //验证失败
                            view.showMsg("用户验证失败");
                        }else if(defaultResult.getStatus() == 2){
                            view.followSuccess(status);
                        }else {
                            //关注失败
                            view.showMsg("关注失败");
                        }
                    }
                });
    }

    @Override
    public void followMerchant(String mapGuid, int status) {
        // Sent as a plain map in which conerBusinGuid carries the given guid and type carries the
        // requested status; whenever BaseSingleObserver reports success, the status is echoed back
        // through followSuccess.
        Map<String,Object> mapReq = new HashMap<>();
        mapReq.put("conerBusinGuid",mapGuid);
        mapReq.put("type",status);
        API.Factory.getInstance().followMerchant(mapReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<BaseResp>(this, view,false) {

                    @Override
                    public void whenSuccessful(BaseResp baseResp) {
                        view.followSuccess(status);
                    }
                });
    }
}
