/*
 * Loads red bean data for a user and reports the balance to the view. The request is made on the
 * io scheduler and its result delivered on the main thread after DefaultConvertFunc converts the
 * response. onNext branches on the result's status: 1 pushes quant to the view, -1 shows a user
 * verification failure message, and any other value shows a generic retry message.
 */
package com.symelix.redenvelopes.bizz.wallet.redbean;

import com.symelix.redenvelopes.base.BaseObserver;
import com.symelix.redenvelopes.base.impl.BasePresenterImpl;
import com.symelix.redenvelopes.bean.RedBeanListResult;
import com.symelix.redenvelopes.bean.RedLpRecordReq;
import com.symelix.redenvelopes.net.API;
import com.symelix.redenvelopes.net.custom.DefaultConvertFunc;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RedBeanBudgetPresenter extends BasePresenterImpl<RedBeanBudgetPage.View> implements RedBeanBudgetPage.Presenter {

    RedBeanBudgetPresenter(RedBeanBudgetPage.View view) {
        super(view);
    }

    @Override
    public void getData(String userId) {
        // Asks for page 1 with PAGE_SIZE records for the given user.
        API.Factory.getInstance().getRedBeanList(new RedLpRecordReq(userId, 1, RedBeanBudgetPage.PAGE_SIZE))
                .map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RedBeanListResult>(this, view) {
                    @Override
                    public void onNext(RedBeanListResult result) {
                        if (result.getStatus() == 1) {
                            // The outer qualifier makes view mean the presenter's view field, not
                            // a same-named member of the anonymous observer.
                            RedBeanBudgetPresenter.this.view.setQuant(result.getQuant());
                        } else if (result.getStatus() == -1) {
                            //用户验证失败
                            RedBeanBudgetPresenter.this.view.showMsg("用户验证失败！");
                        } else {
                            // Any status other than 1 or -1 ends up here, for example 0.
                            RedBeanBudgetPresenter.this.view.showMsg("获取失败请重试！");
                        }
                    }
                });
    }

}
