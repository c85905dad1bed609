/*
 * Feeds a ViewPager three fixed tabs for one merchant, each list fragment built in the constructor
 * with the merchant guid. The fragments array is shared by getItem, instantiateItem and getCount,
 * and its order must match TITLES.
 */
package com.symelix.redenvelopes.bizz.merchant;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.symelix.redenvelopes.bizz.merchant.comment.CommentListFragment;
import com.symelix.redenvelopes.bizz.merchant.dynamics.DynamicListFragment;
import com.symelix.redenvelopes.bizz.merchant.product.ProductListFragment;

/**
 * describe：店铺的三个标签：动态、商品、评价。getItem 返回同一组实例，调用方可以直接操作它们
 */
public class MerchantFuncPagerAdapter extends FragmentPagerAdapter {
    private static final String[] TITLES = {"动态", "商品", "评价"};
    private final Fragment[] fragments;

    public MerchantFuncPagerAdapter(FragmentManager fm, String merchantGuid) {
        super(fm);
        // Built eagerly so getItem returns an existing instance; positions 0, 1 and 2 map to
        // DynamicListFragment, ProductListFragment and CommentListFragment, the same order as
        // TITLES.
        fragments = new Fragment[]{
                DynamicListFragment.newInstance(merchantGuid),
                ProductListFragment.newInstance(merchantGuid),
                CommentListFragment.newInstance(merchantGuid)};
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // After the activity is recreated, FragmentPagerAdapter reuses the fragment the
        // FragmentManager restored instead of calling getItem, so storing it here keeps the array
        // pointing at the fragment on screen rather than at an unattached copy.
        fragments[position] = fragment;
        return fragment;
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
