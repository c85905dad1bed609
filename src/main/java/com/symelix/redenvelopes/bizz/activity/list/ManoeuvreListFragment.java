/*
 * Shows one paged, pull-to-refresh list of activity items for a single list type, and loads the
 * first page only once the fragment has a view and is visible to the user. The type arrives
 * through the arguments bundle, is read in onCreate and is sent with the current user's guid in
 * every presenter.getList call. Results come back through onListGet, which replaces or appends
 * adapter rows and tracks the last loaded page, and through onRefreshComplete, which stops the
 * spinners. Row taps either open other screens or ask the presenter to toggle a follow, and
 * onFollow pushes that result into the adapter.
 */
package com.symelix.redenvelopes.bizz.activity.list;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.base.impl.BaseMVPFragment;
import com.symelix.redenvelopes.bean.MyActivityListResult;
import com.symelix.redenvelopes.bizz.activity.ManoeuvreDetailActivity;
import com.symelix.redenvelopes.bizz.activity.list.register.RegisterListActivity;
import com.symelix.redenvelopes.bizz.ad.discountcircle.EarnCommissionActivity;
import com.symelix.redenvelopes.bizz.cooperate.checkin.MerchantCheckInActivity;
import com.symelix.redenvelopes.utils.UserInfoUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * <pre>
 *     desc   : 营销列表
 * </pre>
 */
