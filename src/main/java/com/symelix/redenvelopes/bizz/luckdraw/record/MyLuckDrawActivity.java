/*
 * Hosts a tabbed pager of raffle record pages and keeps the caller's red bean balance. The balance
 * comes from the "redBeanBalance" extra and is 0 when the screen is opened through actionStart,
 * which sets no extra. subRedBean and setRedBean change the balance, never let it drop below 0,
 * and each time replace the activity result with RESULT_OK and the new balance. A caller that used
 * actionStartForResult therefore receives the last balance set when this screen closes.
 */
package com.symelix.redenvelopes.bizz.luckdraw.record;

import android.app.Activity;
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

public class MyLuckDrawActivity extends BaseActivity {
    @BindView(R.id.head_bar)
    HeaderBar headBar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private LuckDrawPagerAdapter pagerAdapter;
    private int redBeanBalance;
    public static void actionStartForResult(Activity context, int redBeanBalance, int requestCode) {
        Intent intent = new Intent(context, MyLuckDrawActivity.class);
        intent.putExtra("redBeanBalance", redBeanBalance);
        context.startActivityForResult(intent, requestCode);
    }
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, MyLuckDrawActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_luck_draw_frame);
        // Views must be bound before initView, which uses headBar, viewPager and tabLayout.
        ButterKnife.bind(this);
        setImmersive();
        initParams();
        initView();

    }

    private void initParams() {
        redBeanBalance = getIntent().getIntExtra("redBeanBalance", 0);
    }

    private void initView() {
        headBar.setOnBackClickListener(view -> finish());
        pagerAdapter = new LuckDrawPagerAdapter(getSupportFragmentManager());
        // Keeps up to four pages on each side of the current one alive, so switching tabs does not
        // recreate them.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        CommonUtils.setTabWidth(tabLayout, 20f);
    }

    /**
     * Subtracts and clamps at zero; for example, a balance of 50 minus 80 gives -30, which becomes
     * 0. Each call replaces the previous result intent, so only the latest balance is returned.
     */
    public void subRedBean(int value) {
        redBeanBalance -= value;
        if (redBeanBalance < 0) {
            redBeanBalance = 0;
        }
        Intent intent = new Intent();
        intent.putExtra("redBeanBalance", redBeanBalance);
        setResult(RESULT_OK, intent);
    }

    /**
     * Takes an absolute balance, such as one reported by the server, instead of a difference.
     * Negative values are stored as 0.
     */
    public void setRedBean(int redBeanBalance) {
        this.redBeanBalance = redBeanBalance;
        if (this.redBeanBalance < 0) {
            this.redBeanBalance = 0;
        }
        Intent intent = new Intent();
        intent.putExtra("redBeanBalance", this.redBeanBalance);
        setResult(RESULT_OK, intent);
    }

    public int getRedBeanBalance() {
        return redBeanBalance;
    }
    @Override
    protected void onPause() {
        super.onPause();
    }
}
