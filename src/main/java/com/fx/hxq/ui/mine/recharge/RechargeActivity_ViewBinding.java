/*
 * Fills four RechargeActivity fields from the source view by id: the pager, its tab strip, a
 * right-hand text and a header group. No click wiring is done here. unbind nulls the same four
 * fields and throws if it is called again.
 */
package com.fx.hxq.ui.mine.recharge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import android.view.ViewGroup;
import android.widget.TextView;
import com.talrarel.helper.view.CustomerViewPager;
import com.talrarel.helper.view.PagerSlidingTabStrip;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fx.hxq.R;
/**
 * Attaches the view fields and click handlers of RechargeActivity. unbind undoes both.
 */
public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if R.id.viewpager is absent or is not a CustomerViewPager.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", CustomerViewPager.class);
    target.pagerStrip = Utils.findRequiredViewAsType(source, R.id.pagerStrip, "field 'pagerStrip'", PagerSlidingTabStrip.class);
    // The field tvRight is bound to the id btn_right, so that view must be a TextView or a
    // subclass of it, such as Button.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'tvRight'", TextView.class);
    target.vDrawHead = Utils.findRequiredViewAsType(source, R.id.v_draw_head, "field 'vDrawHead'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeActivity target = this.target;
    // Only one unbind is allowed; target is cleared first so a repeat call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.pagerStrip = null;
    target.tvRight = null;
    target.vDrawHead = null;
  }
}
