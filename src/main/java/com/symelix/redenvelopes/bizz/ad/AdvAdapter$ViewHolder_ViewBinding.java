/*
 * Connects an ad list row's holder to its child views and later releases them. The constructor
 * looks up each view by id inside the row and assigns it, with its type, to the matching holder
 * field. unbind nulls the same fields so the holder stops referencing the views. Every field set
 * in the constructor is cleared in unbind, so adding a bound view means changing both places.
 */
package com.symelix.redenvelopes.bizz.ad;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symelix.redenvelopes.R;

public class AdvAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; unbind sets this to null to mark the bindings as cleared.
   */
  private AdvAdapter.ViewHolder target;

  @UiThread
  public AdvAdapter$ViewHolder_ViewBinding(AdvAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field if the id is missing from
    // the row or the view is not of the given class, so a layout mismatch shows up at bind time
    // rather than as a later null field.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", CheckBox.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivPro = Utils.findRequiredViewAsType(source, R.id.iv_pro, "field 'ivPro'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTransType = Utils.findRequiredViewAsType(source, R.id.tv_trans_type, "field 'tvTransType'", TextView.class);
    target.tvPostage = Utils.findRequiredViewAsType(source, R.id.tv_postage, "field 'tvPostage'", TextView.class);
    target.llTransType = Utils.findRequiredViewAsType(source, R.id.ll_trans_type, "field 'llTransType'", LinearLayout.class);
    target.btnSeeMore = Utils.findRequiredViewAsType(source, R.id.btn_see_more, "field 'btnSeeMore'", TextView.class);
    target.ivCollection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
    target.tvCollection = Utils.findRequiredViewAsType(source, R.id.tv_collection, "field 'tvCollection'", TextView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.tvSee = Utils.findRequiredViewAsType(source, R.id.tv_see, "field 'tvSee'", TextView.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    // Bound as a CheckBox so the adapter can set the earn button's checked state as well as its
    // text.
    target.btnEarn = Utils.findRequiredViewAsType(source, R.id.btn_earn, "field 'btnEarn'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvAdapter.ViewHolder target = this.target;
    // A second unbind fails here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes any repeated unbind fail at the check above.
    this.target = null;

    // Nulling each field drops the holder's references to this row's views.
    target.checkBox = null;
    target.tvTime = null;
    target.tvPrice = null;
    target.ivPro = null;
    target.tvTitle = null;
    target.tvTransType = null;
    target.tvPostage = null;
    target.llTransType = null;
    target.btnSeeMore = null;
    target.ivCollection = null;
    target.tvCollection = null;
    target.ivShare = null;
    target.tvShare = null;
    target.tvSee = null;
    target.ivLike = null;
    target.tvLike = null;
    target.tvCount = null;
    target.btnEarn = null;
  }
}
