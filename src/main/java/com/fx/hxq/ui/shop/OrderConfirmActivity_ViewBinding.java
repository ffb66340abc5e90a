/*
 * Connects OrderConfirmActivity's twelve fields to the views under source. Two of them, btnConfirm
 * and btnAddress, also get debounced click handlers that both call onViewClicked. Every lookup is
 * a required one, so an id missing from the layout throws at bind time. unbind clears target and
 * every field, removes both listeners, and throws if called a second time.
 */
package com.fx.hxq.ui.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fx.hxq.R;
/**
 * Attaches the view fields and click handlers of OrderConfirmActivity. unbind undoes both.
 */
public class OrderConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null here means the binding has already been released.
   */
  private OrderConfirmActivity target;

  /**
   * Held here for unbind, which nulls the target's fields before it removes the listeners.
   */
  private View view_btn_confirm;

  private View view_btn_address;

  @UiThread
  public OrderConfirmActivity_ViewBinding(final OrderConfirmActivity target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain View first, so the same object can take the listener and also be cast
    // into the Button field.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    view_btn_confirm = view;
    // Both clickable views share onViewClicked, which has to branch on the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining fields are looked up and cast in one step and get no listener; vLine2 stays a
    // plain View.
    target.ivGoodsIcon = Utils.findRequiredViewAsType(source, R.id.iv_goods_icon, "field 'ivGoodsIcon'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.vLine2 = Utils.findRequiredViewAsType(source, R.id.v_line_2, "field 'vLine2'", View.class);
    target.tvGoodsTip = Utils.findRequiredViewAsType(source, R.id.tv_goods_tip, "field 'tvGoodsTip'", TextView.class);
    target.rlReceivingInfo = Utils.findRequiredViewAsType(source, R.id.rl_receiving_info, "field 'rlReceivingInfo'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_address, "field 'btnAddress' and method 'onViewClicked'");
    target.btnAddress = Utils.castView(view, R.id.btn_address, "field 'btnAddress'", Button.class);
    view_btn_address = view;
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
    OrderConfirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnConfirm = null;
    target.ivGoodsIcon = null;
    target.tvGoodsName = null;
    target.tvCount = null;
    target.tvAmount = null;
    target.tvName = null;
    target.tvContact = null;
    target.tvAddress = null;
    target.vLine2 = null;
    target.tvGoodsTip = null;
    target.rlReceivingInfo = null;
    target.btnAddress = null;
    // Removing the listeners drops the views' references to the activity held by the anonymous
    // listeners.
    view_btn_confirm.setOnClickListener(null);
    view_btn_confirm = null;
    view_btn_address.setOnClickListener(null);
    view_btn_address = null;
  }
}
