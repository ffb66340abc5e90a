/*
 * Fills ContactInfoActivity's two text fields and its confirm button from the root view, and wires
 * the button to the activity's onViewClicked. The button view is kept in a field so that unbind
 * can detach its listener before dropping the references.
 */
package com.fx.hxq.ui.discover.movement;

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
 * Attaches the view fields and click handlers of ContactInfoActivity. unbind undoes both.
 */
public class ContactInfoActivity_ViewBinding implements Unbinder {
  private ContactInfoActivity target;

  private View view_btn_confirm;

  @UiThread
  public ContactInfoActivity_ViewBinding(final ContactInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", TextView.class);
    // The description names both the field and the method so that a missing id reports which
    // binding failed.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    // Kept so unbind can remove the listener, which holds the activity through target.
    view_btn_confirm = view;
    // DebouncingOnClickListener drops a second click that lands before the first is processed, so
    // a quick double tap calls onViewClicked once.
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
    ContactInfoActivity target = this.target;
    // Calling unbind a second time throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvContact = null;
    target.btnConfirm = null;
    // Removing the listener stops a later tap from reaching the activity after unbinding.
    view_btn_confirm.setOnClickListener(null);
    view_btn_confirm = null;
  }
}
