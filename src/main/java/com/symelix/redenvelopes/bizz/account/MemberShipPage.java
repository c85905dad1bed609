/*
 * Contract for the membership center page. The presenter loads a user's member info and the rights
 * and level lists, and performs sign-in. The view receives each result through its own callback.
 */
package com.symelix.redenvelopes.bizz.account;

import com.symelix.redenvelopes.base.BasePresenter;
import com.symelix.redenvelopes.base.BaseView;
import com.symelix.redenvelopes.bean.MemberCenterResult;

import java.util.List;

public interface MemberShipPage {
    interface View extends BaseView {

        /**
         * 设置会员中心信息
         *
         * @param memberCenterInfo 会员中心信息
         */
        void setData(MemberCenterResult memberCenterInfo);

        /**
         * Rights and levels arrive together in one call, as item lists for MembershipRightAdapter
         * and MembershipLevelAdapter.
         */
        void setRightAndLevelData(List<MembershipRightAdapter.Item> rightInfoList,
                                  List<MembershipLevelAdapter.Item> levelInfoList);

        /**
         * 签到回调
         */
        void onSignIn();
    }

    interface Presenter extends BasePresenter {

        /**
         * 获取会员中心信息
         *
         * @param userGuid 用户guid
         */
        void getData(String userGuid);

        /**
         * 获取会员中心权益和等级信息
         */
        void getRightAndLevelData();

        /**
         * 签到
         *
         * @param userGuid 用户guid
         */
        void signIn(String userGuid);
    }
}
