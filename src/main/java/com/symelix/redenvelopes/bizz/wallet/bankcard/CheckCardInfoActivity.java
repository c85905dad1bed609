/*
 * First step of binding a bank card. The user types a holder name and a card number, and the
 * presenter checks the number with the server. A good reply opens the card details screen for a
 * result, passing the bank name joined with the card type and the typed number. When that screen
 * returns OK, this one passes RESULT_OK to its caller and closes.
 */
package com.symelix.redenvelopes.bizz.wallet.bankcard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.base.impl.BaseMVPActivity;
import com.symelix.redenvelopes.bean.VerfCardNumbResult;
import com.symelix.redenvelopes.widget.DefaultTextWatcher;
import com.symelix.redenvelopes.widget.HeaderBar;

/**
 * @Desc: 验证银行卡信息
 */
public class CheckCardInfoActivity extends BaseMVPActivity<CheckCardInfoPage.Presenter>
        implements CheckCardInfoPage.View {

    /**
     * Request code for the details screen; only results carrying it are forwarded.
     */
    private static final int CODE_ADD = 10086;

    public static void actionStartForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, CheckCardInfoActivity.class),
                requestCode);
    }

    @BindView(R.id.head_bar)
    HeaderBar headBar;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_card_number)
    EditText etCardNumber;
    @BindView(R.id.btn_determine)
    TextView btnDetermine;

    private DefaultTextWatcher watcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_card_info);
        ButterKnife.bind(this);
        setImmersive();
        initView();
    }

    private void initView() {
        headBar.setOnBackClickListener(v -> finish());

        // Both fields get the same watcher instance, which reads both fields on every change.
        etCardNumber.addTextChangedListener(getTextWatcher());
        etName.addTextChangedListener(getTextWatcher());
    }

    @Override
    public CheckCardInfoPage.Presenter initPresenter() {
        return new CheckCardInfoPresenter(this);
    }

    @Override
    public void onGetSuccess(VerfCardNumbResult result) {
        String bankName = result.getName();
        String cardType = result.getTypeName();
        // The two parts are joined with no separator, bank name first and card type name second.
        String bankMsg = bankName + cardType;
        CardInfoInputActivity.actionStartForResult(this,
                bankMsg,
                etCardNumber.getText().toString(),
                CODE_ADD);
    }

    @OnClick(R.id.btn_determine)
    public void onViewClicked() {
        String cardNumb = etCardNumber.getText().toString();
        // The number is sent untrimmed, and the reply comes back through onGetSuccess or a
        // message.
        presenter.getCardInfo(cardNumb);
    }

    private TextWatcher getTextWatcher() {
        if (watcher == null) {
            watcher = new DefaultTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    String name = etName.getText().toString();
                    String number = etCardNumber.getText().toString();
                    // enable is true when either field is empty. The button is therefore enabled
                    // only when both fields hold at least one character, and a single space
                    // counts.
                    boolean enable = name.length() == 0 || number.length() == 0;
                    btnDetermine.setEnabled(!enable);
                }
            };
        }

        return watcher;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == CODE_ADD) {
            setResult(RESULT_OK);
            finish();
        }
    }

}
