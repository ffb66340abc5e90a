/*
 * Fills the six views of FunFragment's inner FunViewHolder, two images and four texts, from the
 * item view passed in. unbind clears them and rejects a second call, and no click handlers are
 * attached.
 */
package com.fx.hxq.ui.fun;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fx.hxq.R;
/**
 * Attaches the view fields and click handlers of FunFragment.FunViewHolder. unbind undoes both.
 */
public class FunFragment$FunViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder is referenced through its outer class, so FunViewHolder must be visible from this
   * package.
   */
  private FunFragment.FunViewHolder target;

  @UiThread
  public FunFragment$FunViewHolder_ViewBinding(final FunFragment.FunViewHolder target, View source) {
    this.target = target;

    View view;
    // Every lookup is required, so an item layout without any one of these six ids fails binding
    // with an exception naming the field.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.ivGo = Utils.findRequiredViewAsType(source, R.id.iv_go, "field 'ivGo'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMark = Utils.findRequiredViewAsType(source, R.id.tv_mark, "field 'tvMark'", TextView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    target.tvWinrate = Utils.findRequiredViewAsType(source, R.id.tv_winrate, "field 'tvWinrate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FunFragment.FunViewHolder target = this.target;
    // An unbind that runs twice throws IllegalStateException instead of nulling fields on an
    // already cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.ivGo = null;
    target.tvName = null;
    target.tvMark = null;
    target.tvRank = null;
    target.tvWinrate = null;
  }
}
