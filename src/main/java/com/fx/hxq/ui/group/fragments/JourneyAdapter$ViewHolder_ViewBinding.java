/*
 * Generated ButterKnife binder that finds each view of a journey list row inside the row's root
 * view, assigns it to the matching field of the holder, and clears those fields again on unbind.
 * The constructor must run before the holder's fields are used, and unbind may run only once per
 * binder.
 */
package com.fx.hxq.ui.group.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fx.hxq.R;
import com.fx.hxq.view.JourneyUserLayout;

public class JourneyAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it is set to null on unbind, which marks this binder as spent.
   */
  private JourneyAdapter.ViewHolder target;

  /**
   * Each lookup throws at bind time if its id is absent from the row layout, so a layout change
   * breaks row creation rather than leaving a field null.
   */
  @UiThread
  public JourneyAdapter$ViewHolder_ViewBinding(JourneyAdapter.ViewHolder target, View source) {
    this.target = target;

    target.viewTopLine = Utils.findRequiredView(source, R.id.view_top_line, "field 'viewTopLine'");
    target.viewCenter = Utils.findRequiredView(source, R.id.view_center, "field 'viewCenter'");
    target.viewBottomLine = Utils.findRequiredView(source, R.id.view_bottom_line, "field 'viewBottomLine'");
    // The typed variant also casts the found view to the given class, so an id that points at a
    // view of another type fails here too.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvWeekend = Utils.findRequiredViewAsType(source, R.id.tv_weekend, "field 'tvWeekend'", TextView.class);
    target.ivMark = Utils.findRequiredViewAsType(source, R.id.iv_mark, "field 'ivMark'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.llMore = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    target.tvStarName = Utils.findRequiredViewAsType(source, R.id.tv_starname, "field 'tvStarName'", TextView.class);
    target.llUsers = Utils.findRequiredViewAsType(source, R.id.ll_users, "field 'llUsers'", JourneyUserLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JourneyAdapter.ViewHolder target = this.target;
    // A second unbind call lands here and throws, because the first call cleared the reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the holder no longer keeps this row's views once the binding is
    // released.
    target.viewTopLine = null;
    target.viewCenter = null;
    target.viewBottomLine = null;
    target.tvTime = null;
    target.tvWeekend = null;
    target.ivMark = null;
    target.tvType = null;
    target.tvTitle = null;
    target.llRight = null;
    target.tvLocation = null;
    target.llMore = null;
    target.tvStarName = null;
    target.llUsers = null;
  }
}
