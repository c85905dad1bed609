/*
 * Sends the three payment-password requests (set, verify, change) to the API singleton and turns
 * each reply's status code into a call on the page's view. Every method follows the same steps: it
 * builds a request bean, maps the raw reply through DefaultConvertFunc, runs the network call on
 * the io scheduler and delivers onNext on the Android main thread. Because of that last step, view
 * methods are only touched from the UI thread. Each subscription is a BaseObserver given this
 * presenter and the view, and only onNext is overridden here.
 */
package com.symelix.redenvelopes.bizz.settings.pay;

import com.symelix.redenvelopes.base.BaseObserver;
import com.symelix.redenvelopes.base.impl.BasePresenterImpl;
import com.symelix.redenvelopes.bean.DefaultResult;
import com.symelix.redenvelopes.bean.ModifyPayPwdReq;
import com.symelix.redenvelopes.bean.SetPayPwdReq;
import com.symelix.redenvelopes.bean.VerfPayPwdResult;
import com.symelix.redenvelopes.net.API;
import com.symelix.redenvelopes.net.custom.DefaultConvertFunc;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PayPwdSettingsPresenter extends BasePresenterImpl<PayPwdSettingsPage.View> implements PayPwdSettingsPage.Presenter{

    /**
     * Hands the view to BasePresenterImpl, which supplies the view field that every callback below
     * calls into.
     */
    public PayPwdSettingsPresenter(PayPwdSettingsPage.View view) {
        super(view);
    }

    @Override
    public void setPwd(String guid, String pwd) {
        // The two arguments go into SetPayPwdReq in the order given. Status 1 means the password
        // was set, and any other status is reported as a single failure.
        SetPayPwdReq req=new SetPayPwdReq(guid,pwd);
        API.Factory.getInstance().setPayPwd(req)
                .map(new DefaultConvertFunc<DefaultResult>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<DefaultResult>(this,view) {
                    @Override
                    public void onNext(DefaultResult result) {
                        if (1==result.getStatus()){
                            view.setSuccess();
                        }else {
                            view.setFailed();
                        }
                    }
                });
    }

    @Override
    public void verfPayPwd(String guid, String pwd) {
        // Reuses SetPayPwdReq with guid and pwd in its two slots, so the verify call sends the same
        // body shape as setPwd.
        SetPayPwdReq req=new SetPayPwdReq(guid,pwd);
        API.Factory.getInstance().verfPayPwd(req)
                .map(new DefaultConvertFunc<VerfPayPwdResult>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<VerfPayPwdResult>(this,view) {
                    @Override
                    public void onNext(VerfPayPwdResult result) {
                        // Status 1 passes. Status 2 is a wrong password and forwards the
                        // remaining-attempt count from getErrorPasswordSurplQuant. Every other
                        // status shows the message that today's wrong entries have gone past six.
                        switch (result.getStatus()){
                            case 1:
                                view.verfSuccess();
                                break;
                            case 2:
                                view.verfFailed(result.getErrorPasswordSurplQuant());
                                break;
                            default:
                                view.showMsg("当天输入错误支付密码次数超过6次");
                                break;
                        }
                    }
                });
    }

    @Override
    public void modifyPayPwd(String guid, String oldPwd, String newPwd) {
        // ModifyPayPwdReq carries the user guid, the old password and the new one, so all three go
        // out in one request.
        ModifyPayPwdReq req=new ModifyPayPwdReq(guid,oldPwd,newPwd);
        API.Factory.getInstance().modifyPayPwd(req)
                .map(new DefaultConvertFunc<DefaultResult>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<DefaultResult>(this,view) {
                    @Override
                    public void onNext(DefaultResult result) {
                        switch (result.getStatus()){
                            case 1:
                                view.modifySuccess();
                                break;
                            case 2:
                                view.showMsg("原支付密码错误");
                                view.modifyFailed();
                                break;
                            case 3:
                                view.showMsg("新支付密码不能与原支付密码一致");
                                view.modifyFailed();
                                break;
                            default:
                                view.showMsg("修改失败请重试");
                                view.modifyFailed();
                                break;
                        }
                    }
                });
    }
}
