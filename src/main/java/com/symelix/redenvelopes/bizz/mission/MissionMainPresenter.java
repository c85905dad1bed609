/*
 * Runs the mission hub's two background jobs for its view. The first is a task query whose
 * successful results go to onTaskGet. The second is a 30-second countdown that then requests a red
 * bean through the inherited getRedBean. Both deliver on the Android main thread, so the view
 * callbacks can touch widgets.
 */
package com.symelix.redenvelopes.bizz.mission;

import com.symelix.redenvelopes.base.BaseObserver;
import com.symelix.redenvelopes.bean.TaskAgreeTackResult;
import com.symelix.redenvelopes.bean.UserGuidReq;
import com.symelix.redenvelopes.bizz.redbean.RedBeanPresenterImpl;
import com.symelix.redenvelopes.net.API;
import com.symelix.redenvelopes.net.custom.DefaultConvertFunc;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class MissionMainPresenter extends RedBeanPresenterImpl<MissionMainPage.View> implements MissionMainPage.Presenter {
    
    MissionMainPresenter(MissionMainPage.View view) {
        super(view);
    }
    
    @Override public void queryTask(String userGuid) {
        API.Factory.getInstance()
                .getTaskAgreeTack(new UserGuidReq(userGuid))
                .map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<TaskAgreeTackResult>(this, view, false) {
                    @Override public void onNext(TaskAgreeTackResult taskAgreeTackResult) {
                        // Only status 1 reaches the view; any other status is dropped here with no
                        // callback, which means no dialog and no hasOpenedRed update.
                        if (taskAgreeTackResult.getStatus() == 1) {
                            MissionMainPresenter.this.view.onTaskGet(taskAgreeTackResult.getType(), taskAgreeTackResult.getGuid(), taskAgreeTackResult.getOpenRedp());
                        }
                    }
                });
    }
    
    @Override public void countDown(String guid, int type) {
        // interval emits 0, 1, 2 and so on one second apart, and take(30) stops after the
        // thirtieth tick, so completion comes about 30 seconds after subscribing.
        Observable.interval(1, TimeUnit.SECONDS)
                .take(30)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Long>(this, view, false) {
                    @Override public void onComplete() {
                        super.onComplete();
                        // The red bean request uses the guid and type given to countDown and fires
                        // once on completion, not per tick.
                        MissionMainPresenter.this.getRedBean(guid, type);
                    }
                    
                    @Override public void onNext(Long aLong) {
                    
                    }
                });
        
    }
}
