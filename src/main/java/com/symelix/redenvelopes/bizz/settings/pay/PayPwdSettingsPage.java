/*
 * Defines the contract between PayPwdSettingsActivity and its presenter: the presenter sets,
 * verifies or changes the payment password for a user guid, and the activity reacts through
 * success and failure callbacks, with verfFailed carrying the remaining attempt count.
 */
package com.symelix.redenvelopes.bizz.settings.pay;

import com.symelix.redenvelopes.base.BasePresenter;
import com.symelix.redenvelopes.base.BaseView;

public interface PayPwdSettingsPage {
    interface View extends BaseView{

        //设置支付密码成功
        public void setSuccess();
        //设置支付密码失败
        public void setFailed();

        //校验成功
        public void verfSuccess();
        //校验失败
        public void verfFailed(int times);

        //修改成功
        void modifySuccess();

        //修改失败
        void modifyFailed();
    }

    interface Presenter extends BasePresenter{
        void setPwd(String guid,String pwd);
        void verfPayPwd(String guid,String pwd);
        void modifyPayPwd(String guid,String oldPwd,String newPwd);
    }
}
