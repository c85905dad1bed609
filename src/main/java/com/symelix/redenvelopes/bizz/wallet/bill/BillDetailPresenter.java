/*
 * Fetches one bill's details for the detail screen. The request runs on an IO thread, the reply is
 * converted by DefaultConvertFunc and delivered on the main thread. There, status 1 fills the view
 * and any other status shows a failure message.
 */
package com.symelix.redenvelopes.bizz.wallet.bill;

import com.symelix.redenvelopes.base.BaseObserver;
import com.symelix.redenvelopes.base.impl.BasePresenterImpl;
import com.symelix.redenvelopes.bean.BillReq;
import com.symelix.redenvelopes.bean.BillResult;
import com.symelix.redenvelopes.net.API;
import com.symelix.redenvelopes.net.custom.DefaultConvertFunc;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BillDetailPresenter extends BasePresenterImpl<BillDetailPage.View> implements BillDetailPage.Presenter {

    BillDetailPresenter(BillDetailPage.View view) {
        super(view);
    }

    @Override
    public void getData(String userGuid, String billGuid) {
        API.Factory.getInstance().viewBillDetail(new BillReq(userGuid, billGuid))
                .map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BillResult>(this, view) {
                    @Override
                    public void onNext(BillResult data) {
                        // Only status 1 counts as success. Otherwise the screen stays unchanged
                        // and "获取失败" is shown.
                        if (data.getStatus() == 1) {
                            BillDetailPresenter.this.view.setData(data);
                        } else {
                            BillDetailPresenter.this.view.showMsg("获取失败");
                        }
                    }
                });
    }
}
