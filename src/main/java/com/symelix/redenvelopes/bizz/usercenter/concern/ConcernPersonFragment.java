/*
 * Displays a paged list of ConcernPerson entries for the current user's guid, fetched through the
 * presenter into a RecyclerView wrapped in a SmartRefreshLayout. The first load waits until the
 * view exists and the fragment is visible; either onViewCreated or setUserVisibleHint may come
 * first, and lazyLoad runs only once both flags are set. Pull-to-refresh asks for page 1 and
 * load-more asks for mPage + 1, both without the loading indicator. The presenter answers through
 * setData, which replaces or appends rows, and onRefreshComplete, which stops both animations.
 * Tapping a row opens that person's home page for a result, and an OK result triggers a refresh.
 */
package com.symelix.redenvelopes.bizz.usercenter.concern;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.base.impl.BaseMVPFragment;
import com.symelix.redenvelopes.bean.MyConcernListResult;
import com.symelix.redenvelopes.bizz.user.UserHomePageActivity;
import com.symelix.redenvelopes.utils.UserInfoUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class ConcernPersonFragment
        extends BaseMVPFragment<ConcernPersonListPage.Presenter>
        implements ConcernPersonListPage.View, ConcernPersonAdapter.OnItemClickListener {

    private boolean isViewCreated; // 视图是否已经初初始化
    private boolean isUIVisible;

    /**
     * Request code sent when opening a home page; onActivityResult reacts only to results that
     * carry it.
     */
    private static final int CODE_HOME_PAGE = 10086;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;

    /**
     * Last page that loaded with data; load-more asks for the page after it. It stays 0 until
     * setData is first called.
     */
    private int mPage;

    private boolean lazyLoaded;

    public static ConcernPersonFragment newInstance() {
        return new ConcernPersonFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_concern_person, container, false);
        // The Unbinder is kept so that onDestroyView can clear the bound view fields.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Set before lazyLoad so a fragment that is already visible loads now; if it is not
        // visible yet, a later setUserVisibleHint(true) starts the load instead.
        isViewCreated = true;

        initView();
        lazyLoad();
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // The adapter is reached only through the RecyclerView, and setData casts it back, so it
        // must stay a ConcernPersonAdapter.
        ConcernPersonAdapter adapter = new ConcernPersonAdapter();
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            // Refresh always restarts at page 1 without the loading indicator, and setData then
            // replaces the whole list.
            presenter.getData(UserInfoUtils.getUserInfo(context).getGuid(), 1, false);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout1 -> {
            // Example: after pages 1 and 2 have loaded, mPage is 2, so this asks for page 3.
            presenter.getData(UserInfoUtils.getUserInfo(context).getGuid(), mPage + 1, false);
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This hint can arrive before the view exists, and lazyLoad then does nothing until
        // onViewCreated runs.
        if (isVisibleToUser) {
            isUIVisible = true;
            lazyLoad();
        } else {
            isUIVisible = false;
        }
    }

    /**
     * Both flags are cleared after one load, so a later visibility change does not reload by
     * itself. Another load needs onViewCreated and setUserVisibleHint(true) to set both flags
     * again.
     */
    private void lazyLoad() {
        if (isViewCreated && isUIVisible) {
            loadData();
            // 数据加载完毕,恢复标记,防止重复加载
            isViewCreated = false;
            isUIVisible = false;
            lazyLoaded = true;
        }
    }

    private void loadData() {
        // The first load asks for page 1 with the loading indicator shown, unlike refresh and
        // load-more.
        presenter.getData(UserInfoUtils.getUserInfo(context).getGuid(), 1, true);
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
        // Page 1 replaces the list, on the first load or a refresh; any later page is appended.
        if (page == 1) {
            adapter.setList(data);
        } else {
            adapter.addList(data);
        }
    }

    @Override
    public void onRefreshComplete() {
        // Both are finished because the presenter calls this after a refresh, after a load-more
        // and after an error alike.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the ButterKnife-bound view fields are cleared until onCreateView binds them
        // again.
        unbinder.unbind();
    }

    @Override
    public void onItemClick(MyConcernListResult.ConcernPerson concernPerson) {
        // The fragment is passed with CODE_HOME_PAGE, which onActivityResult below checks.
        UserHomePageActivity.actionStartForResult(context, this, concernPerson.getUserGuid(), CODE_HOME_PAGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // autoRefresh fires the refresh listener set in initView, which reloads from page 1.
        if (resultCode == Activity.RESULT_OK && requestCode == CODE_HOME_PAGE) {
            refreshLayout.autoRefresh();
        }
    }
}
