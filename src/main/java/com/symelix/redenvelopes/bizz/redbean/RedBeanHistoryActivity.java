/*
 * Lists the user's red bean history in a pull-to-refresh RecyclerView. onCreate loads page 1 with
 * isShow true, pull-to-refresh reloads page 1, and load-more asks for mPage + 1, both with isShow
 * false. The presenter answers through setData, which replaces the list for page 1 and appends for
 * later pages, and through onRefreshComplete, which stops both animations.
 */
package com.symelix.redenvelopes.bizz.redbean;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.base.impl.BaseMVPActivity;
import com.symelix.redenvelopes.bean.RedBeanListResult;
import com.symelix.redenvelopes.bizz.wallet.redbean.RedBeanAdapter;
import com.symelix.redenvelopes.utils.UserInfoUtils;
import com.symelix.redenvelopes.widget.HeaderBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

public class RedBeanHistoryActivity extends BaseMVPActivity<RedBeanHistoryPage.Presenter> implements RedBeanHistoryPage.View {

	@BindView(R.id.head_bar)
	HeaderBar headBar;
	@BindView(R.id.recycler_view)
	RecyclerView recyclerView;
	@BindView(R.id.refreshLayout)
	SmartRefreshLayout refreshLayout;

	/**
	 * Last page that delivered rows; only setData changes it, so an empty or failed load-more
	 * leaves it as is and the next swipe asks for the same page again.
	 */
	private int mPage = 1;

	public static void actionStart(Context context) {
		Intent intent = new Intent(context, RedBeanHistoryActivity.class);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_red_bean_history);
		ButterKnife.bind(this);
		setImmersive();
		initView();
		presenter.getData(UserInfoUtils.getUserInfo(context).getGuid(), 1, true);
	}

	private void initView() {
		headBar.setOnBackClickListener(view -> finish());
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		// The adapter starts empty; setData casts getAdapter() back to RedBeanAdapter, so the
		// adapter must stay of this type.
		RedBeanAdapter adapter = new RedBeanAdapter(context, new ArrayList<>());
		recyclerView.setAdapter(adapter);

		refreshLayout.setEnableLoadMore(true);
		refreshLayout.setEnableRefresh(true);

		refreshLayout.setOnRefreshListener(refreshLayout -> presenter.getData(UserInfoUtils.getUserInfo(context).getGuid(), 1, false));
		// After pages 1 and 2 have loaded, mPage is 2 and this requests page 3.
		refreshLayout.setOnLoadMoreListener(refreshLayout -> presenter.getData(UserInfoUtils.getUserInfo(context).getGuid(), mPage + 1, false));
	}

	@Override
	public RedBeanHistoryPage.Presenter initPresenter() {
		return new RedBeanHistoryPresenter(this);
	}

	@Override
	public void setData(RedBeanListResult result, int page) {
		this.mPage = page;
		// Page 1 means a first load or refresh, so the list is replaced; any later page is
		// appended.
		if (page == 1) {
			((RedBeanAdapter) recyclerView.getAdapter()).setList(result.getList());
		} else {
			((RedBeanAdapter) recyclerView.getAdapter()).addList(result.getList());
		}
	}

	@Override
	public void onRefreshComplete() {
		// Both are stopped because this one callback ends refresh and load-more alike.
		refreshLayout.finishRefresh();
		refreshLayout.finishLoadMore();
	}
}
