/*
 * Contract where the view receives a title and url or a failure notice, and the presenter fetches
 * the url and also handles red-bean requests.
 */
package com.symelix.redenvelopes.bizz.discovery;

import com.symelix.redenvelopes.base.BaseView;
import com.symelix.redenvelopes.bizz.redbean.IRedBeanPresenter;

public interface DiscoveryPage
{
    interface View extends BaseView {
        void onURLGet(String title, String url);
        void onURLGetFailed();
    }

    interface Presenter extends IRedBeanPresenter {
        void getURL(String guid, String token, String cityCode);
    }

}
