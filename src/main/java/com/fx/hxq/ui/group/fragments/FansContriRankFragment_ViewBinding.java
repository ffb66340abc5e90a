/*
 * Binds the fragment's views from a root view by id in the constructor and clears them in unbind,
 * which may run only once. Only ll_history gets a click handler, and it forwards clicks to
 * onViewClicked.
 */
package com.fx.hxq.ui.group.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.talrarel.helper.view.NRecycleView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fx.hxq.R;
/**
 * Attaches the view fields and click handlers of FansContriRankFragment. unbind undoes both.
 */
public class FansContriRankFragment_ViewBinding implements Unbinder {
  private FansContriRankFragment target;

  /**
   * Kept so unbind can remove the listener from the same view it was put on.
   */
  private View view_ll_history;

  @UiThread
  public FansContriRankFragment_ViewBinding(final FansContriRankFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the id is
    // absent or the view has another type. It assigns the fields directly, so the fragment's
    // fields can't be private.
    target.nvContent = Utils.findRequiredViewAsType(source, R.id.nv_content, "field 'nvContent'", NRecycleView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tvHistory'", TextView.class);
    target.vArrow = Utils.findRequiredViewAsType(source, R.id.v_arrow, "field 'vArrow'", View.class);
    view = Utils.findRequiredView(source, R.id.ll_history, "field 'llHistory' and method 'onViewClicked'");
    target.llHistory = Utils.castView(view, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
    view_ll_history = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks until the current one has been
    // handled, so a double tap doesn't run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FansContriRankFragment target = this.target;
    // A second unbind throws here, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nvContent = null;
    target.rlTop = null;
    target.tvTitle = null;
    target.tvHistory = null;
    target.vArrow = null;
    target.llHistory = null;
    view_ll_history.setOnClickListener(null);
    view_ll_history = null;
  }
}
