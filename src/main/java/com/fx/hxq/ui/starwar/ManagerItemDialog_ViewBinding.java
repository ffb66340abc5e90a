/*
 * Looks up the dialog's two required views by id and assigns them to its fields. ButterKnife's
 * findRequiredViewAsType throws when a view is missing or has another type. No click handlers are
 * set here, so unbind only nulls the two fields.
 */
package com.fx.hxq.ui.starwar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import android.widget.RelativeLayout;
import com.talrarel.helper.view.NRecycleView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fx.hxq.R;
/**
 * Attaches the view fields and click handlers of ManagerItemDialog. unbind undoes both.
 */
public class ManagerItemDialog_ViewBinding implements Unbinder {
  private ManagerItemDialog target;

  @UiThread
  public ManagerItemDialog_ViewBinding(final ManagerItemDialog target, View source) {
    this.target = target;

    View view;
    target.rlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rlParent'", RelativeLayout.class);
    target.nvContainer = Utils.findRequiredViewAsType(source, R.id.nv_container, "field 'nvContainer'", NRecycleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerItemDialog target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlParent = null;
    target.nvContainer = null;
  }
}
