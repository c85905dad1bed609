/*
 * Runs the two server queries behind the enterprise services menu and hands each decoded result
 * back to the view. Both calls share one pipeline: a request from the API singleton, unwrapping
 * through DefaultConvertFunc, work on the io scheduler and delivery on the Android main thread, so
 * the view callbacks run on the UI thread.
 */
package com.symelix.redenvelopes.bizz.cooperate;

import com.symelix.redenvelopes.base.BaseSingleObserver;
import com.symelix.redenvelopes.base.impl.BasePresenterImpl;
import com.symelix.redenvelopes.bean.DefaultResult;
import com.symelix.redenvelopes.bean.IsCooperatorInfoCommitReq;
import com.symelix.redenvelopes.bean.IsCooperatorInfoCommitResult;
import com.symelix.redenvelopes.net.API;
import com.symelix.redenvelopes.net.custom.DefaultConvertFunc;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CooperateMainPresenter extends BasePresenterImpl<CooperateMainPage.View> implements CooperateMainPage.Presenter {

    CooperateMainPresenter(CooperateMainPage.View view) {
        super(view);
    }

    @Override
    public void checkUpBizzStatus() {
        // Only the status of the reply is forwarded; setUpBizzStatus decides what each value
        // means.
        API.Factory.getInstance().checkUpBizzStatus()
                .map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<DefaultResult>(this, view) {
                    @Override
                    public void whenSuccessful(DefaultResult result) {
                        view.setUpBizzStatus(result.getStatus());
                    }
                });
    }

    @Override
    public void checkCooperatorInfo(String guid, int versionCode) {
        // The guid and version code are wrapped in one request object. The reply's status, release
        // and myCity reach routeToBecomeOrManage in that order.
        API.Factory.getInstance().isCooperatorInfoCommit(new IsCooperatorInfoCommitReq(guid, versionCode))
                .map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<IsCooperatorInfoCommitResult>(this, view) {
                    @Override
                    public void whenSuccessful(IsCooperatorInfoCommitResult result) {
                        view.routeToBecomeOrManage(result.getStatus(), result.getRelease(), result.getMyCity());
                    }
                });
    }
}
