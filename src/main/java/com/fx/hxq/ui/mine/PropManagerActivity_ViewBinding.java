/*
 * ButterKnife-style view binding for PropManagerActivity. It looks up the required svContainer
 * view from a root view, and unbind clears that reference again.
 */
package com.fx.hxq.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fx.hxq.R;
import com.talrarel.helper.view.NRecycleView;

public class PropManagerActivity_ViewBinding implements Unbinder {
  private PropManagerActivity target;

  @UiThread
  public PropManagerActivity_ViewBinding(PropManagerActivity target) {
    // With no explicit root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PropManagerActivity_ViewBinding(PropManagerActivity target, View source) {
    this.target = target;

    target.svContainer = Utils.findRequiredViewAsType(source, R.id.sv_container, "field 'svContainer'", NRecycleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PropManagerActivity target = this.target;
    // A second unbind call fails here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svContainer = null;
  }
}
