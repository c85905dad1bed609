/*
 * Connects CommitCommentActivity to its layout by finding six views by id and storing them in the
 * activity's fields; unbind sets them all back to null and may run only once. Unlike the fragment
 * binding it attaches no click listeners, because the activity sets up its own listeners in
 * initView.
 */
package com.symelix.redenvelopes.bizz.merchant.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.widget.HeaderBar;

public class CommitCommentActivity_ViewBinding implements Unbinder {
  private CommitCommentActivity target;

  @UiThread
  public CommitCommentActivity_ViewBinding(CommitCommentActivity target) {
    // When no view is given, lookups start from the window's decor view, so the content view must
    // already be set, as onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommitCommentActivity_ViewBinding(CommitCommentActivity target, View source) {
    this.target = target;

    target.headBar = Utils.findRequiredViewAsType(source, R.id.head_bar, "field 'headBar'", HeaderBar.class);
    target.rattingBar = Utils.findRequiredViewAsType(source, R.id.ratting_bar, "field 'rattingBar'", RatingBar.class);
    target.tvScoreDesc = Utils.findRequiredViewAsType(source, R.id.tv_score_desc, "field 'tvScoreDesc'", TextView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommitCommentActivity target = this.target;
    // A second unbind throws instead of silently nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBar = null;
    target.rattingBar = null;
    target.tvScoreDesc = null;
    target.etComment = null;
    target.mRecyclerView = null;
    target.scrollView = null;
  }
}
