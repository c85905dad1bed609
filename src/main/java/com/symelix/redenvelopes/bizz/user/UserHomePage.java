/*
 * Shows a user's home page and lets the signed-in user change their own background or follow
 * another user. onCreate reads the target guid, builds the tabs and asks the presenter for data,
 * and setData fills the views. Changing the background runs as a chain: background tap, photo
 * popup, picture selector, onActivityResult, getFileToken, onTokenGet, qiniuUpload, modifyBgImg,
 * onModifySuccess. Follow taps go through presenter.follow to followSuccess, and the chat button
 * opens ChatActivity once easeID has been set by setData.
 */
package com.symelix.redenvelopes.bizz.user;

import com.symelix.redenvelopes.base.BasePresenter;
import com.symelix.redenvelopes.base.BaseView;
import com.symelix.redenvelopes.bean.PersonalHomePageResult;

public interface UserHomePage {
    interface Presenter extends BasePresenter{
        void getData(String guid, String userGuid);
        void modifyBgImg(String guid, String url);
        void getFileToken(String guid, String path);
        /**
         * type is sent to the server unchanged and comes back through View.followSuccess.
         */
        void follow(String guid, String userGuid, int type);
    }

    interface View extends BaseView{
        void setData(PersonalHomePageResult data);
        void onModifySuccess(String url);
        void onTokenGet(String token, String path);
        void followSuccess(int type);
    }
}
