/*
 * Loads the industry list for the picker screen and hands it to the view. The request and its
 * DefaultConvertFunc mapping run on the IO scheduler, and the result is delivered on the main
 * thread. There, onNext passes the list to setIndustryData when the status is 1 and otherwise
 * shows a retry message.
 */
package com.symelix.redenvelopes.bizz.ad.release;

import com.symelix.redenvelopes.base.BaseObserver;
import com.symelix.redenvelopes.base.impl.BasePresenterImpl;
import com.symelix.redenvelopes.bean.IndustryResult;
import com.symelix.redenvelopes.net.API;
import com.symelix.redenvelopes.net.custom.DefaultConvertFunc;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class IndustrySelectPresenter extends BasePresenterImpl<IndustrySelectPage.View>
        implements IndustrySelectPage.Presenter {
    IndustrySelectPresenter(IndustrySelectPage.View view) {
        super(view);
    }

    @Override
    public void queryIndustry() {
        API.Factory.getInstance().queryIndus()
                .map(new DefaultConvertFunc<IndustryResult>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<IndustryResult>(this, view) {

                    @Override
                    public void onNext(IndustryResult result) {
                        // Any status other than 1 counts as failure, and the list is not read in
                        // that case.
                        if (result.getStatus() == 1)
                            IndustrySelectPresenter.this.view.setIndustryData(result.getIndusList());
                        else
                            IndustrySelectPresenter.this.view.showMsg("获取行业列表失败，请重试！");
                    }
                });
    }
}
