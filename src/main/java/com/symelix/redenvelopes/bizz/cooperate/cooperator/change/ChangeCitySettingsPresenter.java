/*
 * Runs the two network steps of the transfer settings screen. uploadImg streams one key per
 * uploaded image to the view and ends with either a success or a failure signal. commit sends the
 * collected keys with the city, type and price, and reports success or the server's refusal to
 * the view.
 */
package com.symelix.redenvelopes.bizz.cooperate.cooperator.change;

import com.symelix.redenvelopes.base.BaseObserver;
import com.symelix.redenvelopes.base.impl.BasePresenterImpl;
import com.symelix.redenvelopes.bean.BaseResp;
import com.symelix.redenvelopes.bean.KeyValueBean;
import com.symelix.redenvelopes.bean.SetMyCityReq;
import com.symelix.redenvelopes.net.API;
import com.symelix.redenvelopes.utils.FileUploadUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ChangeCitySettingsPresenter extends BasePresenterImpl<ChangeCitySettingsPage.View> implements ChangeCitySettingsPage.Presenter {

    ChangeCitySettingsPresenter(ChangeCitySettingsPage.View view) {
        super(view);
    }

    @Override
    public void uploadImg(String userGuid, List<String> images) {
        FileUploadUtils.uploadImg(images, userGuid)
                .subscribe(new BaseObserver<String>(this, view) {
                    // Each emitted key goes straight to the view, so the view must collect them
                    // before onComplete fires.
                    @Override
                    public void onNext(String key) {
                        view.onEachImageUpload(key);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base handling runs first, then the view is told to drop the keys it
                        // collected.
                        super.onError(e);
                        view.onImgUploadFailed();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Completion triggers the view's commit step.
                        view.onImgUploadSuccess();
                    }
                });

    }

    @Override
    public void commit(String userGuid, String cityGuid, int setType, long price, List<KeyValueBean> listKey) {
        // Unlike the other calls, the reply is not mapped through a converter; onNext checks its
        // code itself.
        API.Factory.getInstance()
                .setMyCity(new SetMyCityReq(userGuid, cityGuid, setType, price, listKey))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResp>(this, view) {
                    @Override
                    public void onNext(BaseResp resp) {
                        if (resp.getCode() == 200) {
                            view.onCommitSuccess();
                        } else {
                            view.showMsg(resp.getMsg());
                        }
                    }
                });
    }
}
