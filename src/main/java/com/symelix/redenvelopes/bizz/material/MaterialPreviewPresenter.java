/*
 * Does the background work for the material preview screen: uploading the image, recording a
 * purchase, and writing the bitmap to storage or to the system gallery. Each method builds an
 * RxJava chain and subscribes with a base observer tied to this presenter and its view, then
 * passes the result to one View callback. The insert, save and buy chains run on the io scheduler
 * and deliver results on the main thread; the upload chain uses whatever threading FileUploadUtils
 * sets up.
 */
package com.symelix.redenvelopes.bizz.material;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.net.Uri;

import com.symelix.redenvelopes.base.BaseObserver;
import com.symelix.redenvelopes.base.BaseSingleObserver;
import com.symelix.redenvelopes.base.impl.BasePresenterImpl;
import com.symelix.redenvelopes.bean.StatusGuidResult;
import com.symelix.redenvelopes.net.API;
import com.symelix.redenvelopes.net.custom.DefaultConvertFunc;
import com.symelix.redenvelopes.utils.CapturePhotoUtils;
import com.symelix.redenvelopes.utils.FileUploadUtils;
import com.symelix.redenvelopes.utils.SaveFileSingleOnSubscribe;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class MaterialPreviewPresenter extends BasePresenterImpl<MaterialPreviewPage.View> implements MaterialPreviewPage.Presenter {


    MaterialPreviewPresenter(MaterialPreviewPage.View view) {
        super(view);
    }

    @Override
    public void uploadImg(String userGuid, String imgPath) {
        // No schedulers are added here, so onNext runs on whatever thread the observable from
        // FileUploadUtils emits on.
        FileUploadUtils.uploadSingleImg(userGuid, imgPath)
                .subscribe(new BaseObserver<String>(this, view) {
                    @Override
                    public void onNext(String value) {
                        view.onUploadSuccess(value);
                    }
                });
    }

    @Override
    public void insertImg(ContentResolver resolver, Bitmap bitmap) {
        // The display name is the current time in milliseconds followed by "view_screen.png", for
        // example 12345view_screen.png, so repeated inserts get distinct names; the gallery path
        // returned by insertImage goes to onImageInsertSuccess.
        Single.create((SingleOnSubscribe<String>) emitter -> emitter.onSuccess(CapturePhotoUtils.insertImage(resolver, bitmap, System.currentTimeMillis() + "view_screen.png", "edited pic material")))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<String>(this, view) {
                    @Override
                    public void whenSuccessful(String value) {
                        view.onImageInsertSuccess(value);
                    }
                });
    }

    @Override
    public void saveImgToSD(Bitmap bitmap) {
        // SaveFileSingleOnSubscribe writes the bitmap on the io thread and emits the saved file's
        // Uri.
        Single.create(new SaveFileSingleOnSubscribe(bitmap))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<Uri>(this, view) {
                    @Override
                    public void whenSuccessful(Uri uri) {
                        view.onSaveSuccess(uri);
                    }

                    // A failed save closes the loading dialog and shows a retry message, leaving
                    // the activity open.
                    @Override
                    public void onError(Throwable throwable) {
                        view.dismissLoadingDialog();
                        view.showMsg("预览失败，请重试！");
                    }
                });
    }

    @Override
    public void buy(String guid, String path) {
        Map<String, String> params = new HashMap<>();
        params.put("guid", guid);
        params.put("path", path);
        // subscribeOn applies to the whole chain, so both the request and the DefaultConvertFunc
        // mapping run on the io thread.
        API.Factory.getInstance().buyMaterial(params).map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<StatusGuidResult>(this, view) {
                    @Override
                    public void whenSuccessful(StatusGuidResult result) {
                        //免费，返回空交易id，后台上已购买成功
                        if (result.getPaymtStatus() == 2) {
                            view.onBuySuccess(null);
                        } else {
                            view.onBuySuccess(result.getGuid());
                        }
                    }
                });
    }
}
