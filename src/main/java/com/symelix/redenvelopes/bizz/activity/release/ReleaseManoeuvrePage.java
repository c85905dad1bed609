/*
 * Contract between the release screen and its presenter: the presenter fetches enrollment methods
 * and uploads image paths, reporting each upload key and then success or failure through the View
 * callbacks.
 */
package com.symelix.redenvelopes.bizz.activity.release;

import com.symelix.redenvelopes.base.BasePresenter;
import com.symelix.redenvelopes.base.BaseView;
import com.symelix.redenvelopes.bean.SystemDictionaryItem;

import java.util.List;

public interface ReleaseManoeuvrePage {

    interface View extends BaseView{
        void onEnrollMethodGet(List<SystemDictionaryItem> list);
        void onEachImageUpload(String key);
        void onImgUploadSuccess();
        void onImgUploadFailed();
    }

    interface Presenter extends BasePresenter{
        void getEnrollMethod(String userGuid);
        void uploadImg(String userGuid, List<String> listPath);
    }
}
