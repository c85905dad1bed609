/*
 * Hosts the "My follows" page with a header bar and two tabs backed by a ViewPager. onCreate sets
 * the layout, binds the views and then builds the pager, so the views exist before initView uses
 * them.
 */
package com.symelix.redenvelopes.bizz.usercenter.concern;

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
 * 我的关注页，里面有两个 fragment，分两个 tab
 */
public class ConcernFrameworkActivity extends BaseActivity {

    @BindView(R.id.head_bar)
    HeaderBar headBar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    public static void actionStart(Context context){
        Intent intent = new Intent(context, ConcernFrameworkActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_concern_framework);
        ButterKnife.bind(this);
        setImmersive();

        initView();
    }

    private void initView() {
        headBar.setOnBackClickListener(view -> finish());
        // A limit of 2 covers both pages, so neither tab's fragment is torn down when the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(2);
        ConcernPagerAdapter adapter = new ConcernPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // Tab titles come from the pager adapter's getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
        CommonUtils.setTabWidth(tabLayout,60);
    }
}
