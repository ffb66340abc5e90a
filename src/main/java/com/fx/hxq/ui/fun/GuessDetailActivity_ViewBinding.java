/*
 * Binds the guess-detail layout's views into the activity's fields by id and clears them again on
 * unbind. The one-argument constructor searches the whole window through its decor view, and the
 * two-argument one searches a given root. unbind sets every field to null so the views are not
 * kept by the activity, and refuses a second call.
 */
package com.fx.hxq.ui.fun;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fx.hxq.R;
import com.fx.hxq.view.HeaderFoldedLayout;
import com.talrarel.helper.recycle.MaterialRefreshLayout;
import com.talrarel.helper.view.CustomerViewPager;
import com.talrarel.helper.view.NRecycleView;
import com.talrarel.helper.view.PagerSlidingTabStrip;
import com.talrarel.helper.view.RoundAngleImageView;

public class GuessDetailActivity_ViewBinding implements Unbinder {
  private GuessDetailActivity target;

  @UiThread
  public GuessDetailActivity_ViewBinding(GuessDetailActivity target) {
    // The decor view is the root of the activity's window, so every id in the content layout can
    // be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuessDetailActivity_ViewBinding(GuessDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, so a layout change
    // that drops or retypes any of these ten views fails at bind time rather than later.
    target.mlParent = Utils.findRequiredViewAsType(source, R.id.ml_parent, "field 'mlParent'", MaterialRefreshLayout.class);
    target.hlParent = Utils.findRequiredViewAsType(source, R.id.hl_parent, "field 'hlParent'", HeaderFoldedLayout.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", RoundAngleImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.nvOption = Utils.findRequiredViewAsType(source, R.id.nv_option, "field 'nvOption'", NRecycleView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tabStrip = Utils.findRequiredViewAsType(source, R.id.tab_strip, "field 'tabStrip'", PagerSlidingTabStrip.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", CustomerViewPager.class);
    target.rlCommentParent = Utils.findRequiredViewAsType(source, R.id.rl_comment_parent, "field 'rlCommentParent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuessDetailActivity target = this.target;
    // A second call finds target already null and throws; target itself is cleared before the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mlParent = null;
    target.hlParent = null;
    target.ivCover = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.nvOption = null;
    target.tvTip = null;
    target.tabStrip = null;
    target.viewPager = null;
    target.rlCommentParent = null;
  }
}
