/*
 * Shows a failure screen after either a card verification or a cash withdrawal attempt, choosing
 * its title and texts from an int extra. Callers start it through actionStart with TYPE_ADD_CARD
 * or TYPE_CASH_WITHDRAWAL. onCreate binds the views, reads the extra and then fills the texts.
 * Every button only closes the screen.
 */
package com.symelix.redenvelopes.bizz.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.base.BaseActivity;
import com.symelix.redenvelopes.widget.HeaderBar;

/**
 * describe：CashOrCardFailed
 */
public class CashOrCardFailedActivity extends BaseActivity {

    @BindView(R.id.head_bar)
    HeaderBar headBar;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.btn_try_again)
    TextView btnTryAgain;
    /**
     * Read once in initParams. Any value other than TYPE_CASH_WITHDRAWAL, including an unknown
     * int, shows the verification texts.
     */
    private int type;
    public static final int TYPE_ADD_CARD = 1;
    public static final int TYPE_CASH_WITHDRAWAL = 2;

    public static void actionStart(Context context, int type) {
        Intent intent = new Intent(context, CashOrCardFailedActivity.class);
        // The key "type" must match the one initParams reads. A launch without it falls back to
        // TYPE_ADD_CARD.
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commit_failed);
        // Binding must come before initView, because initView uses headBar, tvContent and
        // btnTryAgain.
        ButterKnife.bind(this);
        setImmersive();
        initParams();
        initView();
    }

    private void initParams() {
        type = getIntent().getIntExtra("type", TYPE_ADD_CARD);
    }

    private void initView() {
        headBar.setOnBackClickListener(view -> finish());
        if (type == TYPE_CASH_WITHDRAWAL) {
            headBar.setTitle("提现反馈");
            tvContent.setText("提现申请失败！");
            btnTryAgain.setText("重新提交");
        } else {
            headBar.setTitle("验证手机信息");
            tvContent.setText("验证失败！");
            btnTryAgain.setText("重新验证");
        }
    }

    @OnClick({R.id.btn_go_back, R.id.btn_try_again})
    public void onViewClicked(View view) {
        // Both ids fall through to finish, so "try again" only returns to the previous screen and
        // retries nothing here.
        switch (view.getId()) {
            case R.id.btn_go_back:
            case R.id.btn_try_again:
                finish();
                break;
        }
    }
}
