/*
 * Binds GiveFlowerActivity's five view fields to views found by id under a root view, the window's
 * decor view by default, and clears those fields again on unbind.
 */
package com.fx.hxq.ui.group.support;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fx.hxq.R;
import com.fx.hxq.ui.group.support.petal.Petal;
import com.talrarel.helper.view.NRecycleView;

public class GiveFlowerActivity_ViewBinding implements Unbinder {
  private GiveFlowerActivity target;

  @UiThread
  public GiveFlowerActivity_ViewBinding(GiveFlowerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiveFlowerActivity_ViewBinding(GiveFlowerActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing from the layout or the
    // view has another type.
    target.viewPetal = Utils.findRequiredViewAsType(source, R.id.view_petal, "field 'viewPetal'", Petal.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", Button.class);
    target.btnDetail = Utils.findRequiredViewAsType(source, R.id.btn_detail, "field 'btnDetail'", Button.class);
    target.nvOptions = Utils.findRequiredViewAsType(source, R.id.nv_options, "field 'nvOptions'", NRecycleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiveFlowerActivity target = this.target;
    // A second unbind throws, because target is set to null during the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later call sees the bindings
    // as already cleared.
    this.target = null;

    target.viewPetal = null;
    target.tvTitle = null;
    target.btnClose = null;
    target.btnDetail = null;
    target.nvOptions = null;
  }
}
