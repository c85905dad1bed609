/*
 * One tab of the user's lottery records, filtered by a type constant from the pager adapter. The
 * first page loads lazily, only once the view exists and the tab is visible; pull-to-refresh
 * reloads page 1 and load-more asks for mPage + 1. Each row's button opens either a buy dialog or
 * an address picker, depending on the record's status. The results come back through
 * onRegisterClick, onActivityResult and the presenter's callbacks. When the host is
 * MyLuckDrawActivity, it supplies the red bean balance and keeps it up to date.
 */
package com.symelix.redenvelopes.bizz.luckdraw.record;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.base.impl.BaseMVPFragment;
import com.symelix.redenvelopes.bean.RaffleRecordListResult;
import com.symelix.redenvelopes.bizz.address.user.UserAddressListActivity;
import com.symelix.redenvelopes.bizz.luckdraw.LuckDrawParticipantActivity;
import com.symelix.redenvelopes.utils.UserInfoUtils;
import com.symelix.redenvelopes.widget.BuyLuckDrawDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 我的抽奖
 */

public class LuckDrawListFragment extends BaseMVPFragment<LuckDrawRecordPage.Presenter> implements LuckDrawRecordPage.View,
        BuyLuckDrawDialog.OnBtnClickListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
    @BindView(R.id.tv_empty_hint)
    TextView tvEmptyHint;

    /**
     * 分页页码
     */
    private int mPage = 1;
    /**
     * Filter sent with every list request; read from the arguments in onCreate and 0 when none
     * were set.
     */
    private int type;

    // 是否执行了懒加载
    private boolean lazyLoaded;
    // 如果对用户来说，在view检查和UI是可见的，那么isUIVisible= true
    private boolean isUIVisible;
    // 如果view已经创建
    private boolean isViewCreated;

    /**
     * Request code that onActivityResult matches to recognize the address picker's result.
     */
    private static final int CODE_CHOOSE_ADDRESS = 12312;

    /**
     * The type goes into the arguments so it is still there when the system recreates the
     * fragment.
     */
    public static LuckDrawListFragment newInstance(int type) {
        LuckDrawListFragment fragment = new LuckDrawListFragment();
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
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_luck_draw, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Either this callback or setUserVisibleHint may arrive second; each sets its flag and
        // tries lazyLoad, so the load runs on whichever comes last.
        isViewCreated = true;
        initView();
        lazyLoad();
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Starts empty; setList fills it once the presenter answers.
        final LuckDrawRecordAdapter adapter = new LuckDrawRecordAdapter(null);
        adapter.setListener(new LuckDrawRecordAdapter.OnItemClickListener() {
            @Override
            public void onBtnClick(RaffleRecordListResult.Record data) {
                // Status 1 opens the buy dialog with the balance from the host activity, or 0
                // under any other host; this fragment receives the dialog's register click.
                if (data.getStatus() == 1) {
                    int redBeanBalance = 0;
                    if (getActivity() instanceof MyLuckDrawActivity) {
                        redBeanBalance = ((MyLuckDrawActivity) getActivity()).getRedBeanBalance();
                    }
                    BuyLuckDrawDialog dialog = new BuyLuckDrawDialog(context, data, redBeanBalance);
                    dialog.setListener(LuckDrawListFragment.this);
                    dialog.show();
                }
                // Status 2 opens the address list for a result; the record goes with it and comes
                // back in onActivityResult.
                if (data.getStatus() == 2) {
                    UserAddressListActivity.actionStartForResult(LuckDrawListFragment.this, context, data, CODE_CHOOSE_ADDRESS);
                }
            }

            @Override
            public void onParticipantClick(RaffleRecordListResult.Record data) {
                LuckDrawParticipantActivity.actionStart(context, data.getGuid());
            }
        });
        recyclerView.setAdapter(adapter);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        // Refresh reloads page 1 without the loading indicator, and setList then replaces all
        // rows.
        refreshLayout.setOnRefreshListener(refreshLayout1 -> presenter.getList(UserInfoUtils.getUserInfo(context).getGuid(), type, 1, false));
        // Load-more asks for the page after the last one that had data; with mPage 2 it requests
        // page 3.
        refreshLayout.setOnLoadMoreListener(refreshLayout1 -> presenter.getList(UserInfoUtils.getUserInfo(context).getGuid(), type, mPage + 1, false));
        // Only the all and winning tabs set a hint text; the other tabs keep the layout's own
        // text.
        switch (type) {
            case LuckDrawPagerAdapter.TYPE_ALL:
                tvEmptyHint.setText("亲，还没有参与抽奖呐~");
                break;
            case LuckDrawPagerAdapter.TYPE_WINNING:
                tvEmptyHint.setText("亲，还没有中奖呐~");
                break;
        }
        // The adapter is still empty here, so the hint starts visible until data arrives.
        tvEmptyHint.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isUIVisible = true;
            // Becoming visible retries the lazy load, which runs only if the view already exists.
            lazyLoad();
        } else {
            isUIVisible = false;
        }
    }

    private void lazyLoad() {
        // Both flags are reset after loading, so a further load needs both of them set again.
        if (isViewCreated && isUIVisible) {
            loadData();
            // 恢复标记,防止重复加载
            isViewCreated = false;
            isUIVisible = false;
            lazyLoaded = true;
        }
    }

    private void loadData() {
        // First page, with the loading indicator shown.
        presenter.getList(UserInfoUtils.getUserInfo(context).getGuid(), type, 1, true);
    }

    @Override
    public LuckDrawRecordPage.Presenter initPresenter() {
        return new LuckDrawRecordPresenter(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void setList(List<RaffleRecordListResult.Record> list, int page, int redBeans) {
        // An empty later page keeps mPage at the last page that had data, so the next load-more
        // asks for that page again. For example, an empty page 3 gives mPage 2, and the next
        // request is page 3 again; page 1 is kept even when empty.
        mPage = (page > 1 && (list == null || list.isEmpty())) ? page - 1 : page;
        LuckDrawRecordAdapter adapter = (LuckDrawRecordAdapter) recyclerView.getAdapter();
        // Page 1 replaces the rows; any other page appends to them.
        if (page == 1) {
            adapter.setList(list);
        } else {
            adapter.addList(list);
        }
        tvEmptyHint.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        // Each response's red bean balance is pushed to the host activity.
        if (getActivity() instanceof MyLuckDrawActivity) {
            ((MyLuckDrawActivity) getActivity()).setRedBean(redBeans);
        }
    }

    @Override
    public void onReceiveSuccess(RaffleRecordListResult.Record record) {
        LuckDrawRecordAdapter adapter = (LuckDrawRecordAdapter) recyclerView.getAdapter();
        if (adapter != null) {
            adapter.setReceiveStatus(record);
        }
    }

    @Override
    public void onRefreshComplete() {
        // Both indicators are finished because this same callback ends either a refresh or a
        // load-more.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    @Override
    public void onRegisterSuccess(RaffleRecordListResult.Record data, int quantity) {
        // Deducts price times quantity from the shown balance; price 5 and 3 shares subtract 15.
        if (getActivity() instanceof MyLuckDrawActivity) {
            ((MyLuckDrawActivity) getActivity()).subRedBean(data.getPrice() * quantity);
        }
        // Triggers the refresh listener, which reloads page 1.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onRegisterClick(Object data, int num) {
        // The dialog hands back the record it was built with as an Object, so it is cast back
        // here.
        presenter.register(UserInfoUtils.getUserInfo(context).getGuid(), (RaffleRecordListResult.Record) data, num);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == CODE_CHOOSE_ADDRESS) {
            // The address guid and the record come back as extras; if the intent or either extra
            // is missing, no claim is sent.
            String guid = data == null ? "" : data.getStringExtra("adresGuid");
            RaffleRecordListResult.Record record = data == null ? null : ((RaffleRecordListResult.Record) data.getSerializableExtra("bean"));
            if (!TextUtils.isEmpty(guid) && record != null) {
                presenter.receiveDraw(UserInfoUtils.getUserInfo(context).getGuid(), record, guid);
            }
        }
    }
}
