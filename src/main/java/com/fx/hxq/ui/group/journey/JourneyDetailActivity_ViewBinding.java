/*
 * Looks up the activity's eighteen views by id in the given root, assigns them to its fields, and
 * sends the release button's clicks to the activity's onClick. unbind sets every one of those
 * fields to null and removes that listener, and it may run only once.
 */
package com.fx.hxq.ui.group.journey;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.fx.hxq.view.viewpager.ConvenientBanner;
import com.talrarel.helper.recycle.NestefreshLayout;
import com.talrarel.helper.view.PagerSlidingTabStrip;
import com.talrarel.helper.view.PtrClassicFrameLayout;
import com.talrarel.helper.view.ScrollableLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fx.hxq.R;
/**
 * Attaches the view fields and click handlers of JourneyDetailActivity. unbind undoes both.
 */
public class JourneyDetailActivity_ViewBinding implements Unbinder {
  private JourneyDetailActivity target;

  /**
   * The view that got the release listener, kept so unbind can detach it; it is set to null once
   * unbind has run.
   */
  private View view_btn_release;

  @UiThread
  public JourneyDetailActivity_ViewBinding(final JourneyDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException, naming the quoted field, if the id is missing. The
    // class passed must match the view's actual class or one of its supertypes, so changing a
    // view's type in the layout means changing it here and in the activity's field as well.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.pagerStrip = Utils.findRequiredViewAsType(source, R.id.pagerStrip, "field 'pagerStrip'", PagerSlidingTabStrip.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", RelativeLayout.class);
    target.viewLine = Utils.findRequiredViewAsType(source, R.id.view_line, "field 'viewLine'", View.class);
    target.rlPager = Utils.findRequiredViewAsType(source, R.id.rl_pager, "field 'rlPager'", RelativeLayout.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", NestefreshLayout.class);
    target.viewFlow = Utils.findRequiredViewAsType(source, R.id.viewFlow, "field 'viewFlow'", ConvenientBanner.class);
    target.svContainer = Utils.findRequiredViewAsType(source, R.id.sv_container, "field 'svContainer'", PtrClassicFrameLayout.class);
    // The one view bound both as a field and as a click source: findRequiredView gets it untyped,
    // then castView gives it its type for the field.
    view = Utils.findRequiredView(source, R.id.btn_release, "field 'btnRelease' and method 'onClick'");
    target.btnRelease = Utils.castView(view, R.id.btn_release, "field 'btnRelease'", ImageView.class);
    view_btn_release = view;
    // The debouncing listener ignores a repeat click that comes before the first one is handled,
    // so a fast double tap doesn't trigger onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.topHeight = Utils.findRequiredViewAsType(source, R.id.top_height, "field 'topHeight'", RelativeLayout.class);
    target.scrollableLayout = Utils.findRequiredViewAsType(source, R.id.scrollableLayout, "field 'scrollableLayout'", ScrollableLayout.class);
    target.rlCommentParent = Utils.findRequiredViewAsType(source, R.id.rl_comment_parent, "field 'rlCommentParent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JourneyDetailActivity target = this.target;
    // Guards against a second unbind, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvStatus = null;
    target.tvLocation = null;
    target.viewpager = null;
    target.pagerStrip = null;
    target.llTitle = null;
    target.llParent = null;
    target.viewLine = null;
    target.rlPager = null;
    target.refreshlayout = null;
    target.viewFlow = null;
    target.svContainer = null;
    target.btnRelease = null;
    target.topHeight = null;
    target.scrollableLayout = null;
    target.rlCommentParent = null;
    // Removes the listener so the button no longer calls into the activity after unbind.
    view_btn_release.setOnClickListener(null);
    view_btn_release = null;
  }
}
