/*
 * Runs the network and data calls for the edit-address screen and reports the results to the view.
 * Each request subscribes on the io scheduler and is observed on the Android main thread, so the
 * view callbacks touch widgets on the UI thread. Only onNext is overridden, so error handling is
 * left to BaseObserver and BaseSingleObserver, which receive this presenter and the view.
 */
package com.symelix.redenvelopes.bizz.address.user;

import android.content.Context;

import cn.qqtheme.framework.entity.Province;

import com.symelix.redenvelopes.base.BaseObserver;
import com.symelix.redenvelopes.base.BaseSingleObserver;
import com.symelix.redenvelopes.base.impl.BasePresenterImpl;
import com.symelix.redenvelopes.bean.BaseResp;
import com.symelix.redenvelopes.bean.SaveUserAddressReq;
import com.symelix.redenvelopes.bean.UserAddressResult;
import com.symelix.redenvelopes.bean.UserGuidGuidReq;
import com.symelix.redenvelopes.net.API;
import com.symelix.redenvelopes.net.custom.DefaultConvertFunc;
import com.symelix.redenvelopes.utils.AddressDataUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class EditUserAddressPresenter extends BasePresenterImpl<EditUserAddressPage.View> implements EditUserAddressPage.Presenter {

    EditUserAddressPresenter(EditUserAddressPage.View view) {
        super(view);
    }

    @Override
    public void getDetail(String userGuid, String addressGuid) {
        // The response passes through DefaultConvertFunc to become an Address before onNext; a
        // null result shows an error message and leaves the form unchanged.
        API.Factory.getInstance()
                .getMyAddressDetail(new UserGuidGuidReq(userGuid, addressGuid))
                .map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserAddressResult.Address>(this, view) {
                    @Override
                    public void onNext(UserAddressResult.Address bean) {
                        if (bean== null){
                            view.showMsg("获取数据失败！");
                        } else {
                            view.onDetailGet(bean);
                        }
                    }
                })
        ;
    }

    @Override
    public void save(String userGuid, UserAddressResult.Address bean) {
        // Sends the whole Address, including the position and city code from the picker, with its
        // current status. Any response that reaches onNext counts as success; BaseResp is not
        // inspected.
        API.Factory.getInstance()
                .saveMyAddressList(new SaveUserAddressReq(userGuid, bean, bean.getStatus()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResp>(this, view) {
                    @Override
                    public void onNext(BaseResp baseResp) {
                        view.onSaveSuccess();
                    }
                });
    }

    @Override
    public void delete(String userGuid, UserAddressResult.Address bean) {
        // Only the address guid identifies which record to delete.
        API.Factory.getInstance()
                .deleteMyAddressList(new UserGuidGuidReq(userGuid, bean.getGuid()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResp>(this, view) {
                    @Override
                    public void onNext(BaseResp baseResp) {
                        view.onDeleteSuccess();
                    }
                });
    }

    @Override
    public void getAreaData(Context context, String userGuid) {
        // No schedulers are applied here, so the callback runs on whatever thread the stream from
        // AddressDataUtils.getData delivers on.
        AddressDataUtils.getData(context, userGuid).subscribe(new BaseSingleObserver<ArrayList<Province>>(this, view) {
            @Override
            public void whenSuccessful(ArrayList<Province> data) {
                view.onAreaDataGet(data);

            }
        });

    }
}
