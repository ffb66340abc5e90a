/*
 * Binds the four views of the rank header layout onto a RankUserAllActivity.RankTopViewHolder and
 * clears them again on unbind. The constructor fills the holder's fields by id. unbind nulls the
 * same fields and drops the holder reference.
 */
package com.fx.hxq.ui.fun.rank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fx.hxq.R;

public class RankUserAllActivity$RankTopViewHolder_ViewBinding implements Unbinder {
  private RankUserAllActivity.RankTopViewHolder target;

  @UiThread
  public RankUserAllActivity$RankTopViewHolder_ViewBinding(RankUserAllActivity.RankTopViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required and typed, so a layout without this id, or with a view of another
    // type, fails here with the quoted field name in the message.
    target.tvRound = Utils.findRequiredViewAsType(source, R.id.tv_round, "field 'tvRound'", TextView.class);
    target.tvRoundTime = Utils.findRequiredViewAsType(source, R.id.tv_round_time, "field 'tvRoundTime'", TextView.class);
    target.tvRoundAll = Utils.findRequiredViewAsType(source, R.id.tv_round_all, "field 'tvRoundAll'", TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankUserAllActivity.RankTopViewHolder target = this.target;
    // The holder reference is cleared before the fields, so a second unbind call throws here
    // instead of touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRound = null;
    target.tvRoundTime = null;
    target.tvRoundAll = null;
    target.rlTop = null;
  }
}