public class ManoeuvreListFragment extends BaseMVPFragment<ManoeuvreListPage.Presenter>
        implements ManoeuvreListPage.View {
    /**
     * Holds the ButterKnife binding made in onCreateView; onDestroyView releases it, so the bound
     * view fields are null between those two calls.
     */
    Unbinder unbinder;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_empty_hint)
    TextView tvEmptyHint;

    /**
     * List type read from the arguments bundle; it stays 0 when no arguments were set.
     */
    private int type;

    /**
     * Lazy-load flags, set by setUserVisibleHint and onViewCreated and cleared together by
     * lazyLoad.
     */
    private boolean isUIVisible;
    private boolean isViewCreated;
    private boolean lazyLoaded;

    /**
     * Stores the type in the arguments bundle under "type", where onCreate reads it back;
     * arguments are kept when the system recreates the fragment.
     */
    public static ManoeuvreListFragment newInstance(int type) {
        ManoeuvreListFragment fragment = new ManoeuvreListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_manoeuvre, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        initView();
        // Covers the case where the tab was marked visible before its view existed; without this
        // call that tab would never load its first page.
        lazyLoad();
    }

    /**
     * Last page shown; load-more asks for mPage + 1, and onListGet steps it back when a later page
     * comes back empty.
     */
    private int mPage = 1;
    /**
     * Set when another screen is opened that may change the list; onResume then starts one refresh
     * and clears it.
     */
    private boolean needRefresh = false;

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        ManoeuvreAdapter adapter = new ManoeuvreAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setListener(new ManoeuvreAdapter.OnItemClickListener() {
            @Override
            public void onRegisterListClick(MyActivityListResult.ActivityItem activityItem) {
                RegisterListActivity.actionStart(context, activityItem.getGuid());
            }

            @Override
            public void onItemClick(MyActivityListResult.ActivityItem activityItem) {
            }

            @Override
            public void onFollowClick(MyActivityListResult.ActivityItem activityItem) {
                // Picks whom to follow by createStatus: 1 follows the creator guid as a user, 2
                // follows it as a merchant, and any other value follows the item's userGuid as a
                // user. The last argument flips coner: a current value of 1 sends 2, anything else
                // sends 1.
                if (activityItem.getCreateStatus() == 1) {
                    presenter.follow(UserInfoUtils.getUserInfo(context).getGuid(),
                            activityItem.getCreateGuid(),
                            activityItem.getConer() == 1 ? 2 : 1);
                } else if (activityItem.getCreateStatus() == 2) {
                    presenter.followMerchant(activityItem.getCreateGuid(),
                            activityItem.getConer() == 1 ? 2 : 1);
                } else {
                    presenter.follow(UserInfoUtils.getUserInfo(context).getGuid(),
                            activityItem.getUserGuid(),
                            activityItem.getConer() == 1 ? 2 : 1);
                }
            }

            @Override
            public void onDetailClick(MyActivityListResult.ActivityItem activityItem) {
                ManoeuvreDetailActivity.actionStart(context, activityItem.getGuid());
            }

            @Override
            public void onEnrollClick(MyActivityListResult.ActivityItem activityItem) {
                ManoeuvreDetailActivity.actionStart(context, activityItem.getGuid());
            }

            @Override
            public void onEarnClick(MyActivityListResult.ActivityItem activityItem) {
                // A remaining promotion amount of exactly 0 stops here with a message instead of
                // opening the commission screen.
                if (activityItem.getPromotSurplAmount() == 0) {
                    showMsg("推广已结束！");
                    return;
                }
                EarnCommissionActivity.actionStart(context, activityItem.getGuid(), EarnCommissionActivity.TYPE_ACTIVITY);
            }
        });
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        // Pull-to-refresh reloads page 1 without the loading indicator; load-more asks for the
        // page after mPage, so mPage 3 requests page 4.
        refreshLayout.setOnRefreshListener(refreshLayout1 -> presenter.getList(UserInfoUtils.getUserInfo(context).getGuid(),
                type, 1, false));
        refreshLayout.setOnLoadMoreListener(refreshLayout12 -> presenter.getList(UserInfoUtils.getUserInfo(context).getGuid(),
                type, this.mPage + 1, false));
        tvEmptyHint.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needRefresh) {
            // autoRefresh fires the refresh listener set in initView, so the list reloads from
            // page 1.
            refreshLayout.autoRefresh();
            needRefresh = false;
        }
    }

    /**
     * The pager calls this as the tab becomes current or stops being current; only a change to
     * visible can start the lazy load.
     */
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
     * Loads at most once per created view: both flags are cleared after loading, so returning to
     * the tab later does not reload unless onViewCreated runs again.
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
        // The first load asks for page 1 with the loading indicator shown, unlike refresh and
        // load-more.
        presenter.getList(UserInfoUtils.getUserInfo(context).getGuid(), type, 1, true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; unbind throws if called twice, so this must pair with
        // exactly one onCreateView.
        unbinder.unbind();
    }

    @Override
    public ManoeuvreListPage.Presenter initPresenter() {
        return new ManoeuvreListPresenter(this);
    }

    @Override
    public void onListGet(List<MyActivityListResult.ActivityItem> list, int page) {
        // Keeps mPage on the last page that had rows: if page 3 returns a null or empty list,
        // mPage becomes 2 and the next load-more asks for page 3 again. Page 1 is kept even when
        // it is empty.
        mPage = (page > 1 && (list == null || list.isEmpty())) ? page - 1 : page;
        ManoeuvreAdapter adapter = (ManoeuvreAdapter) recyclerView.getAdapter();
        // Page 1 replaces the rows (first load or refresh); any other page appends them.
        if (page == 1) {
            adapter.setList(list);
        } else {
            adapter.addList(list);
        }
        tvEmptyHint.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Called by the presenter after a follow succeeds, with the guid that was followed and the
     * type value that was sent.
     */
    @Override
    public void onFollow(String conerUserGuid, int type) {
        ((ManoeuvreAdapter) recyclerView.getAdapter()).setCorner(conerUserGuid, type);
    }

    /**
     * Stops both the refresh and the load-more spinner, whichever was running; the presenter calls
     * this on completion and on error, so a failed request does not leave a spinner running.
     */
    @Override
    public void onRefreshComplete() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * Builds a dialog with a transparent window background whose button opens the merchant
     * check-in screen and sets needRefresh, so the list reloads when the user comes back.
     */
    private void showAuthDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_activity_bizz_auth, null);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        view.findViewById(R.id.btn_go_ca)
                .setOnClickListener(v -> {
                    dialog.dismiss();
                    MerchantCheckInActivity.actionStart(context, false);
                    needRefresh = true;
                });
        dialog.show();
    }
}
