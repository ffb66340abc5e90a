/*
 * Connects ShopSubFragment's list field to the recycler view in its layout and clears it on
 * unbind. unbind nulls the stored target first, so calling it twice throws instead of silently
 * succeeding.
 */
package com.fx.hxq.ui.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fx.hxq.R;
import com.talrarel.helper.view.SRecycleView;

public class ShopSubFragment_ViewBinding implements Unbinder {
  private ShopSubFragment target;

  @UiThread
  public ShopSubFragment_ViewBinding(ShopSubFragment target, View source) {
    this.target = target;

    target.svContainer = Utils.findRequiredViewAsType(source, R.id.sv_container, "field 'svContainer'", SRecycleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopSubFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svContainer = null;
  }
}
