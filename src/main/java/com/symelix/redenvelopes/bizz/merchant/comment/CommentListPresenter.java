/*
 * Fetches one page of comments from the API off the main thread and delivers the result to the
 * view on the main thread. On success it passes the list with the requested page number, not a
 * value read from the response. Success and failure both end with onRefreshComplete so the list's
 * spinners stop.
 */
package com.symelix.redenvelopes.bizz.merchant.comment;

import com.symelix.redenvelopes.base.BaseSingleObserver;
import com.symelix.redenvelopes.base.impl.BasePresenterImpl;
import com.symelix.redenvelopes.bean.Comment;
import com.symelix.redenvelopes.bean.CommentReq;
import com.symelix.redenvelopes.bean.ListResult;
import com.symelix.redenvelopes.net.API;
import com.symelix.redenvelopes.net.custom.DefaultConvertFunc;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CommentListPresenter extends BasePresenterImpl<CommentListPage.View> implements CommentListPage.Presenter {

    CommentListPresenter(CommentListPage.View view) {
        super(view);
    }


    @Override
    public void getCommentList(String merchantGuid, int currentPage, boolean showLoading) {
        // Each request asks for PAGE_SIZE rows and passes a fixed first argument of 2; showLoading
        // is handed on to BaseSingleObserver.
        API
                .Factory.getInstance().getCommentList(new CommentReq(2, merchantGuid, currentPage, CommentListPage.PAGE_SIZE))
                .map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<ListResult<Comment>>(this, view, showLoading) {

                    @Override
                    public void whenSuccessful(ListResult<Comment> result) {
                        CommentListPresenter.this.view.onCommentListGet(result.getList(), currentPage);
                        CommentListPresenter.this.view.onRefreshComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onRefreshComplete runs after the base error handling so that a failed
                        // load-more does not leave the footer spinning.
                        super.onError(e);
                        CommentListPresenter.this.view.onRefreshComplete();
                    }
                });
    }
}
