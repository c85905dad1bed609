/*
 * Contract for submitting a comment: uploadImg reports each image URL and then overall success or
 * failure. After success the view calls commit with the same request and waits for
 * onCommitSuccess.
 */
package com.symelix.redenvelopes.bizz.merchant.comment;

import com.symelix.redenvelopes.base.BasePresenter;
import com.symelix.redenvelopes.base.BaseView;
import com.symelix.redenvelopes.bean.AddCommentReq;

import java.util.List;

public interface CommitCommentPage {
    interface View extends BaseView {

        void onEachImageUpload(String url);

        void onImgUploadSuccess(AddCommentReq addCommentReq);

        void onImgUploadFailed();

        void onCommitSuccess();
    }

    interface Presenter extends BasePresenter {

        void uploadImg(String userGuid, List<String> pathList, AddCommentReq req);

        void commit(AddCommentReq req);
    }
}
