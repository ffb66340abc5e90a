/*
 * Binds eleven required views of SavingDialog from source onto the target's fields, and unbind
 * clears the same eleven. No click listener is set here. The constructor must run before unbind,
 * and unbind may run only once; a second call throws before any field is touched. Each lookup
 * fails immediately if its id is missing or the view has a different type, and the error names the
 * field.
 */
package com.fx.hxq.ui.mine.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.talrarel.helper.view.NRecycleView;
import com.talrarel.helper.view.resize.RTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fx.hxq.R;
/**
 * Attaches the view fields and click handlers of SavingDialog. unbind undoes both.
 */
public class SavingDialog_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind sets it to null so a repeated call can be detected.
   */
  private SavingDialog target;

  @UiThread
  public SavingDialog_ViewBinding(final SavingDialog target, View source) {
    this.target = target;

    View view;
    target.viewClose = Utils.findRequiredViewAsType(source, R.id.view_close, "field 'viewClose'", View.class);
    target.rlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rlParent'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The view must be an NRecycleView or a subclass of it, or binding fails.
    target.nvTabs = Utils.findRequiredViewAsType(source, R.id.nv_tabs, "field 'nvTabs'", NRecycleView.class);
    target.btnSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btnSend'", Button.class);
    target.ivSaving = Utils.findRequiredViewAsType(source, R.id.iv_saving, "field 'ivSaving'", ImageView.class);
    // Cast to RelativeLayout, so the ll_progress view must be a RelativeLayout or a subclass of
    // it, or binding fails.
    target.llProgress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'llProgress'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    // Requires an RTextView; a plain TextView at this id would fail the type check.
    target.tvWinnerIndicator = Utils.findRequiredViewAsType(source, R.id.tv_winner_indicator, "field 'tvWinnerIndicator'", RTextView.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", View.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SavingDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled so the check above rejects every later unbind.
    this.target = null;

    // Each field is cleared on its own, so the order of these assignments does not matter.
    target.viewClose = null;
    target.rlParent = null;
    target.tvName = null;
    target.nvTabs = null;
    target.btnSend = null;
    target.ivSaving = null;
    target.llProgress = null;
    target.tvTitle = null;
    target.tvIntegral = null;
    target.tvWinnerIndicator = null;
    target.line = null;
  }
}
