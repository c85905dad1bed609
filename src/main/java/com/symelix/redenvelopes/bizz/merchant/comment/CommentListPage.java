/*
 * Contract between the comment list screen and its presenter: the presenter fetches one page per
 * call and reports back the list together with its page number.
 */
package com.symelix.redenvelopes.bizz.merchant.comment;

import com.symelix.redenvelopes.base.BasePresenter;
import com.symelix.redenvelopes.base.BaseView;
import com.symelix.redenvelopes.bean.Comment;

import java.util.List;

public interface CommentListPage {
    interface View extends BaseView {

        void onCommentListGet(List<Comment> list, int currentPage);

        void onRefreshComplete();
    }

    interface Presenter extends BasePresenter {

        void getCommentList(String merchantGuid, int currentPage, boolean showLoading);
    }

    int PAGE_SIZE = 20;
}
