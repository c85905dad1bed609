/*
 * Requests one system dictionary item by a fixed key for the user's guid and passes its name and
 * url to the view as title and address.
 */
package com.symelix.redenvelopes.bizz.discovery;

import com.symelix.redenvelopes.base.BaseObserver;
import com.symelix.redenvelopes.bean.SystemDictionaryItem;
import com.symelix.redenvelopes.bean.SystemSingleDictionaryReq;
import com.symelix.redenvelopes.bizz.redbean.RedBeanPresenterImpl;
import com.symelix.redenvelopes.net.API;
import com.symelix.redenvelopes.net.custom.DefaultConvertFunc;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DiscoveryPresenter extends RedBeanPresenterImpl<DiscoveryPage.View> implements DiscoveryPage.Presenter {
    DiscoveryPresenter(DiscoveryPage.View view) {
        super(view);
    }

    @Override
    public void getURL(String guid, String token, String cityCode) {
        // The fetch runs on the io scheduler, and results are observed on the main thread, where
        // the view updates its title and web page.
        API.Factory.getInstance().getSystemSingleDictionary(new SystemSingleDictionaryReq(guid, "bottomButton_android_01"))
                .map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<SystemDictionaryItem>(this, view) {
                    @Override
                    public void onNext(SystemDictionaryItem systemDictionaryItem) {
                        // On success, name becomes the title and url the address. The view
                        // replaces an empty title with a saved one.
                        DiscoveryPresenter.this.view.onURLGet(systemDictionaryItem.getName(), systemDictionaryItem.getUrl());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors dismiss the loading dialog first, then let the view fall back to
                        // its saved title and address.
                        DiscoveryPresenter.this.view.dismissLoadingDialog();
                        DiscoveryPresenter.this.view.onURLGetFailed();
                    }
                });
    }
}
