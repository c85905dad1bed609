/*
 * Supplies the five order-list tabs, each an OrderListFragment built with its own list type, and
 * the tab titles. Tab position and list type share the same numbers, so position 2 returns the
 * fragment made with TYPE_USE and the title 待使用.
 */
package com.symelix.redenvelopes.bizz.order;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class OrderListPagerAdapter extends FragmentPagerAdapter {
    public static final int TYPE_ALL = 0;
    public static final int TYPE_PAY = 1;
    public static final int TYPE_USE = 2;
    public static final int TYPE_COMMENT = 3;
    public static final int TYPE_CSC = 4;

    /**
     * All five fragments are created together with the adapter, and getItem returns the same
     * instance for a position each time.
     */
    private OrderListFragment all = OrderListFragment.newInstance(TYPE_ALL);
    private OrderListFragment pay = OrderListFragment.newInstance(TYPE_PAY);
    private OrderListFragment use = OrderListFragment.newInstance(TYPE_USE);
    private OrderListFragment comment = OrderListFragment.newInstance(TYPE_COMMENT);
    private OrderListFragment csc = OrderListFragment.newInstance(TYPE_CSC);

    public OrderListPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case TYPE_ALL:
                return all;
            case TYPE_PAY:
                return pay;
            case TYPE_USE:
                return use;
            case TYPE_COMMENT:
                return comment;
            case TYPE_CSC:
            // Any position outside 0 to 3 falls through to the after-sale tab; getCount keeps the
            // pager within 0 to 4.
            default:
                return csc;
        }
    }

    @Override
    public int getCount() {
        // Must match the number of TYPE constants and fragment fields above.
        return 5;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        String title = "";
        switch (position) {
            case TYPE_ALL:
                title = "全部";
                break;
            case TYPE_PAY:
                title = "待付款";
                break;
            case TYPE_USE:
                title = "待使用";
                break;
            case TYPE_COMMENT:
                title = "待评价";
                break;
            case TYPE_CSC:
            default:
                title = "售后/退款";
                break;
        }
        return title;
    }
}
