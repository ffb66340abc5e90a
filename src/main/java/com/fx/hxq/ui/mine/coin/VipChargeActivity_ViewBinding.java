/*
 * Binds VipChargeActivity's views from source in the constructor and clears them in unbind. The
 * constructor must run first, and unbind may run only once. Each required lookup fails at once if
 * its id is missing or the view has the wrong type, and the error names the field. Only tvProtocol
 * and btnSubmit get click handlers, both routed to target.onClick. Their views are kept in fields
 * so unbind can remove those listeners.
 */
package com.fx.hxq.ui.mine.coin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import android.widget.Button;
import android.widget.TextView;
import com.talrarel.helper.view.NRecycleView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fx.hxq.R;
/**
 * Attaches the view fields and click handlers of VipChargeActivity. unbind undoes both.
 */
public class VipChargeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null, and that is how a second unbind is detected.
   */
  private VipChargeActivity target;

  private View view_tv_protocol;

  private View view_btn_submit;

  @UiThread
  public VipChargeActivity_ViewBinding(final VipChargeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol' and method 'onClick'");
    target.tvProtocol = Utils.castView(view, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    view_tv_protocol = view;
    // The debouncing listener drops a click that comes too soon after another, so a quick double
    // tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a handler are found and cast in one step, so no view reference is kept for
    // them.
    target.nvContainer = Utils.findRequiredViewAsType(source, R.id.nv_container, "field 'nvContainer'", NRecycleView.class);
    target.tvPrevilege1 = Utils.findRequiredViewAsType(source, R.id.tv_previlege1, "field 'tvPrevilege1'", TextView.class);
    target.tvPrevilege2 = Utils.findRequiredViewAsType(source, R.id.tv_previlege2, "field 'tvPrevilege2'", TextView.class);
    target.tvPrevilege3 = Utils.findRequiredViewAsType(source, R.id.tv_previlege3, "field 'tvPrevilege3'", TextView.class);
    target.tvVipSet = Utils.findRequiredViewAsType(source, R.id.tv_vip_set, "field 'tvVipSet'", TextView.class);
    target.tvNewUser = Utils.findRequiredViewAsType(source, R.id.tv_new_user, "field 'tvNewUser'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view_btn_submit = view;
    // The handler receives the clicked view, so one onClick method serves both this button and
    // tvProtocol.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VipChargeActivity target = this.target;
    // A second call throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the check above catches every later call.
    this.target = null;

    target.tvProtocol = null;
    target.nvContainer = null;
    target.tvPrevilege1 = null;
    target.tvPrevilege2 = null;
    target.tvPrevilege3 = null;
    target.tvVipSet = null;
    target.tvNewUser = null;
    target.btnSubmit = null;
    // Removing the listeners stops the views from reaching the activity through the captured
    // target after unbinding.
    view_tv_protocol.setOnClickListener(null);
    view_tv_protocol = null;
    view_btn_submit.setOnClickListener(null);
    view_btn_submit = null;
  }
}
