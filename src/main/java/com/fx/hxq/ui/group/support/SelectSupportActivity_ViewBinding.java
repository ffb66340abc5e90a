/*
 * Binds the views of SelectSupportActivity by looking each required id up under a root view,
 * casting it to its declared type and storing it in the activity's fields. The tv_to_cash view
 * also gets a click listener that forwards to the activity's onClick. unbind must be called at
 * most once: it nulls every bound field, removes the listener and leaves this object marked as
 * cleared.
 */
package com.fx.hxq.ui.group.support;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fx.hxq.R;
import com.fx.hxq.ui.group.support.petal.Petal;
import com.talrarel.helper.view.NRecycleView;

public class SelectSupportActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind sets it to null so that a second unbind is detected.
   */
  private SelectSupportActivity target;

  /**
   * The clickable view is kept here because unbind nulls target.tvToCash before it removes the
   * listener.
   */
  private View viewTvToCash;

  @UiThread
  public SelectSupportActivity_ViewBinding(SelectSupportActivity target) {
    // Uses the window's decor view as the lookup root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectSupportActivity_ViewBinding(final SelectSupportActivity target, View source) {
    this.target = target;

    target.tvCash = Utils.findRequiredViewAsType(source, R.id.tv_cash, "field 'tvCash'", TextView.class);
    View view;
    // findRequiredView throws when the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_to_cash, "field 'tvToCash' and method 'onClick'");
    target.tvToCash = Utils.castView(view, R.id.tv_to_cash, "field 'tvToCash'", TextView.class);
    viewTvToCash = view;
    // DebouncingOnClickListener filters rapid repeat clicks before they reach target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.btnMore = Utils.findRequiredViewAsType(source, R.id.btn_more, "field 'btnMore'", ImageView.class);
    target.viewClose = Utils.findRequiredView(source, R.id.view_close, "field 'viewClose'");
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.nvTabs = Utils.findRequiredViewAsType(source, R.id.nv_tabs, "field 'nvTabs'", NRecycleView.class);
    target.rlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rlParent'", RelativeLayout.class);
    target.viewPetal = Utils.findRequiredViewAsType(source, R.id.view_petal, "field 'viewPetal'", Petal.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectSupportActivity target = this.target;
    // A second unbind fails here instead of dereferencing views that have already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCash = null;
    target.tvToCash = null;
    target.btnMore = null;
    target.viewClose = null;
    target.line = null;
    target.nvTabs = null;
    target.rlParent = null;
    target.viewPetal = null;

    // Goes through the saved reference, since the activity's own field was nulled above.
    viewTvToCash.setOnClickListener(null);
    viewTvToCash = null;
  }
}
