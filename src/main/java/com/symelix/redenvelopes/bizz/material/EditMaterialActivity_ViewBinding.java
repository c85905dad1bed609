/*
 * Connects EditMaterialActivity to its layout: every annotated field is looked up under the source
 * view and assigned, and each of the eight editor buttons gets a debouncing click listener that
 * calls onEditorClicked. The button views are kept in fields so that unbind can detach their
 * listeners. unbind then clears every view field on the activity and drops its own reference, and
 * it refuses to run a second time. The constructor must run on the UI thread after the layout has
 * been set, because each lookup needs the view to exist.
 */
package com.symelix.redenvelopes.bizz.material;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qqtheme.framework.widget.WheelView;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.widget.HeaderBar;

public class EditMaterialActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, so a second unbind can detect that it has
   * already run.
   */
  private EditMaterialActivity target;

  /**
   * This and the seven fields below hold the editor buttons, so that unbind can remove their click
   * listeners.
   */
  private View view2131296465;

  private View view2131296466;

  private View view2131296361;

  private View view2131296362;

  private View view2131296432;

  private View view2131296433;

  private View view2131296356;

  private View view2131296357;

  @UiThread
  public EditMaterialActivity_ViewBinding(EditMaterialActivity target) {
    // Uses the window's decor view as the search root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditMaterialActivity_ViewBinding(final EditMaterialActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the view is missing or has the wrong type; the quoted field
    // name is used in that error message.
    target.headBar = Utils.findRequiredViewAsType(source, R.id.head_bar, "field 'headBar'", HeaderBar.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.cbTitle = Utils.findRequiredViewAsType(source, R.id.cb_title, "field 'cbTitle'", CheckBox.class);
    target.cbContent = Utils.findRequiredViewAsType(source, R.id.cb_content, "field 'cbContent'", CheckBox.class);
    target.cbQrCode = Utils.findRequiredViewAsType(source, R.id.cb_qr_code, "field 'cbQrCode'", CheckBox.class);
    target.cbFilter = Utils.findRequiredViewAsType(source, R.id.cb_filter, "field 'cbFilter'", CheckBox.class);
    target.editPic = Utils.findRequiredViewAsType(source, R.id.edit_pic, "field 'editPic'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_material_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_material_content, "field 'tvContent'", TextView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_material_qr_code, "field 'ivQrCode'", ImageView.class);
    target.llButtonBar = Utils.findRequiredViewAsType(source, R.id.ll_button_bar, "field 'llButtonBar'", LinearLayout.class);
    target.seekBarTitle = Utils.findRequiredViewAsType(source, R.id.seek_bar_title, "field 'seekBarTitle'", SeekBar.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.llTitleEdit = Utils.findRequiredViewAsType(source, R.id.ll_title_edit, "field 'llTitleEdit'", LinearLayout.class);
    target.seekBarContent = Utils.findRequiredViewAsType(source, R.id.seek_bar_content, "field 'seekBarContent'", SeekBar.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.llContentEdit = Utils.findRequiredViewAsType(source, R.id.ll_content_edit, "field 'llContentEdit'", LinearLayout.class);
    target.etQrUrl = Utils.findRequiredViewAsType(source, R.id.et_qr_url, "field 'etQrUrl'", EditText.class);
    target.wvQr = Utils.findRequiredViewAsType(source, R.id.wv_qr, "field 'wvQr'", WheelView.class);
    target.llQrEdit = Utils.findRequiredViewAsType(source, R.id.ll_qr_edit, "field 'llQrEdit'", LinearLayout.class);
    target.wvColorFilter = Utils.findRequiredViewAsType(source, R.id.wv_color_filter, "field 'wvColorFilter'", WheelView.class);
    target.llColorFilterEdit = Utils.findRequiredViewAsType(source, R.id.ll_color_filter_edit, "field 'llColorFilterEdit'", LinearLayout.class);
    // Buttons are looked up without a type, because they only need a click listener.
    view = Utils.findRequiredView(source, R.id.btn_title_cancel, "method 'onEditorClicked'");
    view2131296465 = view;
    // The debouncing listener drops a click that comes right after another, so a quick double tap
    // does not run onEditorClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditorClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_title_determine, "method 'onEditorClicked'");
    view2131296466 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditorClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_content_cancel, "method 'onEditorClicked'");
    view2131296361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditorClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_content_determine, "method 'onEditorClicked'");
    view2131296362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditorClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_qr_cancel, "method 'onEditorClicked'");
    view2131296432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditorClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_qr_determine, "method 'onEditorClicked'");
    view2131296433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditorClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_color_filter_cancel, "method 'onEditorClicked'");
    view2131296356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditorClicked(p0);
      }
    });
    // All eight buttons call the same method, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.btn_color_filter_determine, "method 'onEditorClicked'");
    view2131296357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditorClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the field be cleared before the views are released.
    EditMaterialActivity target = this.target;
    // Calling unbind twice is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the bound views.
    target.headBar = null;
    target.flContent = null;
    target.cbTitle = null;
    target.cbContent = null;
    target.cbQrCode = null;
    target.cbFilter = null;
    target.editPic = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.ivQrCode = null;
    target.llButtonBar = null;
    target.seekBarTitle = null;
    target.etTitle = null;
    target.llTitleEdit = null;
    target.seekBarContent = null;
    target.etContent = null;
    target.llContentEdit = null;
    target.etQrUrl = null;
    target.wvQr = null;
    target.llQrEdit = null;
    target.wvColorFilter = null;
    target.llColorFilterEdit = null;

    // Listeners are removed before each reference is dropped, so the buttons no longer call back
    // into the activity.
    view2131296465.setOnClickListener(null);
    view2131296465 = null;
    view2131296466.setOnClickListener(null);
    view2131296466 = null;
    view2131296361.setOnClickListener(null);
    view2131296361 = null;
    view2131296362.setOnClickListener(null);
    view2131296362 = null;
    view2131296432.setOnClickListener(null);
    view2131296432 = null;
    view2131296433.setOnClickListener(null);
    view2131296433 = null;
    view2131296356.setOnClickListener(null);
    view2131296356 = null;
    view2131296357.setOnClickListener(null);
    view2131296357 = null;
  }
}
