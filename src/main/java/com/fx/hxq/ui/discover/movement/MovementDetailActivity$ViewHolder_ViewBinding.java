/*
 * Generated binding that looks up each view of the movement detail header by its resource ID and
 * stores it in the matching ViewHolder field. The constructor fills every field from the given
 * root view. unbind nulls them all again and may run only once per binding.
 */
package com.fx.hxq.ui.discover.movement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fx.hxq.R;
import com.fx.hxq.view.StateButton;

public class MovementDetailActivity$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as already cleared.
   */
  private MovementDetailActivity.ViewHolder target;

  @UiThread
  public MovementDetailActivity$ViewHolder_ViewBinding(MovementDetailActivity.ViewHolder target,
      View source) {
    this.target = target;

    // The required lookup fails if the ID is missing or the view has a different type; the quoted
    // field name labels that failure.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvContentTitle = Utils.findRequiredViewAsType(source, R.id.tv_content_title, "field 'tvContentTitle'", TextView.class);
    target.tvActivityTime = Utils.findRequiredViewAsType(source, R.id.tv_activity_time, "field 'tvActivityTime'", TextView.class);
    target.btnDraw = Utils.findRequiredViewAsType(source, R.id.btn_draw, "field 'btnDraw'", Button.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", TextView.class);
    target.tvApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'tvApplyTime'", TextView.class);
    target.btnApply = Utils.findRequiredViewAsType(source, R.id.btn_apply, "field 'btnApply'", StateButton.class);
    target.btnInfo = Utils.findRequiredViewAsType(source, R.id.btn_info, "field 'btnInfo'", Button.class);
    target.flApply = Utils.findRequiredViewAsType(source, R.id.fl_apply, "field 'flApply'", FrameLayout.class);
    target.llAppliedUsers = Utils.findRequiredViewAsType(source, R.id.ll_applied_users, "field 'llAppliedUsers'", LinearLayout.class);
    target.tvAppliedCount = Utils.findRequiredViewAsType(source, R.id.tv_applied_count, "field 'tvAppliedCount'", TextView.class);
    // Plain findRequiredView is used here because vRelate is declared as a bare View, so no cast
    // is needed.
    target.vRelate = Utils.findRequiredView(source, R.id.v_relate, "field 'vRelate'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MovementDetailActivity.ViewHolder target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so this binding no longer keeps the holder
    // reachable.
    this.target = null;

    target.ivCover = null;
    target.tvContentTitle = null;
    target.tvActivityTime = null;
    target.btnDraw = null;
    target.tvAddress = null;
    target.tvCost = null;
    target.tvApplyTime = null;
    target.btnApply = null;
    target.btnInfo = null;
    target.flApply = null;
    target.llAppliedUsers = null;
    target.tvAppliedCount = null;
    target.vRelate = null;
  }
}
