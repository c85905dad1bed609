/*
 * Runs the reset-password screen for the account passed in by actionStart. It loads an image
 * captcha through the presenter, requests an SMS code once an image code is typed, and submits
 * that SMS code with an MD5 of the new password. The presenter calls back into the View methods
 * here to show the captcha, to lock the SMS button and count it down, and to close the screen on
 * success. One shared text watcher enables the confirm button only while both the SMS code and
 * password fields are long enough.
 */
package com.symelix.redenvelopes.bizz.account;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.base.impl.BaseMVPActivity;
import com.symelix.redenvelopes.utils.CodeUtils;
import com.symelix.redenvelopes.utils.CommonUtils;
import com.symelix.redenvelopes.widget.DefaultTextWatcher;
import com.symelix.redenvelopes.widget.HeaderBar;

public class UpdatePWDActivity extends BaseMVPActivity<UpdatePWDPage.Presenter> implements UpdatePWDPage.View {

	@BindView(R.id.title_bar)
	HeaderBar titleBar;
	//验证码
	@BindView(R.id.et_verify_code)
	EditText etVerifyCode;
	//获取
	@BindView(R.id.btn_get_verify_code)
	TextView btnGetVerifyCode;
	//新密码
	@BindView(R.id.et_pwd)
	EditText etPwd;
	//确定
	@BindView(R.id.btn_determine)
	TextView btnDetermine;
	@BindView(R.id.et_img_code)
	EditText etImgCode;
	@BindView(R.id.iv_num_code)
	ImageView ivNumCode;

	/**
	 * Read from the launch intent in initParams and passed unchanged to every presenter call made
	 * from this screen.
	 */
	private String account;

	/**
	 * Stores the account under the "account" extra, the same key initParams reads back.
	 */
	public static void actionStart(Context context, String account) {
		Intent intent = new Intent(context, UpdatePWDActivity.class);
		intent.putExtra("account", account);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before ButterKnife.bind, so that the annotated fields can be
		// found in it.
		setContentView(R.layout.activity_update_pwd);
		ButterKnife.bind(this);
		setImmersive();
		setLightStatusBarMode();
		//初始化参数
		initParams();
		//绘制页面
		initView();
		//获取图形验证码
		presenter.getImgVerificationCode(account);
	}

	/**
	 * Must run before the first captcha request in onCreate, or that request goes out with a null
	 * account.
	 */
	private void initParams() {
		account = getIntent().getStringExtra("account");
	}

	private void initView() {
		titleBar.setOnBackClickListener(v -> this.finish());
		//获取验证码
		Paint paint = btnGetVerifyCode.getPaint();
		// setFlags replaces every existing paint flag with the underline flag alone, rather than
		// adding it to them.
		paint.setColor(Color.parseColor("#444444"));
		paint.setFlags(Paint.UNDERLINE_TEXT_FLAG);
		//初始化验证码和密码输入监听器
		TextWatcher watcher = getTextWatcher();
		// The same watcher instance serves both fields, so an edit in either one re-checks the
		// confirm button.
		etVerifyCode.addTextChangedListener(watcher);
		etPwd.addTextChangedListener(watcher);
		//默认显示空白图形验证码
		ivNumCode.setImageBitmap(CodeUtils.getInstance().createBitmap(" "));
	}

	@Override
	public UpdatePWDPage.Presenter initPresenter() {
		return new UpdatePWDPresenter(this);
	}

	/**
	 * 显示图形验证码
	 *
	 * @param code 图形验证码的Base64字符串
	 */
	@Override
	public void setImgVerifyCode(String code) {
		//显示Base64编码的图形验证码
		Glide.with(context)
				.asBitmap()
				.load(Base64.decode(code, Base64.DEFAULT))
				.into(ivNumCode);
	}

	/**
	 * 重置密码成功
	 */
	@Override
	public void onResetSuccess() {
		//结束自己
		finish();
	}

	/**
	 * 更新发送验证码按钮的剩余时间
	 *
	 * @param remain 发送验证码按钮的剩余时间
	 */
	@Override
	public void onCountDown(long remain) {
		// 0 is the last value the presenter's countdown emits and frees the button. Any other
		// value, e.g. 42, keeps it disabled and shows "42s".
		if (remain == 0) {
			btnGetVerifyCode.setEnabled(true);
			btnGetVerifyCode.setText("获取验证码");
		} else {
			btnGetVerifyCode.setEnabled(false);
			btnGetVerifyCode.setText(String.format("%ss", String.valueOf(remain)));
		}
	}

	/**
	 * 短信已发送
	 */
	@Override
	public void onSmsSend() {
		// Disabled at once so the button cannot be tapped again before the first countdown tick
		// arrives about a second later.
		btnGetVerifyCode.setEnabled(false);
	}

	@OnClick({R.id.iv_num_code, R.id.btn_get_verify_code, R.id.btn_determine})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.iv_num_code:
				// Tapping the captcha image requests a fresh one for the same account.
				presenter.getImgVerificationCode(account);
				break;
			case R.id.btn_get_verify_code:
				// The image code is trimmed and must be non-empty before an SMS is requested. The
				// SMS code and password sent below are not trimmed.
				String imgCode = etImgCode.getText().toString().trim();
				if (TextUtils.isEmpty(imgCode)) {
					showMsg(getResources().getString(R.string.hint_img_ver_code));
					break;
				}
				//提交图形验证码并发送短信验证码
				presenter.getVerificationCode(account, imgCode);
				break;
			// Only the MD5 digest of the new password is handed to the presenter, never the typed
			// text.
			case R.id.btn_determine:
				//保存新密码，使用重置密码功能
				presenter.setPWD(account, etVerifyCode.getText().toString(), CommonUtils.stringToMD5(etPwd.getText().toString()));
				break;
		}
	}

	/**
	 * Created lazily by getTextWatcher and then reused, so repeated calls return the same
	 * listener.
	 */
	private TextWatcher watcher;

	private TextWatcher getTextWatcher() {
		if (watcher == null) {
			watcher = new DefaultTextWatcher() {
				@Override
				public void afterTextChanged(Editable editable) {
					// Confirm is enabled only when the SMS code has exactly 6 characters and the
					// password has at least 6. For example, the code "12345" leaves it disabled
					// whatever the password.
					btnDetermine.setEnabled(etVerifyCode.getText().length() == 6
							&& etPwd.getText().length() >= 6);
				}
			};
		}
		return watcher;
	}


}
