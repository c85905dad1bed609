package com.symelix.redenvelopes.bizz.activity;

import com.symelix.redenvelopes.base.BasePresenter;
import com.symelix.redenvelopes.base.BaseView;
import com.symelix.redenvelopes.bean.ActDetailsRegistersResult;
import com.symelix.redenvelopes.bean.ActivityDetailResult;
import com.symelix.redenvelopes.bean.EnrollMethodContent;

import java.util.List;

/**
 * Contract between the activity detail screen and its presenter.
 */
public interface ManoeuvreDetailPage {

    /**
     * Page size for the paged registration list requested through getRegister.
     */
    int PAGE_SIZE = 20;

    interface View extends BaseView {
        /**
         * Status is passed back to the view so it can show the new follow, collect or like state.
         */
        void followSuccess(int status);

        void collectSuccess(int status);

        void likeSuccess(int status);

        /**
         * currentPage is the page these registrations were asked for: page 1 replaces the list,
         * and an empty later page leaves the view's page counter where it was.
         */
        void onGetRegister(List<ActDetailsRegistersResult.Register> registers, int currentPage);

        void onRegisterSuccess();

        void onRefreshComplete();

        void onDetailGet(ActivityDetailResult result);
    }

    interface Presenter extends BasePresenter {
        void follow(String userGuid, String fUserGuid, int isConer);

        void getRegister(String userGuid, String activityGuid, int currentPage);

        void regisTo(String userGuid, String activityGuid, List<EnrollMethodContent> regisMtdCont);

        void collect(String userGuid, String activityGuid, int coltnType);

        void like(String userGuid, String activityGuid, int lkbtnType);

        void followMerchant(String followUserGuid, int isConer);

        void browserNum(String userGuid, String activityGuid);

        void complaint(String userGuid, String activityGuid,String content);

        /**
         * The isShowLoading flag separates the first load on opening the screen from later
         * reloads.
         */
        void getDetail(String userGuid, String activityGuid, boolean isShowLoading);
    }
}
