package com.symelix.redenvelopes.bizz.settings.account;

import com.symelix.redenvelopes.base.BasePresenter;
import com.symelix.redenvelopes.base.BaseView;

/**
 * 修改手机号
 */
public interface ModifyPhonePage {
    /**
     * Seconds in one SMS countdown. The presenter emits COUNT_DOWN + 1 values, from 60 down to 0.
     */
    int COUNT_DOWN = 60;

    /**
     * Callbacks from the presenter. The type passed back is the same code that was given to
     * sendMsg or getPicCode, so the page can tell which phone's input to update.
     */
    interface View extends BaseView {

        /**
         * 获取信息成功
         */
        void onGetInfo(String phone, String picCode);

        /**
         * 验证码已经发送
         *
         * @param type 验证码类型
         */
        void onSmsSend(int type);

        /**
         * (原)倒计时
         *
         * @param count 剩余秒数
         */
        void onCountDown(long count);

        /**
         * (新)倒计时
         *
         * @param count 剩余秒数
         */
        void onCountDownADD(long count);

        /**
         * 操作完成
         */
        void onComplete(String phone);

        /**
         * 获取图形验证码成功
         *
         * @param type 验证码类型
         */
        void onPicCodeGet(String code, int type);

        /**
         * 验证通过
         */
        void onValid();
    }

    /**
     * Type 4 stands for the original phone and 5 for the new one. checkSMSCode always checks
     * against type 4.
     */
    interface Presenter extends BasePresenter {
        /**
         * 获取当前手机号
         *
         * @param userNum 帐号
         */
        void getInfo(String userNum);

        /**
         * 发送短信
         *
         * @param userNum 帐号
         * @param type    验证码类型
         * @param picCode 图形验证码
         */
        void sendMsg(String userNum, int type, String picCode);

        /**
         * 执行修改
         *
         * @param userNum 帐号
         * @param newNum  新手机号
         * @param smsCode 手机验证码
         * @param picCode 图形验证码
         */
        void modifyPhone(String userNum, String newNum, String smsCode, String picCode);

        /**
         * 倒计时 60秒
         *
         * @param type 4：原手机；5：新手机
         */
        void countDown(final int type);

        /**
         * 校验手机验证码
         * @param userNum 帐号
         * @param code 验证码
         */
        void checkSMSCode(String userNum, String code);

        /**
         * 从后台获取图形验证码
         *
         * @param userNum 帐号
         * @param type    验证码类型
         */
        void getPicCode(String userNum, int type);

    }

}
