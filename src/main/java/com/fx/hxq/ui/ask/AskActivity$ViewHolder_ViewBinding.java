/*
 * Binds the views of an AskActivity.ViewHolder from an inflated view tree and releases them
 * afterwards. The constructor looks up each id under source, casts the view to the field's type
 * and stores it on the holder. unbind nulls the same fields and drops the holder reference. The
 * binder's only state is target, which is non-null from construction until the first unbind, so
 * each instance binds once and unbinds at most once.
 */
package com.fx.hxq.ui.ask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fx.hxq.R;
import com.fx.hxq.view.BlueVipImageView;
import com.talrarel.helper.view.NRecycleView;

public class AskActivity$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the same holder that was bound; null means the bindings are already
   * released.
   */
  private AskActivity.ViewHolder target;

  /**
   * Annotated for the UI thread because it touches views of a live layout; source must be the root
   * that contains every id below.
   */
  @UiThread
  public AskActivity$ViewHolder_ViewBinding(AskActivity.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class, with the quoted field text in the message, so a layout missing any id fails
    // here rather than later with a null field.
    target.ivCoverTop = Utils.findRequiredViewAsType(source, R.id.iv_cover_top, "field 'ivCoverTop'", ImageView.class);
    target.ivCoverBottom = Utils.findRequiredViewAsType(source, R.id.iv_cover_bottom, "field 'ivCoverBottom'", ImageView.class);
    target.ivLadder = Utils.findRequiredViewAsType(source, R.id.iv_ladder, "field 'ivLadder'", ImageView.class);
    // The view with iv_avatar must be a BlueVipImageView in the layout, or this cast check fails
    // at bind time.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", BlueVipImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCoins = Utils.findRequiredViewAsType(source, R.id.tv_coins, "field 'tvCoins'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvLevelHint = Utils.findRequiredViewAsType(source, R.id.tv_level_hint, "field 'tvLevelHint'", TextView.class);
    target.tvWinrate = Utils.findRequiredViewAsType(source, R.id.tv_winrate, "field 'tvWinrate'", TextView.class);
    target.tvWeekRank = Utils.findRequiredViewAsType(source, R.id.tv_week_rank, "field 'tvWeekRank'", TextView.class);
    target.tvWeekScore = Utils.findRequiredViewAsType(source, R.id.tv_week_score, "field 'tvWeekScore'", TextView.class);
    target.llAskInfo = Utils.findRequiredViewAsType(source, R.id.ll_ask_info, "field 'llAskInfo'", LinearLayout.class);
    target.tvNewUpdate = Utils.findRequiredViewAsType(source, R.id.tv_new_update, "field 'tvNewUpdate'", TextView.class);
    target.tvNewPlay = Utils.findRequiredViewAsType(source, R.id.tv_new_play, "field 'tvNewPlay'", TextView.class);
    target.tvHotStars = Utils.findRequiredViewAsType(source, R.id.tv_hot_stars, "field 'tvHotStars'", TextView.class);
    target.nvNewLibrary = Utils.findRequiredViewAsType(source, R.id.nv_new_library, "field 'nvNewLibrary'", NRecycleView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.ivAskLadder = Utils.findRequiredViewAsType(source, R.id.iv_ask_ladder, "field 'ivAskLadder'", ImageView.class);
    target.tvAskLadder = Utils.findRequiredViewAsType(source, R.id.tv_ask_ladder, "field 'tvAskLadder'", TextView.class);
    target.rlAskLadder = Utils.findRequiredViewAsType(source, R.id.rl_ask_ladder, "field 'rlAskLadder'", RelativeLayout.class);
    target.ivInvite = Utils.findRequiredViewAsType(source, R.id.iv_invite, "field 'ivInvite'", ImageView.class);
    target.tvInvite = Utils.findRequiredViewAsType(source, R.id.tv_invite, "field 'tvInvite'", TextView.class);
    target.rlInvite = Utils.findRequiredViewAsType(source, R.id.rl_invite, "field 'rlInvite'", RelativeLayout.class);
    target.llAskOther = Utils.findRequiredViewAsType(source, R.id.ll_ask_other, "field 'llAskOther'", LinearLayout.class);
    target.llNewAsk = Utils.findRequiredViewAsType(source, R.id.ll_new_ask, "field 'llNewAsk'", LinearLayout.class);
    target.llAllContainer = Utils.findRequiredViewAsType(source, R.id.ll_all_container, "field 'llAllContainer'", LinearLayout.class);
    target.tvAllStar = Utils.findRequiredViewAsType(source, R.id.tv_all_star, "field 'tvAllStar'", TextView.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
  }

  /**
   * CallSuper obliges any override to call this method so the fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    AskActivity.ViewHolder target = this.target;
    // A second call finds target already null and throws, so callers must unbind only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before clearing the fields so this binder no longer keeps the holder reachable, and
    // so a repeat call hits the guard above.
    this.target = null;

    // Nulling each field lets the views be collected even while the holder outlives its layout;
    // any later read of these fields sees null.
    target.ivCoverTop = null;
    target.ivCoverBottom = null;
    target.ivLadder = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvCoins = null;
    target.tvLevel = null;
    target.tvLevelHint = null;
    target.tvWinrate = null;
    target.tvWeekRank = null;
    target.tvWeekScore = null;
    target.llAskInfo = null;
    target.tvNewUpdate = null;
    target.tvNewPlay = null;
    target.tvHotStars = null;
    target.nvNewLibrary = null;
    target.ivArrow = null;
    target.ivAskLadder = null;
    target.tvAskLadder = null;
    target.rlAskLadder = null;
    target.ivInvite = null;
    target.tvInvite = null;
    target.rlInvite = null;
    target.llAskOther = null;
    target.llNewAsk = null;
    target.llAllContainer = null;
    target.tvAllStar = null;
    target.llAll = null;
    target.ivVip = null;
  }
}
