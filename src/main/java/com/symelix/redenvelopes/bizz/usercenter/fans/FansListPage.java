/*
 * Contract between the fans list screen and its presenter. The presenter loads pages and toggles
 * follows, and the view receives rows, load completion and follow results.
 */
package com.symelix.redenvelopes.bizz.usercenter.fans;

import com.symelix.redenvelopes.base.BasePresenter;
import com.symelix.redenvelopes.base.BaseView;
import com.symelix.redenvelopes.bean.MyFansListResult;

import java.util.List;

public interface FansListPage {

    /**
     * Number of fans asked for per page, sent with every getData request.
     */
    int PAGE_SIZE = 20;

    interface View extends BaseView{
        void setData(List<MyFansListResult.Fan> list, int page);

        void onRefreshComplete();

        void followSuccess(String userGuid, int status);
    }

    interface Presenter extends BasePresenter{
        void getData(String userGuid, int page, boolean showProgress);

        void follow(String followerGuid, String followingGuid, int status);
    }
}
