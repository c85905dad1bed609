/*
 * Contract between the text-edit screen and its presenter: the type codes passed as the activity's
 * type extra, the single success callback, and three update requests, each taking the user's guid
 * and the new text.
 */
package com.symelix.redenvelopes.bizz.settings;

import com.symelix.redenvelopes.base.BasePresenter;
import com.symelix.redenvelopes.base.BaseView;

public interface MultipleRowsTextSettingPage {

    int TYPE_MODIFY_NICKNAME = 1;
    int TYPE_MODIFY_SIGNATURE = 2;
    int TYPE_MODIFY_INTRO = 3;

    interface View extends BaseView {
        void onModifySuccess();
    }

    interface Presenter extends BasePresenter{
        void modifyNickName(String uuid,String nickname);
        void modifySignature(String uuid,String signature);
        void modifyIntro(String uuid,String intro);

    }
}
