/*
 * Fills RankUpdateDialog's ten view fields from the dialog's root view and wires the share and
 * sure texts to the one onClick method. Every lookup is required, so a missing id or a wrong
 * widget type stops construction with an exception. unbind nulls the fields and then uses the two
 * stored views to remove their listeners.
 */
package com.fx.hxq.ui.ask;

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
/**
 * Attaches the view fields and click handlers of RankUpdateDialog. unbind undoes both.
 */
public class RankUpdateDialog_ViewBinding implements Unbinder {
  /**
   * Null only after unbind; a second unbind finds null here and throws.
   */
  private RankUpdateDialog target;

  /**
   * Stored so unbind can still reach the share view after the dialog's tvShare is nulled;
   * view_tv_sure serves the same purpose.
   */
  private View view_tv_share;

  private View view_tv_sure;

  @UiThread
  public RankUpdateDialog_ViewBinding(final RankUpdateDialog target, View source) {
    this.target = target;

    View view;
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.tvGradeOld = Utils.findRequiredViewAsType(source, R.id.tv_grade_old, "field 'tvGradeOld'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.tvGradeNew = Utils.findRequiredViewAsType(source, R.id.tv_grade_new, "field 'tvGradeNew'", TextView.class);
    // A plain lookup followed by castView to TextView, so the one reference is both the field and
    // the listener host.
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onClick'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    view_tv_share = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both share and sure reach the same onClick, so the dialog decides what to do from the
        // view it is handed.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    view_tv_sure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlCenterContent = Utils.findRequiredViewAsType(source, R.id.rl_center_content, "field 'rlCenterContent'", RelativeLayout.class);
    target.rlSharePart = Utils.findRequiredViewAsType(source, R.id.rl_share_part, "field 'rlSharePart'", RelativeLayout.class);
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TextView.class);
    target.tvUnlock = Utils.findRequiredViewAsType(source, R.id.tv_unlock, "field 'tvUnlock'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankUpdateDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTop = null;
    target.tvGradeOld = null;
    target.ivArrow = null;
    target.tvGradeNew = null;
    target.tvShare = null;
    target.tvSure = null;
    target.rlCenterContent = null;
    target.rlSharePart = null;
    target.tvCoin = null;
    target.tvUnlock = null;
    // Removing the listeners drops the views' references to the dialog that the anonymous classes
    // captured.
    view_tv_share.setOnClickListener(null);
    view_tv_share = null;
    view_tv_sure.setOnClickListener(null);
    view_tv_sure = null;
  }
}
