/*
 * Screen listing the current raffles. It reads the user's red bean balance from its intent, sets
 * up the header, list and pull-to-refresh, then asks the presenter for the list with a loading
 * indicator. redBeanBalance is kept up to date from three places: each list response, a local
 * deduction after a successful sign-up, and the result returned by the records screen. Tapping a
 * row's button opens a BuyLuckDrawDialog with the current balance. The dialog's register click
 * calls presenter.register, and success triggers a refresh.
 */
package com.symelix.redenvelopes.bizz.luckdraw;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.base.impl.BaseMVPActivity;
import com.symelix.redenvelopes.bean.RaffleListResult;
import com.symelix.redenvelopes.bizz.luckdraw.record.MyLuckDrawActivity;
import com.symelix.redenvelopes.utils.UserInfoUtils;
import com.symelix.redenvelopes.widget.BuyLuckDrawDialog;
import com.symelix.redenvelopes.widget.HeaderBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class LuckDrawListActivity extends BaseMVPActivity<LuckDrawListPage.Presenter> implements LuckDrawListPage.View,
        BuyLuckDrawDialog.OnBtnClickListener {

    /**
     * Request code for the records screen, checked again in onActivityResult.
     */
    private static final int CODE_RECORD = 12345;

    @BindView(R.id.head_bar)
    HeaderBar headBar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Latest known balance, handed to the purchase dialog and the records screen.
     */
    private int redBeanBalance;

    /**
     * The "redBeanBalance" extra key must match the one read in initParams.
     */
    public static void actionStart(Context context, int redBeanBalance) {
        Intent intent = new Intent(context, LuckDrawListActivity.class);
        intent.putExtra("redBeanBalance", redBeanBalance);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_luck_draw_list);
        // Binding must come before initView and the first load, which both use the bound views.
        ButterKnife.bind(this);
        setImmersive();
        initParams();
        initView();
        // Only this first load passes true to show loading. Pull-to-refresh passes false because
        // the refresh header already shows progress.
        presenter.getList(UserInfoUtils.getUserInfo(context).getGuid(), true);
    }

    private void initParams() {
        // Falls back to 0 when the extra is missing.
        redBeanBalance = getIntent().getIntExtra("redBeanBalance", 0);
    }

    private void initView() {
        headBar.setOnBackClickListener(v -> finish());
        headBar.setOnRightClickListener(v ->
                MyLuckDrawActivity.actionStartForResult(LuckDrawListActivity.this, redBeanBalance, CODE_RECORD));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with an empty list, since null becomes an empty ArrayList. setList fills it when
        // the presenter replies.
        LuckDrawAdapter adapter = new LuckDrawAdapter(null);
        adapter.setListener(new LuckDrawAdapter.OnItemClickListener() {
            @Override
            public void onBtnClick(RaffleListResult.Raffle bean) {
                BuyLuckDrawDialog dialog = new BuyLuckDrawDialog(context, bean, redBeanBalance);
                dialog.setListener(LuckDrawListActivity.this);
                dialog.show();
            }

            @Override
            public void onParticipantClick(RaffleListResult.Raffle bean) {
                LuckDrawParticipantActivity.actionStart(context, bean.getGuid());
            }
        });
        recyclerView.setAdapter(adapter);
        // Load-more is off because each request returns the whole list.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(refreshlayout ->
                presenter.getList(UserInfoUtils.getUserInfo(context).getGuid(), false));
    }

    @Override
    public LuckDrawListPage.Presenter initPresenter() {
        return new LuckDrawListPresenter(this);
    }

    @Override
    public void setList(List<RaffleListResult.Raffle> list, int redBeanBalance) {
        ((LuckDrawAdapter)recyclerView.getAdapter()).setList(list);
        // The server's balance replaces any locally deducted value.
        this.redBeanBalance = redBeanBalance;
    }

    @Override
    public void onRefreshComplete() {
        refreshLayout.finishRefresh();
    }

    @Override
    public void onRegisterSuccess(RaffleListResult.Raffle bean, int buyQuant) {
        // Deducts price × quantity at once and clamps at zero. For example, a balance of 50 with
        // price 20 and quantity 3 gives -10, which becomes 0. autoRefresh then fires the refresh
        // listener, and the reloaded list overwrites the balance with the server's figure.
        redBeanBalance -= bean.getPrice() * buyQuant;
        if (redBeanBalance < 0) {
            redBeanBalance = 0;
        }
        refreshLayout.autoRefresh();
    }

    @Override
    public void onRegisterClick(Object object, int buyQuant) {
        // The object is cast to Raffle. Any other type would throw ClassCastException.
        presenter.register(UserInfoUtils.getUserInfo(context).getGuid(), (RaffleListResult.Raffle) object, buyQuant);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the records screen that carries data is used.
        if (resultCode == RESULT_OK && requestCode == CODE_RECORD && data != null) {
            int redBeanBalance = data.getIntExtra("redBeanBalance", -1);
            // A missing extra gives -1 and is ignored, so the current balance is kept.
            if (redBeanBalance >= 0) {
                this.redBeanBalance = redBeanBalance;
            }
        }
    }
}
