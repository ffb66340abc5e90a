/*
 * Binds AskHistoryActivity's tab strip and pager by looking them up in the window's decor view and
 * assigning the activity's fields; unbind clears them again.
 */
package com.fx.hxq.ui.ask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fx.hxq.R;
import com.talrarel.helper.view.CustomerViewPager;
import com.talrarel.helper.view.PagerSlidingTabStrip;

public class AskHistoryActivity_ViewBinding implements Unbinder {
  private AskHistoryActivity target;

  @UiThread
  public AskHistoryActivity_ViewBinding(AskHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AskHistoryActivity_ViewBinding(AskHistoryActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or of another type, so the layout must
    // contain both views.
    target.pagerStrip = Utils.findRequiredViewAsType(source, R.id.pagerStrip, "field 'pagerStrip'", PagerSlidingTabStrip.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomerViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AskHistoryActivity target = this.target;
    // A second unbind throws, since target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pagerStrip = null;
    target.viewPager = null;
  }
}
