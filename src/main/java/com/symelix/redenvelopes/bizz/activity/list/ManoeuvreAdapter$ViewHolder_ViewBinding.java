/*
 * Fills each field of the adapter's row holder with its view from the row layout, and nulls those
 * fields again in `unbind`. Every lookup is required, so a layout without one of these ids fails
 * during binding. No listeners are set here; the adapter attaches click and touch handling itself
 * after the holder is built.
 */
package com.symelix.redenvelopes.bizz.activity.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symelix.redenvelopes.R;

public class ManoeuvreAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being bound; it stays set until `unbind`, which uses null to detect a repeated
     * call.
     */
    private ManoeuvreAdapter.ViewHolder target;

    @UiThread
    public ManoeuvreAdapter$ViewHolder_ViewBinding(ManoeuvreAdapter.ViewHolder target, View source) {
        this.target = target;

        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        // `vAvatar` is declared as a plain `View`, so it is found without a cast.
        target.vAvatar = Utils.findRequiredView(source, R.id.v_avatar, "field 'vAvatar'");
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvCaStatus = Utils.findRequiredViewAsType(source, R.id.tv_ca_status, "field 'tvCaStatus'", TextView.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
        target.btnFollow = Utils.findRequiredViewAsType(source, R.id.btn_follow, "field 'btnFollow'", CheckBox.class);
        target.btnRegisterList = Utils.findRequiredViewAsType(source, R.id.btn_register_list, "field 'btnRegisterList'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.ivPic1 = Utils.findRequiredViewAsType(source, R.id.iv_pic1, "field 'ivPic1'", ImageView.class);
        target.ivPic2 = Utils.findRequiredViewAsType(source, R.id.iv_pic2, "field 'ivPic2'", ImageView.class);
        target.ivPic3 = Utils.findRequiredViewAsType(source, R.id.iv_pic3, "field 'ivPic3'", ImageView.class);
        target.btnDetail = Utils.findRequiredViewAsType(source, R.id.btn_detail, "field 'btnDetail'", TextView.class);
        target.btnEnroll = Utils.findRequiredViewAsType(source, R.id.btn_enroll, "field 'btnEnroll'", TextView.class);
        target.btnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btnShare'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ManoeuvreAdapter.ViewHolder target = this.target;
        // Calling `unbind` twice throws instead of silently running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the holder's references to the row's views.
        target.ivAvatar = null;
        target.vAvatar = null;
        target.tvName = null;
        target.tvCaStatus = null;
        target.tvInfo = null;
        target.btnFollow = null;
        target.btnRegisterList = null;
        target.tvContent = null;
        target.ivPic1 = null;
        target.ivPic2 = null;
        target.ivPic3 = null;
        target.btnDetail = null;
        target.btnEnroll = null;
        target.btnShare = null;
    }
}
