/*
 * Fetches the province, city and county tree from the server, caches it as JSON in
 * SharedPreferences and in a static field, and builds display names and ids from a selection.
 * getData first asks checkDataVersion whether the stored copy is missing or older than the server
 * version. It then either returns the cached list or calls downloadData, which stores the new
 * version, converts the CityTree with covert and saves the result through setData. The work runs
 * on the io scheduler and results arrive on the main thread.
 */
package com.symelix.redenvelopes.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.symelix.redenvelopes.bean.BaseResp;
import com.symelix.redenvelopes.bean.CityTree;
import com.symelix.redenvelopes.bean.UserGuidReq;
import com.symelix.redenvelopes.net.API;
import com.symelix.redenvelopes.net.custom.DefaultConvertFunc;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AddressDataUtils {

    /**
     * One Gson instance writes the list in setData and reads it back in getData, so both sides use
     * the ArrayList<Province> shape.
     */
    private static final Gson gson = new Gson();
    /**
     * The preferences file has the same name as the CITY_DATA key, so that one file holds both the
     * JSON tree and the version int.
     */
    private static final String FILE_NAME = Const.SPKey.CITY_DATA;

    /**
     * Emits true when the tree must be downloaded, either because nothing is stored yet or because
     * the server version is greater than the stored one. Any error in the chain yields false,
     * which makes getData fall back to the cache.
     */
    private static Single<Boolean> checkDataVersion(Context context, String guid) {
        // Fallback reply for a failed version request: code 200 with version 0, so a failure never
        // reports a newer version. For example, a stored version of 3 gives 3 < 0, which is false.
        BaseResp<Map<String, Integer>> resp = new BaseResp<>();
        Map<String, Integer> map = new HashMap<>();
        map.put("version", 0);
        resp.setCode(200);
        resp.setData(map);
        return API.Factory
                .getInstance()
                .getCityVersion(new UserGuidReq(guid))
                .onErrorReturnItem(resp)
                .map(new DefaultConvertFunc<>())
                .map(response -> {
                    // Missing data forces a download whatever the version, even when the request
                    // failed and the fallback reply was used.
                    if (!hasData(context)) {
                        return true;
                    }

                    int ver = 0;
                    try {
                        // If the value is absent or is not an Integer, the cast throws and ver
                        // stays 0, so with a non-negative stored version no update is requested.
                        ver = (int) response.get("version");
                    } catch (Exception e) {
                    }

                    // Example: stored 3 and server 5 gives true and a download; stored 5 and
                    // server 5 gives false.
                    return getVersion(context) < ver;
                }).onErrorReturnItem(false);
    }

    public static Single<ArrayList<Province>> getData(Context context, String guid) {
        // The argument of onErrorReturnItem is read when this chain is built, so on error the
        // subscriber gets whatever list the cache held at call time, possibly an empty one.
        return
                checkDataVersion(context, guid)
                        .flatMap(needUpdate -> {
                            if (!needUpdate) {
                                // Even when no update is needed, an empty or null cache still
                                // leads to a download.
                                ArrayList<Province> data = getData(context);
                                if (data == null || data.isEmpty()) {
                                    return downloadData(context, guid);
                                } else {
                                    // Emits the static cache that the getData(context) call just
                                    // above filled, so the JSON is not parsed a second time.
                                    return Single.create(emitter -> emitter.onSuccess(getData(context)));
                                }

                            }
                            return downloadData(context, guid);
                        })
                        .onErrorReturnItem(getData(context))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The version and the JSON must both be present; either one alone counts as no data.
     */
    private static boolean hasData(Context context) {
        SharedPreferences shared = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return shared.contains(Const.SPKey.CITY_DATA_VERSION) && shared.contains(Const.SPKey.CITY_DATA);
    }

    /**
     * Defaults to 0 when no version was ever stored.
     */
    private static int getVersion(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getInt(Const.SPKey.CITY_DATA_VERSION, 0);
    }

    /**
     * commit writes synchronously on the calling thread, which is the io scheduler when reached
     * from getData. The lint annotation silences the suggestion to use apply.
     */
    @SuppressLint("ApplySharedPref")
    private static void setVersion(Context context, int version) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
                .edit()
                .putInt(Const.SPKey.CITY_DATA_VERSION, version)
                .commit();
    }

    /**
     * In-memory copy of the parsed tree. Once set, it is returned without rereading preferences
     * and is replaced only by setData.
     */
    private static ArrayList<Province> data;

    private static ArrayList<Province> getData(Context context) {
        if (data == null) {
            String json = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString(Const.SPKey.CITY_DATA, "");
            // An empty store returns a fresh empty list without setting the cache, so the next
            // call reads preferences again.
            if (TextUtils.isEmpty(json)) {
                return new ArrayList<>();
            }
            data = gson.fromJson(json, new TypeToken<ArrayList<Province>>() {
            }.getType());
        }
        return data;
    }

    @SuppressLint("ApplySharedPref")
    private static void setData(Context context, ArrayList<Province> data) {
        // The static cache and the stored JSON are updated together, so getData returns the new
        // tree without reparsing it.
        AddressDataUtils.data = data;
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
                .edit()
                .putString(Const.SPKey.CITY_DATA, gson.toJson(data))
                .commit();
    }

    private static Single<ArrayList<Province>> downloadData(Context context, String guid) {
        // Runs its steps in this order: request the tree, store its version, convert it with
        // covert, then cache and save the list. The Single emits the converted list.
        return API.Factory
                .getInstance()
                .getCityTree(new UserGuidReq(guid))
                .map(new DefaultConvertFunc<>())
                .doOnSuccess(data-> setVersion(context, data.getVersion()))
                .map(AddressDataUtils::covert)
                .doOnSuccess(data -> setData(context, data));
    }

    /**
     * Turns the three-level CityTree into Province, City and County objects, copying name and guid
     * at each level and setting each child's parent id. Null child lists are treated as empty, and
     * every province ends with at least one city and every city with at least one county. Example:
     * a province with guid p1 and no cities becomes one city named " " with id p1, holding one
     * county named " " with id p1.
     */
    private static ArrayList<Province> covert(CityTree cityTree) {
        ArrayList<Province> provinceList = new ArrayList<>();
        for (int i = 0; cityTree.getList() != null && i < cityTree.getList().size(); i++) {
            CityTree.Area<CityTree.Area<CityTree.Area>> area = cityTree.getList().get(i);
            Province province = new Province();
            province.setAreaName(area.getName());
            province.setAreaId(area.getGuid());
            ArrayList<City> cityList = new ArrayList<>();
            for (int j = 0; area.getList() != null && j < area.getList().size(); j++) {
                CityTree.Area<CityTree.Area> subArea = area.getList().get(j);
                City city = new City();
                city.setAreaId(subArea.getGuid());
                city.setAreaName(subArea.getName());
                city.setProvinceId(province.getAreaId());
                ArrayList<County> countyList = new ArrayList<>();

                for (int x = 0; subArea.getList() != null && x < subArea.getList().size(); x++) {
                    CityTree.Area subArea1 = subArea.getList().get(x);
                    County county = new County();
                    county.setCityId(city.getAreaId());
                    county.setAreaId(subArea1.getGuid());
                    county.setAreaName(subArea1.getName());
                    countyList.add(county);
                }
                // a city without counties gets a blank placeholder county
                if (countyList.isEmpty()) {
                    County county = new County();
                    county.setCityId(city.getAreaId());
                    // The placeholder takes its city's id, so getID for this selection returns the
                    // city id.
                    county.setAreaId(city.getAreaId());
                    county.setAreaName(" ");
                    countyList.add(county);
                }
                city.setCounties(countyList);
                cityList.add(city);
            }
            // a province without cities gets a blank placeholder city and county
            if (cityList.isEmpty()) {
                City city = new City();
                city.setProvinceId(province.getAreaId());
                city.setAreaName(" ");
                // Reusing the province id means a selection of a province plus placeholders
                // resolves to the province id in getID.
                city.setAreaId(province.getAreaId());

                ArrayList<County> countyList = new ArrayList<>();
                County county = new County();
                county.setCityId(city.getAreaId());
                county.setAreaId(city.getAreaId());
                county.setAreaName(" ");
                countyList.add(county);
                city.setCounties(countyList);
                cityList.add(city);
            }
            province.setCities(cityList);
            provinceList.add(province);
        }
        return provinceList;
    }

    /**
     * Joins the three names with single spaces. A null part becomes empty, and trim removes only
     * outer spaces. Example: A, null, C gives "A  C" with two spaces, while A with placeholder
     * city and county " " gives "A".
     */
    public static String getName(Province province, City city, County county) {
        String p = province == null ? "" : province.getAreaName();
        String c = city == null ? "" : city.getAreaName();
        String t = county == null ? "" : county.getAreaName();
        String result = p + " " + c + " " + t;
        return result.trim();
    }

    /**
     * Joins plain name strings the same way as the entity overload.
     */
    public static String getName(String province, String city, String county) {
        String p = province == null ? "" : province;
        String c = city == null ? "" : city;
        String t = county == null ? "" : county;
        String result = p + " " + c + " " + t;
        return result.trim();
    }

    /**
     * Returns the id of the most specific non-null level, checking county, then city, then
     * province, and an empty string when all three are null.
     */
    public static String getID(Province province, City city, County county) {
        if (county != null) {
            return county.getAreaId();
        }
        if (city != null) {
            return city.getAreaId();
        }
        if (province != null) {
            return province.getAreaId();
        }
        return "";
    }
}
