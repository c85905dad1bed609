/*
 * Collects the SMS code that confirms binding a bank card, whose card number, holder name, ID
 * number and phone number arrive as intent extras. On create it reads the extras, builds the view
 * and asks the presenter for an image code. Typing that image code lets the user request an SMS,
 * after which the presenter calls onSmsSend and then onCountDown once a second. The six-character
 * SMS code then goes to addCard, and success opens a result screen whose OK is passed on to this
 * screen's caller.
 */
package com.symelix.redenvelopes.bizz.wallet.bankcard;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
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
import com.symelix.redenvelopes.bizz.wallet.CashOrCardFailedActivity;
import com.symelix.redenvelopes.bizz.wallet.CashOrCardSuccessActivity;
import com.symelix.redenvelopes.utils.CodeUtils;
import com.symelix.redenvelopes.utils.UserInfoUtils;
import com.symelix.redenvelopes.widget.DefaultTextWatcher;
import com.symelix.redenvelopes.widget.HeaderBar;

/**
 * @Desc: 填写绑定银行卡的验证码
 */
public class CardVerifyCodeActivity extends BaseMVPActivity<CardVerifyCodePage.Presenter>
        implements CardVerifyCodePage.View {

    /**
     * Request code for the success screen; onActivityResult acts only on a result carrying this
     * code.
     */
    private static final int CODE_OK = 10010;

    /**
     * The four extra keys must match the ones initParams reads.
     */
    public static void actionStartForResult(Activity activity, String cardNumb, String realName,
                                        String idcarNumb, String mobileNumb, int requestCode) {
        Intent intent = new Intent(activity, CardVerifyCodeActivity.class);
        intent.putExtra("cardNumb", cardNumb);
        intent.putExtra("realName", realName);
        intent.putExtra("idcarNumb", idcarNumb);
        intent.putExtra("mobileNumb", mobileNumb);
        activity.startActivityForResult(intent, requestCode);
    }

    @BindView(R.id.head_bar)
    HeaderBar headBar;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.et_verify_code)
    EditText etVerifyCode;
    @BindView(R.id.btn_get_verify_code)
    TextView btnGetVerifyCode;
    @BindView(R.id.btn_determine)
    TextView btnDetermine;
    @BindView(R.id.et_img_code)
    EditText etImgCode;
    @BindView(R.id.iv_verify_code)
    ImageView ivVerifyCode;

    private String mobileNumb;
    private String cardNumb;
    private String idcarNumb;
    private String realName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_verify_code);
        ButterKnife.bind(this);
        setImmersive();
        // Must run before initView, which reads mobileNumb to build the masked hint.
        initParams();
        initView();
        // The reply arrives later, through setImgVerifyCode.
        presenter.getImgVerificationCode(mobileNumb);
    }

    private void initParams() {
        cardNumb = getIntent().getStringExtra("cardNumb");
        realName = getIntent().getStringExtra("realName");
        idcarNumb = getIntent().getStringExtra("idcarNumb");
        mobileNumb = getIntent().getStringExtra("mobileNumb");
    }

    private void initView() {
        headBar.setOnBackClickListener(v -> finish());

        Paint paint = btnGetVerifyCode.getPaint();
        // setFlags replaces the paint's whole flag set, so underline is the only flag left on the
        // button text.
        paint.setColor(Color.parseColor("#1ba4ff"));
        paint.setFlags(Paint.UNDERLINE_TEXT_FLAG);

        etVerifyCode.addTextChangedListener(new DefaultTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Exactly six characters enables confirm, while five or seven disable it;
                // onViewClicked does no length check of its own.
                btnDetermine.setEnabled(s.length() == 6);
            }
        });

        // An 11-digit number keeps its first 3 and last 4 digits around "****". The number needs
        // at least 4 characters or substring throws.
        String head = mobileNumb.substring(0, 3);
        String tail = mobileNumb.substring(mobileNumb.length() - 4);
        String hint = "请输入手机" + head + "****" + tail + "收到的短信验证码";
        tvHint.setText(hint);

        // Holds an image that CodeUtils makes from a single space until setImgVerifyCode replaces
        // it.
        ivVerifyCode.setImageBitmap(CodeUtils.getInstance().createBitmap(" "));

    }

    @Override
    public CardVerifyCodePage.Presenter initPresenter() {
        return new CardVerifyCodePresenter(this);
    }

    @Override
    public void setImgVerifyCode(String data) {
        // The image arrives as a Base64 string, and Glide loads its decoded bytes as a bitmap.
        Glide.with(context).asBitmap().load(Base64.decode(data, Base64.DEFAULT))
                .into(ivVerifyCode);
    }

    @Override
    public void onCountDown(long time) {
        // Zero ends the countdown and restores the button and its label. Any other value keeps the
        // button disabled, so 42 shows "42s".
        if (time == 0) {
            btnGetVerifyCode.setEnabled(true);
            btnGetVerifyCode.setText("获取验证码");
        } else {
            btnGetVerifyCode.setEnabled(false);
            btnGetVerifyCode.setText(String.format("%ss", String.valueOf(time)));
        }
    }

    @Override
    public void onSuccess() {
        // The TYPE_ADD_CARD passed here and to the failure screen selects the screen's mode; it is
        // passed on as given.
        CashOrCardSuccessActivity.actionStartForResult(this, CashOrCardSuccessActivity.TYPE_ADD_CARD, CODE_OK);
    }

    @Override
    public void onFailed() {
        // This screen is not started for a result, so it stays open for another try.
        CashOrCardFailedActivity.actionStart(context, CashOrCardFailedActivity.TYPE_ADD_CARD);
    }

    @Override
    public void onSmsSend() {
        // Disabled at once, because the countdown's first tick only arrives after one second.
        btnGetVerifyCode.setEnabled(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code or result code is ignored.
        if (resultCode == RESULT_OK && requestCode == CODE_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @OnClick({R.id.btn_get_verify_code, R.id.btn_determine, R.id.iv_verify_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_get_verify_code:
                String code = etImgCode.getText().toString().trim();
                // The code is trimmed, so one made only of spaces counts as empty and no SMS is
                // requested.
                if (TextUtils.isEmpty(code)) {
                    //提示输入图片验证码
                    showMsg(getResources().getString(R.string.hint_img_ver_code));
                    return;
                }
                presenter.getVerificationCode(mobileNumb, code);
                break;
            case R.id.btn_determine:
                String verifyCode = etVerifyCode.getText().toString();
                // The guid comes from the stored user info; the other values are the intent
                // extras.
                presenter.addCard(UserInfoUtils.getUserInfo(context).getGuid(),
                        cardNumb,
                        realName,
                        idcarNumb,
                        mobileNumb,
                        verifyCode);
                break;
            case R.id.iv_verify_code:
                //刷新图片验证码
                presenter.getImgVerificationCode(mobileNumb);
                break;
            default:
                break;
        }
    }

}
