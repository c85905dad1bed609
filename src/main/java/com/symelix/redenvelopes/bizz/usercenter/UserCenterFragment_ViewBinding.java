/*
 * Connects a UserCenterFragment to the views of its inflated layout and routes their clicks to the
 * fragment. The constructor looks up each view under `source` and stores the ones the fragment
 * needs in its fields. It attaches a DebouncingOnClickListener to each clickable view, forwarding
 * to one of three fragment handlers: onViewClicked, onDiscoveryClicked or onOrderClicked. Every
 * view that gets a listener is also kept in a private field here, so that unbind can remove the
 * listener later. The constructor must run first, then unbind once; a second unbind throws
 * IllegalStateException because the target has already been cleared.
 */
package com.symelix.redenvelopes.bizz.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symelix.redenvelopes.R;

public class UserCenterFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in and whose handlers are called; unbind sets it to null,
   * which is how a repeated unbind is detected.
   */
  private UserCenterFragment target;

  /**
   * Each of these numbered View fields holds one view that received a click listener, so unbind
   * can detach it; each is set exactly once in the constructor.
   */
  private View view2131296677;

  private View view2131296458;

  private View view2131296815;

  private View view2131296452;

  private View view2131296376;

  private View view2131296366;

  private View view2131296347;

  private View view2131296340;

  private View view2131296471;

  private View view2131296977;

  private View view2131296973;

  private View view2131296984;

  private View view2131296983;

  private View view2131296979;

  private View view2131296818;

  private View view2131296397;

  private View view2131296355;

  private View view2131296358;

  private View view2131296439;

  private View view2131296378;

  private View view2131296385;

  private View view2131296382;

  private View view2131296421;

  private View view2131296422;

  private View view2131296419;

  private View view2131296420;

  private View view2131296418;

  @UiThread
  public UserCenterFragment_ViewBinding(final UserCenterFragment target, View source) {
    this.target = target;

    // Scratch reference reused for every clickable view: the view is found into it, cast into a
    // fragment field if one exists, saved in its own field here, and then given its listener.
    View view;
    // The status bar view is only stored, as a plain View, so it needs no cast and gets no
    // listener.
    target.vStatueBar = Utils.findRequiredView(source, R.id.v_statue_bar, "field 'vStatueBar'");
    // The description names both the field and the handler, so an error for a missing id says what
    // needed it.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
    // castView checks that the found view really is an ImageView, so a layout that uses another
    // widget type fails here at bind time rather than at a later cast.
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    view2131296677 = view;
    // The debouncing listener ignores a click that arrives straight after another one, so a double
    // tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through unchanged, so the fragment's shared handler has to
        // tell the views apart, for example by their id.
        target.onViewClicked(v);
      }
    });
    // These text views are found and cast in one step and get no listener, so nothing is kept for
    // them here and unbind only clears the fragment field.
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvUserLv = Utils.findRequiredViewAsType(source, R.id.tv_user_lv, "field 'tvUserLv'", TextView.class);
    target.tvRelease = Utils.findRequiredViewAsType(source, R.id.tv_release, "field 'tvRelease'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    target.tvGetLike = Utils.findRequiredViewAsType(source, R.id.tv_get_like, "field 'tvGetLike'", TextView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    target.tvEnvelopes = Utils.findRequiredViewAsType(source, R.id.tv_envelopes, "field 'tvEnvelopes'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.tvCard = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tvCard'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    // The sign-in button is both a fragment field and a click target, so it follows the same find,
    // cast, save and listen sequence as the avatar.
    view = Utils.findRequiredView(source, R.id.btn_sign_in, "field 'btnSignIn' and method 'onViewClicked'");
    target.btnSignIn = Utils.castView(view, R.id.btn_sign_in, "field 'btnSignIn'", TextView.class);
    view2131296458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The member shop layout is stored as a LinearLayout and also sends its clicks to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_member_shop, "field 'llMemberShop' and method 'onViewClicked'");
    target.llMemberShop = Utils.castView(view, R.id.ll_member_shop, "field 'llMemberShop'", LinearLayout.class);
    view2131296815 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on, views are click targets only: the fragment keeps no field for them, and the
    // field in this class is their sole reference.
    view = Utils.findRequiredView(source, R.id.btn_settings, "method 'onViewClicked'");
    view2131296452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_envelopes, "method 'onViewClicked'");
    view2131296376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_coupon, "method 'onViewClicked'");
    view2131296366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_card, "method 'onViewClicked'");
    view2131296347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_balance, "method 'onViewClicked'");
    view2131296340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wallet, "method 'onViewClicked'");
    view2131296471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These row layouts share the same onViewClicked handler as the buttons above.
    view = Utils.findRequiredView(source, R.id.rl_cooperation, "method 'onViewClicked'");
    view2131296977 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_CSC, "method 'onViewClicked'");
    view2131296973 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_member, "method 'onViewClicked'");
    view2131296984 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_ad, "method 'onViewClicked'");
    view2131296983 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_feedback, "method 'onViewClicked'");
    view2131296979 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last view in the onViewClicked group.
    view = Utils.findRequiredView(source, R.id.ll_my_activity, "method 'onViewClicked'");
    view2131296818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Second group: these views all call onDiscoveryClicked instead, so that handler only has to
    // distinguish among these seven.
    view = Utils.findRequiredView(source, R.id.btn_history, "method 'onDiscoveryClicked'");
    view2131296397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDiscoveryClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_collection, "method 'onDiscoveryClicked'");
    view2131296355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDiscoveryClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_comment, "method 'onDiscoveryClicked'");
    view2131296358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDiscoveryClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_release, "method 'onDiscoveryClicked'");
    view2131296439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDiscoveryClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_fans, "method 'onDiscoveryClicked'");
    view2131296378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDiscoveryClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_get_like, "method 'onDiscoveryClicked'");
    view2131296385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDiscoveryClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_follow, "method 'onDiscoveryClicked'");
    view2131296382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDiscoveryClicked(v);
      }
    });
    // Third group: the order buttons all call onOrderClicked.
    view = Utils.findRequiredView(source, R.id.btn_order_obligation, "method 'onOrderClicked'");
    view2131296421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOrderClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order_use, "method 'onOrderClicked'");
    view2131296422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOrderClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order_comment, "method 'onOrderClicked'");
    view2131296419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOrderClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order_csc, "method 'onOrderClicked'");
    view2131296420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOrderClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order, "method 'onOrderClicked'");
    view2131296418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOrderClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local variable first, so the fragment can still be cleared after the field below
    // has been nulled.
    UserCenterFragment target = this.target;
    // Fails fast on a second call, before touching any view, so listeners are never removed twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to views, so the fragment no longer holds the old view tree
    // after its view has been destroyed.
    target.vStatueBar = null;
    target.ivAvatar = null;
    target.tvUsername = null;
    target.tvUserLv = null;
    target.tvRelease = null;
    target.tvFans = null;
    target.tvGetLike = null;
    target.tvFollow = null;
    target.tvEnvelopes = null;
    target.tvCoupon = null;
    target.tvCard = null;
    target.tvBalance = null;
    target.btnSignIn = null;
    target.llMemberShop = null;

    // Each listener is an anonymous class that captures `target`; detaching it before dropping the
    // reference stops the views from keeping the fragment reachable.
    view2131296677.setOnClickListener(null);
    view2131296677 = null;
    view2131296458.setOnClickListener(null);
    view2131296458 = null;
    view2131296815.setOnClickListener(null);
    view2131296815 = null;
    view2131296452.setOnClickListener(null);
    view2131296452 = null;
    view2131296376.setOnClickListener(null);
    view2131296376 = null;
    view2131296366.setOnClickListener(null);
    view2131296366 = null;
    view2131296347.setOnClickListener(null);
    view2131296347 = null;
    view2131296340.setOnClickListener(null);
    view2131296340 = null;
    view2131296471.setOnClickListener(null);
    view2131296471 = null;
    view2131296977.setOnClickListener(null);
    view2131296977 = null;
    view2131296973.setOnClickListener(null);
    view2131296973 = null;
    view2131296984.setOnClickListener(null);
    view2131296984 = null;
    view2131296983.setOnClickListener(null);
    view2131296983 = null;
    view2131296979.setOnClickListener(null);
    view2131296979 = null;
    view2131296818.setOnClickListener(null);
    view2131296818 = null;
    // The same detach-then-null step for the onDiscoveryClicked group.
    view2131296397.setOnClickListener(null);
    view2131296397 = null;
    view2131296355.setOnClickListener(null);
    view2131296355 = null;
    view2131296358.setOnClickListener(null);
    view2131296358 = null;
    view2131296439.setOnClickListener(null);
    view2131296439 = null;
    view2131296378.setOnClickListener(null);
    view2131296378 = null;
    view2131296385.setOnClickListener(null);
    view2131296385 = null;
    view2131296382.setOnClickListener(null);
    view2131296382 = null;
    // The same detach-then-null step for the onOrderClicked group, the last views bound by the
    // constructor.
    view2131296421.setOnClickListener(null);
    view2131296421 = null;
    view2131296422.setOnClickListener(null);
    view2131296422 = null;
    view2131296419.setOnClickListener(null);
    view2131296419 = null;
    view2131296420.setOnClickListener(null);
    view2131296420 = null;
    view2131296418.setOnClickListener(null);
    view2131296418 = null;
  }
}
