/*
 * Pairs the wallet screen's view and presenter contracts. The presenter takes a user guid and
 * loads data, then reports back through onGet for the balance and onMenuGet for the menu items.
 */
package com.symelix.redenvelopes.bizz.wallet;

import com.symelix.redenvelopes.base.BasePresenter;
import com.symelix.redenvelopes.base.BaseView;
import com.symelix.redenvelopes.bean.SystemDictionaryItem;
import com.symelix.redenvelopes.bean.ViewWalletResult;

import java.util.List;

/**
 * describe：我的钱包
 */
public interface MyWalletPage {

    interface View extends BaseView {

        void onGet(ViewWalletResult result);

        void onMenuGet(List<SystemDictionaryItem> list);
    }

    interface Presenter extends BasePresenter {

        void getInfo(String guid);

        void getMenu(String guid);
    }

}
