/*
 * Binds PhoneActivity's phone text and complete button, and sends button clicks through a
 * debouncing listener to the activity's no-argument onViewClicked. The button is also kept in
 * view_btn_complete so that unbind can detach the listener after it nulls the activity's fields.
 * Unbind may run only once.
 */
package com.fx.hxq.ui.mine.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import android.widget.TextView;
import com.fx.hxq.view.StateButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fx.hxq.R;
/**
 * Attaches the view fields and click handlers of PhoneActivity. unbind undoes both.
 */
public class PhoneActivity_ViewBinding implements Unbinder {
  private PhoneActivity target;

  /**
   * Kept only so unbind can remove the click listener, which holds the activity through target.
   */
  private View view_btn_complete;

  @UiThread
  public PhoneActivity_ViewBinding(final PhoneActivity target, View source) {
    this.target = target;

    View view;
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_complete, "field 'btnComplete' and method 'onViewClicked'");
    target.btnComplete = Utils.castView(view, R.id.btn_complete, "field 'btnComplete'", StateButton.class);
    view_btn_complete = view;
    // DebouncingOnClickListener ignores clicks until a re-enable it posts to the main thread has
    // run, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.btnComplete = null;
    // The listener is cleared as well as the field, so the view no longer reaches the activity
    // after unbinding.
    view_btn_complete.setOnClickListener(null);
    view_btn_complete = null;
  }
}
