/*
 * Connects HomeReleaseDialog's annotated fields and click handler to its layout. The constructor
 * looks up each view by id in the source view, which is the dialog window's decor view by default.
 * It routes taps on the empty-group panel and the cancel bar to target.onClick, and unbind
 * reverses all of this.
 */
package com.fx.hxq.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fx.hxq.R;
import com.talrarel.helper.view.NRecycleView;

public class HomeReleaseDialog_ViewBinding implements Unbinder {
  private HomeReleaseDialog target;

  /**
   * The two clickable views are kept so unbind can detach their listeners.
   */
  private View view2131624656;

  private View view2131624658;

  @UiThread
  public HomeReleaseDialog_ViewBinding(HomeReleaseDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeReleaseDialog_ViewBinding(final HomeReleaseDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has the wrong
    // type, so the layout must contain all five ids.
    target.nvUsers = Utils.findRequiredViewAsType(source, R.id.nv_users, "field 'nvUsers'", NRecycleView.class);
    view = Utils.findRequiredView(source, R.id.ll_group_empty, "field 'llGroupEmpty' and method 'onClick'");
    target.llGroupEmpty = Utils.castView(view, R.id.ll_group_empty, "field 'llGroupEmpty'", LinearLayout.class);
    view2131624656 = view;
    // DebouncingOnClickListener drops a repeat tap that arrives before the previous one has been
    // handled, so a quick double tap on the empty panel triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nvContainer = Utils.findRequiredViewAsType(source, R.id.nv_container, "field 'nvContainer'", NRecycleView.class);
    view = Utils.findRequiredView(source, R.id.rl_cancel, "field 'rlCancel' and method 'onClick'");
    target.rlCancel = Utils.castView(view, R.id.rl_cancel, "field 'rlCancel'", RelativeLayout.class);
    view2131624658 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvEmptyHint = Utils.findRequiredViewAsType(source, R.id.tv_emtpy_hint, "field 'tvEmptyHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeReleaseDialog target = this.target;
    // A second unbind throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nvUsers = null;
    target.llGroupEmpty = null;
    target.nvContainer = null;
    target.rlCancel = null;
    target.tvEmptyHint = null;

    view2131624656.setOnClickListener(null);
    view2131624656 = null;
    view2131624658.setOnClickListener(null);
    view2131624658 = null;
  }
}
