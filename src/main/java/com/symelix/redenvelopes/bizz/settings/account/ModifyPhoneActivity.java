/*
 * Runs a two-step phone-number change through ModifyPhonePresenter. On create it asks the
 * presenter for the user's info by guid, and onGetInfo stores the current number and may show its
 * picture code. In step one, an SMS is sent to the current number (TYPE_OLD) once a picture code
 * is typed, and the code is checked with checkSMSCode; onValid then sets verified and swaps
 * llFirst for llSecond. In step two, a picture code and an SMS are requested for the new number
 * (TYPE_NEW) and modifyPhone submits the change; onComplete saves the new number for auto-login
 * and closes the screen. The callbacks use the type they receive to choose which image or button
 * to update.
 */
package com.symelix.redenvelopes.bizz.settings.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.base.impl.BaseMVPActivity;
import com.symelix.redenvelopes.utils.SPUtils;
import com.symelix.redenvelopes.utils.UserInfoUtils;
import com.symelix.redenvelopes.widget.DefaultTextWatcher;
import com.symelix.redenvelopes.widget.HeaderBar;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * 修改手机号：先用原手机号的短信验证码验证身份，再给新手机号发验证码并提交
 */
public class ModifyPhoneActivity extends BaseMVPActivity<ModifyPhonePage.Presenter> implements ModifyPhonePage.View {
    /**
     * Type codes passed to getPicCode and sendMsg and handed back in onSmsSend and onPicCodeGet;
     * TYPE_OLD selects the current-number widgets and any other value selects the new-number ones.
     */
    private static final int TYPE_OLD = 4;
    private static final int TYPE_NEW = 5;

