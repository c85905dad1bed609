/*
 * Supplies two tabs of fan lists to a pager. Position 0 holds a personal-type PerNBizzFragment and
 * every other position holds the business-type one. Both are built once when the adapter is
 * created and are returned again on each getItem.
 */
package com.symelix.redenvelopes.bizz.usercenter.fans;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class FansPagerAdapter extends FragmentPagerAdapter {

    private PerNBizzFragment fansPersonFragment = PerNBizzFragment.newInstance(PerNBizzFansPage.TYPE_PERSONAL);
    private PerNBizzFragment fansBizzFragment = PerNBizzFragment.newInstance(PerNBizzFansPage.TYPE_BIZZ);

    FansPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? fansPersonFragment : fansBizzFragment;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles follow the same split: position 0 gets the first title and any other position
        // gets the second.
        return position == 0? "用户" : "商家";
    }
}
