/*
 * The contract between the user-settings screen and its presenter. Each presenter call takes the
 * user's guid and sends one request. Results come back through View callbacks, or through showMsg,
 * which View has from BaseView.
 */
package com.symelix.redenvelopes.bizz.settings.user;

import com.symelix.redenvelopes.base.BasePresenter;
import com.symelix.redenvelopes.base.BaseView;
import com.symelix.redenvelopes.bean.UserSettingsResult;

public interface UserSettingsPage {

  interface View extends BaseView {
    void onSettingsGet(UserSettingsResult result);

    /**
     * 上传文件返回七牛token
     */
    void onTokenGet(String token, String filePath);

    /**
     * Receives the same token that was passed to commitAvatar, and only after the server reports
     * success.
     */
    void onCommitAvatar(String token);
  }

  interface Present extends BasePresenter {
    /**
     * 获取个人设置信息
     *
     * @param guid 用户id
     */
    void getSettings(String guid);

    /**
     * 获取七牛token
     *
     * @param guid 用户id
     */
    void getFileToken(String guid, String filePath);

    void commitAvatar(String guid, String token);

    void modifyGender(String guid, int gender);

    void modifyMarriage(String guid, int marriage);

    void modifyBirthday(String guid, String birthday);

  }
}
