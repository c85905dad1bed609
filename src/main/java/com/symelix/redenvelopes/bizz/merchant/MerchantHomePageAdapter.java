package com.symelix.redenvelopes.bizz.merchant;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;

import com.symelix.redenvelopes.bean.HomeMerchantListResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages over the merchants on the map, one MerchantHomePageFragment each, with the user's position
 * for their distances.
 */
public class MerchantHomePageAdapter extends FragmentStatePagerAdapter {
    private List<HomeMerchantListResult.Merchant> list;
    private double userLat;
    private double userLng;

    public MerchantHomePageAdapter(FragmentManager fm, List<HomeMerchantListResult.Merchant> list,
                                   Double userLat, Double userLng) {
        super(fm);
        this.list = list == null ? new ArrayList<>() : list;
        this.userLat = userLat == null ? 0 : userLat;
        this.userLng = userLng == null ? 0 : userLng;
    }

    @Override
    public Fragment getItem(int position) {
        return MerchantHomePageFragment.newInstance(list.get(position).getGuid(), userLat, userLng);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    /**
     * The page of the merchant with this guid, or the first page for an unknown guid.
     */
    public int getPos(String guid) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getGuid() != null && list.get(i).getGuid().equals(guid)) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return PagerAdapter.POSITION_NONE;
    }
}
