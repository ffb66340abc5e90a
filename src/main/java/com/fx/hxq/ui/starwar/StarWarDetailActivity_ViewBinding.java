/*
 * Binds the scroll view with id sv_parent into StarWarDetailActivity's scrollView field, and
 * unbind clears it again.
 */
package com.fx.hxq.ui.starwar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fx.hxq.R;
import com.talrarel.helper.recycle.ScollViewRefreshLayout;

public class StarWarDetailActivity_ViewBinding implements Unbinder {
  private StarWarDetailActivity target;

  @UiThread
  public StarWarDetailActivity_ViewBinding(StarWarDetailActivity target) {
    // With no view given, the lookup runs against the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StarWarDetailActivity_ViewBinding(StarWarDetailActivity target, View source) {
    this.target = target;

    // Fails if sv_parent is missing or is not a ScollViewRefreshLayout.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.sv_parent, "field 'scrollView'", ScollViewRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StarWarDetailActivity target = this.target;
    // A second unbind throws, because the first one has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
  }
}
