/*
 * Connects ExchangeSuccessActivity's view fields to the views under source and routes clicks on
 * both buttons to onViewClicked. That method has to tell the two buttons apart by the view passed
 * in. The constructor runs on the UI thread once the views exist. unbind reverses every step and
 * may run only once.
 */
package com.fx.hxq.ui.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fx.hxq.R;
/**
 * Attaches the view fields and click handlers of ExchangeSuccessActivity. unbind undoes both.
 */
public class ExchangeSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is what makes a second unbind throw.
   */
  private ExchangeSuccessActivity target;

  /**
   * Kept apart from target.btnReturn so unbind can still detach the listener after it has cleared
   * the target's fields.
   */
  private View view_btn_return;

  private View view_btn_look;

  @UiThread
  public ExchangeSuccessActivity_ViewBinding(final ExchangeSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    // findRequiredView throws with the field name when the id is absent, so a layout without
    // btn_return fails here rather than later on a null field.
    view = Utils.findRequiredView(source, R.id.btn_return, "field 'btnReturn' and method 'onViewClicked'");
    target.btnReturn = Utils.castView(view, R.id.btn_return, "field 'btnReturn'", Button.class);
    view_btn_return = view;
    // The debouncing listener drops a click that arrives before the main thread re-enables clicks,
    // and that state is shared by all such listeners, so a fast double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_look, "field 'btnLook' and method 'onViewClicked'");
    target.btnLook = Utils.castView(view, R.id.btn_look, "field 'btnLook'", Button.class);
    view_btn_look = view;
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
    ExchangeSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the check above trips if unbind runs again.
    this.target = null;

    target.tvDesc = null;
    target.btnReturn = null;
    target.btnLook = null;
    view_btn_return.setOnClickListener(null);
    view_btn_return = null;
    view_btn_look.setOnClickListener(null);
    view_btn_look = null;
  }
}
