/*
 * Looks up ten views of a FansContriRankActivity layout in a root view and stores them, each cast
 * to its declared class, in the activity's fields. unbind later sets those same ten fields back to
 * null. The constructor must run on the UI thread before unbind. A second unbind finds no target
 * and throws.
 */
package com.fx.hxq.ui.group.support;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import android.support.constraint.ConstraintLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.fx.hxq.view.HeaderFoldedLayout;
import com.talrarel.helper.recycle.MaterialRefreshLayout;
import com.talrarel.helper.view.CustomerViewPager;
import com.talrarel.helper.view.PagerSlidingTabStrip;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fx.hxq.R;
/**
 * Attaches the view fields and click handlers of FansContriRankActivity. unbind undoes both.
 */
public class FansContriRankActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by the first unbind, which is how a second unbind is
   * detected.
   */
  private FansContriRankActivity target;

  @UiThread
  public FansContriRankActivity_ViewBinding(final FansContriRankActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // class, naming the quoted field in the message.
    target.mlParent = Utils.findRequiredViewAsType(source, R.id.ml_parent, "field 'mlParent'", MaterialRefreshLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", CustomerViewPager.class);
    target.tabStrip = Utils.findRequiredViewAsType(source, R.id.tab_strip, "field 'tabStrip'", PagerSlidingTabStrip.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvFansCount = Utils.findRequiredViewAsType(source, R.id.tv_fans_count, "field 'tvFansCount'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.clCover = Utils.findRequiredViewAsType(source, R.id.cl_cover, "field 'clCover'", ConstraintLayout.class);
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
    target.hlParent = Utils.findRequiredViewAsType(source, R.id.hl_parent, "field 'hlParent'", HeaderFoldedLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is cleared before the views are nulled, so a repeated call stops at the check and
    // never touches the activity again.
    FansContriRankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These must be exactly the fields bound in the constructor; keep both lists in step when a
    // view is added.
    target.mlParent = null;
    target.viewPager = null;
    target.tabStrip = null;
    target.ivCover = null;
    target.tvName = null;
    target.tvFansCount = null;
    target.tvDesc = null;
    target.clCover = null;
    target.rlHeader = null;
    target.hlParent = null;
  }
}
