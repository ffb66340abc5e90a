/*
 * Looks up the activity's tab strip and view pager by id and stores them in its fields, then sets
 * them back to null on unbind.
 */
package com.fx.hxq.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fx.hxq.R;
import com.talrarel.helper.view.CustomerViewPager;
import com.talrarel.helper.view.PagerSlidingTabStrip;

public class StarWarContributeActivity_ViewBinding implements Unbinder {
  private StarWarContributeActivity target;

  @UiThread
  public StarWarContributeActivity_ViewBinding(StarWarContributeActivity target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StarWarContributeActivity_ViewBinding(StarWarContributeActivity target, View source) {
    this.target = target;

    // Butterknife's findRequiredViewAsType throws if the id is missing or the view has a different
    // type, and the quoted field name appears in that error.
    target.pagerStrip = Utils.findRequiredViewAsType(source, R.id.pagerStrip, "field 'pagerStrip'", PagerSlidingTabStrip.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomerViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StarWarContributeActivity target = this.target;
    // unbind may run only once: a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so this binding no longer
    // holds the activity.
    this.target = null;

    target.pagerStrip = null;
    target.viewPager = null;
  }
}
