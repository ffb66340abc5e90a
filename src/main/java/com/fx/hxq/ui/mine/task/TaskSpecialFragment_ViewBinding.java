/*
 * Sets TaskSpecialFragment's container and scroll view fields to views found by id under the given
 * root, and clears them on unbind. A missing view or one of the wrong type makes
 * findRequiredViewAsType throw, and calling unbind twice throws IllegalStateException.
 */
package com.fx.hxq.ui.mine.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fx.hxq.R;

public class TaskSpecialFragment_ViewBinding implements Unbinder {
  private TaskSpecialFragment target;

  @UiThread
  public TaskSpecialFragment_ViewBinding(TaskSpecialFragment target, View source) {
    this.target = target;

    target.llContainr = Utils.findRequiredViewAsType(source, R.id.ll_containr, "field 'llContainr'", LinearLayout.class);
    target.svContainer = Utils.findRequiredViewAsType(source, R.id.sv_container, "field 'svContainer'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskSpecialFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is set to null before the fields are cleared, and that null is what makes a repeated
    // unbind fail.
    this.target = null;

    target.llContainr = null;
    target.svContainer = null;
  }
}
