/*
 * Butter Knife binding for AddressEditActivity that looks up five views in the source and assigns
 * them to the activity. Two of them, the area field and the save button, forward their clicks to
 * onViewClicked. Those two views are kept in this binding so that unbind can detach their
 * listeners as well as null the activity's fields.
 */
package com.fx.hxq.ui.mine;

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
 * Attaches the view fields and click handlers of AddressEditActivity. unbind undoes both.
 */
public class AddressEditActivity_ViewBinding implements Unbinder {
  private AddressEditActivity target;

  /**
   * Kept only so unbind can remove the listener; the activity's etArea is nulled separately.
   */
  private View view_et_area;

  private View view_btn_save;

  @UiThread
  public AddressEditActivity_ViewBinding(final AddressEditActivity target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // Found first as a plain View for the listener, then cast; the description names both the
    // field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.et_area, "field 'etArea' and method 'onViewClicked'");
    target.etArea = Utils.castView(view, R.id.et_area, "field 'etArea'", EditText.class);
    view_et_area = view;
    // Butter Knife's debouncing listener drops further clicks that arrive before the current one
    // has been handled on the main thread. Both listeners route to the same onViewClicked, with
    // the clicked view as the argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    view_btn_save = view;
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
    AddressEditActivity target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etPhone = null;
    target.etArea = null;
    target.etAddress = null;
    target.btnSave = null;
    view_et_area.setOnClickListener(null);
    view_et_area = null;
    view_btn_save.setOnClickListener(null);
    view_btn_save = null;
  }
}
