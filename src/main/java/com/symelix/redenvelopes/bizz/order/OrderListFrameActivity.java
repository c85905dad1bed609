/*
 * Hosts the five order-list tabs in a ViewPager under a header bar and a tab strip, opening on the
 * tab index passed to actionStart. onCreate binds the views before initView, because initView uses
 * them.
 */
package com.symelix.redenvelopes.bizz.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.base.BaseActivity;
import com.symelix.redenvelopes.utils.CommonUtils;
import com.symelix.redenvelopes.widget.HeaderBar;

/**
 * 订单列表框架
 */

public class OrderListFrameActivity extends BaseActivity {

    @BindView(R.id.head_bar)
    HeaderBar headBar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private OrderListPagerAdapter pagerAdapter;
    private int initialPos;

    /**
     * pos selects the starting tab and is read back in initParams, defaulting to 0 when absent.
     */
    public static void actionStart(Context context, int pos) {
        Intent intent = new Intent(context, OrderListFrameActivity.class);
        intent.putExtra("pos", pos);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_frame);
        ButterKnife.bind(this);
        setImmersive();
        initParams();
        initView();
    }

    private void initParams() {
        initialPos = getIntent().getIntExtra("pos", 0);
    }

    private void initView() {
        headBar.setOnBackClickListener(v -> finish());
        pagerAdapter = new OrderListPagerAdapter(getSupportFragmentManager());
        // With five tabs, a limit of five keeps every created tab fragment alive, so switching
        // tabs does not destroy their views.
        viewPager.setOffscreenPageLimit(5);
        viewPager.setAdapter(pagerAdapter);
        // The tab titles come from the adapter's getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
        CommonUtils.setTabWidth(tabLayout, 10);
        // Runs after the adapter is attached; ViewPager clamps an out-of-range index to the first
        // or last tab.
        viewPager.setCurrentItem(initialPos);
    }
}
