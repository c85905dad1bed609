/*
 * Presenter for the raffle list. It requests the list and raffle registrations from the API,
 * running the request on an io thread and handing results to the view on the main thread. getList
 * always tells the view the load has ended, whether the request completes or fails, so the
 * pull-to-refresh header stops.
 */
package com.symelix.redenvelopes.bizz.luckdraw;

import com.symelix.redenvelopes.base.BaseObserver;
import com.symelix.redenvelopes.base.impl.BasePresenterImpl;
import com.symelix.redenvelopes.bean.BaseResp;
import com.symelix.redenvelopes.bean.RaffleListResult;
import com.symelix.redenvelopes.bean.RaffleRegisReq;
import com.symelix.redenvelopes.bean.UserGuidReq;
import com.symelix.redenvelopes.net.API;
import com.symelix.redenvelopes.net.custom.DefaultConvertFunc;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LuckDrawListPresenter extends BasePresenterImpl<LuckDrawListPage.View> implements LuckDrawListPage.Presenter {

    /**
     * Package-private. LuckDrawListActivity creates it in initPresenter, and the view is kept by
     * BasePresenterImpl.
     */
    LuckDrawListPresenter(LuckDrawListPage.View view) {
        super(view);
    }

    @Override
    public void getList(String guid, boolean showLoading) {
        // DefaultConvertFunc maps the raw response to RaffleListResult before it reaches the
        // observer.
        API.Factory.getInstance().getRaffleList(new UserGuidReq(guid))
                .map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RaffleListResult>(this, view, showLoading) {
                    @Override
                    public void onNext(RaffleListResult raffleListResult) {
                        // A null result shows a failure message instead of updating the list.
                        if (raffleListResult != null) {
                            view.setList(raffleListResult.getList(), raffleListResult.getRedBeanQuant());
                        } else {
                            view.showMsg("获取失败！");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super runs first to keep BaseObserver's own error handling, then the
                        // refresh is ended.
                        super.onError(e);
                        view.onRefreshComplete();
                    }

                    @Override
                    public void onComplete() {
                        // Ending the refresh on completion as well as on error means the spinner
                        // stops on both paths.
                        super.onComplete();
                        view.onRefreshComplete();
                    }
                });
    }

    @Override
    public void register(String guid, RaffleListResult.Raffle bean, int buyQuant) {
        // The raw response is not passed through DefaultConvertFunc; onNext checks its code itself,
        // and errors go to BaseObserver.
        API.Factory.getInstance().raffleRegis(new RaffleRegisReq(guid, bean.getGuid(), buyQuant))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResp>(this, view) {
                    @Override
                    public void onNext(BaseResp baseResp) {
                        // Only code 200 counts as success. Any other code shows the server's
                        // message, and the balance is left as it is.
                        if (baseResp.getCode() == 200) {
                            view.onRegisterSuccess(bean, buyQuant);
                        } else {
                            view.showMsg(baseResp.getMsg());
                        }
                    }
                });
    }
}
