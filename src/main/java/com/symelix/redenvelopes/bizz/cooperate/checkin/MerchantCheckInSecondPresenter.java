/*
 * Runs the second merchant check-in step: it uploads a batch of images, submits the business
 * authentication request and loads the card-type dictionary, reporting each outcome to the page's
 * View. uploadImg calls the View once per uploaded image. Only when the whole upload completes
 * does it hand the same request bean back through onImgUploadSuccess. commit and getBankType make
 * their network call on the IO scheduler, deliver results on the Android main thread, and turn the
 * server status into a View callback. BaseObserver receives both this presenter and the view, and
 * its default error and completion handling runs for every call here.
 */
package com.symelix.redenvelopes.bizz.cooperate.checkin;

import com.symelix.redenvelopes.base.BaseObserver;
import com.symelix.redenvelopes.base.impl.BasePresenterImpl;
import com.symelix.redenvelopes.bean.DefaultResult;
import com.symelix.redenvelopes.bean.SaveBusinAutheInfoReq;
import com.symelix.redenvelopes.bean.SystemDictionaryReq;
import com.symelix.redenvelopes.bean.SystemDictionaryResult;
import com.symelix.redenvelopes.net.API;
import com.symelix.redenvelopes.net.custom.DefaultConvertFunc;
import com.symelix.redenvelopes.utils.FileUploadUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MerchantCheckInSecondPresenter extends BasePresenterImpl<MerchantCheckInSecondPage.View> implements MerchantCheckInSecondPage.Presenter {

    MerchantCheckInSecondPresenter(MerchantCheckInSecondPage.View view) {
        super(view);
    }

    @Override
    public void uploadImg(String guid, List<String> list, SaveBusinAutheInfoReq bean) {
        // This chain adds no scheduler switch of its own, so the threads the callbacks below run
        // on are set by the observable that FileUploadUtils.uploadImg returns.
        FileUploadUtils.uploadImg(list, guid)
                .subscribe(new BaseObserver<String>(this, view) {
                    @Override
                    public void onNext(String s) {
                        // Runs once for each string the upload emits, so the View sees each
                        // image's result as it arrives rather than as one list.
                        view.onEachImageUpload(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // BaseObserver's handling runs first. Under the RxJava contract onComplete
                        // never follows onError, so onImgUploadFailed and onImgUploadSuccess never
                        // both fire for one upload.
                        super.onError(e);
                        view.onImgUploadFailed();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // The bean is the one captured from the uploadImg argument; this presenter
                        // never changes it.
                        view.onImgUploadSuccess(bean);
                    }
                });
    }

    @Override
    public void commit(SaveBusinAutheInfoReq req) {
        API.Factory.getInstance().saveBusinAutheInfo(req)
                .map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<DefaultResult>(this, view) {
                    @Override
                    public void onNext(DefaultResult result) {
                        // Status 1 is success and 2 routes to commitBaseInfo. Status -1 shows the
                        // user-verification message, and any other value, such as 0, shows the
                        // generic submit-failed message.
                        switch (result.getStatus()) {
                            case 1:
                                view.commitSuccess();
                                break;
                            case 2:
                                view.commitBaseInfo();
                                break;
                            case -1:
                                view.showMsg("用户验证失败！");
                                break;
                            default:
                                view.showMsg("提交失败！");
                        }
                    }
                });
    }

    @Override
    public void getBankType(String guid) {
        // The dictionary key is fixed, so this call only ever asks for the credit card type
        // entries for the given guid.
        API.Factory.getInstance().getSystemDictionary(new SystemDictionaryReq(guid, "creditCardsType"))
                .map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<SystemDictionaryResult>(this, view) {
                    @Override
                    public void onNext(SystemDictionaryResult result) {
                        // Only status 1 delivers the list; any other status asks the user to
                        // retry. Transport errors are left to BaseObserver's default onError.
                        if (result.getStatus() == 1) {
                            view.onBankType(result.getList());
                        } else {
                            view.showMsg("获取银行类型失败，请重试！");
                        }
                    }
                });
    }
}
