/*
 * Loads one page of followed merchants from the network and hands it to the view. Each getData
 * call sends a request with the page number and PAGE_SIZE. It runs the call on the io scheduler
 * and delivers the result on the Android main thread. On success the list goes to setData with the
 * same page number. Success and error both end with onRefreshComplete, so the view's spinners
 * always stop.
 */
package com.symelix.redenvelopes.bizz.usercenter.concern;

import com.symelix.redenvelopes.base.BaseSingleObserver;
import com.symelix.redenvelopes.base.impl.BasePresenterImpl;
import com.symelix.redenvelopes.bean.MyBizzConcernListResult;
import com.symelix.redenvelopes.bean.UserGiudPageReq;
import com.symelix.redenvelopes.net.API;
import com.symelix.redenvelopes.net.custom.DefaultConvertFunc;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ConcernBizzPresenter extends BasePresenterImpl<ConcernBizzPage.View> implements ConcernBizzPage.Presenter {
    ConcernBizzPresenter(ConcernBizzPage.View view) {
        super(view);
    }

    @Override
    public void getData(int page, boolean showProgress) {
        // The request's first field is passed as null and the page size is always
        // ConcernBizzPage.PAGE_SIZE. DefaultConvertFunc turns the raw response into the result
        // object.
        API.Factory.getInstance().getBusinMyConerList(new UserGiudPageReq(null, page, ConcernBizzPage.PAGE_SIZE))
                .map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<MyBizzConcernListResult>(this, view, showProgress) {
                    @Override
                    public void whenSuccessful(MyBizzConcernListResult myConcernListResult) {
                        // A null result shows a failure message and leaves the list and the view's
                        // page counter unchanged.
                        if (myConcernListResult == null) {
                            view.showMsg("获取数据失败!");
                        } else {
                            view.setData(myConcernListResult.getList(), page);
                        }
                        // Runs on both branches, so the refresh and load-more spinners stop even
                        // when the result is null.
                        view.onRefreshComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Stops the spinners after the base observer has handled the error, since
                        // the success path never runs.
                        view.onRefreshComplete();
                    }
                });
    }
}
