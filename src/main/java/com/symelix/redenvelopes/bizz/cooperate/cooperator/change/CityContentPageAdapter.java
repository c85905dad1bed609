/*
 * Pager adapter that creates one CityContentFragment for each string in its list, matched by
 * position.
 */
package com.symelix.redenvelopes.bizz.cooperate.cooperator.change;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class CityContentPageAdapter extends FragmentStatePagerAdapter {
    private List<String> list;

    public CityContentPageAdapter(FragmentManager fm, List<String> list) {
        super(fm);
        // The list is kept by reference, and null is replaced by an empty list so getCount returns
        // 0.
        this.list = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return CityContentFragment.newInstance(list.get(position));
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Returning POSITION_NONE makes every page fragment rebuild on notifyDataSetChanged
        // instead of being reused.
        return POSITION_NONE;
    }
}
