package com.symelix.redenvelopes.bizz.mission.inviteredenve;

import com.symelix.redenvelopes.base.BasePresenter;
import com.symelix.redenvelopes.base.BaseView;
import com.symelix.redenvelopes.bean.InviterFriendsData;

/**
 * 邀请好友拆红包
 */
public interface ItORedEnvePage {

    /**
     * Callbacks run on the main thread, since the presenter observes on
     * AndroidSchedulers.mainThread before calling them.
     */
    interface View extends BaseView {

        /**
         * 邀请者信息
         * @param friendsData 信息
         */
        void onCreatorData(InviterFriendsData friendsData);

        /**
         * 被邀请者信息
         * @param friendsData 信息
         */
        void onInviteeData(InviterFriendsData friendsData);

        /**
         * 打开红包成功
         * @param currentAvailable 金额，-1 表示仅刷新数据后回调
         */
        void onOpenSuccess(long currentAvailable);

        /**
         * 系统自动打开红包成功
         */
        void onSysOpenSuccess();

        /**
         * 倒计时回调
         * @param second 秒
         */
        void onCountDown(long second);
    }

    /**
     * Each request reports the result only through View callbacks or showMsg; the methods return
     * nothing.
     */
    interface Presenter extends BasePresenter{

        /**
         * 邀请者查看自己的任务数据
         * @param creatorGuid creatorGuid
         */
        void creatorGetData(String creatorGuid);


        /**
         * 被邀请者访问
         * @param creatorGuid creatorGuid
         * @param inviteeGuid inviteeGuid
         */
        void inviteeGetData(String creatorGuid, String inviteeGuid);

        /**
         * 被邀请者帮忙拆红包
         * @param creatorGuid creatorGuid
         * @param inviteeGuid inviteeGuid
         */
        void inviteeOpen(String creatorGuid, String inviteeGuid);

        /**
         * 系统自动拆红包
         * @param creatorGuid creatorGuid
         * @param inviteeGuid inviteeGuid
         */
        void sysOpen( String creatorGuid, String inviteeGuid);

        /**
         * 倒计时
         * @param seconds 秒
         */
        void countDown(long seconds);
    }
}
