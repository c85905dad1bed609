/*
 * Pairs the ad detail screen with its presenter: the presenter runs the view, collect, complaint,
 * follow and like requests and reports back through the View callbacks, each of which receives the
 * type the caller passed; failure messages go through showMsg, which View gets from BaseView.
 */
package com.symelix.redenvelopes.bizz.ad;

import com.symelix.redenvelopes.base.BaseView;
import com.symelix.redenvelopes.bean.AdvDetailResult;
import com.symelix.redenvelopes.bizz.redbean.IRedBeanPresenter;

public interface AdvDetailPage {
    interface View extends BaseView {
        void setData(AdvDetailResult result);

        void collectSuccess(int coltnType);

        void followSuccess(int type);

        void likeSuccess(int lkbtnType);
    }

    interface Presenter extends IRedBeanPresenter {
        void getData(String targetGuid, String busiGuid);

        void collect(String targetGuid, String busiGuid, int type);

        void complaint(String targetGuid, String busiGuid, String warnContent);

        void follow(String targetGuid, String busiGuid, int type);

        void followMerchant(String businGuid, int type);

        void like(String targetGuid, String busiGuid, int type);

        void countDown(String userGuid, int type);
    }
}
