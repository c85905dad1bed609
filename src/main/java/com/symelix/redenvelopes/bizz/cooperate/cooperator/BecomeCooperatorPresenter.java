/*
 * Sends a cooperator application to the server and reduces every outcome to a boolean for the
 * View. The request is built from the arguments in order and posted on the IO scheduler. The reply
 * is observed on the main thread, where only status 1 counts as success. Network and conversion
 * errors also end in onResult(false), so the activity reaches its failure screen on any path other
 * than status 1.
 */
package com.symelix.redenvelopes.bizz.cooperate.cooperator;

import com.symelix.redenvelopes.base.BaseObserver;
import com.symelix.redenvelopes.base.impl.BasePresenterImpl;
import com.symelix.redenvelopes.bean.CommitCooperatorReq;
import com.symelix.redenvelopes.bean.DefaultResult;
import com.symelix.redenvelopes.net.API;
import com.symelix.redenvelopes.net.custom.DefaultConvertFunc;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BecomeCooperatorPresenter extends BasePresenterImpl<BecomeCooperatorPage.View> implements BecomeCooperatorPage.Presenter {

    BecomeCooperatorPresenter(BecomeCooperatorPage.View view) {
        super(view);
    }

    @Override
    public void commit(String userGuid, String resources, String industryInvolved, String name, String contactWay, String wx, String email) {
        // Arguments are passed positionally, so their order must match CommitCooperatorReq's
        // constructor.
        CommitCooperatorReq req = new CommitCooperatorReq(
                userGuid,
                resources,
                industryInvolved,
                name,
                contactWay,
                wx,
                email
        );

        API.Factory.getInstance().addPartner(req)
                .map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<DefaultResult>(this, view) {
                    @Override
                    public void onNext(DefaultResult result) {
                        // Status 1 reports success. Status -1 first shows the verification message
                        // and then reports failure; any other status, for example 0, reports
                        // failure without a message.
                        if (result.getStatus() == 1) {
                            // 提交成功
                            view.onResult(true);
                        } else if (result.getStatus() == -1) {
                            // 验证失败
                            view.showMsg("用户验证失败");
                            view.onResult(false);
                        } else {
                            view.onResult(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // BaseObserver's error handling runs before the View is told about the
                        // failure.
                        super.onError(e);
                        view.onResult(false);
                    }
                });
    }
}
