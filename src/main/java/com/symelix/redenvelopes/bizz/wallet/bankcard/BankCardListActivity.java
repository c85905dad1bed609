/*
 * Lists the signed-in user's bank cards page by page and, in select mode, returns a chosen card to
 * the caller. onCreate, pull-to-refresh and a successful add each request page 1 from the
 * presenter, while load-more asks for the page after mPage. Results come back through
 * onGetBankCards, which replaces the adapter list for page 1 and appends later pages.
 * onRefreshComplete stops both spinners after success or failure. Tapping the add row starts the
 * card-adding flow, and its OK result triggers a reload.
 */
package com.symelix.redenvelopes.bizz.wallet.bankcard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.base.impl.BaseMVPActivity;
import com.symelix.redenvelopes.bean.ViewBankCardResult;
import com.symelix.redenvelopes.utils.UserInfoUtils;
import com.symelix.redenvelopes.widget.HeaderBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BankCardListActivity extends BaseMVPActivity<BankCardListPage.Presenter> implements BankCardListPage.View {

    /**
     * Set from the extra that actionStartForResult adds. When it is false, tapping a card does
     * nothing.
     */
    private boolean selectMode = false;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, BankCardListActivity.class);
        context.startActivity(intent);
    }

    /**
     * Request code for the add-card flow, matched in onActivityResult.
     */
    private static final int CODE_ADD = 10086;

    public static void actionStartForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, BankCardListActivity.class);
        intent.putExtra("selectMode", true);
        activity.startActivityForResult(intent, requestCode);
    }

    @BindView(R.id.head_bar)
    HeaderBar headBar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card_list);
        ButterKnife.bind(this);
        setImmersive();
        initParams();
        initView();
        // mPage is reset to 1 as the argument is passed, and true lets the presenter show its
        // dialog.
        presenter.getBankCards(UserInfoUtils.getUserInfo(context).getGuid(), mPage = 1, true);
    }

    private void initParams() {
        selectMode = getIntent().getBooleanExtra("selectMode", false);
    }

    /**
     * Last page that returned cards. Load-more requests mPage + 1.
     */
    private int mPage;

    private void initView() {
        final BankCardListActivity activity = this;
        headBar.setOnBackClickListener(view -> activity.finish());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty, and the cards arrive through onGetBankCards.
        final BankCardAdapter adapter = new BankCardAdapter(context, null);
        adapter.setOnItemClickListener((view, bean) -> {
            if (bean == null) { //调用添加银行卡
                CheckCardInfoActivity.actionStartForResult(activity, CODE_ADD);
            } else { // 选择
                if (activity.selectMode) {
                    final Intent intent = new Intent();
                    // The chosen card goes back under the key "bean" with RESULT_OK.
                    intent.putExtra("bean", bean);
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                }
            }
        });
        recyclerView.setAdapter(adapter);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(refreshLayout -> presenter.getBankCards(UserInfoUtils.getUserInfo(activity.context).getGuid(), 1, false));
        // mPage is not advanced here. onGetBankCards moves it only when the new page holds cards,
        // so after an empty page the next load-more asks for the same page again.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> presenter.getBankCards(UserInfoUtils.getUserInfo(activity.context).getGuid(), mPage + 1, false));
    }

    @Override
    public BankCardListPage.Presenter initPresenter() {
        return new BankCardListPresenter(this);
    }

    @Override
    public void onGetBankCards(final ViewBankCardResult result) {
        // With mPage at 2, a page 3 reply that has cards sets mPage to 3, while an empty reply
        // keeps it at 2.
        if (result.getList() != null && !result.getList().isEmpty())
            mPage = result.getCurrentPage();
        // Page 1 replaces everything, so a refresh drops earlier pages. Any other page is
        // appended.
        if (result.getCurrentPage() == 1) {
            mPage = 1;
            ((BankCardAdapter) recyclerView.getAdapter()).setList(result.getList());
        } else
            ((BankCardAdapter) recyclerView.getAdapter()).addList(result.getList());
    }

    @Override
    public void onRefreshComplete() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == CODE_ADD) {
            // 重新拉取列表
            presenter.getBankCards(UserInfoUtils.getUserInfo(context).getGuid(), mPage = 1, true);
        }
    }
}
