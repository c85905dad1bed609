/*
 * Wires each view field of the adapter's row holder to its view in the row layout, and clears the
 * fields again on unbind. The constructor finds every id in the source view and casts it to the
 * field's declared type. `ButterKnife.bind` in the holder's constructor resolves this class by its
 * name. `unbind` may run once: it drops the target first, then nulls every field so the holder no
 * longer points at the views.
 */
package com.symelix.redenvelopes.bizz.ad.discountcircle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symelix.redenvelopes.R;

public class DisCirADAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder whose fields were filled; null after `unbind`, which is how a second `unbind`
   * call is detected.
   */
  private DisCirADAdapter.ViewHolder target;

  @UiThread
  public DisCirADAdapter$ViewHolder_ViewBinding(DisCirADAdapter.ViewHolder target, View source) {
    // Stored before the lookups so that `unbind` can later reach the same holder.
    this.target = target;

    // Each lookup needs the id to be present in the row layout and to have the declared type;
    // otherwise it fails with an exception whose message uses the quoted field description.
    target.flAvatar = Utils.findRequiredViewAsType(source, R.id.fl_avatar, "field 'flAvatar'", FrameLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    // The earn button is bound as a `CheckBox`, so the layout element for this id must be a
    // `CheckBox` or a subclass of it.
    target.btnEarn = Utils.findRequiredViewAsType(source, R.id.btn_earn, "field 'btnEarn'", CheckBox.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivPro = Utils.findRequiredViewAsType(source, R.id.iv_pro, "field 'ivPro'", ImageView.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.ivSee = Utils.findRequiredViewAsType(source, R.id.iv_see, "field 'ivSee'", ImageView.class);
    target.tvSee = Utils.findRequiredViewAsType(source, R.id.tv_see, "field 'tvSee'", TextView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.ivCollection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
    target.tvCollection = Utils.findRequiredViewAsType(source, R.id.tv_collection, "field 'tvCollection'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DisCirADAdapter.ViewHolder target = this.target;
    // A second call throws instead of silently doing nothing, which exposes code that unbinds the
    // same holder twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is cleared before the fields, so the binding no longer keeps the
    // holder reachable.
    this.target = null;

    // Nulling every field releases the view references held by the holder; any later use of these
    // fields after unbind will fail with a `NullPointerException`.
    target.flAvatar = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvSign = null;
    target.ivMenu = null;
    target.btnEarn = null;
    target.tvMoney = null;
    target.tvTitle = null;
    target.ivPro = null;
    target.ivLike = null;
    target.tvLike = null;
    target.ivSee = null;
    target.tvSee = null;
    target.ivShare = null;
    target.tvShare = null;
    target.ivCollection = null;
    target.tvCollection = null;
  }
}
