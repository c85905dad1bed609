/*
 * Pairs the rules screen with its presenter: the presenter fetches rules for a user id, and the
 * view receives a header item plus the remaining items.
 */
package com.symelix.redenvelopes.bizz.mission.invitereg;

import com.symelix.redenvelopes.base.BasePresenter;
import com.symelix.redenvelopes.base.BaseView;
import com.symelix.redenvelopes.bean.SystemDictionaryItem;

import java.util.List;

public interface RuleOfIFRPage {
    interface View extends BaseView {
        void setData(SystemDictionaryItem itemTop, List<SystemDictionaryItem> itemList);
    }

    interface Presenter extends BasePresenter {
        void getData(String guid);
    }
}
