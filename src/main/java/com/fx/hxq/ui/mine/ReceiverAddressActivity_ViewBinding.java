/*
 * Butter Knife binding for ReceiverAddressActivity that assigns three TextViews, a divider View
 * and two buttons to the activity. Clicks on the confirm and edit buttons both go to onViewClicked
 * with the tapped view. unbind nulls the six fields, then detaches the two listeners through the
 * views kept in this binding. It leaves the binding cleared, so a second call throws.
 */
package com.fx.hxq.ui.mine;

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
 * Attaches the view fields and click handlers of ReceiverAddressActivity. unbind undoes both.
 */
public class ReceiverAddressActivity_ViewBinding implements Unbinder {
  private ReceiverAddressActivity target;

  /**
   * Kept only so unbind can clear this button's listener.
   */
  private View view_btn_confirm;

  private View view_btn_edit;

  @UiThread
  public ReceiverAddressActivity_ViewBinding(final ReceiverAddressActivity target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // Found as a plain View first, so the same reference serves the cast, the field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    view_btn_confirm = view;
    // The debouncing listener drops clicks that arrive while an earlier one is still pending on
    // the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit, "field 'btnEdit' and method 'onViewClicked'");
    target.btnEdit = Utils.castView(view, R.id.btn_edit, "field 'btnEdit'", Button.class);
    view_btn_edit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Cast to View, so any view type with this id is accepted.
    target.vLine = Utils.findRequiredViewAsType(source, R.id.v_line, "field 'vLine'", View.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiverAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.btnConfirm = null;
    target.btnEdit = null;
    target.vLine = null;
    view_btn_confirm.setOnClickListener(null);
    view_btn_confirm = null;
    view_btn_edit.setOnClickListener(null);
    view_btn_edit = null;
  }
}
