/*
 * Collects the card holder's name, ID number and phone number for a card whose type and number
 * come from the intent, then passes everything on to CardVerifyCodeActivity. One shared text
 * watcher on all three fields re-checks them after each edit and enables the confirm button only
 * when every check passes. When the verification screen returns OK, this screen also finishes with
 * OK, so success flows back to whoever started it.
 */
package com.symelix.redenvelopes.bizz.wallet.bankcard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.base.BaseActivity;
import com.symelix.redenvelopes.bizz.protocol.UserProtocolActivity;
import com.symelix.redenvelopes.widget.DefaultTextWatcher;
import com.symelix.redenvelopes.widget.HeaderBar;

public class CardInfoInputActivity extends BaseActivity {

    /**
     * type is only displayed, and cardNum is only forwarded to the verification step.
     */
    public static void actionStartForResult(Activity activity, String type, String cardNum, int requestCode) {
        Intent intent = new Intent(activity, CardInfoInputActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("cardNum", cardNum);
        activity.startActivityForResult(intent, requestCode);
    }

    @BindView(R.id.head_bar)
    HeaderBar headBar;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_id_num)
    EditText etIdNum;
    @BindView(R.id.et_ph_num)
    EditText etPhNum;
    @BindView(R.id.btn_determine)
    TextView btnDetermine;

    private String type;
    private String cardNum;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_info_input);
        ButterKnife.bind(this);
        setImmersive();
        initParams();
        initView();
    }

    private void initParams() {
        type = getIntent().getStringExtra("type");
        cardNum = getIntent().getStringExtra("cardNum");
    }

    private void initView() {
        headBar.setOnBackClickListener(view -> finish());
        tvType.setText(type);
        etIdNum.addTextChangedListener(getWatcher());
        etName.addTextChangedListener(getWatcher());
        etPhNum.addTextChangedListener(getWatcher());
    }

    @OnClick({R.id.btn_determine, R.id.btn_protocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_determine:
                final String name = etName.getText().toString();
                final String idNum = etIdNum.getText().toString();
                final String phNum = etPhNum.getText().toString();
                // Values are sent exactly as typed, because the watcher's enabled state is what
                // keeps incomplete input from reaching this point.
                CardVerifyCodeActivity.actionStartForResult(this, cardNum, name, idNum, phNum, CODE_ADD);
                break;
            case R.id.btn_protocol:
                UserProtocolActivity.actionStart(this);
                break;
        }
    }

    private DefaultTextWatcher watcher;

    /**
     * Created lazily once, so all three fields share the same watcher instance.
     */
    private DefaultTextWatcher getWatcher() {
        if (watcher == null) {
            watcher = new DefaultTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    final String name = etName.getText().toString();
                    final String idNum = etIdNum.getText().toString();
                    final String phNum = etPhNum.getText().toString();
                    // Enabled only for a non-empty name, an ID of at least 18 characters and an
                    // 11-character phone number starting with 1. For example, phone 13800001111
                    // passes and 23800001111 fails.
                    btnDetermine.setEnabled(!(name.length() == 0 || idNum.length() < 18 || phNum.length() != 11 || !phNum.startsWith("1")));
                }
            };
        }
        return watcher;
    }

    /**
     * Request code for the verification screen, matched in onActivityResult.
     */
    private static final int CODE_ADD = 10086;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == CODE_ADD) {
            // 验证码页面返回成功，结束当前页面
            setResult(Activity.RESULT_OK);
            finish();
        }
    }
}
