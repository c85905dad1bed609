/*
 * Lists the user's bills page by page, with pull-to-refresh, load-more and a type filter. Every
 * load calls the presenter's getData with the user id, the type filter and a page number. Results
 * arrive through setData, and onRefreshComplete stops the spinners. A reply for page 1 replaces
 * the list and later pages append to it. Tapping a row opens BillDetailActivity for that bill.
 */
package com.symelix.redenvelopes.bizz.wallet.bill;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.base.impl.BaseMVPActivity;
import com.symelix.redenvelopes.bean.BillListResult;
import com.symelix.redenvelopes.utils.UserInfoUtils;
import com.symelix.redenvelopes.widget.BillTypeSelectPopup;
import com.symelix.redenvelopes.widget.HeaderBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BillListActivity extends BaseMVPActivity<BillListPage.Presenter> implements BillListPage.View {

    @BindView(R.id.head_bar)
    HeaderBar headBar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private BillTypeSelectPopup selector;
    /**
     * Type filter sent with every request. It is null when the popup's type 0 was chosen.
     */
    private Integer mType;
    /**
     * Last page that came back with bills; onCreate starts it at 1.
     */
    private int mPage;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, BillListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_bill);
        ButterKnife.bind(this);
        setImmersive();

        initView();

        // mPage = 1 inside the call resets the counter and passes 1 in one step. true is the
        // showLoading flag.
        presenter.getData(UserInfoUtils.getUserInfo(context).getGuid(), mType, mPage = 1, true);
    }

    private void initView() {
        headBar.setOnBackClickListener(v -> finish());
        headBar.setOnRightClickListener(v -> {
            // The popup is built on the first tap and then reused, so its listener is attached
            // once.
            if (selector == null) {
                selector = new BillTypeSelectPopup(BillListActivity.this);
                selector.setListener(type -> {
                    // Type 0 is stored as null, then the list reloads from page 1 with the loading
                    // flag set.
                    if (type != 0) {
                        mType = type;
                    } else {
                        mType = null;
                    }
                    presenter.getData(UserInfoUtils.getUserInfo(context).getGuid(), mType, mPage = 1, true);
                });
            }
            selector.show(refreshLayout);
        });
        // recycler
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        BillAdapter adapter = new BillAdapter(context, null);
        adapter.setOnItemClickListener((v, data) -> BillDetailActivity.actionStart(context, data.getBillGuid()));
        recyclerView.setAdapter(adapter);

        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        // Refresh asks for page 1 without touching mPage; setData resets mPage when the page-1
        // reply arrives.
        refreshLayout.setOnRefreshListener(refreshLayout -> presenter.getData(UserInfoUtils.getUserInfo(context).getGuid(), mType, 1, false));
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            presenter.getData(UserInfoUtils.getUserInfo(context).getGuid(), mType, mPage + 1, false);
        });
    }


    @Override
    public BillListPage.Presenter initPresenter() {
        return new BillListPresenter(this);
    }

    @Override
    public void setData(BillListResult data) {
        // An empty page leaves mPage unchanged, so load-more asks for the same page again.
        // Example: mPage is 2, page 3 comes back empty, and the next request is page 3 again.
        if (data.getBillList() != null && !data.getBillList().isEmpty()) {
            mPage = data.getCurrentPage();
        }
        // Page 1 replaces the rows and scrolls to the top. Other pages append, and an empty page
        // adds nothing.
        if (data.getCurrentPage() == 1) {
            mPage = 1;
            ((BillAdapter) recyclerView.getAdapter()).setList(data.getBillList());
            recyclerView.smoothScrollToPosition(0);
        } else {
            ((BillAdapter) recyclerView.getAdapter()).addList(data.getBillList());
        }
    }

    @Override
    public void onRefreshComplete() {
        // Both are finished because the reply does not say whether a refresh or a load-more
        // started it.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
