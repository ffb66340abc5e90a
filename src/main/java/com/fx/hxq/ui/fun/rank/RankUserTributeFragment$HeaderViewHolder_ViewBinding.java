/*
 * Binds the seven views of the tribute header onto a RankUserTributeFragment.HeaderViewHolder and
 * clears them on unbind. Every lookup is required and typed. A layout missing an id, or holding
 * another view type, therefore fails in the constructor with the field name in the message. unbind
 * nulls the same fields and can run only once.
 */
package com.fx.hxq.ui.fun.rank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fx.hxq.R;
import com.fx.hxq.view.BlueVipImageView;

public class RankUserTributeFragment$HeaderViewHolder_ViewBinding implements Unbinder {
  private RankUserTributeFragment.HeaderViewHolder target;

  @UiThread
  public RankUserTributeFragment$HeaderViewHolder_ViewBinding(RankUserTributeFragment.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.tvStarname = Utils.findRequiredViewAsType(source, R.id.tv_starname, "field 'tvStarname'", TextView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    // The field is named ivNav but is bound to id iv_avatar, so the error message quotes ivNav.
    target.ivNav = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivNav'", BlueVipImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTribute = Utils.findRequiredViewAsType(source, R.id.tv_tribute, "field 'tvTribute'", TextView.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankUserTributeFragment.HeaderViewHolder target = this.target;
    // target is cleared right after this check, so any second call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStarname = null;
    target.tvRank = null;
    target.ivNav = null;
    target.tvTitle = null;
    target.tvTribute = null;
    target.llParent = null;
    target.ivVip = null;
  }
}
