/*
 * Sends each profile text change to the server API and reports the outcome to the view. Each
 * method builds its request object, maps the response through DefaultConvertFunc, runs the call on
 * the IO scheduler and delivers the result on the Android main thread. A status of 1 triggers
 * onModifySuccess, and any other status shows a retry message. The three methods differ only in
 * endpoint and request type.
 */
package com.symelix.redenvelopes.bizz.settings;

import com.symelix.redenvelopes.base.BaseObserver;
import com.symelix.redenvelopes.base.impl.BasePresenterImpl;
import com.symelix.redenvelopes.bean.DefaultResult;
import com.symelix.redenvelopes.bean.ModifyIntroReq;
import com.symelix.redenvelopes.bean.ModifyNicknameReq;
import com.symelix.redenvelopes.bean.ModifySignatureReq;
import com.symelix.redenvelopes.net.API;
import com.symelix.redenvelopes.net.custom.DefaultConvertFunc;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MultipleRowsTextSettingPresenter extends BasePresenterImpl<MultipleRowsTextSettingPage.View> implements MultipleRowsTextSettingPage.Presenter {
    MultipleRowsTextSettingPresenter(MultipleRowsTextSettingPage.View view) {
        super(view);
    }

    @Override
    public void modifyNickName(String uuid, String nickname) {
        // subscribeOn keeps the network call off the main thread; observeOn is required because
        // onNext touches the view.
        API.Factory.getInstance().modifyNickname(new ModifyNicknameReq(uuid,nickname)).map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<DefaultResult>(this,view) {
                    @Override
                    public void onNext(DefaultResult defaultResult) {
                        // Status 1 is the only success value; on failure the screen stays open so
                        // the user can retry.
                        if (defaultResult.getStatus() == 1)
                            view.onModifySuccess();
                        else
                            view.showMsg("修改失败请重试");
                    }
                });
    }

    @Override
    public void modifySignature(String uuid, String signature) {
        // Same pipeline as modifyNickName with the signature request and endpoint.
        API.Factory.getInstance().modifySignature(new ModifySignatureReq(uuid,signature)).map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<DefaultResult>(this,view) {
                    @Override
                    public void onNext(DefaultResult defaultResult) {
                        if (defaultResult.getStatus() == 1)
                            view.onModifySuccess();
                        else
                            view.showMsg("修改失败请重试");
                    }
                });
    }

    @Override
    public void modifyIntro(String uuid, String intro) {
        // Same pipeline as modifyNickName with the intro request and endpoint.
        API.Factory.getInstance().modifyIntro(new ModifyIntroReq(uuid,intro)).map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<DefaultResult>(this,view) {
                    @Override
                    public void onNext(DefaultResult defaultResult) {
                        if (defaultResult.getStatus() == 1)
                            view.onModifySuccess();
                        else
                            view.showMsg("修改失败请重试");
                    }
                });
    }


}
