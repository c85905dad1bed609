/*
 * Screen listing the current user's fans, with pull-to-refresh and load-more paging, driven by a
 * FansListPresenter. Every load calls presenter.getData with the user's guid and a page number.
 * The presenter answers through setData, which replaces or appends rows and tracks the last page
 * held, and then through onRefreshComplete, which stops both indicators. Tapping a row opens that
 * user's home page for a result, and a RESULT_OK return reloads page one. Tapping follow asks the
 * presenter to toggle, and followSuccess updates the row.
 */
package com.symelix.redenvelopes.bizz.usercenter.fans;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.base.impl.BaseMVPActivity;
import com.symelix.redenvelopes.bean.MyFansListResult;
import com.symelix.redenvelopes.bizz.user.UserHomePageActivity;
import com.symelix.redenvelopes.utils.UserInfoUtils;
import com.symelix.redenvelopes.widget.HeaderBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class FansListActivity extends BaseMVPActivity<FansListPage.Presenter> implements FansListPage.View, FansAdapter.OnItemClickListener {

    /**
     * Request code for the home page; onActivityResult refreshes only for this code.
     */
    private static final int CODE_HOME_PAGE = 10086;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, FansListActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.head_bar)
    HeaderBar headBar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Last page whose data is held; load-more asks for the page after it.
     */
    private int mPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fans_list);
        ButterKnife.bind(this);
        setImmersive();
        initView();

        // The first load asks for page 1 with the progress flag set; later refreshes and
        // load-mores pass false.
        presenter.getData(UserInfoUtils.getUserInfo(context).getGuid(), 1, true);
    }

    @Override
    public FansListPage.Presenter initPresenter() {
        return new FansListPresenter(this);
    }

    private void initView() {
        headBar.setOnBackClickListener(view -> finish());
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        FansAdapter adapter = new FansAdapter();
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            presenter.getData(UserInfoUtils.getUserInfo(context).getGuid(), 1, false);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout1 -> {
            presenter.getData(UserInfoUtils.getUserInfo(context).getGuid(), mPage + 1, false);
        });
    }

    @Override
    public void setData(List<MyFansListResult.Fan> list, int page) {
        // An empty or null later page rolls mPage back so that page is asked for again next time.
        // For example, if page 3 comes back empty, mPage becomes 2 and the next load-more requests
        // 3 again. Page 1 always sets mPage to 1.
        if (page > 1 && (list == null || list.isEmpty())) {
            mPage = page - 1;
        } else {
            mPage = page;
        }
        FansAdapter adapter = (FansAdapter) recyclerView.getAdapter();
        // Page 1 replaces the rows, so a refresh drops earlier pages; any other page is appended.
        if (page == 1) {
            adapter.setList(list);
        } else {
            adapter.addList(list);
        }
    }

    @Override
    public void onRefreshComplete() {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    @Override
    public void followSuccess(String userGuid, int status) {
        ((FansAdapter) recyclerView.getAdapter()).setFollowStatus(userGuid, status);
    }

    @Override
    public void onItemClick(MyFansListResult.Fan item) {
        UserHomePageActivity.actionStartForResult(this, item.getUserGuid(), CODE_HOME_PAGE);
    }

    @Override
    public void onFollowClick(MyFansListResult.Fan item) {
        // Sends 2 for a fan already followed (getConer is 1) and 1 otherwise. On success the
        // adapter stores that same value, so the button flips.
        presenter.follow(UserInfoUtils.getUserInfo(context).getGuid(), item.getUserGuid(), item.getConer() == 1 ? 2 : 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == CODE_HOME_PAGE) {
                // autoRefresh runs the refresh listener, which reloads page 1.
                refreshLayout.autoRefresh();
            }
        }
    }
}
