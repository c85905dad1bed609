/*
 * Supplies the two tabs of the follows page: user follows at position 0 and merchant follows at
 * every other position. Both fragments are created once in the constructor, and getItem returns
 * those same instances rather than new ones.
 */
package com.symelix.redenvelopes.bizz.usercenter.concern;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class ConcernPagerAdapter extends FragmentPagerAdapter {

    private ConcernPersonFragment concernPersonFragment;
    private ConcernBizzFragment concernBizzFragment;

    ConcernPagerAdapter(FragmentManager fm) {
        super(fm);
        // Created eagerly, so getItem always hands back the same two fragments for the life of
        // this adapter.
        concernPersonFragment = ConcernPersonFragment.newInstance();
        concernBizzFragment = ConcernBizzFragment.newInstance();
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return concernPersonFragment;
            // Any position other than 0 maps to the merchant list; getCount limits positions to 0
            // and 1.
            default:
                return concernBizzFragment;
        }
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return "用户";
            // Position 0 is titled for users and every other position for merchants, matching
            // getItem.
            default:
                return "商户";
        }
    }
}
