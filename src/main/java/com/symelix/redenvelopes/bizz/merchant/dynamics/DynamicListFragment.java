/*
 * Shows one merchant's feed of red envelopes, discount circles and activities as a pull-to-refresh
 * list, and loads page 1 only once the fragment is both laid out and visible. Lazy loading
 * combines a flag set in onViewCreated with one set in setUserVisibleHint; lazyLoad fetches only
 * when both are true and then clears them. The presenter returns pages through onListGet, which
 * switches between an empty placeholder adapter and a DynamicsAdapter and keeps mPage for
 * load-more, while onRefreshComplete stops the spinners. Row and button clicks come back from
 * DynamicsAdapter and are routed by item status to a detail screen, the red envelope claim or the
 * share screen.
 */
package com.symelix.redenvelopes.bizz.merchant.dynamics;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.base.impl.BaseMVPFragment;
import com.symelix.redenvelopes.bean.MerchantDynamic;
import com.symelix.redenvelopes.bean.RedEnveInfoResult;
import com.symelix.redenvelopes.bizz.activity.ManoeuvreDetailActivity;
import com.symelix.redenvelopes.bizz.ad.AdvDetailActivity;
import com.symelix.redenvelopes.bizz.ad.discountcircle.EarnCommissionActivity;
import com.symelix.redenvelopes.bizz.common.EmptyRecyclerAdapter;
import com.symelix.redenvelopes.bizz.merchant.MerchantDetailActivity;
import com.symelix.redenvelopes.utils.SPUtils;
import com.symelix.redenvelopes.utils.UserInfoUtils;
import com.symelix.redenvelopes.widget.RedbaoDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class DynamicListFragment extends BaseMVPFragment<DynamicListPage.Presenter>
        implements DynamicListPage.View
        , DynamicsAdapter.OnItemClickListener {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    Unbinder unbinder;

    private String merchantGuid;
    /**
     * Last page shown; load-more asks for mPage + 1, and onListGet steps it back when a later page
     * comes back empty.
     */
    private int mPage = 1;

    /**
     * The guid travels in the arguments bundle under "merchantGuid", so onCreate reads it back,
     * also when the system recreates the fragment.
     */
    public static DynamicListFragment newInstance(String merchantGuid) {
        DynamicListFragment fragment = new DynamicListFragment();
        Bundle args = new Bundle();
        args.putString("merchantGuid", merchantGuid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            merchantGuid = getArguments().getString("merchantGuid");
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable final Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_merchant_dynamics, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Marks the view as ready; lazyLoad still waits until setUserVisibleHint has reported the
        // page visible.
        isViewCreated = true;
        initView();
        lazyLoad();
    }

    /**
     * isViewCreated and isUIVisible must both be true for lazyLoad to fetch. lazyLoad resets both
     * afterwards, so a later visibility change alone does not reload; the view has to be created
     * again first.
     */
    private boolean isViewCreated;
    private boolean isUIVisible;
    private boolean lazyLoaded; //避免重复调用

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible, lazyLoad is tried again, but it loads only if
        // onViewCreated has run since the last load.
        if (isVisibleToUser) {
            isUIVisible = true;
            lazyLoad();
        } else {
            isUIVisible = false;
        }
    }

    private void lazyLoad() {
        // In a pager the hint may arrive before the view exists: visibility is recorded, nothing
        // loads, and the lazyLoad call in onViewCreated does the fetch. If the view comes first,
        // the later hint does it.
        if (isViewCreated && isUIVisible) {
            loadData();
            //恢复标记,防止重复加载
            isViewCreated = false;
            isUIVisible = false;
            lazyLoaded = true;
        }
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setNestedScrollingEnabled(true);
        // Starts with the empty placeholder and load-more off; onListGet swaps in a
        // DynamicsAdapter and turns load-more on once a non-empty page 1 arrives.
        recyclerView.setAdapter(new EmptyRecyclerAdapter());
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(true);
        // Pull-to-refresh reloads page 1 with showLoading false, unlike the first load in
        // loadData, which passes true.
        refreshLayout.setOnRefreshListener(refreshlayout ->
                presenter.getList(merchantGuid, 1, false));
        refreshLayout.setOnLoadMoreListener(refreshlayout ->
                presenter.getList(merchantGuid, mPage + 1, false));
    }

    private void loadData() {
        presenter.getList(merchantGuid, 1, true);
    }

    @Override
    public DynamicListPage.Presenter initPresenter() {
        return new DynamicListPresenter(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife view references. isViewCreated becomes true again only when
        // onViewCreated runs for a new view.
        unbinder.unbind();
    }

    @Override
    public void onItemClick(MerchantDynamic dynamic) {
        // Row taps are routed by status. A status 1 item with envelopes left and redStatus "1"
        // starts the claim; status 2 with an adverGuid opens the ad detail; status 3 opens the
        // activity detail; anything else does nothing.
        if (dynamic.getStatus() == 1
                && dynamic.getSurplQuant() != 0
                && TextUtils.equals("1", dynamic.getRedStatus())) {//红包
            onRedEnveBtnClick(dynamic);
        } else if (dynamic.getStatus() == 2
                && !TextUtils.isEmpty(dynamic.getAdverGuid())) {//优惠圈跳转优惠圈详情
            AdvDetailActivity.actionStart(context, dynamic.getAdverGuid());
        } else if (dynamic.getStatus() == 3) {//活动
            ManoeuvreDetailActivity.actionStart(context, dynamic.getGuid());
        }
    }

    /**
     * 红包
     */
    @Override
    public void onRedEnveBtnClick(MerchantDynamic dynamic) {
        // Does nothing unless the host is MerchantDetailActivity, which supplies the avatar,
        // nickname and corner. The stored coordinates are read with 0 passed as the fallback and
        // the city code with "021".
        if (context instanceof MerchantDetailActivity) {
            presenter.getRedEnve(UserInfoUtils.getUserInfo(context).getGuid(), dynamic.getGuid(),
                    (Double) SPUtils.get(context, "longitudeDecmRepn", Double.valueOf("0")),
                    (Double) SPUtils.get(context, "latitudeDecmRepn", Double.valueOf("0")),
                    (String) SPUtils.get(context, "Citycode", "021"),
                    ((MerchantDetailActivity) context).getAvatarPath(),
                    ((MerchantDetailActivity) context).getNickname(),
                    ((MerchantDetailActivity) context).getCorner());
        }
    }

    /**
     * 优惠圈
     */
    @Override
    public void onDisCirShareBtnClick(MerchantDynamic dynamic) {
        EarnCommissionActivity.actionStart(context, dynamic.getGuid(), null);
    }

    /**
     * 活动
     */
    @Override
    public void onActivityShareBtnClick(MerchantDynamic dynamic) {
        // Activities pass 18 as the third argument where discount circles pass null;
        // EarnCommissionActivity decides what that means.
        EarnCommissionActivity.actionStart(context, dynamic.getGuid(), 18);
    }

    @Override
    public void showRedEnve(RedEnveInfoResult redEnveInfoResult) {
        RedbaoDialog d = new RedbaoDialog(context, redEnveInfoResult);
        // When the dialog calls its listener, autoRefresh triggers the refresh listener set in
        // initView, which reloads page 1.
        d.setListener(() -> refreshLayout.autoRefresh());
        d.show();
    }

    @Override
    public void onListGet(List<MerchantDynamic> list, int page) {
        // An empty or null page 1 puts back the empty placeholder, resets mPage and turns
        // load-more off.
        if (page == 1 && (list == null || list.isEmpty())) {
            recyclerView.setAdapter(new EmptyRecyclerAdapter());
            mPage = 1;
            refreshLayout.setEnableLoadMore(false);
            return;
        }
        // Any non-empty page 1, and any later page, keeps load-more on. Example: mPage is 3 and
        // load-more asks for page 4. If page 4 is empty, mPage becomes 3 again and the next
        // load-more retries page 4; if it has items, mPage becomes 4.
        refreshLayout.setEnableLoadMore(true);
        // 如果本页返回数据为空，则认为本页实际为上一页
        mPage = (page > 1
                && (list == null || list.isEmpty()))
                ? page - 1
                : page;
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // Page 1 replaces the adapter's list and later pages append to it. If the placeholder is
        // still installed, a new DynamicsAdapter is built from this list whatever the page number,
        // with this fragment as its click listener.
        if (adapter instanceof DynamicsAdapter) {
            if (page == 1) {
                ((DynamicsAdapter) adapter).setList(list);
            } else {
                ((DynamicsAdapter) adapter).addList(list);
            }
        } else {
            DynamicsAdapter a = new DynamicsAdapter();
            a.setList(list);
            a.setListener(DynamicListFragment.this);
            recyclerView.setAdapter(a);
        }
    }

    @Override
    public void onRefreshComplete() {
        // Both are finished because the same callback ends either a pull-to-refresh or a
        // load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
