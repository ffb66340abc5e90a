/*
 * Fills SelectBetActivity's six view fields from the given root and wires the recharge button to
 * onViewClicked through a debouncing listener. All lookups are required, so the layout must
 * contain every id with the declared widget type. unbind is a one-shot teardown that nulls the
 * fields and then detaches the stored button's listener.
 */
package com.fx.hxq.ui.ask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.talrarel.helper.view.RoundAngleImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fx.hxq.R;
/**
 * Attaches the view fields and click handlers of SelectBetActivity. unbind undoes both.
 */
public class SelectBetActivity_ViewBinding implements Unbinder {
  private SelectBetActivity target;

  /**
   * Held so unbind can still reach the recharge button after btnRecharge is nulled.
   */
  private View view_btn_recharge;

  @UiThread
  public SelectBetActivity_ViewBinding(final SelectBetActivity target, View source) {
    this.target = target;

    View view;
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundAngleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMyIntegral = Utils.findRequiredViewAsType(source, R.id.tv_my_integral, "field 'tvMyIntegral'", TextView.class);
    target.llSelect = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
    // Taken as a plain View first, then cast to Button; a view of another type under btn_recharge
    // makes castView throw.
    view = Utils.findRequiredView(source, R.id.btn_recharge, "field 'btnRecharge' and method 'onViewClicked'");
    target.btnRecharge = Utils.castView(view, R.id.btn_recharge, "field 'btnRecharge'", Button.class);
    view_btn_recharge = view;
    // Repeat taps that come before the main thread re-enables clicks are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackground'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectBetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so calling unbind again throws instead of repeating the teardown.
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.tvMyIntegral = null;
    target.llSelect = null;
    target.btnRecharge = null;
    target.ivBackground = null;
    view_btn_recharge.setOnClickListener(null);
    view_btn_recharge = null;
  }
}
