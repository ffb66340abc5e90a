/*
 * Butter Knife binding for GuessCommentFragment: the constructor finds the required sv_container
 * view and stores it in svContainer, and unbind() clears it.
 */
package com.fx.hxq.ui.fun;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fx.hxq.R;
import com.talrarel.helper.view.SRecycleView;

public class GuessCommentFragment_ViewBinding implements Unbinder {
  private GuessCommentFragment target;

  @UiThread
  public GuessCommentFragment_ViewBinding(GuessCommentFragment target, View source) {
    this.target = target;

    target.svContainer = Utils.findRequiredViewAsType(source, R.id.sv_container, "field 'svContainer'", SRecycleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuessCommentFragment target = this.target;
    // unbind() works only once, because the first call nulls target and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svContainer = null;
  }
}
