/*
 * Shows one tab of the user's order list as a paged RecyclerView with pull-to-refresh, load-more
 * and an empty hint, all filled through the presenter. The list type comes from the fragment
 * arguments and goes into every getList request. The first fetch waits until the view exists and
 * the tab is visible, so hidden tabs do not load until shown. Item actions either call the
 * presenter to cancel an order or save goods images, or open another screen for a result, and an
 * OK result triggers an auto refresh.
 */
package com.symelix.redenvelopes.bizz.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.base.impl.BaseMVPFragment;
import com.symelix.redenvelopes.bean.MyOrderListResult;
import com.symelix.redenvelopes.bizz.cooperate.accuracyad.FilterCustomerGroupActivity;
import com.symelix.redenvelopes.bizz.merchant.MerchantDetailActivity;
import com.symelix.redenvelopes.bizz.merchant.comment.CommitCommentActivity;
import com.symelix.redenvelopes.bizz.pay.PayActivity;
import com.symelix.redenvelopes.utils.UserInfoUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 订单列表
 *
 */

public class OrderListFragment extends BaseMVPFragment<OrderListPage.Presenter> implements OrderListPage.View {

    /**
     * Holds the ButterKnife binding made in onCreateView; onDestroyView calls unbind, which clears
     * the three bound views.
     */
    Unbinder unbinder;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_empty_hint)
    TextView tvEmptyHint;

    /**
     * List type sent with every getList call; stays 0 when no arguments were set.
     */
    private int type;
    /**
     * Last page known to hold data, kept by onGet; load-more asks for mPage + 1.
     */
    private int mPage;

    /**
     * Request codes for screens started for a result; onActivityResult refreshes the list for each
     * of them when the result is RESULT_OK.
     */
    private static final int CODE_ORDER_MORE = 10000;
    private static final int CODE_COMMENT = 10001;
    private static final int CODE_PAY = 10086;
    private static final int CODE_SEE_DETAIL = 10010;

    /**
     * Stores the list type under "type" in the arguments; onCreate reads it back, and arguments
     * are restored with the fragment if it is recreated.
     */
    public static OrderListFragment newInstance(int type) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Lazy-load flags: the first fetch runs only when both are true, so whichever of onViewCreated
     * or setUserVisibleHint comes last triggers it.
     */
    private boolean isViewCreated;
    private boolean isUIVisible;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        initView();
        // Covers a tab that was marked visible before its view existed.
        lazyLoad();
    }

    /**
     * Sets up an adapter with no data, binds the six item actions, and hooks refresh and load-more
     * to the presenter; the empty hint starts from the adapter's item count.
     */
    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        OrderAdapter adapter = new OrderAdapter(context, null);
        adapter.setListener(new OrderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyOrderListResult.Order order) {
                OrderDetailActivity.actionStart(OrderListFragment.this, context, order.getGuid(), CODE_SEE_DETAIL);
            }

            @Override
            public void onPayClick(MyOrderListResult.Order order) {
                // Starts payment for this order with its total fee as a Long; the outcome returns
                // under CODE_PAY.
                PayActivity.actionStartForResult(OrderListFragment.this, context, order.getGuid(),
                        0, Long.valueOf(order.getTotalFee()), "unity", CODE_PAY);
            }

            @Override
            public void onCancelClick(MyOrderListResult.Order order) {
                showDeleteHint(order);
            }

            @Override
            public void onDetailClick(MyOrderListResult.Order order) {
                OrderDetailActivity.actionStart(OrderListFragment.this, context, order.getGuid(), CODE_SEE_DETAIL);
            }

            @Override
            public void onBuyMoreClick(MyOrderListResult.Order order) {
                // The business type picks the action: 8 opens customer-group filtering for a
                // result, 16 saves the goods images, 17 opens the merchant detail screen with no
                // result; any other type does nothing.
                if (order.getBusinessType() == 8) {
                    FilterCustomerGroupActivity.actionStartForResult(OrderListFragment.this,
                            context, order.getGuid(), CODE_ORDER_MORE);
                } else if (order.getBusinessType() == 16) {
                    // With no goods there is nothing to save, so the presenter is not called.
                    if (order.getGoodsList() == null || order.getGoodsList().isEmpty()) return;
                    presenter.saveImgsToSD(order.getGoodsList());
                } else if (order.getBusinessType() == 17) {
                    MerchantDetailActivity.actionStart(context, order.getSellerGuid(), order.getGuid(), 1);
                }
            }

            @Override
            public void onCommentClick(MyOrderListResult.Order order) {
                // Seller type 1 is passed on as 3, any other seller type as 2.
                CommitCommentActivity.actionStartForResult(context, OrderListFragment.this,
                        order.getSellerGuid(), order.getNickname(), 0,
                        order.getSellerType() == 1 ? 3 : 2,
                        order.getGuid(), CODE_COMMENT);
            }
        });
        recyclerView.setAdapter(adapter);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        // Pull-to-refresh reloads page 1, which replaces the list, without a loading dialog.
        refreshLayout.setOnRefreshListener(refreshLayout -> presenter.getList(UserInfoUtils.getUserInfo(context).getGuid(), 1, type, false));
        // Load-more asks for the page after mPage; onGet appends it.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> presenter.getList(UserInfoUtils.getUserInfo(context).getGuid(), mPage + 1, type, false));
        tvEmptyHint.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * May run before the view exists, which is why lazyLoad also checks isViewCreated.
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

    private boolean lazyLoaded;

    /**
     * Fetches page 1 with a loading dialog once both flags are set, then clears them. Showing the
     * tab again therefore does not refetch, since isViewCreated stays false; a recreated view sets
     * it again but also needs a fresh visible hint.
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
        presenter.getList(UserInfoUtils.getUserInfo(context).getGuid(), 1, type, true);
    }


    @Override
    public OrderListPage.Presenter initPresenter() {
        return new OrderListPresenter(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @Override
    public void onGet(List<MyOrderListResult.Order> list, int currentPage) {
        // Keeps mPage on the last page that returned items. Example: asking for page 3 and getting
        // nothing leaves mPage at 2, so the next load-more retries page 3; an empty page 1 still
        // sets mPage to 1.
        mPage = currentPage > 1 && (list == null || list.isEmpty()) ? currentPage - 1 : currentPage;
        OrderAdapter adapter = (OrderAdapter) recyclerView.getAdapter();
        // Page 1 (first load or refresh) replaces the list, and later pages are appended.
        if (currentPage == 1) {
            adapter.setList(list);
        } else {
            adapter.addList(list);
        }
        //空提示
        tvEmptyHint.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCancelSuccess() {
        // autoRefresh fires the refresh listener, which reloads page 1 and so shows the cancelled
        // order's new state.
        refreshLayout.autoRefresh();
    }

    /**
     * Stops both the refresh and load-more indicators, whichever started the request; the
     * presenter calls this after success and after error.
     */
    @Override
    public void onRefreshComplete() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onSaveSuccess(Uri uri) {
        // Asks the media scanner to index the saved image so other apps can find it.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
    }

    /**
     * Only the confirm button calls cancelOrder; a cancel that reaches the presenter's onNext
     * leads to onCancelSuccess and a refresh.
     */
    private void showDeleteHint(MyOrderListResult.Order order) {
        Dialog dialog = new Dialog(context, R.style.MyDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_adv_delete, null);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText("确认要取消吗？");
        view.findViewById(R.id.btn_determine).setOnClickListener(v -> {
            dialog.dismiss();
            presenter.cancelOrder(UserInfoUtils.getUserInfo(context).getGuid(), order.getGuid());
        });
        view.findViewById(R.id.btn_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // Centers the dialog at full width and content height when it has a window.
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result other than RESULT_OK, for example from backing out, leaves the list as it is.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case CODE_ORDER_MORE://在下单成功后需要刷新列表
                case CODE_COMMENT:
                case CODE_PAY:
                case CODE_SEE_DETAIL:
                    refreshLayout.autoRefresh();
                    break;
            }
        }
    }
}
