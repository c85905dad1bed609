/*
 * Loads the enrollment-method choices and uploads images for the release screen, and hands every
 * result back to the view. getEnrollMethod asks the system dictionary for its "regisMode" entries,
 * runs the request on the io scheduler and delivers the reply on the Android main thread, so view
 * callbacks run on the UI thread. uploadImg subscribes to the upload stream and reports each
 * returned URL, then one final failure or success signal.
 */
package com.symelix.redenvelopes.bizz.activity.release;

import com.symelix.redenvelopes.base.BaseObserver;
import com.symelix.redenvelopes.base.impl.BasePresenterImpl;
import com.symelix.redenvelopes.bean.SystemDictionaryReq;
import com.symelix.redenvelopes.bean.SystemDictionaryResult;
import com.symelix.redenvelopes.net.API;
import com.symelix.redenvelopes.net.custom.DefaultConvertFunc;
import com.symelix.redenvelopes.utils.FileUploadUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ReleaseManoeuvrePresenter extends BasePresenterImpl<ReleaseManoeuvrePage.View> implements ReleaseManoeuvrePage.Presenter {
    ReleaseManoeuvrePresenter(ReleaseManoeuvrePage.View view) {
        super(view);
    }

    @Override
    public void getEnrollMethod(String userGuid) {
        API.Factory.getInstance()
                .getSystemDictionary(new SystemDictionaryReq(userGuid, "regisMode"))
                .map(new DefaultConvertFunc<SystemDictionaryResult>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<SystemDictionaryResult>(this, view) {
                    @Override
                    public void onNext(SystemDictionaryResult classifyResult) {
                        // Only status 1 counts as success; any other status shows a retry message,
                        // and the list is not passed on.
                        if (classifyResult.getStatus() == 1) {
                            view.onEnrollMethodGet(classifyResult.getList());
                        } else {
                            view.showMsg("获取失败，请重试！");
                        }
                    }
                });
    }

    @Override
    public void uploadImg(String userGuid, List<String> listPath) {
        // No schedulers are applied here, so callbacks run on whatever thread the upload stream
        // itself emits on.
        FileUploadUtils.uploadImg(listPath, userGuid)
                .subscribe(new BaseObserver<String>(this, view) {
                    @Override
                    public void onNext(String url) {
                        // Runs once per emitted URL, so the view can get several calls before the
                        // final success or failure signal.
                        view.onEachImageUpload(url);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Base handling runs first, then the view is told the upload failed; by
                        // the Rx contract onComplete does not follow an error, so success is never
                        // also reported.
                        super.onError(e);
                        view.onImgUploadFailed();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        view.onImgUploadSuccess();
                    }
                });
    }
}
