/*
 * Contract between the feedback screen and its presenter. The view asks for an upload token and
 * for submission, and the presenter answers through onTokenGet and onCommit, or with showMsg from
 * BaseView.
 */
package com.symelix.redenvelopes.bizz.feedback;

import com.symelix.redenvelopes.base.BasePresenter;
import com.symelix.redenvelopes.base.BaseView;
import com.symelix.redenvelopes.bean.KeyValueBean;

import java.util.List;

public interface FeedBackPage {
    interface View extends BaseView {
        void onCommit();
        void onTokenGet(String token, String path);
    }

    interface Presenter extends BasePresenter{
        void commitComplaint(String userGuid, int complaintType, String illustration, List<KeyValueBean> list);
        void getFileToken(String userGuid, String path);
    }
}
