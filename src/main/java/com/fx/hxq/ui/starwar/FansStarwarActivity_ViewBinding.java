/*
 * Assigns FansStarwarActivity.svContainer from the view with id sv_container and clears it on
 * unbind. The one-argument constructor searches the window's decor view. A second unbind throws
 * IllegalStateException because target is set to null the first time.
 */
package com.fx.hxq.ui.starwar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fx.hxq.R;
import com.talrarel.helper.view.SRecycleView;

public class FansStarwarActivity_ViewBinding implements Unbinder {
  private FansStarwarActivity target;

  @UiThread
  public FansStarwarActivity_ViewBinding(FansStarwarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FansStarwarActivity_ViewBinding(FansStarwarActivity target, View source) {
    this.target = target;

    // Throws if the view is missing or is not an SRecycleView.
    target.svContainer = Utils.findRequiredViewAsType(source, R.id.sv_container, "field 'svContainer'", SRecycleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FansStarwarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svContainer = null;
  }
}
