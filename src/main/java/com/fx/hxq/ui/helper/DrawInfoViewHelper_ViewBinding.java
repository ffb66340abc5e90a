/*
 * Connects DrawInfoViewHelper's eight view fields to views found by id under the source view,
 * casting each to its declared type. unbind sets all eight fields back to null and drops its own
 * reference to the target. A second unbind call throws.
 */
package com.fx.hxq.ui.helper;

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
import com.fx.hxq.view.CountdownView;
import com.talrarel.helper.view.MarqueeRecycleView;

public class DrawInfoViewHelper_ViewBinding implements Unbinder {
  private DrawInfoViewHelper target;

  @UiThread
  public DrawInfoViewHelper_ViewBinding(DrawInfoViewHelper target, View source) {
    this.target = target;

    // Each lookup names its field, so a missing or wrongly typed view is reported against the
    // field it was meant to fill.
    target.mvWinningInfo = Utils.findRequiredViewAsType(source, R.id.mv_winning_info, "field 'mvWinningInfo'", MarqueeRecycleView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvTimeDesc = Utils.findRequiredViewAsType(source, R.id.tv_time_desc, "field 'tvTimeDesc'", TextView.class);
    target.cvTime = Utils.findRequiredViewAsType(source, R.id.cv_time, "field 'cvTime'", CountdownView.class);
    target.rlTimeParent = Utils.findRequiredViewAsType(source, R.id.rl_time_parent, "field 'rlTimeParent'", RelativeLayout.class);
    target.tvBottomDesc = Utils.findRequiredViewAsType(source, R.id.tv_bottom_desc, "field 'tvBottomDesc'", TextView.class);
    target.tvDraw = Utils.findRequiredViewAsType(source, R.id.tv_draw, "field 'tvDraw'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrawInfoViewHelper target = this.target;
    // Clearing target first makes any repeated unbind fail here instead of silently nulling fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mvWinningInfo = null;
    target.ivCover = null;
    target.tvTimeDesc = null;
    target.cvTime = null;
    target.rlTimeParent = null;
    target.tvBottomDesc = null;
    target.tvDraw = null;
    target.llBottom = null;
  }
}
