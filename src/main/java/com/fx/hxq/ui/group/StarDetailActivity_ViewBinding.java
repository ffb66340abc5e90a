/*
 * Butter Knife binding for StarDetailActivity. It looks up sv_container in the given view, or the
 * window's decor view, and stores it in svContainer. unbind clears that field.
 */
package com.fx.hxq.ui.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fx.hxq.R;
import com.talrarel.helper.recycle.ScollViewRefreshLayout;

public class StarDetailActivity_ViewBinding implements Unbinder {
  private StarDetailActivity target;

  @UiThread
  public StarDetailActivity_ViewBinding(StarDetailActivity target) {
    // Uses the decor view, so it only finds the container once the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StarDetailActivity_ViewBinding(StarDetailActivity target, View source) {
    this.target = target;

    target.svContainer = Utils.findRequiredViewAsType(source, R.id.sv_container, "field 'svContainer'", ScollViewRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StarDetailActivity target = this.target;
    // A second unbind call throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svContainer = null;
  }
}
