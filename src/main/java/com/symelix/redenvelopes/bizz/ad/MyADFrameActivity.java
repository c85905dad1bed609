/*
 * Hosts the four ad list tabs in a ViewPager with a TabLayout and drives their edit mode from the
 * header's right button. The activity keeps one selectMode flag for the header label, while each
 * fragment keeps its own check mode. When the page changes, the header is resynced from the newly
 * shown fragment. The history tab at position 3 never enters edit mode, and results from the ad
 * detail screen refresh the collected and liked tabs if they have already loaded.
 */
package com.symelix.redenvelopes.bizz.ad;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.base.BaseActivity;
import com.symelix.redenvelopes.utils.CommonUtils;
import com.symelix.redenvelopes.widget.HeaderBar;

/**
 * 我的广告-容器Activity
 */

public class MyADFrameActivity extends BaseActivity {

    @BindView(R.id.head_bar)
    HeaderBar headBar;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    private AdvPagerAdapter pagerAdapter;
    /**
     * Header-side copy of the current tab's edit mode; a fragment resets it through setSelectMode
     * after a delete.
     */
    private boolean selectMode = false;
    /**
     * Request code the list fragments use to open ad detail; matched in onActivityResult.
     */
    public static final int CODE_MODIFY = 10086;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, MyADFrameActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_ad_frame);
        ButterKnife.bind(this);
        setImmersive();
        initView();
    }

    private void initView() {
        headBar.setOnBackClickListener(view -> {
            finish();
        });

        headBar.setOnRightClickListener(v -> {
            // 编辑模式，浏览的广告不能编辑
            if (viewPager.getCurrentItem() == 3) {
                return;
            }
            // The toggle applies only to the current tab's fragment; the other tabs keep their own
            // mode.
            selectMode = !selectMode;
            headBar.setRight(selectMode ? "完成" : "编辑");
            ((AdvListFragment) pagerAdapter.getItem(viewPager.getCurrentItem())).setSelectMode(selectMode);
        });

        // A limit of 4 keeps every tab's fragment and view alive, so the instances returned by
        // getItem stay bound while off screen.
        viewPager.setOffscreenPageLimit(4);
        pagerAdapter = new AdvPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Tab titles come from the adapter's getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // 浏览的控件不能编辑
                if (i == 3) {
                    headBar.setRight("");
                } else {
                    AdvListFragment listFragment = (AdvListFragment) pagerAdapter.getItem(i);
                    // Reading the fragment's own mode keeps the label in step, and also restores
                    // the label when leaving the history tab.
                    setSelectMode(listFragment.getSelectMode());
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

        });

        CommonUtils.setTabWidth(tabLayout, 20);


    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        headBar.setRight(selectMode ? "完成" : "编辑");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The detail screen reports the "collection" and "like" flags; a missing intent skips any
        // refresh.
        if (requestCode == CODE_MODIFY && data != null) {
            boolean collection = data.getBooleanExtra("collection", false);
            boolean like = data.getBooleanExtra("like", false);

            // Only tabs that have already done their first load are refreshed; tabs not yet loaded
            // fetch fresh data when first shown.
            if (((AdvListFragment) pagerAdapter.getItem(1)).isLazyLoaded() && collection) {
                ((AdvListFragment) pagerAdapter.getItem(1)).refreshData();
            }
            if (((AdvListFragment) pagerAdapter.getItem(2)).isLazyLoaded() && like) {
                ((AdvListFragment) pagerAdapter.getItem(2)).refreshData();
            }
        }
    }
}
