/*
 * Pairs the preview screen's view and presenter contracts: the activity calls Presenter methods,
 * and the presenter answers each one through the matching View callback.
 */
package com.symelix.redenvelopes.bizz.material;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.net.Uri;

import com.symelix.redenvelopes.base.BasePresenter;
import com.symelix.redenvelopes.base.BaseView;

public interface MaterialPreviewPage {
    interface View extends BaseView {

        void onUploadSuccess(String data);

        void onImageInsertSuccess(String path);

        void onSaveSuccess(Uri uri);

        /**
         * Receives the trade guid; null or empty means the material was free and needs no payment.
         */
        void onBuySuccess(String data);
    }

    interface Presenter extends BasePresenter {

        void uploadImg(String userGuid, String imgPath);

        void insertImg(ContentResolver resolver, Bitmap bitmap);

        void saveImgToSD(Bitmap bitmap);

        /**
         * guid is the picture guid, and path is the server path returned by the upload.
         */
        void buy(String guid, String path);
    }
}
