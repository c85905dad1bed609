/*
 * Loads wallet data for MyWalletActivity through the network API and hands the results back to its
 * view. Each request runs on the io scheduler and is unwrapped by DefaultConvertFunc. It is
 * observed on the main thread because the view callbacks update widgets. A status of 1 counts as
 * success, and any other status shows a message instead. BaseObserver receives the presenter and
 * the view, and the error callbacks are left to it.
 */
package com.symelix.redenvelopes.bizz.wallet;

import com.symelix.redenvelopes.base.BaseObserver;
import com.symelix.redenvelopes.base.impl.BasePresenterImpl;
import com.symelix.redenvelopes.bean.SystemDictionaryReq;
import com.symelix.redenvelopes.bean.SystemDictionaryResult;
import com.symelix.redenvelopes.bean.UserGuidReq;
import com.symelix.redenvelopes.bean.ViewWalletResult;
import com.symelix.redenvelopes.net.API;
import com.symelix.redenvelopes.net.custom.DefaultConvertFunc;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * describe：MyWalletPresenter
 */
public class MyWalletPresenter extends BasePresenterImpl<MyWalletPage.View> implements MyWalletPage.Presenter {

    MyWalletPresenter(MyWalletPage.View view) {
        super(view);
    }

    @Override
    public void getInfo(String guid) {
        // Called on every onResume of the wallet screen, so each return to the screen refreshes
        // the balance.
        API.Factory.getInstance().viewWalet(new UserGuidReq(guid))
                .map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ViewWalletResult>(this, view) {
                    @Override
                    public void onNext(ViewWalletResult result) {
                        // Only status 1 reaches onGet. Any other status shows a failure message
                        // and leaves the balance text unchanged.
                        if (result.getStatus() == 1) {
                            MyWalletPresenter.this.view.onGet(result);
                        } else {
                            MyWalletPresenter.this.view.showMsg("查看失败");
                        }
                    }
                });
    }

    @Override
    public void getMenu(String guid) {
        // The fixed dictionary key is sent together with the guid, and the returned list is passed
        // unchanged to onMenuGet.
        API.Factory.getInstance().getSystemDictionary(new SystemDictionaryReq(guid, "authoShow_android"))
                .map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<SystemDictionaryResult>(this, view) {
                    @Override
                    public void onNext(SystemDictionaryResult result) {
                        // On any status other than 1, the grid keeps the adapter it already had,
                        // which means no items on the first load.
                        if (result.getStatus() == 1) {
                            MyWalletPresenter.this.view.onMenuGet(result.getList());
                        } else {
                            MyWalletPresenter.this.view.showMsg("获取失败，请重试！");
                        }
                    }
                });
    }
}
