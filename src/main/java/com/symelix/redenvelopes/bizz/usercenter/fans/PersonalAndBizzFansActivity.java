/*
 * The fans screen of a user who is also a merchant: two tabs, fans of the person ("用户") and fans
 * of the merchant ("商家"), each a PerNBizzFragment from FansPagerAdapter.
 */
package com.symelix.redenvelopes.bizz.usercenter.fans;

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

public class PersonalAndBizzFansActivity extends BaseActivity {

    @BindView(R.id.head_bar)
    HeaderBar headBar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, PersonalAndBizzFansActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_bizz_fans);
        ButterKnife.bind(this);
        setImmersive();

        headBar.setOnBackClickListener(view -> finish());
        // Both tabs stay alive, so switching does not reload them.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new FansPagerAdapter(getSupportFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
        CommonUtils.setTabWidth(tabLayout, 60);
    }
}
