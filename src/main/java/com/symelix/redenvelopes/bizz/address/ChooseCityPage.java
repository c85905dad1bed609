/*
 * Contract between the city-choosing screen and its presenter: the presenter loads the server city
 * list and a province tree from a named assets JSON file, and hands each result to the matching
 * view callback.
 */
package com.symelix.redenvelopes.bizz.address;

import android.content.Context;

import cn.qqtheme.framework.entity.Province;

import com.symelix.redenvelopes.base.BasePresenter;
import com.symelix.redenvelopes.base.BaseView;
import com.symelix.redenvelopes.bean.CityListResult;

import java.util.ArrayList;

/**
 * @描述: 选择城市page
 */
public interface ChooseCityPage {


    interface View extends BaseView {

        void setData(CityListResult cityListResult);

        void onAddressDataGet(ArrayList<Province> options1Items);
    }


    interface Presenter extends BasePresenter {

        void getData();

        void getAreaData(Context context, String jsonFileName);
    }
}
