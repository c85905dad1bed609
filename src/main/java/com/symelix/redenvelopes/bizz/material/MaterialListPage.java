/*
 * Declares the contract between the material list screen and its presenter. The presenter loads
 * list pages and three filter dictionaries. The view receives each result along with the page
 * number or needShow flag it was requested with. PAGE_SIZE fixes how many items each page request
 * asks for.
 */
package com.symelix.redenvelopes.bizz.material;

import com.symelix.redenvelopes.base.BasePresenter;
import com.symelix.redenvelopes.base.BaseView;
import com.symelix.redenvelopes.bean.PicMaterialData;
import com.symelix.redenvelopes.bean.SystemDictionaryItem;

import java.util.List;

public interface MaterialListPage {

    interface View extends BaseView {
        void onListGet(List<PicMaterialData> list, int page);

        void onRefreshComplete();

        void onPriceFilterGet(List<SystemDictionaryItem> list, boolean needShow);

        void onPurposeFilterGet(List<SystemDictionaryItem> list, boolean needShow);

        void onTypeFilterGet(List<SystemDictionaryItem> list, boolean needShow);
    }

    interface Presenter extends BasePresenter {
        void getList(String priceRange, String purpose, String type, int page, boolean needShowLoading);

        void getPriceFilter(String guid, boolean needShowLoading);

        void getPurposeFilter(String guid, boolean needShowLoading);

        void getTypeFilter(String guid, boolean needShowLoading);
    }

    int PAGE_SIZE = 20;
}
