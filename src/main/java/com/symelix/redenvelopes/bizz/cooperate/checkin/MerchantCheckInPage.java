/*
 * Declares the contract between the merchant check-in screen and its presenter. The Presenter
 * starts the agreement-link lookup, image uploads, form submission and the avatar upload. The View
 * receives each result or failure through the matching callback.
 */
package com.symelix.redenvelopes.bizz.cooperate.checkin;

import android.graphics.Bitmap;

import com.symelix.redenvelopes.base.BasePresenter;
import com.symelix.redenvelopes.base.BaseView;
import com.symelix.redenvelopes.bean.SaveBusinInfoReq;

import java.util.List;

public interface MerchantCheckInPage {

    interface Presenter extends BasePresenter {
        //获取协议链接
        void getAgreementLink(String guid);
        //上传图片
        void uploadImg(String guid, List<String> file, SaveBusinInfoReq bean);

        //提交信息
        void commit(SaveBusinInfoReq param);

        //上传单张图片
        void uploadAvatar(String guid, Bitmap file);

    }

    interface View extends BaseView {
        //处理协议地址
        void setAgreementLink(String url, int version);

        //每上传完一张图片
        void onEachImageUpload(String img);

        //图片上传失败
        void onImgUploadFailed();

        //图片上传成功
        void onImgUploadSuccess(SaveBusinInfoReq bean);

        //提交成功
        void commitSuccess();

        /**
         * Called with the URL that results from a single uploadAvatar request.
         */
        void onAvatarUpload(String imgUrl);
    }
}
