/*
 * Contract between the withdrawal screen and its presenter: the presenter loads the withdrawal
 * info and submits a withdrawal, and the view is called back with the info, success or failure.
 */
package com.symelix.redenvelopes.bizz.wallet.cashwithdrawal;

import com.symelix.redenvelopes.base.BasePresenter;
import com.symelix.redenvelopes.base.BaseView;
import com.symelix.redenvelopes.bean.ViewCashResult;

public interface CashWithdrawalPage{
   
   interface View extends BaseView{
      void onInfoGet(ViewCashResult bean);

      void onSuccess();

      void onFailed();
   }
   
   interface Presenter extends BasePresenter{
      void getInfo(String guid);

      void submit(String guid, String cardGuid, long cashNumber);
   }
}
