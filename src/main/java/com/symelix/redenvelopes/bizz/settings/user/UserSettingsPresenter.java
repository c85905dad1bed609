/*
 * Implements the settings presenter with one request per method. Each method sends a request built
 * from the guid through the shared API instance and converts the reply with DefaultConvertFunc.
 * The request runs on the io scheduler, and its result is delivered on the Android main thread. A
 * status of 1 counts as success. getSettings, getFileToken and commitAvatar forward a success to a
 * View callback. The three modify methods call back only on failure, with a message through
 * showMsg. The presenter keeps no fields of its own, so any values a callback needs are captured
 * from the method's parameters.
 */
package com.symelix.redenvelopes.bizz.settings.user;

import com.symelix.redenvelopes.base.BaseObserver;
import com.symelix.redenvelopes.base.impl.BasePresenterImpl;
import com.symelix.redenvelopes.bean.DefaultResult;
import com.symelix.redenvelopes.bean.ModifyAvatarReq;
import com.symelix.redenvelopes.bean.ModifyBirthdayReq;
import com.symelix.redenvelopes.bean.ModifyGenderReq;
import com.symelix.redenvelopes.bean.ModifyMarriageReq;
import com.symelix.redenvelopes.bean.QiniuToken;
import com.symelix.redenvelopes.bean.UserGuidReq;
import com.symelix.redenvelopes.bean.UserSettingsResult;
import com.symelix.redenvelopes.net.API;
import com.symelix.redenvelopes.net.custom.DefaultConvertFunc;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class UserSettingsPresenter extends BasePresenterImpl<UserSettingsPage.View>
    implements UserSettingsPage.Present {

  UserSettingsPresenter(UserSettingsPage.View view) {
    super(view);
  }

  @Override public void getSettings(String guid) {
    API.Factory.getInstance().viewPersonInfo(
        new UserGuidReq(guid))
        .map(new DefaultConvertFunc<>())
        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver<UserSettingsResult>(this, view, false) {
          @Override public void onNext(UserSettingsResult result) {
            // Any status other than 1 shows a message that loading the settings failed, and
            // onSettingsGet is not called.
            if (result.getStatus() == 1) {
              view.onSettingsGet(result);
            } else {
              view.showMsg("获取设置信息失败");
            }
          }
        });
  }

  @Override
  public void getFileToken(String guid, final String filePath) {
    API.Factory.getInstance()
        .uploadAuthen(new UserGuidReq(guid))
        .map(new DefaultConvertFunc<>())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver<QiniuToken>(this, view) {
          @Override
          public void onNext(QiniuToken token) {
            // On failure the view gets an upload-failed message and no onTokenGet. Commitavatar
            // shows the same message, so the view cannot tell from the text which step failed.
            if (token.getStatus() == 1) {
              view.onTokenGet(token.getToken(), filePath);
            } else {
              view.showMsg("上传失败请重试");
            }
          }
        });
  }

  /**
   * token is final so the observer can pass the same value to onCommitAvatar once the server
   * accepts the change.
   */
  @Override public void commitAvatar(String guid, final String token) {
    API.Factory.getInstance().modifyAvatar(
        new ModifyAvatarReq(guid, token))
        .map(new DefaultConvertFunc<>())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver<DefaultResult>(this, view) {
          @Override
          public void onNext(DefaultResult result) {
            if (result.getStatus() == 1) {
              view.onCommitAvatar(token);
            } else {
              view.showMsg("上传失败请重试");
            }
          }
        });
  }

  @Override
  public void modifyGender(String guid, int gender) {
    API.Factory.getInstance().modifyGender(
        new ModifyGenderReq(guid, gender))
        .map(new DefaultConvertFunc<>())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver<DefaultResult>(this, view, false) {
          @Override
          public void onNext(DefaultResult result) {
            // Success produces no callback. Only a status other than 1 reaches the view, as a
            // message that changing the gender failed.
            if (result.getStatus() != 1) {
              view.showMsg("修改性别失败");
            }
          }
        });
  }

  @Override
  public void modifyMarriage(String guid, int marriage) {
    API.Factory.getInstance().modifyMarriage(
        new ModifyMarriageReq(guid, marriage))
        .map(new DefaultConvertFunc<>())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver<DefaultResult>(this, view, false) {
          @Override
          public void onNext(DefaultResult result) {
            // Works the same way as modifyGender. The view hears nothing on success and gets a
            // failure message for any status other than 1.
            if (result.getStatus() != 1) {
              view.showMsg("修改婚姻设置失败");
            }
          }
        });
  }

  @Override
  public void modifyBirthday(String guid, String birthday) {
    API.Factory.getInstance().modifyBirthday(
        new ModifyBirthdayReq(guid, birthday))
        .map(new DefaultConvertFunc<>())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver<DefaultResult>(this, view, false) {
          @Override
          public void onNext(DefaultResult result) {
            // The birthday string is sent unchanged inside ModifyBirthdayReq. Only a status other
            // than 1 produces a message, here one saying the birthday change failed.
            if (result.getStatus() != 1) {
              view.showMsg("修改生日失败");
            }
          }
        });
  }
}
