/*
 * Contract between the ad list screen and its presenter. The View receives pages and completion
 * callbacks, while the Presenter fetches, likes, collects, cancels and deletes ads for a user id
 * and list type.
 */
package com.symelix.redenvelopes.bizz.ad;

import com.symelix.redenvelopes.base.BasePresenter;
import com.symelix.redenvelopes.base.BaseView;
import com.symelix.redenvelopes.bean.ViewADResult;

import java.util.List;

public interface MyAdPage {

    int PAGE_SIZE = 20;

    interface View extends BaseView {

        /**
         * page echoes the requested page, so the view can tell a replace (page 1) from an append.
         */
        void onGet(ViewADResult result, int page);

        void onRefreshComplete();

        void onDeleted();

        void likeOrCollectSuccess();
    }

    interface Presenter extends BasePresenter {

        void getList(String userId, int type, int page, boolean showLoading);

        void like(String userId, ViewADResult.Adv item);

        void collect(String userId, ViewADResult.Adv item);

        /**
         * type is a code chosen by the caller; the list fragment passes 3 from the collected tab
         * and 2 from the liked tab.
         */
        void cancelCollOrLike(String userId, List<ViewADResult.Adv> item, int type);

        void deleteAd(String userId, List<ViewADResult.Adv> item);
    }
}
