/*
 * Copies ContactWayEditActivity's name and phone inputs and its confirm button from the root view,
 * and routes confirm taps to onViewClicked. The button is remembered separately so that unbind can
 * take its listener off again.
 */
package com.fx.hxq.ui.discover.movement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fx.hxq.R;
/**
 * Attaches the view fields and click handlers of ContactWayEditActivity. unbind undoes both.
 */
public class ContactWayEditActivity_ViewBinding implements Unbinder {
  private ContactWayEditActivity target;

  private View view_btn_confirm;

  @UiThread
  public ContactWayEditActivity_ViewBinding(final ContactWayEditActivity target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // findRequiredView throws if btn_confirm is absent; castView then checks that it is a Button.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    // This reference outlives the field cleanup and is used to detach the click handler.
    view_btn_confirm = view;
    // Debounced: taps arriving before the previous one is handled are ignored, so confirm runs
    // once per burst.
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
    ContactWayEditActivity target = this.target;
    // target doubles as the bound flag, so a repeated unbind fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etPhone = null;
    target.btnConfirm = null;
    // Detaching here lets the anonymous listener, which captures target, stop reaching the
    // activity.
    view_btn_confirm.setOnClickListener(null);
    view_btn_confirm = null;
  }
}
