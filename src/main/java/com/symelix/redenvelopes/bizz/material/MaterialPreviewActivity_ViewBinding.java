/*
 * Binds MaterialPreviewActivity's header bar and preview image by id and clears the two fields
 * again in unbind. The one-argument constructor searches the window's decor view; the two-argument
 * one searches a given root.
 */
package com.symelix.redenvelopes.bizz.material;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.widget.HeaderBar;

public class MaterialPreviewActivity_ViewBinding implements Unbinder {
    private MaterialPreviewActivity target;

    @UiThread
    public MaterialPreviewActivity_ViewBinding(MaterialPreviewActivity target) {
        // The decor view is the root of the whole window, so both ids are found wherever the
        // layout places them.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MaterialPreviewActivity_ViewBinding(MaterialPreviewActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has another type, so a
        // layout change fails during binding instead of later.
        target.headBar = Utils.findRequiredViewAsType(source, R.id.head_bar, "field 'headBar'", HeaderBar.class);
        target.ivPreview = Utils.findRequiredViewAsType(source, R.id.iv_preview, "field 'ivPreview'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MaterialPreviewActivity target = this.target;
        // unbind may run only once; the target is cleared first so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headBar = null;
        target.ivPreview = null;
    }
}
