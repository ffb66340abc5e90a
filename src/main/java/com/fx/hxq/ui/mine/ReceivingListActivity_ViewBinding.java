/*
 * Butter Knife binding for ReceivingListActivity that assigns the NRecycleView and the add button
 * and routes the button's clicks to onViewClicked. unbind clears both fields and the listener, and
 * throws if the binding was already cleared.
 */
package com.fx.hxq.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import android.widget.Button;
import com.talrarel.helper.view.NRecycleView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fx.hxq.R;
/**
 * Attaches the view fields and click handlers of ReceivingListActivity. unbind undoes both.
 */
public class ReceivingListActivity_ViewBinding implements Unbinder {
  private ReceivingListActivity target;

  /**
   * Held only for unbind, which removes the listener through it.
   */
  private View view_btn_add;

  @UiThread
  public ReceivingListActivity_ViewBinding(final ReceivingListActivity target, View source) {
    this.target = target;

    View view;
    target.nvContent = Utils.findRequiredViewAsType(source, R.id.nv_content, "field 'nvContent'", NRecycleView.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    view_btn_add = view;
    // Debouncing drops repeat taps that arrive before the previous click has been handled on the
    // main thread.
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
    ReceivingListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nvContent = null;
    target.btnAdd = null;
    view_btn_add.setOnClickListener(null);
    view_btn_add = null;
  }
}
