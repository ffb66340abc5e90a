/*
 * Binds ValidatePhoneActivity's phone and check-code inputs, their underline views, the phone
 * error text and four clickable controls: next, the phone clear button, get check code and phone
 * unable. All four send their clicks to onViewClicked(View), so the activity chooses the action
 * from the view's id. Each clickable view is kept in a view_ field so that unbind can remove its
 * listener after clearing the nine activity fields. Unbind may run only once.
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
 * Attaches the view fields and click handlers of ValidatePhoneActivity. unbind undoes both.
 */
public class ValidatePhoneActivity_ViewBinding implements Unbinder {
  private ValidatePhoneActivity target;

  /**
   * These four fields hold the clickable views only for unbind, which uses them to set each
   * listener to null.
   */
  private View view_ib_phone_clear;

  private View view_tv_get_check_code;

  private View view_tv_phone_unable;

  private View view_btn_next;

  @UiThread
  public ValidatePhoneActivity_ViewBinding(final ValidatePhoneActivity target, View source) {
    this.target = target;

    View view;
    // Plain lookups like these two store the view and attach nothing.
    target.vLinePhone = Utils.findRequiredViewAsType(source, R.id.v_line_phone, "field 'vLinePhone'", View.class);
    target.vLineCheckCode = Utils.findRequiredViewAsType(source, R.id.v_line_check_code, "field 'vLineCheckCode'", View.class);
    // The next button is bound before the inputs, but the order of lookups has no effect on the
    // result because each one works independently on source.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", StateButton.class);
    view_btn_next = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The inputs have no listener here, so any text handling has to be set up by the activity.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCheckCode = Utils.findRequiredViewAsType(source, R.id.et_check_code, "field 'etCheckCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ib_phone_clear, "field 'ibPhoneClear' and method 'onViewClicked'");
    target.ibPhoneClear = Utils.castView(view, R.id.ib_phone_clear, "field 'ibPhoneClear'", ImageButton.class);
    view_ib_phone_clear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPhotoError = Utils.findRequiredViewAsType(source, R.id.tv_photo_error, "field 'tvPhotoError'", TextView.class);
    // Getting a check code and the phone-unable text both go to the same handler as next, with the
    // clicked view passed through.
    view = Utils.findRequiredView(source, R.id.tv_get_check_code, "field 'tvGetCheckCode' and method 'onViewClicked'");
    target.tvGetCheckCode = Utils.castView(view, R.id.tv_get_check_code, "field 'tvGetCheckCode'", TextView.class);
    view_tv_get_check_code = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last clickable control, and its view is stored in view_tv_phone_unable for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_phone_unable, "field 'tvPhoneUnable' and method 'onViewClicked'");
    target.tvPhoneUnable = Utils.castView(view, R.id.tv_phone_unable, "field 'tvPhoneUnable'", TextView.class);
    view_tv_phone_unable = view;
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
    ValidatePhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity's views be released. The listener removal below stops
    // each view from holding the activity.
    target.vLinePhone = null;
    target.vLineCheckCode = null;
    target.btnNext = null;
    target.etPhone = null;
    target.etCheckCode = null;
    target.ibPhoneClear = null;
    target.tvPhotoError = null;
    target.tvGetCheckCode = null;
    target.tvPhoneUnable = null;
    // Each view_ field is non-null here, because the constructor either set all four or threw.
    view_ib_phone_clear.setOnClickListener(null);
    view_ib_phone_clear = null;
    view_tv_get_check_code.setOnClickListener(null);
    view_tv_get_check_code = null;
    view_tv_phone_unable.setOnClickListener(null);
    view_tv_phone_unable = null;
    view_btn_next.setOnClickListener(null);
    view_btn_next = null;
  }
}
