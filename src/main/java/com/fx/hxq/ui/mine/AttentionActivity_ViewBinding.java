/*
 * Binds and releases the two views of AttentionActivity. The two-argument constructor looks up
 * pagerStrip and viewPager in the given root view and fails if either is missing or of the wrong
 * type. The one-argument constructor uses the activity's window decor view as that root. unbind
 * nulls both fields; a second call throws IllegalStateException because target was already
 * cleared.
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

public class AttentionActivity_ViewBinding implements Unbinder {
  private AttentionActivity target;

  @UiThread
  public AttentionActivity_ViewBinding(AttentionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttentionActivity_ViewBinding(AttentionActivity target, View source) {
    this.target = target;

    target.pagerStrip = Utils.findRequiredViewAsType(source, R.id.pagerStrip, "field 'pagerStrip'", PagerSlidingTabStrip.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomerViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttentionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pagerStrip = null;
    target.viewPager = null;
  }
}
