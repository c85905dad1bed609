/*
 * Fetches the income report for the invite screen and passes the result to the view.
 */
package com.symelix.redenvelopes.bizz.mission.profit;

import com.symelix.redenvelopes.base.BaseSingleObserver;
import com.symelix.redenvelopes.base.impl.BasePresenterImpl;
import com.symelix.redenvelopes.bean.IncomeReportResult;
import com.symelix.redenvelopes.net.API;
import com.symelix.redenvelopes.net.custom.DefaultConvertFunc;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MyInviteProfitPresenter extends BasePresenterImpl<MyInviteProfitPage.View>
        implements MyInviteProfitPage.Presenter {

    MyInviteProfitPresenter(MyInviteProfitPage.View view) {
        super(view);
    }

    @Override
    public void getData() {
        // The response is mapped through DefaultConvertFunc and requested on the io scheduler. It
        // is delivered on the Android main thread, so setData can update views directly.
        API.Factory.getInstance().incomeReport()
                .map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<IncomeReportResult>(this, view) {

                    @Override
                    public void whenSuccessful(IncomeReportResult bean) {
                        // Qualified to reach the presenter's own view field. Only the success path
                        // is overridden here.
                        MyInviteProfitPresenter.this.view.setData(bean);
                    }
                });
    }
}
