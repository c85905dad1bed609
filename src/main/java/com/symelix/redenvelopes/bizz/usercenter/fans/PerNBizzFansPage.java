/*
 * Contract for the fans lists split by kind. The presenter loads a page for a given type and
 * toggles follows, and the view receives rows, load completion and follow results.
 */
package com.symelix.redenvelopes.bizz.usercenter.fans;

import com.symelix.redenvelopes.base.BasePresenter;
import com.symelix.redenvelopes.base.BaseView;
import com.symelix.redenvelopes.bean.MyFansListResult;

import java.util.List;

public interface PerNBizzFansPage {

    int PAGE_SIZE = 20;

    /**
     * Values for the type argument of getData; TYPE_BIZZ selects the business fans endpoint.
     */
    int TYPE_PERSONAL = 1;
    int TYPE_BIZZ = 2;

    interface View extends BaseView{
        void setData(List<MyFansListResult.Fan> list, int page);

        void onRefreshComplete();

        void followSuccess(String userGuid, int status);
    }

    interface Presenter extends BasePresenter{
        void getData(int type, int page, boolean showProgress);

        void follow(String followerGuid, String followingGuid, int status);
    }
}
