/*
 * Binds the tab strip and pager of a JourneyActivity by id and clears them again in unbind.
 */
package com.fx.hxq.ui.group.journey;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fx.hxq.R;
import com.talrarel.helper.view.CustomerViewPager;
import com.talrarel.helper.view.PagerSlidingTabStrip;

public class JourneyActivity_ViewBinding implements Unbinder {
  private JourneyActivity target;

  @UiThread
  public JourneyActivity_ViewBinding(JourneyActivity target) {
    // With no explicit root, the activity's whole window is searched through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JourneyActivity_ViewBinding(JourneyActivity target, View source) {
    this.target = target;

    // Throws if either id is missing from the layout or belongs to a view of another type.
    target.pagerStrip = Utils.findRequiredViewAsType(source, R.id.pagerStrip, "field 'pagerStrip'", PagerSlidingTabStrip.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", CustomerViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JourneyActivity target = this.target;
    // target is nulled first, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pagerStrip = null;
    target.viewpager = null;
  }
}
