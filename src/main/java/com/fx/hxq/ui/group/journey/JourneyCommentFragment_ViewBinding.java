/*
 * Binds the comment list view of a JourneyCommentFragment from its root view and releases it in
 * unbind.
 */
package com.fx.hxq.ui.group.journey;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fx.hxq.R;
import com.talrarel.helper.view.NRecycleView;

public class JourneyCommentFragment_ViewBinding implements Unbinder {
  private JourneyCommentFragment target;

  @UiThread
  public JourneyCommentFragment_ViewBinding(JourneyCommentFragment target, View source) {
    this.target = target;

    // Throws if sv_container is missing or is not an NRecycleView.
    target.svContainer = Utils.findRequiredViewAsType(source, R.id.sv_container, "field 'svContainer'", NRecycleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JourneyCommentFragment target = this.target;
    // target is cleared first, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svContainer = null;
  }
}
