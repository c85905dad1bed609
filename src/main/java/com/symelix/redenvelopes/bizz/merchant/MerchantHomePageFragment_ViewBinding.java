/*
 * Connects the fragment's annotated fields to the views in its layout and sends taps on ten views
 * to the fragment's onViewClicked. The constructor looks up each required view by id, casts it to
 * the field's type, and keeps each clickable view in its own field. unbind reverses this: it nulls
 * the fragment's view fields, detaches every click listener, and marks the binding as cleared. The
 * fragment creates this binding in onCreateView through ButterKnife.bind and calls unbind from
 * onDestroyView.
 */
package com.symelix.redenvelopes.bizz.merchant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symelix.redenvelopes.R;

public class MerchantHomePageFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the binding as already cleared.
     */
    private MerchantHomePageFragment target;

    /**
     * The ten fields hold the clickable views so unbind can remove their listeners later; they are
     * nulled in the same order they are set.
     */
    private View view2131297228;
    private View view2131297248;
    private View view2131296677;
    private View view2131297231;
    private View view2131296717;
    private View view2131296718;
    private View view2131296719;
    private View view2131296368;
    private View view2131296411;
    private View view2131296454;

    @UiThread
    public MerchantHomePageFragment_ViewBinding(final MerchantHomePageFragment target, View source) {
        this.target = target;

        View view;
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
        // Uses findRequiredView followed by castView because this view is needed both as a plain
        // View for the click listener and as a TextView field.
        view = Utils.findRequiredView(source, R.id.tv_comment_num, "field 'tvCommentNum' and method 'onViewClicked'");
        target.tvCommentNum = Utils.castView(view, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
        view2131297228 = view;
        // DebouncingOnClickListener drops a click that follows another too quickly, so a double
        // tap does not start two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_distance, "field 'tvDistance' and method 'onViewClicked'");
        target.tvDistance = Utils.castView(view, R.id.tv_distance, "field 'tvDistance'", TextView.class);
        view2131297248 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
        target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        view2131296677 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_content, "field 'tvContent' and method 'onViewClicked'");
        target.tvContent = Utils.castView(view, R.id.tv_content, "field 'tvContent'", TextView.class);
        view2131297231 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvCaStatus = Utils.findRequiredViewAsType(source, R.id.tv_ca_status, "field 'tvCaStatus'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_pic1, "field 'ivPic1' and method 'onViewClicked'");
        target.ivPic1 = Utils.castView(view, R.id.iv_pic1, "field 'ivPic1'", ImageView.class);
        view2131296717 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_pic2, "field 'ivPic2' and method 'onViewClicked'");
        target.ivPic2 = Utils.castView(view, R.id.iv_pic2, "field 'ivPic2'", ImageView.class);
        view2131296718 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_pic3, "field 'ivPic3' and method 'onViewClicked'");
        target.ivPic3 = Utils.castView(view, R.id.iv_pic3, "field 'ivPic3'", ImageView.class);
        view2131296719 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The follow box is bound only as a field with no click listener; the fragment handles it
        // with its own touch listener.
        target.btnFollow = Utils.findRequiredViewAsType(source, R.id.btn_follow, "field 'btnFollow'", CheckBox.class);
        // The detail, navigation and share buttons get only a click listener and no field on the
        // fragment.
        view = Utils.findRequiredView(source, R.id.btn_detail, "method 'onViewClicked'");
        view2131296368 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_navi, "method 'onViewClicked'");
        view2131296411 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_share, "method 'onViewClicked'");
        view2131296454 = view;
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
        MerchantHomePageFragment target = this.target;
        // A second unbind call throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the fragment's view references so the fragment no longer holds views after its
        // view is destroyed.
        target.ratingBar = null;
        target.tvScore = null;
        target.tvCommentNum = null;
        target.tvDistance = null;
        target.ivAvatar = null;
        target.tvContent = null;
        target.tvName = null;
        target.tvCaStatus = null;
        target.ivPic1 = null;
        target.ivPic2 = null;
        target.ivPic3 = null;
        target.btnFollow = null;

        // Removes each listener before dropping the reference, so the views no longer point back
        // to the fragment.
        view2131297228.setOnClickListener(null);
        view2131297228 = null;
        view2131297248.setOnClickListener(null);
        view2131297248 = null;
        view2131296677.setOnClickListener(null);
        view2131296677 = null;
        view2131297231.setOnClickListener(null);
        view2131297231 = null;
        view2131296717.setOnClickListener(null);
        view2131296717 = null;
        view2131296718.setOnClickListener(null);
        view2131296718 = null;
        view2131296719.setOnClickListener(null);
        view2131296719 = null;
        view2131296368.setOnClickListener(null);
        view2131296368 = null;
        view2131296411.setOnClickListener(null);
        view2131296411 = null;
        view2131296454.setOnClickListener(null);
        view2131296454 = null;
    }
}
