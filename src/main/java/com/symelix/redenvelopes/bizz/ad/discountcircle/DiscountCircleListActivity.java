/*
 * Screen that lists discount-circle ads with pull-to-refresh and load-more. `onCreate` binds the
 * views, builds an empty adapter, requests page 1 and starts the presenter's countdown. The
 * presenter calls `setList` with the page it loaded: page 1 replaces the rows and any other page
 * appends them. `mPage` remembers the last delivered page, so load-more asks for the next one.
 * `onRefreshComplete` stops both the refresh and the load-more indicators after each request ends.
 */
package com.symelix.redenvelopes.bizz.ad.discountcircle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.base.impl.BaseMVPActivity;
import com.symelix.redenvelopes.bean.DiscountCircleListResult;
import com.symelix.redenvelopes.bean.DiscountCircleListResult.DiscountCircleAD;
import com.symelix.redenvelopes.bizz.ad.AdvDetailActivity;
import com.symelix.redenvelopes.bizz.ad.release.IndustrySelectActivity;
import com.symelix.redenvelopes.bizz.merchant.introduction.MerchantIntroductionActivity;
import com.symelix.redenvelopes.bizz.user.UserHomePageActivity;
import com.symelix.redenvelopes.utils.UserInfoUtils;
import com.symelix.redenvelopes.widget.HeaderBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

/**
 * @Description: 优惠圈列表
 */
public class DiscountCircleListActivity extends BaseMVPActivity<DiscountCircleListPage.Presenter> implements DiscountCircleListPage.View {
    @BindView(R.id.head_bar)
    HeaderBar headBar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Last page number delivered through `setList`. It is 0 before the first delivery, so a
     * load-more at that point requests page 0 + 1 = 1.
     */
    private int mPage;

    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, DiscountCircleListActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discount_circle_list);
        // Binding must follow `setContentView` and precede `initView`, which uses the bound header
        // bar, list and refresh layout.
        ButterKnife.bind(this);
        setImmersive();
        initView();
        // The first request passes true as the loading flag; the refresh and load-more requests
        // pass false.
        presenter.getList(UserInfoUtils.getUserInfo(this.context).getGuid(), 1, true);
        presenter.countDown(UserInfoUtils.getUserInfo(this.context).getGuid(), 4);
    }

    private void initView() {
        headBar.setOnBackClickListener(v -> finish());
        // The header's right button opens the industry selection screen for creating a discount
        // ad.
        headBar.setOnRightClickListener(v -> IndustrySelectActivity.actionStartDiscountAD(context));

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Starts empty; rows arrive through `setList`. The casts in `setList` rely on this adapter
        // being the one attached to the list.
        DisCirADAdapter adapter = new DisCirADAdapter(context, new ArrayList<>());
        adapter.setOnItemClickListener(new DisCirADAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, DiscountCircleAD ad, boolean isAttention) {
                AdvDetailActivity.actionStart(context, ad.getAdverGuid());
            }

            @Override
            public void onEarnClick(DiscountCircleAD ad) {
                EarnCommissionActivity.actionStart(context, ad.getGuid(), null);
            }

            @Override
            public void onAvatarClick(DiscountCircleAD ad) {
                // A create status of 1 opens the creator's user page and 2 opens the creator's
                // merchant page. Any other value falls back to the user page of the ad's own user
                // guid.
                if (ad.getCreateStatus() == 1) {
                    UserHomePageActivity.actionStart(context, ad.getCreateGuid());
                } else if (ad.getCreateStatus() == 2) {
                    MerchantIntroductionActivity.actionStart(context, ad.getCreateGuid());
                } else {
                    UserHomePageActivity.actionStart(context, ad.getUserGuid());
                }
            }
        });
        recyclerView.setAdapter(adapter);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        // Pull-to-refresh reloads page 1, which replaces all rows via the adapter's `setList`.
        refreshLayout.setOnRefreshListener(refreshLayout -> presenter.getList(UserInfoUtils.getUserInfo(this.context).getGuid(), 1, false));
        // Load-more requests `mPage + 1`; for example, after page 3 has been shown it asks for
        // page 4.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> presenter.getList(UserInfoUtils.getUserInfo(this.context).getGuid(), mPage + 1, false));
    }

    @Override
    public DiscountCircleListPage.Presenter initPresenter() {
        return new DiscountCircleListPresenter(this);
    }

    @Override
    public void setList(DiscountCircleListResult result, int page) {
        // Recorded before the rows are shown; the presenter calls this only for a successful
        // result, so a failed page does not advance `mPage`.
        this.mPage = page;
        // Page 1 means a fresh load, so the rows are replaced; later pages are appended.
        if (page == 1) {
            ((DisCirADAdapter) recyclerView.getAdapter()).setList(result.getList());
        } else {
            ((DisCirADAdapter) recyclerView.getAdapter()).addList(result.getList());
        }
    }

    @Override
    public void onRefreshComplete() {
        // Both indicators are finished because this callback does not know whether a refresh or a
        // load-more started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
