/*
 * Connects GuessBetSelectDialog's annotated fields and click handler to the views in its window,
 * and later disconnects them. The two-argument constructor looks up each id under the source view
 * and assigns the typed view to the dialog's field. It routes clicks on the close and support
 * buttons to onViewClicked through debouncing listeners. unbind reverses all of this exactly once.
 */
package com.fx.hxq.ui.fun.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fx.hxq.R;
import com.fx.hxq.view.StateButton;
import com.talrarel.helper.view.NRecycleView;

public class GuessBetSelectDialog_ViewBinding implements Unbinder {
  private GuessBetSelectDialog target;

  private View btnCloseView;
  private View btnSupportView;

  @UiThread
  public GuessBetSelectDialog_ViewBinding(GuessBetSelectDialog target) {
    // Without an explicit root, the lookup starts at the dialog window's decor view, so the layout
    // has to be in the window before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuessBetSelectDialog_ViewBinding(final GuessBetSelectDialog target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type makes the required lookup fail immediately rather than
    // leaving the field null. The string only names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onViewClicked'");
    target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", Button.class);
    // The button is kept so unbind can detach its listener later.
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvViewpoint = Utils.findRequiredViewAsType(source, R.id.tv_viewpoint, "field 'tvViewpoint'", TextView.class);
    target.nvOptions = Utils.findRequiredViewAsType(source, R.id.nv_options, "field 'nvOptions'", NRecycleView.class);
    view = Utils.findRequiredView(source, R.id.btn_support, "field 'btnSupport' and method 'onViewClicked'");
    target.btnSupport = Utils.castView(view, R.id.btn_support, "field 'btnSupport'", StateButton.class);
    btnSupportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRemain = Utils.findRequiredViewAsType(source, R.id.tv_remain, "field 'tvRemain'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuessBetSelectDialog target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnClose = null;
    target.tvViewpoint = null;
    target.nvOptions = null;
    target.btnSupport = null;
    target.tvRemain = null;

    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
    btnSupportView.setOnClickListener(null);
    btnSupportView = null;
  }
}
