/*
 * Binds ResetPasswordActivity's new-password input, its underline and error text, and three
 * clickable controls: the clear button, the visibility toggle and the complete button. All three
 * send their clicks to onViewClicked(View), so the activity picks the action by view id. Their
 * views are held in view_ fields so that unbind can remove the listeners after nulling the six
 * activity fields.
 */
package com.fx.hxq.ui.mine.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import com.fx.hxq.view.StateButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fx.hxq.R;
/**
 * Attaches the view fields and click handlers of ResetPasswordActivity. unbind undoes both.
 */
public class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity target;

  /**
   * These three fields exist only so unbind can detach the listeners.
   */
  private View view_ib_visible;

  private View view_btn_complete;

  private View view_ib_new_password_clear;

  @UiThread
  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
    // If the clear button is missing from the layout, this throws and the constructor stops before
    // any later view is bound.
    view = Utils.findRequiredView(source, R.id.ib_new_password_clear, "field 'ibNewPasswordClear' and method 'onViewClicked'");
    target.ibNewPasswordClear = Utils.castView(view, R.id.ib_new_password_clear, "field 'ibNewPasswordClear'", ImageButton.class);
    view_ib_new_password_clear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The visibility toggle shares the handler with the other two buttons. The activity tells them
    // apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.ib_visible, "field 'ibVisible' and method 'onViewClicked'");
    target.ibVisible = Utils.castView(view, R.id.ib_visible, "field 'ibVisible'", ImageButton.class);
    view_ib_visible = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_complete, "field 'btnComplete' and method 'onViewClicked'");
    target.btnComplete = Utils.castView(view, R.id.btn_complete, "field 'btnComplete'", StateButton.class);
    view_btn_complete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The underline and error text are looked up without listeners.
    target.vLineNewPassword = Utils.findRequiredViewAsType(source, R.id.v_line_new_password, "field 'vLineNewPassword'", View.class);
    target.tvNewPasswordError = Utils.findRequiredViewAsType(source, R.id.tv_new_password_error, "field 'tvNewPasswordError'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNewPassword = null;
    target.ibNewPasswordClear = null;
    target.ibVisible = null;
    target.btnComplete = null;
    target.vLineNewPassword = null;
    target.tvNewPasswordError = null;
    // Listeners are removed in field order, which is a different order from the one in which the
    // constructor attached them. Any order works, since they are independent.
    view_ib_visible.setOnClickListener(null);
    view_ib_visible = null;
    view_btn_complete.setOnClickListener(null);
    view_btn_complete = null;
    view_ib_new_password_clear.setOnClickListener(null);
    view_ib_new_password_clear = null;
  }
}
