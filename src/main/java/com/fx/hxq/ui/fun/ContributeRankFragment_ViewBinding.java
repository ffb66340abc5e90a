/*
 * Looks up three views of ContributeRankFragment, a list, a title row and the horizontal scroller
 * around it, and stores them in the fragment. unbind nulls all three and may run only once.
 */
package com.fx.hxq.ui.fun;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import com.talrarel.helper.view.NRecycleView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fx.hxq.R;
/**
 * Attaches the view fields and click handlers of ContributeRankFragment. unbind undoes both.
 */
public class ContributeRankFragment_ViewBinding implements Unbinder {
  private ContributeRankFragment target;

  @UiThread
  public ContributeRankFragment_ViewBinding(final ContributeRankFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted field name when the id is missing or the view has another
    // type.
    target.nvContent = Utils.findRequiredViewAsType(source, R.id.nv_content, "field 'nvContent'", NRecycleView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.hsTitle = Utils.findRequiredViewAsType(source, R.id.hs_title, "field 'hsTitle'", HorizontalScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContributeRankFragment target = this.target;
    // target is nulled before the fields are cleared, so an unbind that repeats, even after a
    // failure partway, throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nvContent = null;
    target.llTitle = null;
    target.hsTitle = null;
  }
}
