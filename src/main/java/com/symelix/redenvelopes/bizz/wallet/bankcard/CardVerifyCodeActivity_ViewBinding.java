/*
 * Connects CardVerifyCodeActivity to its layout. The constructor looks up each annotated view by
 * id, stores it in the activity's field, and wires the three clickable views to the shared
 * onViewClicked handler. unbind undoes all of this.
 */
package com.symelix.redenvelopes.bizz.wallet.bankcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.widget.HeaderBar;

public class CardVerifyCodeActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields get filled. unbind sets this to null, which is how a second unbind
     * is detected.
     */
    private CardVerifyCodeActivity target;

    /**
     * Kept only so that unbind can remove the click listeners from these three views.
     */
    private View btnGetVerifyCodeView;
    private View btnDetermineView;
    private View ivVerifyCodeView;

    @UiThread
    public CardVerifyCodeActivity_ViewBinding(CardVerifyCodeActivity target) {
        // With no source view given, views are looked up from the activity window's decor view, so
        // setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CardVerifyCodeActivity_ViewBinding(final CardVerifyCodeActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the id is missing or the view is of another type; the quoted
        // text names the field in the error message.
        target.headBar = Utils.findRequiredViewAsType(source, R.id.head_bar, "field 'headBar'", HeaderBar.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
        target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_get_verify_code, "field 'btnGetVerifyCode' and method 'onViewClicked'");
        target.btnGetVerifyCode = Utils.castView(view, R.id.btn_get_verify_code, "field 'btnGetVerifyCode'", TextView.class);
        btnGetVerifyCodeView = view;
        // The debouncing listener ignores further taps until a re-enable posted to the main thread
        // has run, so a quick double tap sends only one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view on, and onViewClicked tells the three views apart by id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_determine, "field 'btnDetermine' and method 'onViewClicked'");
        target.btnDetermine = Utils.castView(view, R.id.btn_determine, "field 'btnDetermine'", TextView.class);
        btnDetermineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etImgCode = Utils.findRequiredViewAsType(source, R.id.et_img_code, "field 'etImgCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_verify_code, "field 'ivVerifyCode' and method 'onViewClicked'");
        target.ivVerifyCode = Utils.castView(view, R.id.iv_verify_code, "field 'ivVerifyCode'", ImageView.class);
        ivVerifyCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CardVerifyCodeActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headBar = null;
        target.tvHint = null;
        target.etVerifyCode = null;
        target.btnGetVerifyCode = null;
        target.btnDetermine = null;
        target.etImgCode = null;
        target.ivVerifyCode = null;

        // Listeners are removed so the views no longer reach the activity after unbinding.
        btnGetVerifyCodeView.setOnClickListener(null);
        btnGetVerifyCodeView = null;
        btnDetermineView.setOnClickListener(null);
        btnDetermineView = null;
        ivVerifyCodeView.setOnClickListener(null);
        ivVerifyCodeView = null;
    }
}
