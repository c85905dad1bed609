/*
 * Supplies the four list tabs of the activity screen: one ManoeuvreListFragment per list type,
 * each created once in the constructor and returned by position. Positions 0 to 3 map to
 * TYPE_RELEASE, TYPE_COLLECTION, TYPE_LIKE and TYPE_BROWSER, and the titles follow the same order.
 * Any position above 2 falls to the browser fragment and its title.
 */
package com.symelix.redenvelopes.bizz.activity.list;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * <pre>
 *     desc   : 营销
 * </pre>
 */
public class ManoeuvrePagerAdapter extends FragmentPagerAdapter {
    /**
     * Type values passed to each list fragment and on into its list request; they start at 1, so
     * tab position 0 uses type 1.
     */
    public static final int TYPE_RELEASE = 1;
    public static final int TYPE_COLLECTION = 2;
    public static final int TYPE_LIKE = 3;
    public static final int TYPE_BROWSER = 4;

    private ManoeuvreListFragment release;
    private ManoeuvreListFragment collection;
    private ManoeuvreListFragment like;
    private ManoeuvreListFragment browser;

    public ManoeuvrePagerAdapter(FragmentManager fm) {
        super(fm);
        release = ManoeuvreListFragment.newInstance(TYPE_RELEASE);
        collection = ManoeuvreListFragment.newInstance(TYPE_COLLECTION);
        like = ManoeuvreListFragment.newInstance(TYPE_LIKE);
        browser = ManoeuvreListFragment.newInstance(TYPE_BROWSER);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return release;
            case 1:
                return collection;
            case 2:
                return like;
            default:
                return browser;
        }
    }

    @Override
    public int getCount() {
        // Must match the four fragments and titles returned by position above.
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
