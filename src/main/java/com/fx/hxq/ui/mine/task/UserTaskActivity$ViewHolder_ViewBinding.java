/*
 * Wires each of the thirteen view fields of UserTaskActivity.ViewHolder to the matching view in a
 * source layout and later releases them. The constructor looks every view up by id and stores it
 * on the holder, and unbind nulls the same fields so the holder no longer keeps the views alive;
 * the two must list the same fields.
 */
package com.fx.hxq.ui.mine.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fx.hxq.R;
import com.fx.hxq.view.BlueVipImageView;

public class UserTaskActivity$ViewHolder_ViewBinding implements Unbinder {
  private UserTaskActivity.ViewHolder target;

  @UiThread
  public UserTaskActivity$ViewHolder_ViewBinding(UserTaskActivity.ViewHolder target, View source) {
    this.target = target;

    target.ivUserCover = Utils.findRequiredViewAsType(source, R.id.iv_user_cover, "field 'ivUserCover'", ImageView.class);
    target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'ivUserAvatar'", BlueVipImageView.class);
    target.rlCover = Utils.findRequiredViewAsType(source, R.id.rl_cover, "field 'rlCover'", RelativeLayout.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvSeriSign = Utils.findRequiredViewAsType(source, R.id.tv_seri_sign, "field 'tvSeriSign'", TextView.class);
    target.llSeriSign = Utils.findRequiredViewAsType(source, R.id.ll_seri_sign, "field 'llSeriSign'", LinearLayout.class);
    target.tvAllSign = Utils.findRequiredViewAsType(source, R.id.tv_all_sign, "field 'tvAllSign'", TextView.class);
    target.llAllSign = Utils.findRequiredViewAsType(source, R.id.ll_all_sign, "field 'llAllSign'", LinearLayout.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.llCoupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
    target.llSignTop = Utils.findRequiredViewAsType(source, R.id.ll_sign_top, "field 'llSignTop'", LinearLayout.class);
    // lineSign is a plain View, so no class check or cast is needed and the untyped lookup is
    // used.
    target.lineSign = Utils.findRequiredView(source, R.id.line_sign, "field 'lineSign'");
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is read into a local and this.target is cleared before the fields are, so a
    // second unbind call hits the null check and throws instead of silently clearing again.
    UserTaskActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserCover = null;
    target.ivUserAvatar = null;
    target.rlCover = null;
    target.tvUserName = null;
    target.tvSeriSign = null;
    target.llSeriSign = null;
    target.tvAllSign = null;
    target.llAllSign = null;
    target.tvCoupon = null;
    target.llCoupon = null;
    target.llSignTop = null;
    target.lineSign = null;
    target.ivVip = null;
  }
}
