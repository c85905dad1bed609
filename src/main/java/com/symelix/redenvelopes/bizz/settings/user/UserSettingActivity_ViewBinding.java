/*
 * Binds the views of UserSettingActivity's layout to the activity's fields and routes clicks on
 * the avatar and nine setting rows to the activity's single onViewClicked method. The constructor
 * looks up every view and installs the listeners. unbind later clears the activity's fields and
 * removes those listeners. The constructor must run first, and unbind can succeed only once,
 * because it nulls the stored target and throws if that target is already gone. Every lookup is a
 * required one, so a layout that lacks any listed id fails at construction rather than leaving a
 * null field.
 */
package com.symelix.redenvelopes.bizz.settings.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.widget.HeaderBar;

public class UserSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value marks the bindings as already
   * cleared.
   */
  private UserSettingActivity target;

  /**
   * Kept only so unbind can detach the avatar's click listener. The activity's own field btnAvatar
   * is cleared separately.
   */
  private View btnAvatarView;

  private View llNicknameView;

  private View llGenderView;

  private View llSignatureView;

  private View llIntroView;

  private View llMarryView;

  private View llJobView;

  private View llEmailView;

  private View llBirthdayView;

  private View llCodeView;

  @UiThread
  public UserSettingActivity_ViewBinding(UserSettingActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set. Otherwise the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserSettingActivity_ViewBinding(final UserSettingActivity target, View source) {
    this.target = target;

    View view;
    target.headBar = Utils.findRequiredViewAsType(source, R.id.head_bar, "field 'headBar'", HeaderBar.class);
    // The avatar is both a field and a click source, so it is looked up once as a plain View and
    // cast afterwards. The description string names both uses in the error message that a failed
    // lookup produces.
    view = Utils.findRequiredView(source, R.id.btn_avatar, "field 'btnAvatar' and method 'onViewClicked'");
    target.btnAvatar = Utils.castView(view, R.id.btn_avatar, "field 'btnAvatar'", ImageView.class);
    // Kept so unbind can remove the listener. The local variable view is reused for each later row
    // and would lose this reference.
    btnAvatarView = view;
    // Every listener forwards to the same onViewClicked(v), so the activity has to tell the clicks
    // apart by the id of v. DebouncingOnClickListener filters out rapid repeated clicks before
    // doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    target.tvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tvSignature'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    target.tvMarry = Utils.findRequiredViewAsType(source, R.id.tv_marry, "field 'tvMarry'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    // These rows are looked up only to attach click handling. The activity gets no field for them,
    // so this class's own field is the only reference available for detaching.
    view = Utils.findRequiredView(source, R.id.ll_nickname, "method 'onViewClicked'");
    llNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gender, "method 'onViewClicked'");
    llGenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_signature, "method 'onViewClicked'");
    llSignatureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_intro, "method 'onViewClicked'");
    llIntroView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_marry, "method 'onViewClicked'");
    llMarryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_job, "method 'onViewClicked'");
    llJobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_email, "method 'onViewClicked'");
    llEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_birthday, "method 'onViewClicked'");
    llBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The final row follows the same pattern. Its click also reaches onViewClicked, and its
    // reference is stored for unbind.
    view = Utils.findRequiredView(source, R.id.ll_code, "method 'onViewClicked'");
    llCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserSettingActivity target = this.target;
    // A second call to unbind, or a call on an instance that was never bound, ends here with an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so that any later call trips the check above.
    this.target = null;

    // Releases the activity's references to its views. After unbind, code in the activity that
    // touches these fields gets nulls.
    target.headBar = null;
    target.btnAvatar = null;
    target.tvNickname = null;
    target.scrollView = null;
    target.tvGender = null;
    target.tvSignature = null;
    target.tvIntro = null;
    target.tvMarry = null;
    target.tvJob = null;
    target.tvEmail = null;
    target.tvBirthday = null;

    // Removing each listener drops the view's hold on the anonymous class, which captured the
    // activity. The stored view reference is then cleared as well.
    btnAvatarView.setOnClickListener(null);
    btnAvatarView = null;
    llNicknameView.setOnClickListener(null);
    llNicknameView = null;
    llGenderView.setOnClickListener(null);
    llGenderView = null;
    llSignatureView.setOnClickListener(null);
    llSignatureView = null;
    llIntroView.setOnClickListener(null);
    llIntroView = null;
    llMarryView.setOnClickListener(null);
    llMarryView = null;
    llJobView.setOnClickListener(null);
    llJobView = null;
    llEmailView.setOnClickListener(null);
    llEmailView = null;
    llBirthdayView.setOnClickListener(null);
    llBirthdayView = null;
    llCodeView.setOnClickListener(null);
    llCodeView = null;
  }
}
