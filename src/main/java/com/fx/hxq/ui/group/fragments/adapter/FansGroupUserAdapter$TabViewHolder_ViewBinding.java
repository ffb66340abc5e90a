/*
 * Binds the views of one fans-group row into a FansGroupUserAdapter.TabViewHolder and clears them
 * again later. The constructor finds each view in the row's root by id and stores it in the
 * matching holder field. unbind nulls the same ten fields, so the holder stops holding those
 * views. Each instance serves one holder and can be unbound once.
 */
package com.fx.hxq.ui.group.fragments.adapter;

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

public class FansGroupUserAdapter$TabViewHolder_ViewBinding implements Unbinder {
  private FansGroupUserAdapter.TabViewHolder target;

  @UiThread
  public FansGroupUserAdapter$TabViewHolder_ViewBinding(FansGroupUserAdapter.TabViewHolder target,
      View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is not found under source or the view is not
    // the requested class. A layout missing any of these ten ids therefore fails here, when the
    // row is bound, rather than later on first use.
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", BlueVipImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTribute = Utils.findRequiredViewAsType(source, R.id.tv_tribute, "field 'tvTribute'", TextView.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    target.ivWing = Utils.findRequiredViewAsType(source, R.id.iv_wing, "field 'ivWing'", ImageView.class);
    target.llFollow = Utils.findRequiredViewAsType(source, R.id.ll_follow, "field 'llFollow'", LinearLayout.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.ivChange = Utils.findRequiredViewAsType(source, R.id.iv_change, "field 'ivChange'", ImageView.class);
    target.tvChange = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tvChange'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FansGroupUserAdapter.TabViewHolder target = this.target;
    // The target is cleared before the fields are, so a second unbind call fails this check and
    // throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIntegral = null;
    target.ivAvatar = null;
    target.tvTitle = null;
    target.tvTribute = null;
    target.llParent = null;
    target.ivWing = null;
    target.llFollow = null;
    target.ivVip = null;
    target.ivChange = null;
    target.tvChange = null;
  }
}
