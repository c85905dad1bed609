/*
 * Loads discount-circle list pages from the network and runs a countdown that ends by fetching the
 * red bean. `getList` builds a request from the user guid, the page and `PAGE_SIZE`. It converts
 * the response, works on the IO scheduler and delivers on the main thread. It hands a successful
 * result and its page to the view, and shows a message otherwise. Completion and error both tell
 * the view to stop its indicators. `countDown` waits 30 one-second ticks and then calls the
 * inherited `getRedBean`.
 */
package com.symelix.redenvelopes.bizz.ad.discountcircle;

import com.symelix.redenvelopes.base.BaseObserver;
import com.symelix.redenvelopes.bean.DiscountCircleListResult;
import com.symelix.redenvelopes.bean.RedLpRecordReq;
import com.symelix.redenvelopes.bizz.redbean.RedBeanPresenterImpl;
import com.symelix.redenvelopes.net.API;
import com.symelix.redenvelopes.net.custom.DefaultConvertFunc;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class DiscountCircleListPresenter extends RedBeanPresenterImpl<DiscountCircleListPage.View> implements DiscountCircleListPage.Presenter {

    DiscountCircleListPresenter(DiscountCircleListPage.View view) {
        super(view);
    }

    @Override
    public void getList(String guid, int page, boolean isLoading) {
        // The page passed in is sent as is; the view later uses the same number to decide between
        // replacing and appending rows.
        API.Factory.getInstance().getDiscountCircleList(new RedLpRecordReq(guid, page, DiscountCircleListPage.PAGE_SIZE))
                .map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<DiscountCircleListResult>(this, view, isLoading) {
                    @Override
                    public void onNext(DiscountCircleListResult result) {
                        // Only status 1 counts as success; any other status leaves the list
                        // unchanged and shows a retry message.
                        if (result.getStatus() == 1) {
                            view.setList(result, page);
                        } else {
                            view.showMsg("获取数据失败，请重试！");
                        }
                    }

                    @Override
                    public void onComplete() {
                        // The base observer's completion handling runs before the view's
                        // indicators are stopped.
                        super.onComplete();
                        view.onRefreshComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error path also stops the indicators; otherwise a failed refresh or
                        // load-more would leave its spinner running.
                        super.onError(e);
                        view.onRefreshComplete();
                    }
                });
    }

    /**
     * The ticks are delivered on the main thread but ignored, and `getRedBean` runs only from
     * `onComplete`. With the first tick after one second, it is called about 30 seconds after the
     * subscription. If the sequence errors, `onComplete` never runs and no fetch happens.
     */
    @Override
    public void countDown(String guid, int type) {
        // Fetches the red bean once 30 one-second ticks have elapsed
        Observable.interval(1, TimeUnit.SECONDS)
                .take(30)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Long>(this, view, false) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        getRedBean(guid, type);
                    }

                    @Override
                    public void onNext(Long aLong) {

                    }
                });
    }
}
