/*
 * Fetches one page of the list from the API on the io scheduler and converts it with
 * DefaultConvertFunc. The result is delivered on the main thread to the view. A null result shows
 * a message instead of data. Success, null and error paths all end in onRefreshComplete, so the
 * refresh layout stops animating.
 */
package com.symelix.redenvelopes.bizz.usercenter.concern;

import com.symelix.redenvelopes.base.BaseSingleObserver;
import com.symelix.redenvelopes.base.impl.BasePresenterImpl;
import com.symelix.redenvelopes.bean.MyConcernListResult;
import com.symelix.redenvelopes.bean.UserGiudPageReq;
import com.symelix.redenvelopes.net.API;
import com.symelix.redenvelopes.net.custom.DefaultConvertFunc;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ConcernPersonListPresenter
        extends BasePresenterImpl<ConcernPersonListPage.View>
        implements ConcernPersonListPage.Presenter {

    ConcernPersonListPresenter(ConcernPersonListPage.View view) {
        super(view);
    }

    @Override
    public void getData(String guid, int page, boolean isShowLoading) {
        // The request carries the guid, the requested page and PAGE_SIZE. The page captured here
        // is passed back to setData so the view knows whether to replace or append.
        API.Factory.getInstance().getMyConerList(new UserGiudPageReq(guid, page, ConcernPersonListPage.PAGE_SIZE)).map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<MyConcernListResult>(this, view, isShowLoading) {
                    @Override
                    public void whenSuccessful(MyConcernListResult result) {
                        if (result == null) {
                            ConcernPersonListPresenter.this.view.showMsg("获取数据失败!");
                        } else {
                            // An empty list here marks the end of the data, and setData then steps
                            // its page counter back.
                            ConcernPersonListPresenter.this.view.setData(result.getList(), page);
                        }
                        ConcernPersonListPresenter.this.view.onRefreshComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base handling runs first, and then the view still has to stop its
                        // refresh and load-more animations.
                        super.onError(e);
                        ConcernPersonListPresenter.this.view.onRefreshComplete();
                    }
                });
    }
}
