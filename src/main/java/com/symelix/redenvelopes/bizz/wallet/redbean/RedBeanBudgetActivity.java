/*
 * Screen showing the current user's red bean balance. Each onResume asks the presenter to load
 * data for the stored user's guid, and the presenter calls setQuant back, which shows the number
 * and keeps it in balance. The detail button opens the history screen, and the luck draw button
 * opens the draw list with the last balance loaded. The header's back button closes the screen and
 * its right button opens the help note.
 */
package com.symelix.redenvelopes.bizz.wallet.redbean;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.base.impl.BaseMVPActivity;
import com.symelix.redenvelopes.bizz.luckdraw.LuckDrawListActivity;
import com.symelix.redenvelopes.bizz.redbean.RedBeanHelpNoteActivity;
import com.symelix.redenvelopes.bizz.redbean.RedBeanHistoryActivity;
import com.symelix.redenvelopes.utils.UserInfoUtils;
import com.symelix.redenvelopes.widget.HeaderBar;

/**
 * 我的红豆
 */
public class RedBeanBudgetActivity extends BaseMVPActivity<RedBeanBudgetPage.Presenter> implements RedBeanBudgetPage.View {


    @BindView(R.id.head_bar)
    HeaderBar headBar;
    @BindView(R.id.tv_balance)
    TextView tvBalance;

    /**
     * Remains 0 until the first setQuant, so tapping luck draw before the load finishes passes 0.
     */
    private int balance = 0;

    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, RedBeanBudgetActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_red_bean);
        // Must follow setContentView because views are looked up in the inflated layout, and must
        // precede initView, which uses headBar.
        ButterKnife.bind(this);
        setImmersive();
        initView();
    }

    private void initView() {
        headBar.setOnBackClickListener(view -> finish());
        headBar.setOnRightClickListener(view -> RedBeanHelpNoteActivity.actionStart(context));
    }

    @Override
    public RedBeanBudgetPage.Presenter initPresenter() {
        return new RedBeanBudgetPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs in onResume rather than onCreate, so the balance is fetched again each time the
        // screen comes back to the foreground.
        presenter.getData(UserInfoUtils.getUserInfo(context).getGuid());
    }

    @Override
    public void setQuant(int quant) {
        tvBalance.setText(String.valueOf(quant));
        balance = quant;
    }

    @OnClick({R.id.btn_view_detail, R.id.btn_luck_draw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_view_detail:
                //查看明细
                RedBeanHistoryActivity.actionStart(context);
                break;
            case R.id.btn_luck_draw:
                LuckDrawListActivity.actionStart(context, balance);
                break;
        }
    }
}
