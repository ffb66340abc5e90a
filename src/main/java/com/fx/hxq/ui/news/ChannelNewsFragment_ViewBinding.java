/*
 * Binds the sv_container view inside a given root view into ChannelNewsFragment.nvContainer and
 * clears it on unbind; unlike the activity bindings, there is no constructor that finds the root
 * itself.
 */
package com.fx.hxq.ui.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fx.hxq.R;
import com.talrarel.helper.view.NRecycleView;

public class ChannelNewsFragment_ViewBinding implements Unbinder {
  private ChannelNewsFragment target;

  @UiThread
  public ChannelNewsFragment_ViewBinding(ChannelNewsFragment target, View source) {
    this.target = target;

    // Fails if the view is missing or is not an NRecycleView.
    target.nvContainer = Utils.findRequiredViewAsType(source, R.id.sv_container, "field 'nvContainer'", NRecycleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelNewsFragment target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nvContainer = null;
  }
}
