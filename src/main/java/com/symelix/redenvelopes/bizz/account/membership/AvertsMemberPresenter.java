/*
 * Runs the screen's two network calls through API.Factory and reports the results to the view.
 * Each response is converted by DefaultConvertFunc, requested on the io scheduler and delivered on
 * the main thread, so view methods run on the UI thread. A status of 1 counts as success, and any
 * other status shows a message instead.
 */
package com.symelix.redenvelopes.bizz.account.membership;

import com.symelix.redenvelopes.base.BaseObserver;
import com.symelix.redenvelopes.base.impl.BasePresenterImpl;
import com.symelix.redenvelopes.bean.OpenAdvtsReq;
import com.symelix.redenvelopes.bean.OpenAdvtsResult;
import com.symelix.redenvelopes.bean.UserGuidReq;
import com.symelix.redenvelopes.bean.ViewOpenAdvtsResult;
import com.symelix.redenvelopes.net.API;
import com.symelix.redenvelopes.net.custom.DefaultConvertFunc;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AvertsMemberPresenter extends BasePresenterImpl<AvertsMemberPage.View> implements AvertsMemberPage.Presenter {

    AvertsMemberPresenter(AvertsMemberPage.View view) {
        super(view);
    }

    @Override
    public void getData(String userGuid) {
        // The parameter is the user's id, wrapped in UserGuidReq for the request.
        API.Factory.getInstance().viewOpenAdvts(new UserGuidReq(userGuid))
                .map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ViewOpenAdvtsResult>(this, view) {
                    @Override
                    public void onNext(ViewOpenAdvtsResult viewOpenAdvtsResult) {
                        // Only status 1 passes the result to setData; otherwise the slots keep
                        // whatever they showed before.
                        if (viewOpenAdvtsResult.getStatus() == 1) {
                            view.setData(viewOpenAdvtsResult);
                        } else {
                            view.showMsg("获取信息失败请重试");
                        }
                    }
                });
    }

    @Override
    public void creatOrder(String userGuid, String typeGuid) {
        // Sends the user's id and the selected plan's id together in one OpenAdvtsReq.
        API.Factory.getInstance().openAdvts(new OpenAdvtsReq(userGuid,typeGuid))
                .map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OpenAdvtsResult>(this, view) {
                    @Override
                    public void onNext(OpenAdvtsResult openAdvtsResult) {
                        if (openAdvtsResult.getStatus() == 1) {
                            // The returned id becomes the argument s of onOrderCreate, which
                            // starts payment.
                            view.onOrderCreate(openAdvtsResult.getMeberAdvtsGuid());
                        } else {
                            view.showMsg("订单创建失败，请重试");
                        }
                    }
                });
    }


}
