/*
 * Shows the registrants of one activity, with pull-to-refresh and load-more. It reads the activity
 * id from the launching intent and asks the presenter for page 1 with a loading indicator. Results
 * come back through onListGet, which replaces or appends rows in the adapter depending on the page
 * number. mPage tracks the last page that returned data so that load-more requests the next one,
 * and onRefreshComplete stops both refresh indicators.
 */
package com.symelix.redenvelopes.bizz.activity.list.register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.base.impl.BaseMVPActivity;
import com.symelix.redenvelopes.bean.ActListRegistersResult;
import com.symelix.redenvelopes.utils.UserInfoUtils;
import com.symelix.redenvelopes.widget.HeaderBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class RegisterListActivity extends BaseMVPActivity<RegisterListPage.Presenter> implements RegisterListPage.View {

    @BindView(R.id.head_bar) HeaderBar headBar;
    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    @BindView(R.id.refreshLayout) SmartRefreshLayout refreshLayout;

    private int mPage = 1;
    private String activityGuid;

    /**
     * Starts this screen; initParams reads the id back under the same "activityGuid" key.
     */
    public static void actionStart(Context context, String activityGuid) {
        Intent intent = new Intent(context, RegisterListActivity.class);
        intent.putExtra("activityGuid", activityGuid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_act_register_list);
        // Binding must happen before initView touches headBar, recyclerView and refreshLayout.
        ButterKnife.bind(this);
        setImmersive();
        initParams();
        initView();
        // The initial load passes showLoading true, while refresh and load-more pass false because
        // the refresh layout shows its own indicator.
        presenter.getList(UserInfoUtils.getUserInfo(context).getGuid(), activityGuid, 1, true);
    }

    private void initParams() {
        activityGuid = getIntent().getStringExtra("activityGuid");
    }

    private void initView() {
        headBar.setOnBackClickListener(v -> finish());
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // onListGet casts the adapter back to RegisterAdapter, so this adapter must stay in place.
        recyclerView.setAdapter(new RegisterAdapter());

        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(refreshLayout -> presenter.getList(UserInfoUtils.getUserInfo(context).getGuid(), activityGuid, 1, false));
        // Example: after page 3 loads with data, mPage is 3, so load-more asks for page 4.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> presenter.getList(UserInfoUtils.getUserInfo(context).getGuid(), activityGuid, mPage + 1, false));
    }

    @Override
    public RegisterListPage.Presenter initPresenter() {
        return new RegisterListPresenter(this);
    }

    @Override
    public void onRefreshComplete() {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    @Override
    public void onListGet(List<ActListRegistersResult.Register> list, int page) {
        // an empty later page does not advance the page counter
        mPage = page > 1 && (list == null || list.isEmpty()) ? page - 1 : page;
        // Example: if page 4 arrives empty, mPage drops back to 3 and the next load-more asks for
        // page 4 again; page 1 always sets mPage to 1.
        RegisterAdapter adapter = (RegisterAdapter) recyclerView.getAdapter();
        // Page 1, from the first load or a refresh, replaces the whole list, and later pages
        // append to it.
        if (page == 1) {
            adapter.setList(list);
        } else {
            adapter.addList(list);
        }
    }
}
