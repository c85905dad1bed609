/*
 * Loads the city list from the server and the province tree from a JSON asset, and hands each one
 * to the view. The server call runs on the io scheduler and returns on the main thread. On status
 * 1 it puts a 全国 entry into the usual-city list before calling setData; any other status shows an
 * error message. The asset path leaves threading to AddressDataUtils and forwards the list only on
 * success.
 */
package com.symelix.redenvelopes.bizz.address;

import android.content.Context;

import cn.qqtheme.framework.entity.Province;

import com.symelix.redenvelopes.base.BaseObserver;
import com.symelix.redenvelopes.base.BaseSingleObserver;
import com.symelix.redenvelopes.base.impl.BasePresenterImpl;
import com.symelix.redenvelopes.bean.CityListResult;
import com.symelix.redenvelopes.net.API;
import com.symelix.redenvelopes.net.custom.DefaultConvertFunc;
import com.symelix.redenvelopes.utils.AddressDataUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ChooseCityPresenter extends BasePresenterImpl<ChooseCityPage.View> implements ChooseCityPage.Presenter {

    ChooseCityPresenter(ChooseCityPage.View view) {
        super(view);
    }


    @Override
    public void getData() {
        API.Factory.getInstance().queryCity()
                .map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CityListResult>(this, view) {
                    @Override
                    public void onNext(CityListResult cityListResult) {
                        if (cityListResult.getStatus() == 1) {

                            // City is an inner class, so it needs an enclosing CityListResult
                            // instance to be created; only its name is set.
                            CityListResult.City allCity = cityListResult.new City();
                            allCity.setName("全国");

                            // "全国" takes the last slot of the usual city list
                            if (cityListResult.getUsualCityList() != null) {
                                if (cityListResult.getUsualCityList().isEmpty()) {
                                    cityListResult.getUsualCityList().add(allCity);
                                } else {
                                    // The last entry is overwritten rather than appended to, so a
                                    // list of 8 usual cities stays 8 long with the 8th replaced by
                                    // 全国; an empty list grows from 0 to 1.
                                    int index = cityListResult.getUsualCityList().size() - 1;
                                    cityListResult.getUsualCityList().set(index, allCity);
                                }
                            } else {
                                // A null list is replaced by a new one-element list, so on this
                                // success path setData gets a usual-city list holding at least the
                                // 全国 entry.
                                List<CityListResult.City> tempList = new ArrayList<>();
                                tempList.add(allCity);
                                cityListResult.setUsualCityList(tempList);
                            }
                            view.setData(cityListResult);
                        } else {
                            view.showMsg("获取城市列表失败！");
                        }
                    }
                });
    }

    /**
     * 获取地址数据
     *
     * @param context      上下文
     * @param jsonFileName assets下面json文件的名称
     */
    @Override
    public void getAreaData(Context context, String jsonFileName) {
        // Only the success case is overridden here; failures are left to BaseSingleObserver's own
        // handling.
        AddressDataUtils.getData(context, jsonFileName).subscribe(new BaseSingleObserver<ArrayList<Province>>(this, view) {
            @Override
            public void whenSuccessful(ArrayList<Province> value) {
                view.onAddressDataGet(value);
            }
        });
    }
}
