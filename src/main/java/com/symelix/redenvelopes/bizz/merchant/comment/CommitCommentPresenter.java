/*
 * Presenter for the comment page: it uploads the comment's images, then posts the comment request,
 * and reports each stage back to its view. uploadImg sends one string per uploaded image to
 * onEachImageUpload. When that stream completes, it hands the same req it was given to
 * onImgUploadSuccess, and commit is the separate call that sends a request. commit runs the
 * request on an io thread and reports onCommitSuccess on the main thread.
 */
package com.symelix.redenvelopes.bizz.merchant.comment;

import com.symelix.redenvelopes.base.BaseObserver;
import com.symelix.redenvelopes.base.BaseSingleObserver;
import com.symelix.redenvelopes.base.impl.BasePresenterImpl;
import com.symelix.redenvelopes.bean.AddCommentReq;
import com.symelix.redenvelopes.bean.BaseResp;
import com.symelix.redenvelopes.net.API;
import com.symelix.redenvelopes.utils.FileUploadUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CommitCommentPresenter extends BasePresenterImpl<CommitCommentPage.View> implements CommitCommentPage.Presenter {
    CommitCommentPresenter(CommitCommentPage.View view) {
        super(view);
    }


    @Override
    public void commit(AddCommentReq req) {
        API.Factory.getInstance().addComment(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<BaseResp>(this, view) {
                    // Only the success path is overridden here, so any other outcome is handled by
                    // BaseSingleObserver.
                    @Override
                    public void whenSuccessful(BaseResp baseResp) {
                        CommitCommentPresenter.this.view.onCommitSuccess();
                    }
                });
    }

    @Override
    public void uploadImg(String bucketName, List<String> images, final AddCommentReq req) {
        FileUploadUtils.uploadImg(images, bucketName)
                .subscribe(new BaseObserver<String>(this, view) {

                    @Override
                    public void onNext(String s) {
                        CommitCommentPresenter.this.view.onEachImageUpload(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super runs first so the base observer's own error handling happens
                        // before the view hears of the failure.
                        super.onError(e);
                        CommitCommentPresenter.this.view.onImgUploadFailed();
                    }

                    // Rx ends a stream with either onError or onComplete, never both, so each
                    // uploadImg call ends in exactly one of onImgUploadFailed or
                    // onImgUploadSuccess.
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // req is passed back untouched; this observer does not add the uploaded
                        // strings to it.
                        CommitCommentPresenter.this.view.onImgUploadSuccess(req);
                    }
                });
    }
}
