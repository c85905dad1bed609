/*
 * Shows the merchants the user follows as a paged list with pull-to-refresh and load-more. It
 * loads page one only once both the view exists and the page is visible to the user. Refresh and
 * load-more ask the presenter for page 1 or mPage + 1. The presenter's results come back through
 * setData, which replaces or appends rows, and through onRefreshComplete, which stops both
 * spinners. Tapping a row opens that merchant's page for a result, and a RESULT_OK reply triggers
 * a refresh.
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
import com.symelix.redenvelopes.bean.MyBizzConcernListResult;
import com.symelix.redenvelopes.bizz.merchant.introduction.MerchantIntroductionActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class ConcernBizzFragment extends BaseMVPFragment<ConcernBizzPage.Presenter> implements ConcernBizzPage.View, ConcernBizzAdapter.OnItemClickListener {

    private static final int CODE_HOME_PAGE = 10086;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
    /**
     * Last page number whose data was shown; load-more asks for the page after it.
     */
    private int mPage;
    /**
     * Set by onViewCreated and cleared after the first lazy load. Together with isUIVisible it
     * gates that load.
     */
    private boolean isViewCreated;
    private boolean isUIVisible;
    private boolean lazyLoaded;

    public static ConcernBizzFragment newInstance() {
        return new ConcernBizzFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_concern_person, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        initView();
        lazyLoad();
    }

    private void initView() {
        // context and presenter are supplied by the base fragment class, so they must be ready by
        // onViewCreated.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        ConcernBizzAdapter adapter = new ConcernBizzAdapter();
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        // Pull-to-refresh reloads page 1 without a progress dialog. Load-more asks for the page
        // after mPage, for example page 4 when mPage is 3.
        refreshLayout.setOnRefreshListener(refreshLayout -> presenter.getData(1, false));
        refreshLayout.setOnLoadMoreListener(refreshLayout -> presenter.getData(mPage + 1, false));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isUIVisible = true;
            lazyLoad();
        } else {
            isUIVisible = false;
        }
    }

    /**
     * Loads only when both flags are set, then clears both. Later visibility changes on the same
     * view therefore do not reload. A recreated view sets isViewCreated again, so it loads once
     * more when visible.
     */
    private void lazyLoad() {
        if (isViewCreated && isUIVisible) {
            loadData();
            isViewCreated = false;
            isUIVisible = false;
            lazyLoaded = true;
        }
    }

    private void loadData() {
        // The first load shows a progress indicator, unlike refresh and load-more.
        presenter.getData(1, true);
    }

    @Override
    public ConcernBizzPage.Presenter initPresenter() {
        return new ConcernBizzPresenter(this);
    }

    @Override
    public void setData(List<MyBizzConcernListResult.ConcernBizz> list, int page) {
        // An empty later page keeps mPage on the previous page so the next load-more asks for it
        // again. For example, requesting page 4 and getting an empty list leaves mPage at 3, while
        // a non-empty page 4 sets it to 4. Page 1 always sets mPage to 1.
        mPage = page > 1 && (list == null || list.isEmpty()) ? page - 1 : page;
        ConcernBizzAdapter adapter = (ConcernBizzAdapter) recyclerView.getAdapter();
        // Page 1 replaces the rows, as on a first load or a refresh; any other page is appended.
        if (page == 1) {
            adapter.setList(list);
        } else {
            adapter.addList(list);
        }
    }

    @Override
    public void onRefreshComplete() {
        // One callback serves refresh, load-more and the first load, so both spinners are stopped
        // whichever one is running.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views. They must not be touched after this, for example by a late
        // presenter callback.
        unbinder.unbind();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // autoRefresh runs the refresh listener, which reloads page 1 after the merchant page
        // reports a change.
        if (resultCode == Activity.RESULT_OK && requestCode == CODE_HOME_PAGE) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onItemClick(MyBizzConcernListResult.ConcernBizz concernBizz) {
        // Starts the merchant page for the tapped merchant's id, with this fragment receiving the
        // result under CODE_HOME_PAGE.
        MerchantIntroductionActivity.actionStartForResult(context,this,concernBizz.getBusinGuid(),CODE_HOME_PAGE);
    }
}
