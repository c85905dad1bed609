/*
 * Contract between the second check-in screen and its presenter: the presenter fetches bank types,
 * uploads images and commits, reporting each outcome back through the View callbacks.
 */
package com.symelix.redenvelopes.bizz.cooperate.checkin;

import com.symelix.redenvelopes.base.BasePresenter;
import com.symelix.redenvelopes.base.BaseView;
import com.symelix.redenvelopes.bean.SaveBusinAutheInfoReq;
import com.symelix.redenvelopes.bean.SystemDictionaryItem;

import java.util.List;

public interface MerchantCheckInSecondPage {

    interface View extends BaseView {

        /**
         * The activity stores this value as the uploaded image's key, one per call, in order.
         */
        void onEachImageUpload(String imgPath);

        void onImgUploadSuccess(SaveBusinAutheInfoReq req);

        void onImgUploadFailed();

        void commitSuccess();

        void commitBaseInfo();

        void onBankType(List<SystemDictionaryItem> list);
    }

    interface Presenter extends BasePresenter {

        void getBankType(String userGuid);

        void uploadImg(String guid, List<String> imgList, SaveBusinAutheInfoReq req);

        void commit(SaveBusinAutheInfoReq req);
    }
}
