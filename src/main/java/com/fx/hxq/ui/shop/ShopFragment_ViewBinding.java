/*
 * Connects ShopFragment's annotated view fields to the views in its inflated layout and clears
 * them again. The constructor looks up each id in the source view and assigns it, failing if a
 * required view is absent or of the wrong type. unbind drops the target first, so a second call
 * throws, then nulls every field so the fragment no longer references a destroyed view tree.
 */
package com.fx.hxq.ui.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fx.hxq.R;
import com.fx.hxq.view.HeaderFoldedLayout;
import com.fx.hxq.view.viewpager.ConvenientBanner;
import com.talrarel.helper.recycle.MaterialRefreshLayout;
import com.talrarel.helper.view.CustomerViewPager;
import com.talrarel.helper.view.PagerSlidingTabStrip;
import com.talrarel.helper.view.TipTextView;

public class ShopFragment_ViewBinding implements Unbinder {
  private ShopFragment target;

  @UiThread
  public ShopFragment_ViewBinding(ShopFragment target, View source) {
    this.target = target;

    // The title view is kept as a plain View, so no type check is made; the remaining lookups also
    // check the expected class.
    target.vTitle = Utils.findRequiredView(source, R.id.v_title, "field 'vTitle'");
    target.mlParent = Utils.findRequiredViewAsType(source, R.id.ml_parent, "field 'mlParent'", MaterialRefreshLayout.class);
    target.hlParent = Utils.findRequiredViewAsType(source, R.id.hl_parent, "field 'hlParent'", HeaderFoldedLayout.class);
    target.cbContainer = Utils.findRequiredViewAsType(source, R.id.cb_container, "field 'cbContainer'", ConvenientBanner.class);
    target.tvMyOrder = Utils.findRequiredViewAsType(source, R.id.tv_my_order, "field 'tvMyOrder'", TipTextView.class);
    target.tabStrip = Utils.findRequiredViewAsType(source, R.id.tab_strip, "field 'tabStrip'", PagerSlidingTabStrip.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", CustomerViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopFragment target = this.target;
    // Clearing target before nulling fields makes any repeat unbind fail fast with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTitle = null;
    target.mlParent = null;
    target.hlParent = null;
    target.cbContainer = null;
    target.tvMyOrder = null;
    target.tabStrip = null;
    target.viewPager = null;
  }
}
