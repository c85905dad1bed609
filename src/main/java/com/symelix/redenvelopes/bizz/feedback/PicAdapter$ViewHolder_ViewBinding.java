/*
 * Fills a PicAdapter row holder's add icon and picture view from an inflated item view, and nulls
 * them again on unbind. A second unbind throws.
 */
package com.symelix.redenvelopes.bizz.feedback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symelix.redenvelopes.R;

public class PicAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PicAdapter.ViewHolder target;

    @UiThread
    public PicAdapter$ViewHolder_ViewBinding(PicAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the item layout lacks the id or the view found is not an
        // ImageView.
        target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PicAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAdd = null;
        target.ivPic = null;
    }
}
