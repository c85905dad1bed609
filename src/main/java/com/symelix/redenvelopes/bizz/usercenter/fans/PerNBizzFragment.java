/*
 * One tab of the fans screen (PersonalAndBizzFansActivity): the user's fans as a person
 * (TYPE_PERSONAL) or as a merchant (TYPE_BIZZ), paged with pull-to-refresh and load-more. Tapping a
 * fan opens their home page; tapping follow follows or unfollows them back.
 */
package com.symelix.redenvelopes.bizz.usercenter.fans;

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
import com.symelix.redenvelopes.bean.MyFansListResult;
import com.symelix.redenvelopes.bizz.user.UserHomePageActivity;
import com.symelix.redenvelopes.utils.UserInfoUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class PerNBizzFragment extends BaseMVPFragment<PerNBizzFansPage.Presenter>
        implements PerNBizzFansPage.View, FansAdapter.OnItemClickListener {

    /**
     * Request code used to open a fan's home page; a RESULT_OK that comes back with it triggers an
     * automatic refresh of this list.
     */
    private static final int CODE_HOME_PAGE = 10086;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private Unbinder unbinder;

    /**
     * TYPE_PERSONAL or TYPE_BIZZ, read from the arguments in onViewCreated and passed to every
     * getData call.
     */
    private int type;
    /** Last page whose data is held; load-more asks for the page after it. */
    private int mPage = 1;

    /**
     * The type is stored in the arguments bundle, so it is restored when the system recreates the
     * fragment.
     */
    public static PerNBizzFragment newInstance(int type) {
        PerNBizzFragment fragment = new PerNBizzFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public PerNBizzFansPage.Presenter initPresenter() {
        return new PerNBizzFansPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_concern_person, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no arguments the tab falls back to the personal list.
        type = getArguments() == null ? PerNBizzFansPage.TYPE_PERSONAL : getArguments().getInt("type");
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        FansAdapter adapter = new FansAdapter();
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        // Refresh always asks for page 1, and load-more asks for mPage + 1, so with pages 1 and 2
        // held it requests page 3. The first request passes true as the last argument, while both
        // listeners pass false.
        refreshLayout.setOnRefreshListener(layout -> presenter.getData(type, 1, false));
        refreshLayout.setOnLoadMoreListener(layout -> presenter.getData(type, mPage + 1, false));
        presenter.getData(type, 1, true);
    }

    /** Page 1 replaces the rows, later pages append; an empty later page keeps mPage on the last full one. */
    @Override
    public void setData(List<MyFansListResult.Fan> list, int page) {
        // For example, with mPage at 2, load-more asks for page 3; an empty page 3 keeps mPage at
        // 2 so the next load-more asks for 3 again, and a non-empty page 3 moves it to 3. Page 1
        // is always stored as 1, even when it is empty.
        mPage = page > 1 && (list == null || list.isEmpty()) ? page - 1 : page;
        // The cast relies on the FansAdapter installed in onViewCreated.
        FansAdapter adapter = (FansAdapter) recyclerView.getAdapter();
        if (page == 1) {
            adapter.setList(list);
        } else {
            adapter.addList(list);
        }
    }

    @Override
    public void onRefreshComplete() {
        // Both finish calls run whichever action started the load, so a single callback ends
        // either spinner.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    /**
     * Updates only the row whose fan matches userGuid, so the list is not reloaded.
     */
    @Override
    public void followSuccess(String userGuid, int status) {
        ((FansAdapter) recyclerView.getAdapter()).setFollowStatus(userGuid, status);
    }

    @Override
    public void onItemClick(MyFansListResult.Fan item) {
        // Started for a result through this fragment, so the reply comes back to onActivityResult
        // here.
        UserHomePageActivity.actionStartForResult(context, this, item.getUserGuid(), CODE_HOME_PAGE);
    }

    /**
     * The outcome comes back through followSuccess, which updates the fan's row by guid.
     */
    @Override
    public void onFollowClick(MyFansListResult.Fan item) {
        // 2 unfollows a fan already followed back (getConer 1), 1 follows.
        presenter.follow(UserInfoUtils.getUserInfo(context).getGuid(), item.getUserGuid(), item.getConer() == 1 ? 2 : 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == CODE_HOME_PAGE) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife bindings once the view is gone; the view fields stay null until
        // onCreateView binds again.
        unbinder.unbind();
    }
}
