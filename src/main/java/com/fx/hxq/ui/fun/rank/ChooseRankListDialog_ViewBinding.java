/*
 * Assigns ChooseRankListDialog's six annotated view fields from the dialog's window and clears
 * them on unbind. No click listeners are attached here, because the dialog wires its own buttons
 * in initView.
 */
package com.fx.hxq.ui.fun.rank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fx.hxq.R;
import com.talrarel.helper.view.NRecycleView;

public class ChooseRankListDialog_ViewBinding implements Unbinder {
  private ChooseRankListDialog target;

  @UiThread
  public ChooseRankListDialog_ViewBinding(ChooseRankListDialog target) {
    // When no root is given, lookups start at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseRankListDialog_ViewBinding(ChooseRankListDialog target, View source) {
    this.target = target;

    // Each required lookup fails at once if the layout lacks the id or the view has another type.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    target.nvContainer = Utils.findRequiredViewAsType(source, R.id.nv_container, "field 'nvContainer'", NRecycleView.class);
    target.tvBottomContent = Utils.findRequiredViewAsType(source, R.id.tv_bottom_content, "field 'tvBottomContent'", TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    // The field named tvCancel is bound to the tv_right id.
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseRankListDialog target = this.target;
    // Unbinding twice throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.tvFinish = null;
    target.nvContainer = null;
    target.tvBottomContent = null;
    target.rlTop = null;
    target.tvCancel = null;
  }
}
