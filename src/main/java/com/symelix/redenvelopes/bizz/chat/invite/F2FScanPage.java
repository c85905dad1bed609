/*
 * Contract for the face-to-face invite screen: the presenter fetches share content for a user guid
 * and type, and the view receives the result.
 */
package com.symelix.redenvelopes.bizz.chat.invite;

import com.symelix.redenvelopes.base.BasePresenter;
import com.symelix.redenvelopes.base.BaseView;
import com.symelix.redenvelopes.bean.ShareBodyResult;

public interface F2FScanPage {
    interface View extends BaseView {
        void onGetShareContent(ShareBodyResult info);
    }

    interface Presenter extends BasePresenter {
        void getShareContent(String guid, int trasmType);
    }
}
