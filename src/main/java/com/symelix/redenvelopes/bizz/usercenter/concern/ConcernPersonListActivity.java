/*
 * Shows the same paged list as a standalone screen. It binds its views, lets the header bar's back
 * button finish the activity, and requests page 1 with the loading indicator straight from
 * onCreate, without any lazy-load step. Refresh, load-more, the page tracking in setData and the
 * reload after an OK result from a home page work as in ConcernPersonFragment. It uses the same
 * ConcernPersonListPresenter and ConcernPersonListPage.View callbacks.
 */
package com.symelix.redenvelopes.bizz.usercenter.concern;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.base.impl.BaseMVPActivity;
import com.symelix.redenvelopes.bean.MyConcernListResult;
import com.symelix.redenvelopes.bizz.user.UserHomePageActivity;
import com.symelix.redenvelopes.utils.UserInfoUtils;
import com.symelix.redenvelopes.widget.HeaderBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

@Deprecated
public class ConcernPersonListActivity
        extends BaseMVPActivity<ConcernPersonListPage.Presenter>
        implements ConcernPersonListPage.View, ConcernPersonAdapter.OnItemClickListener {

    private static final int CODE_HOME_PAGE = 10086;

    @BindView(R.id.head_bar)
    HeaderBar headBar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Last page that loaded with data. It starts at 1, so a load-more before any data arrives asks
     * for page 2.
     */
    private int mPage = 1;

    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, ConcernPersonListActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_concern_person_list);
        // Binding must happen after setContentView and before initView, because initView uses the
        // bound fields.
        ButterKnife.bind(this);
        setImmersive();

        initView();

        // The first page is requested after initView so that setData finds the adapter in place.
        presenter.getData(UserInfoUtils.getUserInfo(context).getGuid(), 1, true);
    }

    private void initView() {
        headBar.setOnBackClickListener(view -> finish());
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        ConcernPersonAdapter adapter = new ConcernPersonAdapter();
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
    public ConcernPersonListPage.Presenter initPresenter() {
        return new ConcernPersonListPresenter(this);
    }

    @Override
    public void setData(List<MyConcernListResult.ConcernPerson> data, int page) {
        /***
         * 当前页已经大于1, 并且 list是empty或者null的时候证明是拉取最后一页引起的.所以page应该回到最后一页成功拉取数据的时候.
         */
        mPage = page > 1 && (data == null || data.isEmpty()) ? page - 1 : page;

        ConcernPersonAdapter adapter = (ConcernPersonAdapter) recyclerView.getAdapter();
        // Page 1 replaces the adapter's list, and any higher page is appended to it.
        if (page == 1) {
            adapter.setList(data);
        } else {
            adapter.addList(data);
        }
    }

    @Override
    public void onRefreshComplete() {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    @Override
    public void onItemClick(MyConcernListResult.ConcernPerson concernPerson) {
        // The activity itself is passed with CODE_HOME_PAGE, which onActivityResult below matches.
        UserHomePageActivity.actionStartForResult(this, concernPerson.getUserGuid(), CODE_HOME_PAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // autoRefresh runs the refresh listener, which reloads page 1 and replaces the list.
        if (resultCode == Activity.RESULT_OK && requestCode == CODE_HOME_PAGE) {
            refreshLayout.autoRefresh();
        }
    }
}
