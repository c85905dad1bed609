/*
 * Supplies the four ad list tabs to the ViewPager. It creates all four AdvListFragment instances
 * up front, with types 1 to 4, and returns the same instance for each position. Because getItem
 * hands back these held instances, MyADFrameActivity calls it at any time to reach a tab's
 * fragment.
 */
package com.symelix.redenvelopes.bizz.ad;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

/**
 * 我的广告-ViewPager
 */

public class AdvPagerAdapter extends FragmentPagerAdapter {

    private AdvListFragment release;
    private AdvListFragment collect;
    private AdvListFragment like;
    private AdvListFragment history;

    AdvPagerAdapter(FragmentManager fm) {
        super(fm);
        release = AdvListFragment.newInstance(1);
        collect = AdvListFragment.newInstance(2);
        like = AdvListFragment.newInstance(3);
        history = AdvListFragment.newInstance(4);
    }

    @Override
    public Fragment getItem(int i) {
        // A position maps to type position + 1; any position past 2 returns the type-4 fragment.
        switch (i) {
            case 0:
                return release;
            case 1:
                return collect;
            case 2:
                return like;
            default:
                return history;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Keep the fragment actually attached, which may be one restored by the fragment manager.
        AdvListFragment fragment = (AdvListFragment) super.instantiateItem(container, position);
        switch (position) {
            case 0:
                release = fragment;
                break;
            case 1:
                collect = fragment;
                break;
            case 2:
                like = fragment;
                break;
            default:
                history = fragment;
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Must match the four fragments and titles; the activity's offscreen limit of 4 keeps them
        // all alive.
        return 4;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return "发布的";
            case 1:
                return "收藏的";
            case 2:
                return "点赞的";
            default:
                return "浏览的";
        }
    }
}
