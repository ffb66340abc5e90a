/*
 * Binds the views of AskInviteDialog. Eighteen fields are found by id in the inflated source, and
 * three of those views also get click listeners that forward to the dialog's single onClick. The
 * three clickable views are kept in fields of their own, so unbind can detach their listeners
 * after it nulls the dialog's fields.
 */
package com.fx.hxq.ui.ask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.talrarel.helper.view.RoundAngleImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fx.hxq.R;
/**
 * Attaches the view fields and click handlers of AskInviteDialog. unbind undoes both.
 */
public class AskInviteDialog_ViewBinding implements Unbinder {
  private AskInviteDialog target;

  /**
   * The three clickable views are held here only for unbind.
   */
  private View view_ll_check;

  private View view_tips_cancel_tv;

  private View view_tips_ok_tv;

  @UiThread
  public AskInviteDialog_ViewBinding(final AskInviteDialog target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener.
    View view;
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    // line_top is bound as a plain View, so any view type in the layout is accepted for it.
    target.lineTop = Utils.findRequiredViewAsType(source, R.id.line_top, "field 'lineTop'", View.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // findRequiredView followed by castView looks the view up once, casts it for the field and
    // gives the same instance the listener; the message names both uses so a missing id is
    // reported for each.
    view = Utils.findRequiredView(source, R.id.ll_check, "field 'llCheck' and method 'onClick'");
    target.llCheck = Utils.castView(view, R.id.ll_check, "field 'llCheck'", LinearLayout.class);
    view_ll_check = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // llCheck, tipsOkTv and tipsCancelTv all call this one onClick, which must branch on the
        // view it receives.
        target.onClick(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tips_ok_tv, "field 'tipsOkTv' and method 'onClick'");
    target.tipsOkTv = Utils.castView(view, R.id.tips_ok_tv, "field 'tipsOkTv'", TextView.class);
    view_tips_ok_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tips_cancel_tv, "field 'tipsCancelTv' and method 'onClick'");
    target.tipsCancelTv = Utils.castView(view, R.id.tips_cancel_tv, "field 'tipsCancelTv'", TextView.class);
    view_tips_cancel_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llTips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'llTips'", LinearLayout.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    target.tvBetIntegral = Utils.findRequiredViewAsType(source, R.id.tv_bet_integral, "field 'tvBetIntegral'", TextView.class);
    target.tvWinIntegral = Utils.findRequiredViewAsType(source, R.id.tv_win_integral, "field 'tvWinIntegral'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The layout must hold a RoundAngleImageView under iv_avatar, or binding throws.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundAngleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AskInviteDialog target = this.target;
    // Calling unbind twice throws, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlContent = null;
    target.ivTop = null;
    target.lineTop = null;
    target.tvTitle = null;
    target.llCheck = null;
    target.llBottom = null;
    target.tipsOkTv = null;
    target.tipsCancelTv = null;
    target.llTips = null;
    target.llParent = null;
    target.tvBetIntegral = null;
    target.tvWinIntegral = null;
    target.tvTime = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvNick = null;
    target.tvContent = null;
    target.ivCheck = null;
    // The listeners are removed so the views no longer hold anonymous classes that capture the
    // dialog.
    view_ll_check.setOnClickListener(null);
    view_ll_check = null;
    view_tips_cancel_tv.setOnClickListener(null);
    view_tips_cancel_tv = null;
    view_tips_ok_tv.setOnClickListener(null);
    view_tips_ok_tv = null;
  }
}
