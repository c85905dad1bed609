/*
 * Contract between the nearby-people view and presenter: requests pass location and an optional
 * gender, and results return through onGet with their page.
 */
package com.symelix.redenvelopes.bizz.chat.neighbour;

import com.symelix.redenvelopes.base.BasePresenter;
import com.symelix.redenvelopes.base.BaseView;
import com.symelix.redenvelopes.bean.NearbyPeopleResult;

import java.util.List;

/**
 * 附近的人页面契约
 */
public interface NearByPeoplePage {
    /*一页展示多少条*/
    int PAGE_SIZE = 5;

    interface View extends BaseView {

        void onGet(List<NearbyPeopleResult.People> list, int page);
    }

    interface Presenter extends BasePresenter {
        /**
         * Longitude comes before latitude, and a null gender means no filter.
         */
        void getNearByPeople(String guid, int page, Integer gender, double longitude, double latitude);
        void follow(String guid, String targetGuid, int type);
    }
}
