/*
 * Pairs the chat presenter's payment-status lookup with the view callback that receives its
 * result.
 */
package com.symelix.redenvelopes.bizz.chat;

import com.symelix.redenvelopes.base.BasePresenter;
import com.symelix.redenvelopes.base.BaseView;

public interface ChatPage {
   interface Presenter extends BasePresenter {
      void getPaymentStatus(String userGuid, String guid);
   }

   interface View extends BaseView {
      void onPaymentStatus(int status, String guid);
   }
}
