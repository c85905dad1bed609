package com.symelix.redenvelopes.bizz.envelopes;

import com.symelix.redenvelopes.base.BasePresenter;
import com.symelix.redenvelopes.base.BaseView;

/**
 * Contract between the envelope detail screen and its presenter.
 */
public interface EnvelopDetailPage {

    interface View extends BaseView {

        /**
         * 倒计时
         *
         * @param time
         */
        void onCountDown(long time);

        /**
         * 关注成功
         *
         * @param status
         */
        void followSuccess(int status);
    }

    interface Presenter extends BasePresenter {

        /**
         * 倒计时
         *
         * @param time
         */
        void countDown(long time);

        /**
         * 关注
         *
         * @param creatGuid
         * @param mano
         * @param status
         */
        void follow(String creatGuid, String mano, int status);

        /**
         * 关注商家
         *
         * @param mano
         * @param status
         */
        void followMerchant(String mano, int status);
    }
}
