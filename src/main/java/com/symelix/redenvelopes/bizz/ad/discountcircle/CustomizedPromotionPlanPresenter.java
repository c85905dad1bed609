/*
 * Sends a promotion plan request to the server and reports the created order back to the view.
 * Each submit overload posts its request, unwraps the response with DefaultConvertFunc, runs on
 * the io scheduler and delivers results on the main thread to a BaseObserver tied to this
 * presenter and view. The view gets the returned guid plus the budget read from the request
 * itself, so the budget must be set on the request before submit is called.
 */
package com.symelix.redenvelopes.bizz.ad.discountcircle;

import com.symelix.redenvelopes.base.BaseObserver;
import com.symelix.redenvelopes.base.impl.BasePresenterImpl;
import com.symelix.redenvelopes.bean.AddDiscountADReq;
import com.symelix.redenvelopes.bean.AddDiscountADResult;
import com.symelix.redenvelopes.bean.ReleaseActivityReq;
import com.symelix.redenvelopes.net.API;
import com.symelix.redenvelopes.net.custom.DefaultConvertFunc;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 自定义推广计划
 */
public class CustomizedPromotionPlanPresenter extends BasePresenterImpl<CustomizedPromotionPlanPage.View> implements CustomizedPromotionPlanPage.Presenter {


    /**
     * Package-private, so only code in this package, such as the activity's initPresenter, can
     * create it.
     */
    CustomizedPromotionPlanPresenter(CustomizedPromotionPlanPage.View view) {
        super(view);
    }

    @Override
    public void submit(AddDiscountADReq req) {
        API.Factory.getInstance().addDiscountCircleAD(req)
                .map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AddDiscountADResult>(this, view) {
                    @Override
                    public void onNext(AddDiscountADResult addDiscountADResult) {
                        // Only status 1 counts as success; any other status shows a retry message
                        // and no payment starts.
                        if (addDiscountADResult.getStatus() == 1) {
                            view.submitSuccess(addDiscountADResult.getGuid(),req.getPromotBudgeAmount());
                        }else{
                            view.showMsg("提交失败请重试");
                        }
                    }
                });
    }

    @Override
    public void submit(ReleaseActivityReq req) {
        // Activity releases use a different endpoint but are read as the same AddDiscountADResult
        // type.
        API.Factory.getInstance().releaseActivity(req)
                .map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AddDiscountADResult>(this, view) {
                    @Override
                    public void onNext(AddDiscountADResult addDiscountADResult) {
                        view.submitSuccess(addDiscountADResult.getGuid(),req.getPromotBudgeAmount());
                    }
                });
    }
}
