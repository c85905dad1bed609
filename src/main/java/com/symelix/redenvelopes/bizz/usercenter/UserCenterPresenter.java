/*
 * Presenter that loads the user's profile summary, performs a sign-in and fetches a shopping URL,
 * each with a single network call. Each request is passed through DefaultConvertFunc on an IO
 * thread and delivered on the Android main thread. A BaseObserver then forwards the outcome to the
 * View.
 */
package com.symelix.redenvelopes.bizz.usercenter;

import android.text.TextUtils;

import com.symelix.redenvelopes.base.BaseObserver;
import com.symelix.redenvelopes.base.impl.BasePresenterImpl;
import com.symelix.redenvelopes.bean.DefaultResult;
import com.symelix.redenvelopes.bean.SystemDictionaryItem;
import com.symelix.redenvelopes.bean.SystemSingleDictionaryReq;
import com.symelix.redenvelopes.bean.UserGuidReq;
import com.symelix.redenvelopes.bean.ViewMineResult;
import com.symelix.redenvelopes.net.API;
import com.symelix.redenvelopes.net.custom.DefaultConvertFunc;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class UserCenterPresenter extends BasePresenterImpl<UserCenterPage.View> implements UserCenterPage.Presenter {

    /**
     * Package-private constructor; the base class keeps the view and exposes it as `view` for the
     * callbacks below.
     */
    UserCenterPresenter(UserCenterPage.View view) {
        super(view);
    }

    @Override
    public void getMineInfo(String userId) {
        API.Factory.getInstance()
                .viewMine(new UserGuidReq(userId))
                .map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ViewMineResult>(this, view, false) {
                    @Override
                    public void onNext(ViewMineResult result) {
                        // Only status 1 counts as success; any other status shows a failure
                        // message, and onGetUserInfo is not called.
                        if (result.getStatus() == 1) {
                            view.onGetUserInfo(result);
                        } else {
                            view.showMsg("获取个人信息失败");
                        }
                    }
                });
    }

    @Override
    public void signIn(String userId) {
        API.Factory.getInstance()
                .signIn(new UserGuidReq(userId))
                .map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<DefaultResult>(this, view) {
                    @Override
                    public void onNext(DefaultResult result) {
                        // Sign-in treats both status 1 and status 2 as success and calls onSignIn;
                        // any other status shows a failure message.
                        if (result.getStatus() == 1 || result.getStatus() == 2) {
                            view.onSignIn();
                        }else {
                            view.showMsg("签到失败");
                        }
                    }
                });
    }

    @Override
    public void getShoppingUrl(String userId){
        API.Factory.getInstance()
                .getSystemSingleDictionary(new SystemSingleDictionaryReq(userId, "shopping_android"))
                .map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<SystemDictionaryItem>(this, view, false) {
                    @Override
                    public void onNext(SystemDictionaryItem item) {
                        // A null item or an empty URL becomes "", so onShoppingUrlGet never
                        // receives null from here and the View must treat "" as no URL.
                        view.onShoppingUrlGet(item!=null && !TextUtils.isEmpty(item.getUrl()) ?
                                item.getUrl() : "");
                    }
                });
    }

}
