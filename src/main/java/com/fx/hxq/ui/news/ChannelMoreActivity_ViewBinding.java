/*
 * Binds the sv_container view of a ChannelMoreActivity into its svContainer field and clears it
 * again on unbind; the one-argument constructor searches the activity's window decor view.
 */
package com.fx.hxq.ui.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fx.hxq.R;
import com.talrarel.helper.view.SRecycleView;

public class ChannelMoreActivity_ViewBinding implements Unbinder {
  private ChannelMoreActivity target;

  @UiThread
  public ChannelMoreActivity_ViewBinding(ChannelMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChannelMoreActivity_ViewBinding(ChannelMoreActivity target, View source) {
    this.target = target;

    // Fails if sv_container is missing or is not an SRecycleView.
    target.svContainer = Utils.findRequiredViewAsType(source, R.id.sv_container, "field 'svContainer'", SRecycleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelMoreActivity target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svContainer = null;
  }
}
