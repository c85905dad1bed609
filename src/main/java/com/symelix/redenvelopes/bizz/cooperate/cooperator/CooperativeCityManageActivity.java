/*
 * Shows the signed-in user's cooperative cities as a paged list with pull-to-refresh and
 * load-more. onCreate binds the views, sets up the list and asks the presenter for page 1 with a
 * loading indicator. Later refreshes ask for page 1 and load-more asks for mPage + 1, both without
 * the indicator. The presenter answers through onListGet, which replaces or appends rows and
 * settles mPage, and through onRefreshComplete, which stops both indicators. Tapping a row opens
 * that city's settings screen, and the add button opens the purchase screen with no city, so that
 * screen picks a default.
 */
package com.symelix.redenvelopes.bizz.cooperate.cooperator;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.base.impl.BaseMVPActivity;
import com.symelix.redenvelopes.bean.MyCity;
import com.symelix.redenvelopes.bizz.cooperate.cooperator.change.ChangeCityCooperatorActivity;
import com.symelix.redenvelopes.bizz.cooperate.cooperator.change.ChangeCitySettingsActivity;
import com.symelix.redenvelopes.utils.AddressDataUtils;
import com.symelix.redenvelopes.utils.UserInfoUtils;
import com.symelix.redenvelopes.widget.HeaderBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class CooperativeCityManageActivity extends BaseMVPActivity<CooperativeCityManagePage.Presenter> implements CooperativeCityManagePage.View {

    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, CooperativeCityManageActivity.class));
    }

    @BindView(R.id.head_bar)
    HeaderBar headBar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private CooperativeCityAdapter mAdapter;
    /**
     * Highest page number taken as loaded. Load-more asks for the one after it, and onListGet
     * moves it back when a page comes back empty.
     */
    private int mPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_cooperative_city);
        ButterKnife.bind(this);
        setImmersive();
        initView();
        // Only this first request passes showLoading true; pull refresh and load-more reuse
        // getList with false.
        presenter.getList(UserInfoUtils.getUserInfo(context).getGuid(), 1, true);
    }

    private void initView() {
        headBar.setOnBackClickListener(view -> finish());
        headBar.setOnRightClickListener(view -> CityCooperatorHelpNoteActivity.actionStart(context));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        ItemTouchHelper helper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            /* 只允许上下拖动，不允许侧滑 */
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
            }

            @Override
            public boolean isLongPressDragEnabled() {
                return false;
            }

            @Override
            public boolean isItemViewSwipeEnabled() {
                return false;
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                if (mAdapter != null) {
                    mAdapter.onMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
                }
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                super.onSelectedChanged(viewHolder, actionState);
                // Refresh and load-more are switched off in any non-idle drag state and back on
                // once idle, so the same vertical gesture cannot also start the refresh layout.
                refreshLayout.setEnableRefresh(actionState == ItemTouchHelper.ACTION_STATE_IDLE);
                refreshLayout.setEnableLoadMore(actionState == ItemTouchHelper.ACTION_STATE_IDLE);
            }
        });
        mAdapter = new CooperativeCityAdapter(null);
        mAdapter.setHelper(helper);
        // The settings screen gets the city guid and a display name that AddressDataUtils builds
        // from the city's three name parts.
        mAdapter.setListener(city -> ChangeCitySettingsActivity.actionStart(context, city.getCityGuid()
                , AddressDataUtils.getName(city.getName1(), city.getName2(), city.getName3())));
        recyclerView.setAdapter(mAdapter);
        helper.attachToRecyclerView(recyclerView);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            presenter.getList(UserInfoUtils.getUserInfo(context).getGuid(), 1, false);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            presenter.getList(UserInfoUtils.getUserInfo(context).getGuid(), mPage + 1, false);
        });
    }

    @Override
    public CooperativeCityManagePage.Presenter initPresenter() {
        return new CooperativeCityManagePresenter(this);
    }

    @OnClick(R.id.btn_add)
    public void onViewClicked() {
        // An empty guid and name make ChangeCityCooperatorActivity.actionStart fall back to the
        // stored current-area code, and the name labels stay blank until details load.
        ChangeCityCooperatorActivity.actionStart(context, "", "");
    }

    @Override
    public void onListGet(List<MyCity> list, int page) {
        // A null or empty result for a page above 1 means no more data, so mPage drops back by
        // one. For example, requesting page 3 and getting nothing leaves mPage at 2, so the next
        // load-more asks for page 3 again. Page 1 always leaves mPage at 1.
        this.mPage = page > 1 && (list == null || list.isEmpty()) ? page - 1 : page;
        // Page 1 replaces the adapter contents, so a refresh discards the old rows; every other
        // page appends.
        if (page == 1) {
            mAdapter.setList(list);
        } else {
            mAdapter.addList(list);
        }
    }

    @Override
    public void onRefreshComplete() {
        refreshLayout.finishRefresh();
        // Both are finished because this single callback ends whichever of refresh or load-more
        // started the request.
        refreshLayout.finishLoadMore();
    }
}
