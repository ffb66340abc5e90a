/*
 * Looks up GuessConRankFragment's two required views in the source view and stores them in its
 * fields. unbind clears those fields and the kept target.
 */
package com.fx.hxq.ui.fun;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import android.widget.LinearLayout;
import com.talrarel.helper.view.NRecycleView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fx.hxq.R;
/**
 * Attaches the view fields and click handlers of GuessConRankFragment. unbind undoes both.
 */
public class GuessConRankFragment_ViewBinding implements Unbinder {
  private GuessConRankFragment target;

  @UiThread
  public GuessConRankFragment_ViewBinding(final GuessConRankFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field when the id is missing or the
    // view has another type, so the layout must contain both ids.
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.nvContent = Utils.findRequiredViewAsType(source, R.id.nv_content, "field 'nvContent'", NRecycleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuessConRankFragment target = this.target;
    // target is set to null before the fields are cleared, so a second unbind throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTitle = null;
    target.nvContent = null;
  }
}
