/*
 * Wires CashWithdrawalActivity's annotated fields and its click handler to views. The constructor
 * looks up each view in the source view, casts it to the field's type and stores it on the target.
 * It also attaches a DebouncingOnClickListener that forwards to onViewClicked to each of
 * ll_no_card, ll_card, btn_determine and btn_member_center. Those four clickable views are kept in
 * fields of this class so that unbind can remove their listeners. unbind nulls every target field
 * and can run only once.
 */
package com.symelix.redenvelopes.bizz.wallet.cashwithdrawal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.widget.HeaderBar;

public class CashWithdrawalActivity_ViewBinding implements Unbinder {
   /**
    * The activity being bound; unbind sets it to null, which marks the binding as cleared.
    */
   private CashWithdrawalActivity target;

   /**
    * These fields exist only so unbind can detach the listeners; each holds the view whose
    * listener the constructor set, for example view2131296408 holds btn_member_center.
    */
   private View view2131296408;
   private View view2131296776;
   private View view2131296369;
   private View view2131296820;

   @UiThread
   public CashWithdrawalActivity_ViewBinding(CashWithdrawalActivity target) {
      // Binding against the decor view lets every lookup search the whole window of the activity.
      this(target, target.getWindow().getDecorView());
   }

   @UiThread
   public CashWithdrawalActivity_ViewBinding(final CashWithdrawalActivity target, View source) {
      this.target = target;

      View view;
      // findRequiredViewAsType fails at bind time if the id is absent or the view has another
      // type, and the quoted text names the field in that error.
      target.headBar = Utils.findRequiredViewAsType(source, R.id.head_bar, "field 'headBar'", HeaderBar.class);
      target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
      // One lookup serves both the field and the click handler, and castView then checks the type
      // for the field.
      view = Utils.findRequiredView(source, R.id.ll_no_card, "field 'llNoCard' and method 'onViewClicked'");
      target.llNoCard = Utils.castView(view, R.id.ll_no_card, "field 'llNoCard'", LinearLayout.class);
      view2131296820 = view;
      // Every click handler routes to the single onViewClicked, which tells the views apart by id;
      // the debouncing base class guards against repeated clicks.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onViewClicked(v);
         }
      });
      target.ivCardIcon = Utils.findRequiredViewAsType(source, R.id.iv_card_icon, "field 'ivCardIcon'", ImageView.class);
      target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
      target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'tvCardNumber'", TextView.class);
      target.tvCardType = Utils.findRequiredViewAsType(source, R.id.tv_card_type, "field 'tvCardType'", TextView.class);
      view = Utils.findRequiredView(source, R.id.ll_card, "field 'llCard' and method 'onViewClicked'");
      target.llCard = Utils.castView(view, R.id.ll_card, "field 'llCard'", LinearLayout.class);
      view2131296776 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onViewClicked(v);
         }
      });
      target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
      target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
      view = Utils.findRequiredView(source, R.id.btn_determine, "field 'btnDetermine' and method 'onViewClicked'");
      target.btnDetermine = Utils.castView(view, R.id.btn_determine, "field 'btnDetermine'", TextView.class);
      view2131296369 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onViewClicked(v);
         }
      });
      // btn_member_center has no field in the activity, so only its listener is set here, and the
      // view is kept for unbind.
      view = Utils.findRequiredView(source, R.id.btn_member_center, "method 'onViewClicked'");
      view2131296408 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onViewClicked(v);
         }
      });
   }

   @Override
   @CallSuper
   public void unbind() {
      CashWithdrawalActivity target = this.target;
      // A second call throws, because the first call already set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      // Nulling the fields drops the activity's references to its views.
      target.headBar = null;
      target.ivArrow = null;
      target.llNoCard = null;
      target.ivCardIcon = null;
      target.tvBankName = null;
      target.tvCardNumber = null;
      target.tvCardType = null;
      target.llCard = null;
      target.etNumber = null;
      target.tvBalance = null;
      target.btnDetermine = null;

      // Clearing the listeners drops the anonymous listeners, each of which holds the target
      // activity.
      view2131296820.setOnClickListener(null);
      view2131296820 = null;
      view2131296776.setOnClickListener(null);
      view2131296776 = null;
      view2131296369.setOnClickListener(null);
      view2131296369 = null;
      view2131296408.setOnClickListener(null);
      view2131296408 = null;
   }
}
