/*
 * Binds thirteen views, found by id in source, to fields of SingleChannelActivity, and sets no
 * click handlers. The views include header views, a tab strip with its view pager, and the
 * scrolling and refresh containers from the helper library. unbind nulls all thirteen fields and
 * cannot be called a second time without throwing.
 */
package com.fx.hxq.ui.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.talrarel.helper.recycle.NestefreshLayout;
import com.talrarel.helper.view.PagerSlidingTabStrip;
import com.talrarel.helper.view.PtrClassicFrameLayout;
import com.talrarel.helper.view.ScrollableLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fx.hxq.R;
/**
 * Attaches the view fields and click handlers of SingleChannelActivity. unbind undoes both.
 */
public class SingleChannelActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by the first unbind, which uses it to detect a repeated
   * call.
   */
  private SingleChannelActivity target;

  @UiThread
  public SingleChannelActivity_ViewBinding(final SingleChannelActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is absent or has another class, so the
    // activity's layout must contain all thirteen ids with these types.
    target.ivNav = Utils.findRequiredViewAsType(source, R.id.iv_nav, "field 'ivNav'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    // viewPagerLine is bound as a plain View, so any view class at that id is accepted.
    target.viewPagerLine = Utils.findRequiredViewAsType(source, R.id.view_pager_line, "field 'viewPagerLine'", View.class);
    target.pagerStrip = Utils.findRequiredViewAsType(source, R.id.pagerStrip, "field 'pagerStrip'", PagerSlidingTabStrip.class);
    target.rlPager = Utils.findRequiredViewAsType(source, R.id.rl_pager, "field 'rlPager'", RelativeLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.rlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rlParent'", RelativeLayout.class);
    // These three containers must be exactly the helper-library classes named here; a layout that
    // declares the ids with other classes fails at this point.
    target.scrollableLayout = Utils.findRequiredViewAsType(source, R.id.scrollableLayout, "field 'scrollableLayout'", ScrollableLayout.class);
    target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'ptrLayout'", PtrClassicFrameLayout.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", NestefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied and the field nulled before any other work, so a later call sees null and
    // throws.
    SingleChannelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding its view tree after unbind.
    target.ivNav = null;
    target.tvTitle = null;
    target.tvCount = null;
    target.tvDesc = null;
    target.rlTop = null;
    target.viewPagerLine = null;
    target.pagerStrip = null;
    target.rlPager = null;
    target.viewpager = null;
    target.rlParent = null;
    target.scrollableLayout = null;
    target.ptrLayout = null;
    target.refreshlayout = null;
  }
}
