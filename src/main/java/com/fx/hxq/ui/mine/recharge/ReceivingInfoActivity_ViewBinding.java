/*
 * Finds ReceivingInfoActivity's name, contact, postcode and address texts and its confirm button
 * by id in the source view, and stores each one in the activity. Clicks on the button go to the
 * activity's onViewClicked. unbind clears all five fields and the button's listener, and a second
 * call throws.
 */
package com.fx.hxq.ui.mine.recharge;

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
 * Attaches the view fields and click handlers of ReceivingInfoActivity. unbind undoes both.
 */
public class ReceivingInfoActivity_ViewBinding implements Unbinder {
  private ReceivingInfoActivity target;

  /**
   * Kept apart from the btnConfirm field because unbind must still reach the view to remove its
   * listener after that field is nulled.
   */
  private View view_btn_confirm;

  @UiThread
  public ReceivingInfoActivity_ViewBinding(final ReceivingInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if the id is missing from the source view or the
    // view is not a TextView.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", TextView.class);
    target.tvPostcode = Utils.findRequiredViewAsType(source, R.id.tv_postcode, "field 'tvPostcode'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // The button is fetched first and cast second, since one view is both a field and a click
    // source; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    view_btn_confirm = view;
    // The debouncing listener ignores a quick second tap, so onViewClicked does not run twice for
    // one double tap.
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
    ReceivingInfoActivity target = this.target;
    // Guards against a second unbind; nulling target first lets later calls fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvContact = null;
    target.tvPostcode = null;
    target.tvAddress = null;
    target.btnConfirm = null;
    // Clearing the listener before dropping the view reference frees the activity captured by the
    // anonymous listener.
    view_btn_confirm.setOnClickListener(null);
    view_btn_confirm = null;
  }
}
