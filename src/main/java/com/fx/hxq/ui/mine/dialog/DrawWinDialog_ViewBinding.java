/*
 * Looks up four required views of DrawWinDialog from source and stores them on the target; unbind
 * sets the same four to null. No click listener is attached here. The constructor must run before
 * unbind, and unbind may run only once.
 */
package com.fx.hxq.ui.mine.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fx.hxq.R;
/**
 * Attaches the view fields and click handlers of DrawWinDialog. unbind undoes both.
 */
public class DrawWinDialog_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which makes a second unbind throw.
   */
  private DrawWinDialog target;

  @UiThread
  public DrawWinDialog_ViewBinding(final DrawWinDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the id is missing or the view has a different type, so a
    // mismatched layout shows up as soon as the dialog binds.
    target.vClose = Utils.findRequiredViewAsType(source, R.id.v_close, "field 'vClose'", View.class);
    target.ivPrize = Utils.findRequiredViewAsType(source, R.id.iv_prize, "field 'ivPrize'", ImageView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrawWinDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the check above catches any repeated call.
    this.target = null;

    target.vClose = null;
    target.ivPrize = null;
    target.tvDesc = null;
    target.btnConfirm = null;
  }
}
