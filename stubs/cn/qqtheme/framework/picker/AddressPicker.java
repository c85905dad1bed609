// Stand-in for AndroidPicker: picker.AddressPicker (province / city / county wheels over the app's tree).
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

/**
 * Three linked wheels: turning the province wheel refills the cities, turning the city wheel refills
 * the counties. With the county hidden, the listener gets a null county.
 */
public class AddressPicker extends WheelPicker {
    private final List<Province> provinces;
    private int p, c, k;
    private boolean hideCounty;
    private NumberPicker provinceWheel, cityWheel, countyWheel;
    private OnAddressPickListener listener;

    public interface OnAddressPickListener {
        void onAddressPicked(Province province, City city, County county);
    }

    public AddressPicker(Activity activity, ArrayList<Province> provinces) {
        super(activity);
        this.provinces = provinces == null ? new ArrayList<>() : provinces;
    }

    /** Preselects by names; throws IllegalArgumentException when a name is not in the tree. */
    public void setSelectedItem(String province, String city, String county) {
        p = indexOf(names(provinces), province);
        c = indexOf(names(cities(p)), city);
        k = county == null || hideCounty ? 0 : indexOf(names(counties(p, c)), county);
    }

    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void makeWheels(LinearLayout row) {
        // The three wheels here are the platform's NumberPicker, unlike AndroidPicker, which draws
        // the wheels with its own WheelView widget.
        provinceWheel = wheel(row, names(provinces).toArray(new String[0]), p, (w, o, n) -> {
            p = n;
            c = 0;
            k = 0;
            refillCities();
        });
        cityWheel = wheel(row, names(cities(p)).toArray(new String[0]), c, (w, o, n) -> {
            c = n;
            k = 0;
            refillCounties();
        });
        if (!hideCounty) {
            countyWheel = wheel(row, names(counties(p, c)).toArray(new String[0]), k, (w, o, n) -> k = n);
        }
    }

    private void refillCities() {
        setItems(cityWheel, names(cities(p)).toArray(new String[0]), c);
        refillCounties();
    }

    private void refillCounties() {
        if (countyWheel != null) {
            setItems(countyWheel, names(counties(p, c)).toArray(new String[0]), k);
        }
    }

    @Override
    public void onSubmit() {
        if (listener == null || provinces.isEmpty()) {
            return;
        }
        p = provinceWheel.getValue();
        c = cityWheel.getValue();
        k = countyWheel == null ? 0 : countyWheel.getValue();
        List<City> cs = cities(p);
        City city = c < cs.size() ? cs.get(c) : null;
        List<County> ks = counties(p, c);
        County county = hideCounty || k >= ks.size() ? null : ks.get(k);
        listener.onAddressPicked(provinces.get(p), city, county);
    }

    private List<City> cities(int p) {
        List<City> l = p < provinces.size() ? provinces.get(p).getCities() : null;
        return l == null ? Collections.<City>emptyList() : l;
    }

    private List<County> counties(int p, int c) {
        List<City> cs = cities(p);
        List<County> l = c < cs.size() ? cs.get(c).getCounties() : null;
        return l == null ? Collections.<County>emptyList() : l;
    }

    private static List<String> names(List<?> areas) {
        List<String> names = new ArrayList<>();
        for (Object a : areas) {
            names.add(a instanceof Province ? ((Province) a).getAreaName()
                    : a instanceof City ? ((City) a).getAreaName() : ((County) a).getAreaName());
        }
        return names;
    }

    private static int indexOf(List<String> names, String name) {
        int i = names.indexOf(name);
        if (i < 0) {
            throw new IllegalArgumentException("not in the list: " + name);
        }
        return i;
    }
}
