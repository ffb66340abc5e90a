/*
 * Binds AskActivity's four view fields from the inflated layout and routes clicks on tv_make and
 * tv_record to the activity's onClick. The two clickable views are also kept here, so unbind can
 * remove their listeners after it clears the activity's fields.
 */
package com.fx.hxq.ui.ask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import android.widget.LinearLayout;
import android.widget.TextView;
import com.talrarel.helper.recycle.ScollViewRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fx.hxq.R;
/**
 * Attaches the view fields and click handlers of AskActivity. unbind undoes both.
 */
public class AskActivity_ViewBinding implements Unbinder {
  private AskActivity target;

  /**
   * Kept only so unbind can detach the listener it set on this view.
   */
  private View view_tv_make;

  private View view_tv_record;

  @UiThread
  public AskActivity_ViewBinding(final AskActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_make, "field 'tvMake' and method 'onClick'");
    target.tvMake = Utils.castView(view, R.id.tv_make, "field 'tvMake'", TextView.class);
    view_tv_make = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both views call the same onClick with the clicked view, so the activity must tell
        // tv_make and tv_record apart itself.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_record, "field 'tvRecord' and method 'onClick'");
    target.tvRecord = Utils.castView(view, R.id.tv_record, "field 'tvRecord'", TextView.class);
    view_tv_record = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.svContainer = Utils.findRequiredViewAsType(source, R.id.sv_container, "field 'svContainer'", ScollViewRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMake = null;
    target.tvRecord = null;
    target.llBottom = null;
    target.svContainer = null;
    // Detaching the listeners stops the anonymous classes, which capture the activity, from
    // calling into it after unbinding.
    view_tv_make.setOnClickListener(null);
    view_tv_make = null;
    view_tv_record.setOnClickListener(null);
    view_tv_record = null;
  }
}
