/*
 * Defines the contract between the send screen and its presenter. The presenter takes the composed
 * envelope and reports back through View.onResult with the created envelope's GUID and the amount
 * to pay. The normal send takes a boxed single amount so the random path can pass null.
 */
package com.symelix.redenvelopes.bizz.envelopes.send;

import com.symelix.redenvelopes.base.BasePresenter;
import com.symelix.redenvelopes.base.BaseView;

public interface SendRedEnvePage {
    interface View extends BaseView {
        void onResult(String guid, long price);
    }

    interface Presenter  extends BasePresenter{
        //发送普通红包
        void sendNormalRedLp(String userGuid, long cnyTotalAmount, Long cnySingleAmount, long count,
                             String areaGuid, String adCode, String lbs, double longt, double lati,
                             int range, String industryGuid, String adGuid, String blessing);

        //发送拼手气红包
        void sendRandmRedLp(String userGuid, long totalAmount, long count, String areaGuid,
                            String adCode, String lbs, double longt, double lati,int range,
                            String industryGuid, String adGuid, String blessing);
    }
}
