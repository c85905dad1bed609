/*
 * Supplies the four tabs of the user's lottery records, one list fragment per type constant, each
 * with a matching title. The fragments are created together with the adapter, and the same
 * instance is returned every time its position is asked for.
 */
package com.symelix.redenvelopes.bizz.luckdraw.record;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * 我的抽奖分页适配器
 */

public class LuckDrawPagerAdapter extends FragmentPagerAdapter {

    /**
     * These values serve both as tab positions and as the type each fragment sends with its list
     * requests.
     */
    public static final int TYPE_ALL = 0;
    public static final int TYPE_PRO = 1;
    public static final int TYPE_NP = 2;
    public static final int TYPE_WINNING = 3;

    private LuckDrawListFragment all = LuckDrawListFragment.newInstance(TYPE_ALL);
    private LuckDrawListFragment proceeding = LuckDrawListFragment.newInstance(TYPE_PRO);
    private LuckDrawListFragment noPrize = LuckDrawListFragment.newInstance(TYPE_NP);
    private LuckDrawListFragment winning = LuckDrawListFragment.newInstance(TYPE_WINNING);

    LuckDrawPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return all;
            case 1:
                return proceeding;
            case 2:
                return noPrize;
            case 3:
                return winning;
            // Any position outside 0–3 falls back to the winning tab.
            default: return winning;
        }
    }

    @Override
    public int getCount() {
        return 4;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // The titles in order are all, in progress, not won and won; any other position also gets
        // the won title.
        switch (position) {
            case 0: return "全部";
            case 1: return "进行中";
            case 2: return "未中奖";
            case 3: return "已中奖";
            default: return "已中奖";
        }
    }
}
