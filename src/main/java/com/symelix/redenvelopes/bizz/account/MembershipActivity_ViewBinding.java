/*
 * Connects MembershipActivity's annotated fields to views in its layout and sends clicks on the
 * five task buttons to onViewClicked. The constructor looks up every view by id and fails, naming
 * the field, if a view is missing or has the wrong type. unbind reverses this by nulling the
 * fields and removing the click listeners. Each clickable view is also kept in a field of its own
 * so its listener can be removed later.
 */
package com.symelix.redenvelopes.bizz.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.widget.HeaderBar;
import com.symelix.redenvelopes.widget.NoScrollListView;

public class MembershipActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings were already
   * released.
   */
  private MembershipActivity target;

  /**
   * This field and the four after it hold the profile, card, share, red-envelope and sign-in
   * button views, in that order. They are kept only so unbind can detach their click listeners.
   */
  private View view2131296399;

  private View view2131296343;

  private View view2131296454;

  private View view2131296436;

  private View view2131296457;

  /**
   * Uses the window's decor view as the search root, so lookups cover everything placed by
   * setContentView. It must run after setContentView, which MembershipActivity does in onCreate
   * before binding.
   */
  @UiThread
  public MembershipActivity_ViewBinding(MembershipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MembershipActivity_ViewBinding(final MembershipActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // the quoted field name goes into the error message.
    target.headBar = Utils.findRequiredViewAsType(source, R.id.head_bar, "field 'headBar'", HeaderBar.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvLevelUpHint = Utils.findRequiredViewAsType(source, R.id.tv_level_up_hint, "field 'tvLevelUpHint'", TextView.class);
    target.tvExpStart = Utils.findRequiredViewAsType(source, R.id.tv_exp_start, "field 'tvExpStart'", TextView.class);
    target.tvExpEnd = Utils.findRequiredViewAsType(source, R.id.tv_exp_end, "field 'tvExpEnd'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.tvCurrLevel = Utils.findRequiredViewAsType(source, R.id.tv_curr_level, "field 'tvCurrLevel'", TextView.class);
    target.tvNextLevel = Utils.findRequiredViewAsType(source, R.id.tv_next_level, "field 'tvNextLevel'", TextView.class);
    target.tvInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_info_title, "field 'tvInfoTitle'", TextView.class);
    target.tvInfoExp = Utils.findRequiredViewAsType(source, R.id.tv_info_exp, "field 'tvInfoExp'", TextView.class);
    // Clickable views are found without a type first and then cast, so the same View object fills
    // the field, gets the listener, and is stored for unbind. The description names both the field
    // and the method for error messages.
    view = Utils.findRequiredView(source, R.id.btn_info, "field 'btnInfo' and method 'onViewClicked'");
    target.btnInfo = Utils.castView(view, R.id.btn_info, "field 'btnInfo'", TextView.class);
    view2131296399 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick, which helps
    // keep actions such as sign-in from firing twice on a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, and onViewClicked switches on its id to pick the action.
        target.onViewClicked(p0);
      }
    });
    target.tvCaTitle = Utils.findRequiredViewAsType(source, R.id.tv_ca_title, "field 'tvCaTitle'", TextView.class);
    target.tvCaExp = Utils.findRequiredViewAsType(source, R.id.tv_ca_exp, "field 'tvCaExp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_ca, "field 'btnCa' and method 'onViewClicked'");
    target.btnCa = Utils.castView(view, R.id.btn_ca, "field 'btnCa'", TextView.class);
    view2131296343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShareTitle = Utils.findRequiredViewAsType(source, R.id.tv_share_title, "field 'tvShareTitle'", TextView.class);
    target.tvShareExp = Utils.findRequiredViewAsType(source, R.id.tv_share_exp, "field 'tvShareExp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onViewClicked'");
    target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", TextView.class);
    view2131296454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRedTitle = Utils.findRequiredViewAsType(source, R.id.tv_red_title, "field 'tvRedTitle'", TextView.class);
    target.tvRedExp = Utils.findRequiredViewAsType(source, R.id.tv_red_exp, "field 'tvRedExp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_red, "field 'btnRed' and method 'onViewClicked'");
    target.btnRed = Utils.castView(view, R.id.btn_red, "field 'btnRed'", TextView.class);
    view2131296436 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSiTitle = Utils.findRequiredViewAsType(source, R.id.tv_si_title, "field 'tvSiTitle'", TextView.class);
    target.tvSiExp = Utils.findRequiredViewAsType(source, R.id.tv_si_exp, "field 'tvSiExp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_si, "field 'btnSi' and method 'onViewClicked'");
    target.btnSi = Utils.castView(view, R.id.btn_si, "field 'btnSi'", TextView.class);
    view2131296457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The fourth daily row, both list views, the heading and the scroll view get no click
    // handlers.
    target.tvDisTitle = Utils.findRequiredViewAsType(source, R.id.tv_dis_title, "field 'tvDisTitle'", TextView.class);
    target.tvDisExp = Utils.findRequiredViewAsType(source, R.id.tv_dis_exp, "field 'tvDisExp'", TextView.class);
    target.lvMemRight = Utils.findRequiredViewAsType(source, R.id.lv_mem_right, "field 'lvMemRight'", NoScrollListView.class);
    target.lvMemLv = Utils.findRequiredViewAsType(source, R.id.lv_mem_lv, "field 'lvMemLv'", NoScrollListView.class);
    target.tvTitleMemberRight = Utils.findRequiredViewAsType(source, R.id.tv_title_member_right, "field 'tvTitleMemberRight'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MembershipActivity target = this.target;
    // A second unbind fails loudly instead of dereferencing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so this object no longer refers to the activity even if a
    // later step throws.
    this.target = null;

    // Nulling every view field releases the activity's references to its views after unbinding.
    target.headBar = null;
    target.tvLevel = null;
    target.tvLevelUpHint = null;
    target.tvExpStart = null;
    target.tvExpEnd = null;
    target.progressBar = null;
    target.tvCurrLevel = null;
    target.tvNextLevel = null;
    target.tvInfoTitle = null;
    target.tvInfoExp = null;
    target.btnInfo = null;
    target.tvCaTitle = null;
    target.tvCaExp = null;
    target.btnCa = null;
    target.tvShareTitle = null;
    target.tvShareExp = null;
    target.btnShare = null;
    target.tvRedTitle = null;
    target.tvRedExp = null;
    target.btnRed = null;
    target.tvSiTitle = null;
    target.tvSiExp = null;
    target.btnSi = null;
    target.tvDisTitle = null;
    target.tvDisExp = null;
    target.lvMemRight = null;
    target.lvMemLv = null;
    target.tvTitleMemberRight = null;
    target.scrollView = null;

    // The listeners are removed because each anonymous listener holds the activity through target,
    // and the view would otherwise keep it reachable.
    view2131296399.setOnClickListener(null);
    view2131296399 = null;
    view2131296343.setOnClickListener(null);
    view2131296343 = null;
    view2131296454.setOnClickListener(null);
    view2131296454 = null;
    view2131296436.setOnClickListener(null);
    view2131296436 = null;
    view2131296457.setOnClickListener(null);
    view2131296457 = null;
  }
}
