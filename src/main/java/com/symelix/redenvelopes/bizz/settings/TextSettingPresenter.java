/*
 * Sends a job or email change for a user guid through the API. The response is mapped with
 * DefaultConvertFunc, the request runs on the io scheduler, and the result is handled on the main
 * thread. The two methods differ only in the request type they build. Both call
 * view.onModifySuccess when the status is 1 and otherwise show a retry message.
 */
package com.symelix.redenvelopes.bizz.settings;

import com.symelix.redenvelopes.base.BaseObserver;
import com.symelix.redenvelopes.base.impl.BasePresenterImpl;
import com.symelix.redenvelopes.bean.DefaultResult;
import com.symelix.redenvelopes.bean.ModifyEmailReq;
import com.symelix.redenvelopes.bean.ModifyJobReq;
import com.symelix.redenvelopes.net.API;
import com.symelix.redenvelopes.net.custom.DefaultConvertFunc;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TextSettingPresenter extends BasePresenterImpl<TextSettingPage.View>
    implements TextSettingPage.Presenter {
  public TextSettingPresenter(TextSettingPage.View view) {
    super(view);
  }

  @Override
  public void modifyJob(String guid, String job) {
    API.Factory.getInstance()
        .modifyJob(new ModifyJobReq(guid, job))
        .map(new DefaultConvertFunc<>())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver<DefaultResult>(this, view) {
          @Override
          public void onNext(DefaultResult defaultResult) {
            // Any status other than 1 shows the retry message and leaves the screen open, so the
            // user can tap finish again.
            if (defaultResult.getStatus() == 1) {
              view.onModifySuccess();
            } else {
              view.showMsg("修改失败请重试");
            }
          }
        });
  }

  @Override
  public void modifyEmail(String guid, String email) {
    API.Factory.getInstance()
        .modifyEmail(new ModifyEmailReq(guid, email))
        .map(new DefaultConvertFunc<>())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver<DefaultResult>(this, view) {
          @Override
          public void onNext(DefaultResult defaultResult) {
            // Same status rule as modifyJob: 1 closes the screen, and any other value keeps it
            // open with the retry message.
            if (defaultResult.getStatus() == 1) {
              view.onModifySuccess();
            } else {
              view.showMsg("修改失败请重试");
            }
          }
        });
  }
}
