/*
 * Hosts the four activity-list tabs: it binds the header, tab strip and pager, makes the back
 * button finish the screen, and links the tab strip to a ManoeuvrePagerAdapter. It needs no
 * presenter of its own, so initPresenter returns null while each tab fragment creates its own.
 */
package com.symelix.redenvelopes.bizz.activity.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.base.BasePresenter;
import com.symelix.redenvelopes.base.BaseView;
import com.symelix.redenvelopes.base.impl.BaseMVPActivity;
import com.symelix.redenvelopes.utils.CommonUtils;
import com.symelix.redenvelopes.widget.HeaderBar;

/**
 * <pre>
 *     desc   : 我的营销
 * </pre>
 */
public class MyManoeuvreActivity extends BaseMVPActivity<BasePresenter> implements BaseView {
    @BindView(R.id.head_bar)
    HeaderBar headBar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Start helper; the intent carries no extras.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, MyManoeuvreActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_manoeuvre);

        // Views must be bound before initView uses them.
        ButterKnife.bind(this);
        setImmersive();
        initView();
    }

    private void initView() {
        headBar.setOnBackClickListener(view -> finish());
        ManoeuvrePagerAdapter pagerAdapter = new ManoeuvrePagerAdapter(getSupportFragmentManager());
        // With a limit of 4 and four pages, all tabs stay alive once created, so switching tabs
        // does not destroy their views; each tab still loads only when it first becomes visible.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        CommonUtils.setTabWidth(tabLayout, 20);
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }
}
