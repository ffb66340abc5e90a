/*
 * Fills the four annotated views of TaskDailyFragment from a root view and clears them again. The
 * constructor looks up each view by id and requires it to be present with the stated type. unbind
 * nulls the same fields and works only once; a second call throws IllegalStateException because
 * target has already been cleared.
 */
package com.fx.hxq.ui.mine.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fx.hxq.R;

public class TaskDailyFragment_ViewBinding implements Unbinder {
  private TaskDailyFragment target;

  @UiThread
  public TaskDailyFragment_ViewBinding(TaskDailyFragment target, View source) {
    this.target = target;

    target.llContainr = Utils.findRequiredViewAsType(source, R.id.ll_containr, "field 'llContainr'", LinearLayout.class);
    target.svContainer = Utils.findRequiredViewAsType(source, R.id.sv_container, "field 'svContainer'", ScrollView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.btn_more, "field 'tvMore'", TextView.class);
    target.rlVip = Utils.findRequiredViewAsType(source, R.id.rl_vip, "field 'rlVip'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskDailyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContainr = null;
    target.svContainer = null;
    target.tvMore = null;
    target.rlVip = null;
  }
}
