/*
 * Contract between the edit-address screen and its presenter: the Presenter side starts the
 * detail, save, delete and region-list loads, each keyed by the current user's guid, and the View
 * side receives each result.
 */
package com.symelix.redenvelopes.bizz.address.user;

import android.content.Context;

import cn.qqtheme.framework.entity.Province;

import com.symelix.redenvelopes.base.BasePresenter;
import com.symelix.redenvelopes.base.BaseView;
import com.symelix.redenvelopes.bean.UserAddressResult;

import java.util.ArrayList;

public interface EditUserAddressPage {

    interface View extends BaseView {

        void onSaveSuccess();

        void onDeleteSuccess();

        void onDetailGet(UserAddressResult.Address bean);

        void onAreaDataGet(ArrayList<Province> data);

    }

    interface Presenter extends BasePresenter {
        void getDetail(String userGuid, String addressGuid);

        void save(String userGuid, UserAddressResult.Address bean);

        void delete(String userGuid, UserAddressResult.Address bean);

        void getAreaData(Context context, String userGuid);
    }

}
