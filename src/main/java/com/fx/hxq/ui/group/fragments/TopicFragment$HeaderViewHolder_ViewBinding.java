/*
 * Binds the header holder's fields to views found by id in a source view, and clears them on
 * unbind. Each lookup goes through Butterknife's findRequiredView helpers, so a missing view or a
 * view of the wrong type fails while the binding is being constructed.
 */
package com.fx.hxq.ui.group.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fx.hxq.R;

public class TopicFragment$HeaderViewHolder_ViewBinding implements Unbinder {
  private TopicFragment.HeaderViewHolder target;

  @UiThread
  public TopicFragment$HeaderViewHolder_ViewBinding(TopicFragment.HeaderViewHolder target,
      View source) {
    this.target = target;

    // The string is the description Butterknife uses in its error message when the lookup fails.
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    target.llNotice = Utils.findRequiredViewAsType(source, R.id.ll_notice, "field 'llNotice'", LinearLayout.class);
    target.tvMovement = Utils.findRequiredViewAsType(source, R.id.tv_movement, "field 'tvMovement'", TextView.class);
    target.llMovement = Utils.findRequiredViewAsType(source, R.id.ll_movement, "field 'llMovement'", LinearLayout.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvNoticeTitle = Utils.findRequiredViewAsType(source, R.id.tv_notice_title, "field 'tvNoticeTitle'", TextView.class);
    target.tvMovementTitle = Utils.findRequiredViewAsType(source, R.id.tv_movement_title, "field 'tvMovementTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicFragment.HeaderViewHolder target = this.target;
    // A second unbind throws, because the first one sets the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNotice = null;
    target.llNotice = null;
    target.tvMovement = null;
    target.llMovement = null;
    target.viewLine = null;
    target.tvNoticeTitle = null;
    target.tvMovementTitle = null;
  }
}
