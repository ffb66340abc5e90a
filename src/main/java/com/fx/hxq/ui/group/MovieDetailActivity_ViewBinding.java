/*
 * Finds MovieDetailActivity's scroll refresh container in the source view and stores it in the
 * activity's field. unbind nulls that field and drops the reference to the activity.
 */
package com.fx.hxq.ui.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import com.talrarel.helper.recycle.ScollViewRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fx.hxq.R;
/**
 * Attaches the view fields and click handlers of MovieDetailActivity. unbind undoes both.
 */
public class MovieDetailActivity_ViewBinding implements Unbinder {
  private MovieDetailActivity target;

  @UiThread
  public MovieDetailActivity_ViewBinding(final MovieDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id, or if that view is not a
    // ScollViewRefreshLayout. The string names the field in the error.
    target.svContainer = Utils.findRequiredViewAsType(source, R.id.sv_container, "field 'svContainer'", ScollViewRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieDetailActivity target = this.target;
    // Guards against a second unbind, because the target is set to null on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svContainer = null;
  }
}
