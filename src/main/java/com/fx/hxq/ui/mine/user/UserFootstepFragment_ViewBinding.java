/*
 * ButterKnife binder for UserFootstepFragment: the constructor looks up three LinearLayouts and a
 * ScrollView in the inflated source view by id and stores them in the fragment's fields. unbind()
 * nulls those fields again, so it must run once, after binding. A second call throws
 * IllegalStateException.
 */
package com.fx.hxq.ui.mine.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fx.hxq.R;

public class UserFootstepFragment_ViewBinding implements Unbinder {
  private UserFootstepFragment target;

  @UiThread
  public UserFootstepFragment_ViewBinding(UserFootstepFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a LinearLayout, so a
    // layout change surfaces here at bind time.
    target.llContainr1 = Utils.findRequiredViewAsType(source, R.id.ll_containr1, "field 'llContainr1'", LinearLayout.class);
    target.llContainr2 = Utils.findRequiredViewAsType(source, R.id.ll_containr2, "field 'llContainr2'", LinearLayout.class);
    target.llContainr3 = Utils.findRequiredViewAsType(source, R.id.ll_containr3, "field 'llContainr3'", LinearLayout.class);
    target.svContainer = Utils.findRequiredViewAsType(source, R.id.sv_container, "field 'svContainer'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserFootstepFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target first is what makes a repeated unbind() hit the exception above.
    this.target = null;

    target.llContainr1 = null;
    target.llContainr2 = null;
    target.llContainr3 = null;
    target.svContainer = null;
  }
}
