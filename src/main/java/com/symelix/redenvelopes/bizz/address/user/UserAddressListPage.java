/*
 * Contract between the address list screen and its presenter: the Presenter sends requests for a
 * user's addresses, and the View receives the results.
 */
package com.symelix.redenvelopes.bizz.address.user;

import com.symelix.redenvelopes.base.BasePresenter;
import com.symelix.redenvelopes.base.BaseView;
import com.symelix.redenvelopes.bean.UserAddressResult;

import java.util.List;

public interface UserAddressListPage {

    /**
     * Number of addresses requested per page; the presenter sends it with every list request.
     */
    int PAGE_SIZE = 20;

    interface View extends BaseView {
        void onListGet(List<UserAddressResult.Address> list, int currentPage);
        void onDeleteSuccess(UserAddressResult.Address bean);
        void onInverseSuccess(UserAddressResult.Address bean);
        void onRefreshComplete();
    }

    interface Presenter extends BasePresenter {
        void getList(String userGuid, int page, boolean showLoading);
        void inverseDefault(String userGuid, UserAddressResult.Address bean);
        void delete(String userGuid, UserAddressResult.Address bean);
    }
}
