/*
 * Binds the activity home page fragment's views and click handling to the fragment. The
 * constructor looks up each required view in the inflated `source`. It stores typed references
 * into the fragment's fields. It attaches debouncing click listeners to four views, and all four
 * forward the clicked view to the fragment's `onBtnClicked`. `unbind` must run at most once after
 * construction: it nulls the fragment's fields, removes the four listeners and drops its own
 * references.
 */
package com.symelix.redenvelopes.bizz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symelix.redenvelopes.R;

/**
 * 活动主页
 */
public class ManoeuvreHomePageFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment, kept until `unbind`; a null value marks bindings that were already
     * cleared.
     */
    private ManoeuvreHomePageFragment target;

    /**
     * These four fields hold the clickable views only so `unbind` can remove their listeners
     * later. For `btn_detail` and `btn_share` they are the only references, since the fragment has
     * no field for them.
     */
    private View view2131296677;
    private View view2131296375;
    private View view2131296368;
    private View view2131296454;

    @UiThread
    public ManoeuvreHomePageFragment_ViewBinding(final ManoeuvreHomePageFragment target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method for the error message that ButterKnife
        // raises when the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onBtnClicked'");
        target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        view2131296677 = view;
        // ButterKnife's debouncing listener drops further clicks until the current one has been
        // dispatched, so a fast double tap reaches `onBtnClicked` once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnClicked(v);
            }
        });
        // Views that need no click handling are found and cast in a single call.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvCAStatus = Utils.findRequiredViewAsType(source, R.id.tv_ca_status, "field 'tvCAStatus'", TextView.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
        target.btnFollow = Utils.findRequiredViewAsType(source, R.id.btn_follow, "field 'btnFollow'", CheckBox.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.ivPic1 = Utils.findRequiredViewAsType(source, R.id.iv_pic1, "field 'ivPic1'", ImageView.class);
        target.ivPic2 = Utils.findRequiredViewAsType(source, R.id.iv_pic2, "field 'ivPic2'", ImageView.class);
        target.ivPic3 = Utils.findRequiredViewAsType(source, R.id.iv_pic3, "field 'ivPic3'", ImageView.class);
        target.tvEnrollNum = Utils.findRequiredViewAsType(source, R.id.tv_enroll_num, "field 'tvEnrollNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_enroll, "field 'btnEnroll' and method 'onBtnClicked'");
        target.btnEnroll = Utils.castView(view, R.id.btn_enroll, "field 'btnEnroll'", TextView.class);
        view2131296375 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnClicked(v);
            }
        });
        // All four listeners call the same handler with the clicked view, so telling the buttons
        // apart must come from that view.
        view = Utils.findRequiredView(source, R.id.btn_detail, "method 'onBtnClicked'");
        view2131296368 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_share, "method 'onBtnClicked'");
        view2131296454 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ManoeuvreHomePageFragment target = this.target;
        // A second `unbind` fails here instead of dereferencing the already-nulled view fields
        // below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAvatar = null;
        target.tvName = null;
        target.tvCAStatus = null;
        target.tvInfo = null;
        target.btnFollow = null;
        target.tvContent = null;
        target.ivPic1 = null;
        target.ivPic2 = null;
        target.ivPic3 = null;
        target.tvEnrollNum = null;
        target.btnEnroll = null;

        // Removing each listener stops the views from keeping the anonymous listeners, which
        // capture the fragment.
        view2131296677.setOnClickListener(null);
        view2131296677 = null;
        view2131296375.setOnClickListener(null);
        view2131296375 = null;
        view2131296368.setOnClickListener(null);
        view2131296368 = null;
        view2131296454.setOnClickListener(null);
        view2131296454 = null;
    }
}
