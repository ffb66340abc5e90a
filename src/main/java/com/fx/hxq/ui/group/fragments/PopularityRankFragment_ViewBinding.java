/*
 * Generated ButterKnife binder that assigns the ranking fragment's end-text label, past-rankings
 * link and list view from the inflated layout, then nulls them on unbind.
 */
package com.fx.hxq.ui.group.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fx.hxq.R;
import com.talrarel.helper.view.SRecycleView;

public class PopularityRankFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; set to null by unbind, which is what makes a second unbind throw.
   */
  private PopularityRankFragment target;

  /**
   * Each id must exist in the layout and match the declared type, or construction throws.
   */
  @UiThread
  public PopularityRankFragment_ViewBinding(PopularityRankFragment target, View source) {
    this.target = target;

    target.tvEndDesc = Utils.findRequiredViewAsType(source, R.id.tv_end_desc, "field 'tvEndDesc'", TextView.class);
    target.llBefore = Utils.findRequiredViewAsType(source, R.id.ll_before, "field 'llBefore'", LinearLayout.class);
    target.svContainer = Utils.findRequiredViewAsType(source, R.id.sv_container, "field 'svContainer'", SRecycleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopularityRankFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The references are cleared so the fragment does not keep its views after its view is
    // destroyed.
    target.tvEndDesc = null;
    target.llBefore = null;
    target.svContainer = null;
  }
}
