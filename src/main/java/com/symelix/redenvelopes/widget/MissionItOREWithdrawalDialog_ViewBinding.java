/*
 * Binds the eight view fields of MissionItOREWithdrawalDialog by id and clears them again, in the
 * form ButterKnife.bind uses for that dialog. The single-argument constructor searches the
 * dialog's decor view. unbind nulls every field once and rejects a second call.
 */
package com.symelix.redenvelopes.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symelix.redenvelopes.R;

public class MissionItOREWithdrawalDialog_ViewBinding implements Unbinder {
    /**
     * Non-null between binding and unbind; unbind uses null to tell that it has already run.
     */
    private MissionItOREWithdrawalDialog target;

    @UiThread
    public MissionItOREWithdrawalDialog_ViewBinding(MissionItOREWithdrawalDialog target) {
        // The decor view holds the inflated content, so this constructor only finds the views
        // after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MissionItOREWithdrawalDialog_ViewBinding(MissionItOREWithdrawalDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, when the id is missing from the layout
        // or the view has a different type.
        target.tvCurrentMoney = Utils.findRequiredViewAsType(source, R.id.tv_current_money, "field 'tvCurrentMoney'", TextView.class);
        target.tvStillMoney = Utils.findRequiredViewAsType(source, R.id.tv_still_money, "field 'tvStillMoney'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.tvTarget = Utils.findRequiredViewAsType(source, R.id.tv_target, "field 'tvTarget'", TextView.class);
        target.btnDetermine = Utils.findRequiredViewAsType(source, R.id.btn_determine, "field 'btnDetermine'", TextView.class);
        target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tvCountDown'", TextView.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        target.tvRedEnve = Utils.findRequiredViewAsType(source, R.id.tv_red_enve, "field 'tvRedEnve'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MissionItOREWithdrawalDialog target = this.target;
        // A second unbind throws IllegalStateException instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the dialog's references to its views.
        target.tvCurrentMoney = null;
        target.tvStillMoney = null;
        target.progressBar = null;
        target.tvTarget = null;
        target.btnDetermine = null;
        target.tvCountDown = null;
        target.ivAvatar = null;
        target.tvRedEnve = null;
    }
}
