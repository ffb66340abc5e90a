/*
 * Binds PhoneModifyCompleteActivity's confirm button and sends its clicks through a debouncing
 * listener to the activity's no-argument onViewClicked. The button is the only bound view. Its
 * View reference is kept so unbind can drop the listener after clearing btnConfirm.
 */
package com.fx.hxq.ui.mine.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import com.fx.hxq.view.StateButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fx.hxq.R;
/**
 * Attaches the view fields and click handlers of PhoneModifyCompleteActivity. unbind undoes both.
 */
public class PhoneModifyCompleteActivity_ViewBinding implements Unbinder {
  private PhoneModifyCompleteActivity target;

  /**
   * Held so unbind can reach the view and set its listener to null.
   */
  private View view_btn_confirm;

  @UiThread
  public PhoneModifyCompleteActivity_ViewBinding(final PhoneModifyCompleteActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click method, and castView then checks that the
    // view is a StateButton.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", StateButton.class);
    view_btn_confirm = view;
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
    PhoneModifyCompleteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnConfirm = null;
    view_btn_confirm.setOnClickListener(null);
    view_btn_confirm = null;
  }
}
