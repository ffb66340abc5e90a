/*
 * Binds the recommendation tab's list view by id from the given root view, and clears it on
 * unbind.
 */
package com.fx.hxq.ui.ask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fx.hxq.R;
import com.talrarel.helper.view.SRecycleView;

public class PKRecommendFriendFragment_ViewBinding implements Unbinder {
  private PKRecommendFriendFragment target;

  @UiThread
  public PKRecommendFriendFragment_ViewBinding(PKRecommendFriendFragment target, View source) {
    this.target = target;

    target.svContainer = Utils.findRequiredViewAsType(source, R.id.sv_container, "field 'svContainer'", SRecycleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PKRecommendFriendFragment target = this.target;
    // Unbinding twice throws, since the target is nulled on the first call and the field is
    // cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svContainer = null;
  }
}
