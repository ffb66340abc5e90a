/*
 * Looks up eight views of StarPopularityRankActivity in the source view by id and stores each one,
 * cast to its expected type, in the activity's fields. unbind clears the same eight fields and the
 * target reference. Both methods must cover the same set of fields so that no view stays
 * referenced after unbind.
 */
package com.fx.hxq.ui.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.fx.hxq.view.HeaderFoldedLayout;
import com.talrarel.helper.view.CustomerViewPager;
import com.talrarel.helper.view.NRecycleView;
import com.talrarel.helper.view.PagerSlidingTabStrip;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fx.hxq.R;
/**
 * Attaches the view fields and click handlers of StarPopularityRankActivity. unbind undoes both.
 */
public class StarPopularityRankActivity_ViewBinding implements Unbinder {
  private StarPopularityRankActivity target;

  @UiThread
  public StarPopularityRankActivity_ViewBinding(final StarPopularityRankActivity target, View source) {
    // Kept so that unbind can reach the activity later. A null value here means the binding has
    // already been cleared.
    this.target = target;

    View view;
    // Each lookup throws if its id is missing from the layout or the view has a different type, so
    // the constructor stops at the first such field. The string names the field in the error.
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
    target.nlParent = Utils.findRequiredViewAsType(source, R.id.nl_parent, "field 'nlParent'", HeaderFoldedLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.nvMyGroup = Utils.findRequiredViewAsType(source, R.id.nv_my_group, "field 'nvMyGroup'", NRecycleView.class);
    target.tabStrip = Utils.findRequiredViewAsType(source, R.id.tab_strip, "field 'tabStrip'", PagerSlidingTabStrip.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", CustomerViewPager.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StarPopularityRankActivity target = this.target;
    // A second unbind throws here, since the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to all eight views.
    target.rlHeader = null;
    target.nlParent = null;
    target.tvName = null;
    target.ivCover = null;
    target.nvMyGroup = null;
    target.tabStrip = null;
    target.viewPager = null;
    target.llBottom = null;
  }
}
