/*
 * Binds the splash screen's container view and clears it again. The constructors look up
 * fl_splash_container in the given root, or in the window's decor view, and store it in the
 * activity's field; unbind sets that field back to null.
 */
package com.symelix.redenvelopes.bizz.splash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symelix.redenvelopes.R;

public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        this.target = target;

        target.flSplashContainer = Utils.findRequiredViewAsType(source, R.id.fl_splash_container, "field 'flSplashContainer'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SplashActivity target = this.target;
        // A second call throws, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flSplashContainer = null;
    }
}
