/*
 * Connects CustomerServiceActivity's headBar field to the head_bar view and clears it again on
 * unbind. The single-argument constructor searches the activity's whole decor view, while the
 * two-argument one searches a given root. The target is held until unbind releases it.
 */
package com.symelix.redenvelopes.bizz.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.widget.HeaderBar;

public class CustomerServiceActivity_ViewBinding implements Unbinder {
    private CustomerServiceActivity target;

    @UiThread
    public CustomerServiceActivity_ViewBinding(CustomerServiceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CustomerServiceActivity_ViewBinding(CustomerServiceActivity target, View source) {
        this.target = target;

        // Throws with a message naming the field if the view is missing or has another type, so
        // headBar is never left silently null after construction.
        target.headBar = Utils.findRequiredViewAsType(source, R.id.head_bar, "field 'headBar'", HeaderBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomerServiceActivity target = this.target;
        // A second unbind throws, because the first call nulls target; only headBar is cleared,
        // not the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headBar = null;
    }
}
