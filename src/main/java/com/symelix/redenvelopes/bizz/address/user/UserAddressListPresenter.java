/*
 * Sends the list, default-toggle and delete requests for the address list screen and reports each
 * result to its view. Every request runs on an RxJava io scheduler and delivers on the Android
 * main thread. Each one is handled by a BaseObserver that is given both this presenter and the
 * view.
 */
package com.symelix.redenvelopes.bizz.address.user;

import com.symelix.redenvelopes.base.BaseObserver;
import com.symelix.redenvelopes.base.impl.BasePresenterImpl;
import com.symelix.redenvelopes.bean.BaseResp;
import com.symelix.redenvelopes.bean.SaveUserAddressReq;
import com.symelix.redenvelopes.bean.UserAddressResult;
import com.symelix.redenvelopes.bean.UserGiudPageReq;
import com.symelix.redenvelopes.bean.UserGuidGuidReq;
import com.symelix.redenvelopes.net.API;
import com.symelix.redenvelopes.net.custom.DefaultConvertFunc;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class UserAddressListPresenter extends BasePresenterImpl<UserAddressListPage.View>
        implements UserAddressListPage.Presenter {

    UserAddressListPresenter(UserAddressListPage.View view) {
        super(view);
    }

    /**
     * The page number is captured and handed back with the results, so the view can tell a
     * first-page replace from an append.
     */
    @Override
    public void getList(String userGuid, int currentPage, boolean showLoading) {
        API.Factory.getInstance()
                .getMyAddressList(new UserGiudPageReq(userGuid, currentPage, UserAddressListPage.PAGE_SIZE))
                .map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserAddressResult>(this, view, showLoading) {
                    @Override
                    public void onNext(UserAddressResult result) {
                        // A null result shows a retry message and leaves the list unchanged.
                        if(result == null){
                            view.showMsg("获取失败，请重试！");
                        }else {
                            view.onListGet(result.getList(), currentPage);
                        }

                    }

                    // Both completion and error end the refresh and load-more indicators, after
                    // the base class handling has run.
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        view.onRefreshComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.onRefreshComplete();
                    }
                });
    }

    @Override
    public void inverseDefault(String userGuid, UserAddressResult.Address bean) {
        API.Factory.getInstance()
                .saveMyAddressList(new SaveUserAddressReq(userGuid, bean, bean.getStatus() == 0 ? 1 : 0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResp>(this, view) {
                    @Override
                    public void onNext(BaseResp result) {
                        // The view gets back the bean it passed in, not an object from the server.
                        view.onInverseSuccess(bean);
                    }
                });
    }

    @Override
    public void delete(String userGuid, UserAddressResult.Address bean) {
        API.Factory.getInstance()
                .deleteMyAddressList(new UserGuidGuidReq(userGuid, bean.getGuid()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResp>(this, view) {
                    @Override
                    public void onNext(BaseResp result) {
                        view.onDeleteSuccess(bean);
                    }
                });
    }
}
