/*
 * Declares the contract for the transfer settings screen. The presenter uploads images and commits
 * the setting, and the View gets one callback per uploaded key, then a success or failure signal,
 * then a commit result.
 */
package com.symelix.redenvelopes.bizz.cooperate.cooperator.change;

import com.symelix.redenvelopes.base.BasePresenter;
import com.symelix.redenvelopes.base.BaseView;
import com.symelix.redenvelopes.bean.KeyValueBean;

import java.util.List;

public interface ChangeCitySettingsPage {

    interface View extends BaseView {

        void onEachImageUpload(String key);

        void onImgUploadSuccess();

        void onImgUploadFailed();

        void onCommitSuccess();
    }

    interface Presenter extends BasePresenter {

        void uploadImg(String userGuid, List<String> images);

        void commit(String userGuid, String cityGuid, int setType, long price, List<KeyValueBean> listKey);
    }
}
