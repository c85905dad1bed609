/*
 * Pager adapter that creates one ManoeuvreHomePageFragment per activity guid, in list order.
 * getPos maps a guid back to its page, and getItemPosition makes pages rebuild whenever the data
 * set changes.
 */
package com.symelix.redenvelopes.bizz.activity;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ManoeuvreHomePageAdapter extends FragmentStatePagerAdapter {
    private List<String> list;

    public ManoeuvreHomePageAdapter(FragmentManager fm, List<String> list) {
        super(fm);
        // A null list becomes an empty one, so getCount returns 0 instead of throwing.
        this.list = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();

    }


    @Override
    public Fragment getItem(int position) {
        return ManoeuvreHomePageFragment.newInstance(list.get(position));
    }

    @Override
    public int getCount() {
        return list.size();
    }

    public int getPos(String guid) {
        if (list.contains(guid)) {
            return list.indexOf(guid);

        } else {
            // An unknown guid falls back to the first page.
            return 0;
        }
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Returning POSITION_NONE makes every notifyDataSetChanged discard and recreate all page
        // fragments.
        return PagerAdapter.POSITION_NONE;
    }
}
