/*
 * Pairs the editor screen with its presenter: saveCache receives a bitmap and path, and
 * onSaveSuccess receives the saved location.
 */
package com.symelix.redenvelopes.bizz.material;

import android.graphics.Bitmap;

import com.symelix.redenvelopes.base.BasePresenter;
import com.symelix.redenvelopes.base.BaseView;

public interface EditMaterialPage {

    interface View extends BaseView {
        void onSaveSuccess(String url);
    }

    interface Presenter extends BasePresenter {
        void saveCache(Bitmap bitmap, String path);
    }
}