    @BindView(R.id.head_bar)
    HeaderBar headBar;
    @BindView(R.id.ll_first)
    LinearLayout llFirst;
    @BindView(R.id.ll_second)
    LinearLayout llSecond;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.code_img)
    ImageView codeImg;
    @BindView(R.id.et_pic)
    EditText etPic;
    @BindView(R.id.et_sms)
    EditText etSms;
    @BindView(R.id.btn_code)
    TextView btnCode;
    @BindView(R.id.et_new_account)
    EditText etNewAccount;
    @BindView(R.id.et_new_pic)
    EditText etNewPic;
    @BindView(R.id.et_new_sms)
    EditText etNewSms;
    @BindView(R.id.btn_code_new)
    TextView btnCodeNew;
    @BindView(R.id.btn_determine)
    TextView btnDetermine;
    @BindView(R.id.code_img_new)
    ImageView codeImgNew;

    /**
     * Read once in onCreate and used for both getInfo and modifyPhone.
     */
    private String guid;
    /**
     * Set only by onGetInfo, so it stays null until that callback arrives.
     */
    private String phone;
    // 原手机号验证通过后进入第二步
    private boolean verified;

    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, ModifyPhoneActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_phone);
        ButterKnife.bind(this);
        setImmersive();
        guid = UserInfoUtils.getUserInfo(context).getGuid();
        headBar.setOnBackClickListener(v -> finish());
        // Only the first step is visible at start; onValid reveals the second.
        llSecond.setVisibility(View.GONE);
        // 新手机号输满11位后取它的图形验证码
        etNewAccount.addTextChangedListener(new DefaultTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Fires each time the text reaches exactly 11 characters, so deleting and retyping
                // the last digit asks for a fresh code, while 10 or 12 characters do nothing.
                if (editable.length() == 11) {
                    presenter.getPicCode(editable.toString(), TYPE_NEW);
                }
            }
        });
        presenter.getInfo(guid);
    }

    @Override
    public ModifyPhonePage.Presenter initPresenter() {
        return new ModifyPhonePresenter(this);
    }

    /**
     * Each branch checks its own fields first; a failed check shows a message and returns without
     * any presenter call.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.code_img:
                presenter.getPicCode(phone, TYPE_OLD);
                break;
            case R.id.code_img_new:
                // EditText.length counts raw characters, so any 11-character entry passes; the
                // digits themselves are not checked.
                if (etNewAccount.length() != 11) {
                    showMsg("请输入正确的手机号");
                    return;
                }
                presenter.getPicCode(etNewAccount.getText().toString(), TYPE_NEW);
                break;
            case R.id.btn_code:
                if (TextUtils.isEmpty(etPic.getText().toString().trim())) {
                    showMsg(getString(R.string.hint_img_ver_code));
                    return;
                }
                presenter.sendMsg(phone, TYPE_OLD, etPic.getText().toString().trim());
                break;
            case R.id.btn_code_new:
                if (etNewAccount.length() != 11) {
                    showMsg("请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(etNewPic.getText().toString().trim())) {
                    showMsg(getString(R.string.hint_img_ver_code));
                    return;
                }
                presenter.sendMsg(etNewAccount.getText().toString(), TYPE_NEW, etNewPic.getText().toString().trim());
                break;
            // The same button serves both steps: before verification it checks the SMS code sent
            // to the current number, and after verification it submits the new number with its
            // picture code and SMS code.
            case R.id.btn_determine:
                if (!verified) {
                    if (TextUtils.isEmpty(etSms.getText().toString().trim())) {
                        showMsg("请输入短信验证码");
                        return;
                    }
                    presenter.checkSMSCode(phone, etSms.getText().toString().trim());
                } else {
                    if (etNewAccount.length() != 11) {
                        showMsg("请输入正确的手机号");
                        return;
                    }
                    if (TextUtils.isEmpty(etNewSms.getText().toString().trim())) {
                        showMsg("请输入短信验证码");
                        return;
                    }
                    presenter.modifyPhone(guid, etNewAccount.getText().toString(),
                            etNewPic.getText().toString().trim(), etNewSms.getText().toString().trim());
                }
                break;
        }
    }

    @Override
    public void onGetInfo(String phone, String picCode) {
        this.phone = phone;
        tvPhone.setText(phone);
        // An empty picCode from the info call leaves the current-number image blank until code_img
        // is tapped.
        if (!TextUtils.isEmpty(picCode)) {
            onPicCodeGet(picCode, TYPE_OLD);
        }
    }

    /**
     * Disables the button that sent the code; the countdown callbacks enable it again when the
     * count reaches 0.
     */
    @Override
    public void onSmsSend(int type) {
        (type == TYPE_OLD ? btnCode : btnCodeNew).setEnabled(false);
    }

    @Override
    public void onCountDown(long count) {
        // onCountDown drives the current-number button, and onCountDownADD drives the new-number
        // button.
        showCount(btnCode, count);
    }

    @Override
    public void onCountDownADD(long count) {
        showCount(btnCodeNew, count);
    }

    /**
     * For example, a count of 42 shows "42s" on a disabled button, and a count of 0 enables it and
     * restores "获取验证码".
     */
    private void showCount(TextView button, long count) {
        button.setEnabled(count == 0);
        button.setText(count == 0 ? "获取验证码" : String.format("%ss", count));
    }

    /**
     * Reached only after modifyPhone succeeds, and it receives the number that was submitted.
     */
    @Override
    public void onComplete(String phone) {
        // 自动登录用新手机号
        SPUtils.put(context, "account", phone);
        showMsg("修改成功");
        finish();
    }

    @Override
    public void onPicCodeGet(String code, int type) {
        // The code arrives as a Base64 string; it is decoded to bytes, loaded by Glide as a bitmap
        // and shown in the image chosen by type.
        Glide.with(context)
                .asBitmap()
                .load(Base64.decode(code, Base64.DEFAULT))
                .into(type == TYPE_OLD ? codeImg : codeImgNew);
    }

    /**
     * verified is never cleared, so once step one passes, the confirm button stays in submit mode
     * for the rest of this activity's life.
     */
    @Override
    public void onValid() {
        verified = true;
        llFirst.setVisibility(View.GONE);
        llSecond.setVisibility(View.VISIBLE);
    }
}
