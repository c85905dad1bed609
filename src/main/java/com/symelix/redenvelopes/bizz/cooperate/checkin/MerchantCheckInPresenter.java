/*
 * Runs the check-in screen's network work as RxJava streams and turns each outcome into a call on
 * the screen's View. The agreement-link and submit requests go through API.Factory, are converted
 * by DefaultConvertFunc, run on the io scheduler, are observed on the main thread, and are then
 * dispatched on a status code. Image and avatar uploads come from FileUploadUtils and report their
 * URLs as they arrive. Each subscription uses a BaseObserver built with this presenter and the
 * view, so shared error and completion handling sits in that base class.
 */
package com.symelix.redenvelopes.bizz.cooperate.checkin;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.symelix.redenvelopes.base.BaseObserver;
import com.symelix.redenvelopes.base.impl.BasePresenterImpl;
import com.symelix.redenvelopes.bean.CheckInAgreementLinkResult;
import com.symelix.redenvelopes.bean.DefaultResult;
import com.symelix.redenvelopes.bean.SaveBusinInfoReq;
import com.symelix.redenvelopes.bean.UserGuidReq;
import com.symelix.redenvelopes.net.API;
import com.symelix.redenvelopes.net.custom.DefaultConvertFunc;
import com.symelix.redenvelopes.utils.FileUploadUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MerchantCheckInPresenter extends BasePresenterImpl<MerchantCheckInPage.View>
        implements MerchantCheckInPage.Presenter {

    /**
     * Package-private constructor. The base class keeps the view, which the observers below reach
     * as MerchantCheckInPresenter.this.view.
     */
    MerchantCheckInPresenter(MerchantCheckInPage.View view) {
        super(view);
    }

    @Override
    public void getAgreementLink(String guid) {
        API.Factory.getInstance().getCheckInAgreementLink(new UserGuidReq(guid))
                .map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CheckInAgreementLinkResult>(this, view) {
                    @Override
                    public void onNext(CheckInAgreementLinkResult result) {
                        // Status -1 shows a verification failure, and 1 forwards the URL and
                        // version. Any other status shows the retry message. For example, status 1
                        // with an empty URL also gets the retry message, so setAgreementLink never
                        // receives an empty link.
                        switch (result.getStatus()) {
                            case -1:
                                MerchantCheckInPresenter.this.view.showMsg("用户验证失败");
                                break;
                            case 1:
                                if (TextUtils.isEmpty(result.getUrl())) {
                                    MerchantCheckInPresenter.this.view.showMsg("获取失败请重试");
                                } else {
                                    MerchantCheckInPresenter.this.view.setAgreementLink(result.getUrl(), result.getVersion());
                                }
                                break;
                            default:
                                MerchantCheckInPresenter.this.view.showMsg("获取失败请重试");
                                break;
                        }
                    }
                });
    }

    @Override
    public void uploadImg(String guid, List<String> file, SaveBusinInfoReq bean) {
        // No schedulers are applied here, so the threads for these callbacks are whatever the
        // stream from FileUploadUtils uses.
        FileUploadUtils.uploadImg(file, guid)
                .subscribe(new BaseObserver<String>(this, view) {
                    @Override
                    public void onNext(String url) {
                        // Fires once for each URL the stream emits, so the view can collect the
                        // uploaded images one by one.
                        MerchantCheckInPresenter.this.view.onEachImageUpload(url);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // The base observer's error handling runs before the view hears of the
                        // failure.
                        super.onError(throwable);
                        MerchantCheckInPresenter.this.view.onImgUploadFailed();
                    }

                    @Override
                    public void onComplete() {
                        // Success is reported only after the stream completes. An error ends the
                        // stream first, so onImgUploadFailed and onImgUploadSuccess are never both
                        // called for one upload. The same bean passed in is handed back.
                        super.onComplete();
                        MerchantCheckInPresenter.this.view.onImgUploadSuccess(bean);
                    }
                });
    }

    @Override
    public void commit(SaveBusinInfoReq param) {
        API.Factory.getInstance().saveBusinInfo(param)
                .map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<DefaultResult>(this, view) {
                    @Override
                    public void onNext(DefaultResult result) {
                        // Status 1 means the form was saved. -1 is a user verification failure,
                        // and every other value is treated as a failed submit.
                        switch (result.getStatus()) {
                            case -1:
                                MerchantCheckInPresenter.this.view.showMsg("用户验证失败！");
                                break;
                            case 1:
                                MerchantCheckInPresenter.this.view.commitSuccess();
                                break;
                            default:
                                MerchantCheckInPresenter.this.view.showMsg("提交失败！");
                                break;
                        }
                    }
                });
    }

    @Override
    public void uploadAvatar(final String guid, Bitmap file) {
        // Only onNext is overridden. A failed avatar upload reaches just the base observer's
        // handling and gets no avatar-specific callback.
        FileUploadUtils.uploadSingleImg(guid,file)
                .subscribe(new BaseObserver<String>(this, view) {
                    @Override
                    public void onNext(String url) {
                        MerchantCheckInPresenter.this.view.onAvatarUpload(url);
                    }
                });
    }
}
