/*
 * Connects OrderDetailActivity's fields to the views under source. Five of them, btnConfirm,
 * rlGoods, btnCodeCopy, btnExpressCopy and btnStampCodeCopy, get debounced click handlers that all
 * call the same onViewClicked. Every lookup is a required one, so a missing id or a view of the
 * wrong class throws at bind time, naming the field. unbind takes and clears target, nulls all
 * twenty-eight fields, then removes the five listeners through the views kept here, and throws if
 * called again.
 */
package com.fx.hxq.ui.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fx.hxq.R;
/**
 * Attaches the view fields and click handlers of OrderDetailActivity. unbind undoes both.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; the null check in unbind depends on it.
   */
  private OrderDetailActivity target;

  /**
   * One field per clickable view, so unbind can remove each listener without the target, whose
   * fields it has already nulled.
   */
  private View view_btn_confirm;

  private View view_rl_goods;

  private View view_btn_code_copy;

  private View view_btn_express_copy;

  private View view_btn_stamp_code_copy;

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // Bound in two steps: found as a View, then cast to Button with the field name used in any
    // error message.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    view_btn_confirm = view;
    // The shared debouncing drops a click that lands before the main thread re-enables clicks, so
    // a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain fields with no handler; findRequiredViewAsType checks that the view is there and of
    // the named class.
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", TextView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.tvConsigneeName = Utils.findRequiredViewAsType(source, R.id.tv_consignee_name, "field 'tvConsigneeName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.rlReceiving = Utils.findRequiredViewAsType(source, R.id.rl_receiving, "field 'rlReceiving'", RelativeLayout.class);
    target.ivGoodsIcon = Utils.findRequiredViewAsType(source, R.id.iv_goods_icon, "field 'ivGoodsIcon'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", TextView.class);
    target.tvRefund = Utils.findRequiredViewAsType(source, R.id.tv_refund, "field 'tvRefund'", TextView.class);
    // Here a RelativeLayout, not a button, is clickable, and onViewClicked receives it just like
    // the buttons.
    view = Utils.findRequiredView(source, R.id.rl_goods, "field 'rlGoods' and method 'onViewClicked'");
    target.rlGoods = Utils.castView(view, R.id.rl_goods, "field 'rlGoods'", RelativeLayout.class);
    view_rl_goods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    // Each copy button gets its own listener object but the same handler, so onViewClicked has to
    // tell them apart by the view.
    view = Utils.findRequiredView(source, R.id.btn_code_copy, "field 'btnCodeCopy' and method 'onViewClicked'");
    target.btnCodeCopy = Utils.castView(view, R.id.btn_code_copy, "field 'btnCodeCopy'", Button.class);
    view_btn_code_copy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvSendDate = Utils.findRequiredViewAsType(source, R.id.tv_send_date, "field 'tvSendDate'", TextView.class);
    target.tvCompleteDate = Utils.findRequiredViewAsType(source, R.id.tv_complete_date, "field 'tvCompleteDate'", TextView.class);
    target.llExpress = Utils.findRequiredViewAsType(source, R.id.ll_express, "field 'llExpress'", LinearLayout.class);
    target.tvExpress = Utils.findRequiredViewAsType(source, R.id.tv_express, "field 'tvExpress'", TextView.class);
    // Same two-step binding as the code copy button above.
    view = Utils.findRequiredView(source, R.id.btn_express_copy, "field 'btnExpressCopy' and method 'onViewClicked'");
    target.btnExpressCopy = Utils.castView(view, R.id.btn_express_copy, "field 'btnExpressCopy'", Button.class);
    view_btn_express_copy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flRefund = Utils.findRequiredViewAsType(source, R.id.fl_refund, "field 'flRefund'", FrameLayout.class);
    target.tvStampCode = Utils.findRequiredViewAsType(source, R.id.tv_stamp_code, "field 'tvStampCode'", TextView.class);
    target.tvPassword = Utils.findRequiredViewAsType(source, R.id.tv_password, "field 'tvPassword'", TextView.class);
    // Last clickable view; rlStampInfo after it is a plain field.
    view = Utils.findRequiredView(source, R.id.btn_stamp_code_copy, "field 'btnStampCodeCopy' and method 'onViewClicked'");
    target.btnStampCodeCopy = Utils.castView(view, R.id.btn_stamp_code_copy, "field 'btnStampCodeCopy'", Button.class);
    view_btn_stamp_code_copy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlStampInfo = Utils.findRequiredViewAsType(source, R.id.rl_stamp_info, "field 'rlStampInfo'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared before the listeners; the listeners are reached through the view_ fields,
    // not through target.
    target.tvStatus = null;
    target.btnConfirm = null;
    target.tvTimer = null;
    target.rlBottom = null;
    target.tvConsigneeName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.rlReceiving = null;
    target.ivGoodsIcon = null;
    target.tvGoodsName = null;
    target.tvService = null;
    target.tvAmount = null;
    target.tvCost = null;
    target.tvRefund = null;
    target.rlGoods = null;
    target.tvCode = null;
    target.btnCodeCopy = null;
    target.tvDate = null;
    target.tvSendDate = null;
    target.tvCompleteDate = null;
    target.llExpress = null;
    target.tvExpress = null;
    target.btnExpressCopy = null;
    target.flRefund = null;
    target.tvStampCode = null;
    target.tvPassword = null;
    target.btnStampCodeCopy = null;
    target.rlStampInfo = null;
    // Each listener is removed before its view reference is dropped; in the other order the view
    // would be lost and its listener left attached.
    view_btn_confirm.setOnClickListener(null);
    view_btn_confirm = null;
    view_rl_goods.setOnClickListener(null);
    view_rl_goods = null;
    view_btn_code_copy.setOnClickListener(null);
    view_btn_code_copy = null;
    view_btn_express_copy.setOnClickListener(null);
    view_btn_express_copy = null;
    view_btn_stamp_code_copy.setOnClickListener(null);
    view_btn_stamp_code_copy = null;
  }
}
