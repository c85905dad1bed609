/*
 * Changes the logged-in user's password. The form is checked locally, then both old and new
 * passwords are MD5-hashed with CommonUtils and sent in a modifyPWD request. The request is
 * subscribed on the io scheduler and observed on the main thread. The reply's status code picks
 * the message; on success the stored auto-login password is replaced with the new hash and the
 * screen closes. The presenter is a plain BasePresenterImpl that is handed to BaseObserver
 * together with this view.
 */
package com.symelix.redenvelopes.bizz.settings.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.base.BaseObserver;
import com.symelix.redenvelopes.base.BasePresenter;
import com.symelix.redenvelopes.base.impl.BaseMVPActivity;
import com.symelix.redenvelopes.base.impl.BasePresenterImpl;
import com.symelix.redenvelopes.bean.DefaultResult;
import com.symelix.redenvelopes.bean.ModifyPWDReq;
import com.symelix.redenvelopes.net.API;
import com.symelix.redenvelopes.net.custom.DefaultConvertFunc;
import com.symelix.redenvelopes.utils.CommonUtils;
import com.symelix.redenvelopes.utils.SPUtils;
import com.symelix.redenvelopes.utils.UserInfoUtils;
import com.symelix.redenvelopes.widget.HeaderBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 修改登录密码：原密码、新密码、确认新密码
 */
public class ModifyPWDActivity extends BaseMVPActivity<BasePresenter> {
    /**
     * Minimum length of the new password; the error message in commit spells out 6 as literal
     * text, so changing this value also means changing that text.
     */
    private static final int MIN_LENGTH = 6;

    private EditText etOld;
    private EditText etNew;
    private EditText etConfirm;

    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, ModifyPWDActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_pwd);
        setImmersive();
        HeaderBar headBar = findViewById(R.id.head_bar);
        headBar.setOnBackClickListener(v -> finish());
        etOld = findViewById(R.id.et_old_pwd);
        etNew = findViewById(R.id.et_pwd);
        etConfirm = findViewById(R.id.et_confirm_pwd);
        findViewById(R.id.btn_determine).setOnClickListener(v -> commit());
    }

    @Override
    public BasePresenter initPresenter() {
        return new BasePresenterImpl<>(this);
    }

    /**
     * Checks run in order and stop at the first failure: an empty old password, then a new
     * password shorter than MIN_LENGTH (5 characters fail, 6 pass), then a confirm field that
     * differs. The old password is only checked for emptiness, and none of the fields is trimmed.
     */
    private void commit() {
        String old = etOld.getText().toString();
        String pwd = etNew.getText().toString();
        if (TextUtils.isEmpty(old)) {
            showMsg("请输入原密码");
            return;
        }
        if (pwd.length() < MIN_LENGTH) {
            showMsg("新密码不能少于6位");
            return;
        }
        if (!pwd.equals(etConfirm.getText().toString())) {
            showMsg("两次输入的密码不一致");
            return;
        }
        // The hash is kept in a local so that the value sent to the server is also the one saved
        // for auto-login in onNext.
        String newMd5 = CommonUtils.stringToMD5(pwd);
        // The request carries the user's guid from UserInfoUtils and the MD5 of the old and new
        // passwords; the response passes through DefaultConvertFunc before it reaches the
        // observer.
        API.Factory.getInstance()
                .modifyPWD(new ModifyPWDReq(UserInfoUtils.getUserInfo(context).getGuid(),
                        CommonUtils.stringToMD5(old), newMd5))
                .map(new DefaultConvertFunc<DefaultResult>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<DefaultResult>(presenter, this, true) {
                    @Override
                    public void onNext(DefaultResult result) {
                        // Status 1 means success, 2 a wrong old password and 3 a new password
                        // equal to the old one; any other value falls through to the generic retry
                        // message.
                        switch (result.getStatus()) {
                            case 1:
                                // 自动登录用新密码
                                SPUtils.put(context, "password", newMd5);
                                showMsg("修改成功");
                                finish();
                                break;
                            case 2:
                                showMsg("原密码错误");
                                break;
                            case 3:
                                showMsg("新密码不能与原密码相同");
                                break;
                            default:
                                showMsg("修改失败请重试");
                                break;
                        }
                    }
                });
    }
}
