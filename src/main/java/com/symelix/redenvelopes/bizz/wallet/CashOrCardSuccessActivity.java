/*
 * Shows a success screen after a card verification or a cash withdrawal, picking its title and
 * message from the "type" extra. It can be started plainly or for a result. In both cases onCreate
 * sets RESULT_OK at once, so a caller that used actionStartForResult sees success however the
 * screen is closed. The only button just finishes.
 */
package com.symelix.redenvelopes.bizz.wallet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.base.BaseActivity;
import com.symelix.redenvelopes.widget.HeaderBar;

/**
 * describe：CashOrCardSuccess
 */
public class CashOrCardSuccessActivity extends BaseActivity {


    @BindView(R.id.head_bar)
    HeaderBar headBar;
    @BindView(R.id.tv_content)
    TextView tvContent;
    /**
     * Filled in initParams from the "type" extra, with TYPE_ADD_CARD as the default when the extra
     * is missing.
     */
    private int type;
    public static final int TYPE_ADD_CARD = 1;
    public static final int TYPE_CASH_WITHDRAWAL = 2;

    public static void actionStart(Context context, int type) {
        Intent intent = new Intent(context, CashOrCardSuccessActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * requestCode comes back to the calling activity's onActivityResult, together with the
     * RESULT_OK set in onCreate.
     */
    public static void actionStartForResult(Activity activity, int type, int requestCode) {
        Intent intent = new Intent(activity, CashOrCardSuccessActivity.class);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, requestCode);
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commit_success);
        ButterKnife.bind(this);
        // Set before any user action, so back, the header back button and btn_ok all return
        // RESULT_OK.
        setResult(RESULT_OK);
        setImmersive();
        initParams();
        initView();
    }

    private void initParams() {
        type = getIntent().getIntExtra("type", TYPE_ADD_CARD);
    }

    private void initView() {
        headBar.setOnBackClickListener(view -> finish());
        // Any type other than TYPE_CASH_WITHDRAWAL shows the verification title and message.
        if (type == TYPE_CASH_WITHDRAWAL) {
            headBar.setTitle("提现反馈");
            tvContent.setText("提现申请成功！");
        } else {
            headBar.setTitle("验证手机信息");
            tvContent.setText("验证成功！");
        }
    }

    @OnClick(R.id.btn_ok)
    public void onViewClicked() {
        finish();
    }
}
