/*
 * Binds RegisterActivity's phone, check-code and password inputs, error texts, underline views,
 * layouts, the agree checkbox and eight clickable controls. Every clickable control sends its
 * clicks to the same onViewClicked(View), so the activity has to tell them apart by the view
 * passed in. Each clickable view is also held in a view_ field, because unbind nulls all target
 * fields first and then uses those fields to detach the eight listeners. Unbind may run only once.
 */
package com.fx.hxq.ui.mine.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.fx.hxq.view.StateButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fx.hxq.R;
/**
 * Attaches the view fields and click handlers of RegisterActivity. unbind undoes both.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Each of these eight view_ fields holds one clickable view, only so that unbind can remove its
   * listener.
   */
  private View view_btn_send_check_code;

  private View view_ib_phone_clear;

  private View view_ib_check_code_clear;

  private View view_ib_pass_clear;

  private View view_ib_visible;

  private View view_btn_complete;

  private View view_tv_resend;

  private View view_tv_protocol_name;

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCheckCode = Utils.findRequiredViewAsType(source, R.id.et_check_code, "field 'etCheckCode'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    // For clickable controls the view is looked up once, cast to the field's type, stored for
    // unbind, and then given its listener. Each listener is a separate debouncing instance.
    view = Utils.findRequiredView(source, R.id.btn_complete, "field 'btnComplete' and method 'onViewClicked'");
    target.btnComplete = Utils.castView(view, R.id.btn_complete, "field 'btnComplete'", StateButton.class);
    view_btn_complete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on unchanged, so the activity can compare its id against
        // btn_complete and the other ids.
        target.onViewClicked(p0);
      }
    });
    // The three clear buttons (phone, check code, password) share the same handler as the submit
    // button.
    view = Utils.findRequiredView(source, R.id.ib_phone_clear, "field 'ibPhoneClear' and method 'onViewClicked'");
    target.ibPhoneClear = Utils.castView(view, R.id.ib_phone_clear, "field 'ibPhoneClear'", ImageButton.class);
    view_ib_phone_clear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_check_code_clear, "field 'ibCheckCodeClear' and method 'onViewClicked'");
    target.ibCheckCodeClear = Utils.castView(view, R.id.ib_check_code_clear, "field 'ibCheckCodeClear'", ImageButton.class);
    view_ib_check_code_clear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_pass_clear, "field 'ibPassClear' and method 'onViewClicked'");
    target.ibPassClear = Utils.castView(view, R.id.ib_pass_clear, "field 'ibPassClear'", ImageButton.class);
    view_ib_pass_clear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The protocol name text is clickable too, with the same handler.
    view = Utils.findRequiredView(source, R.id.tv_protocol_name, "field 'tvProtocolName' and method 'onViewClicked'");
    target.tvProtocolName = Utils.castView(view, R.id.tv_protocol_name, "field 'tvProtocolName'", TextView.class);
    view_tv_protocol_name = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send_check_code, "field 'btnSendCheckCode' and method 'onViewClicked'");
    target.btnSendCheckCode = Utils.castView(view, R.id.btn_send_check_code, "field 'btnSendCheckCode'", StateButton.class);
    view_btn_send_check_code = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are only looked up, with no listener, so unbind clears their fields and nothing
    // else.
    target.tvPhotoError = Utils.findRequiredViewAsType(source, R.id.tv_photo_error, "field 'tvPhotoError'", TextView.class);
    target.vLinePhone = Utils.findRequiredViewAsType(source, R.id.v_line_phone, "field 'vLinePhone'", View.class);
    target.vLinePassword = Utils.findRequiredViewAsType(source, R.id.v_line_password, "field 'vLinePassword'", View.class);
    target.tvPasswordError = Utils.findRequiredViewAsType(source, R.id.tv_password_error, "field 'tvPasswordError'", TextView.class);
    // llInputPhone takes the view whose id is ll_input_new_password. Renaming either one means
    // updating this line.
    target.llInputPhone = Utils.findRequiredViewAsType(source, R.id.ll_input_new_password, "field 'llInputPhone'", LinearLayout.class);
    target.llInputCheckCode = Utils.findRequiredViewAsType(source, R.id.ll_input_check_code, "field 'llInputCheckCode'", LinearLayout.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    // The resend text is a separate clickable control from btnSendCheckCode. Both go to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_resend, "field 'tvResend' and method 'onViewClicked'");
    target.tvResend = Utils.castView(view, R.id.tv_resend, "field 'tvResend'", TextView.class);
    view_tv_resend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The view with id ib_visible is stored in the field ibShow.
    view = Utils.findRequiredView(source, R.id.ib_visible, "field 'ibShow' and method 'onViewClicked'");
    target.ibShow = Utils.castView(view, R.id.ib_visible, "field 'ibShow'", ImageButton.class);
    view_ib_visible = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // cbAgree has no listener here, so the activity reads its checked state itself.
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All nineteen fields are cleared before any listener is removed, and every view_ field below
    // is non-null because the constructor set each one or threw.
    target.etPhone = null;
    target.etCheckCode = null;
    target.etPassword = null;
    target.btnComplete = null;
    target.ibPhoneClear = null;
    target.ibCheckCodeClear = null;
    target.ibPassClear = null;
    target.tvProtocolName = null;
    target.btnSendCheckCode = null;
    target.tvPhotoError = null;
    target.vLinePhone = null;
    target.vLinePassword = null;
    target.tvPasswordError = null;
    target.llInputPhone = null;
    target.llInputCheckCode = null;
    target.tvTip = null;
    target.tvResend = null;
    target.ibShow = null;
    target.cbAgree = null;
    view_btn_send_check_code.setOnClickListener(null);
    view_btn_send_check_code = null;
    view_ib_phone_clear.setOnClickListener(null);
    view_ib_phone_clear = null;
    view_ib_check_code_clear.setOnClickListener(null);
    view_ib_check_code_clear = null;
    view_ib_pass_clear.setOnClickListener(null);
    view_ib_pass_clear = null;
    view_ib_visible.setOnClickListener(null);
    view_ib_visible = null;
    view_btn_complete.setOnClickListener(null);
    view_btn_complete = null;
    view_tv_resend.setOnClickListener(null);
    view_tv_resend = null;
    view_tv_protocol_name.setOnClickListener(null);
    view_tv_protocol_name = null;
  }
}
