/*
 * Contract between the ad-release screen and its presenter: the screen asks for uploads and
 * publishing, and the presenter answers through the View callbacks.
 */
package com.symelix.redenvelopes.bizz.ad.release;

import com.symelix.redenvelopes.base.BasePresenter;
import com.symelix.redenvelopes.base.BaseView;
import com.symelix.redenvelopes.bean.KeyValueBean;

import java.util.List;

public interface ReleaseAdPage {

    interface Presenter extends BasePresenter {
        /**
         * Expected to call onEachImageUpload per file, then onImgUploadSuccess or
         * onImgUploadFailed.
         */
        void uploadImg(String userGuid, List<String> files);

        void relsGenpsAdver(String userGuid, String commusGuid, String title, String adverText, List<KeyValueBean> files, long prodPric, long prodPstg, int tranType);

        void relsCstmdAdver(String userGuid, String commusGuid, String title, String adverText, List<KeyValueBean> files, String linkAddr);
    }

    interface View extends BaseView {
        void onNoMember();

        void onReleaseSuccess(String guid);

        void onEachImageUpload(String url);

        void onImgUploadSuccess();

        void onImgUploadFailed();
    }
}
