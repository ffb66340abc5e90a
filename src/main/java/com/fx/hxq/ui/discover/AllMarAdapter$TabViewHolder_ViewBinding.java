/*
 * Binds the views of one inflated card to the fields of an AllMarAdapter.TabViewHolder and later
 * releases them. The constructor looks up each view id inside source and assigns it to the
 * matching holder field, and unbind clears those same fields. The two must be used in order: one
 * constructor call, then at most one unbind, since the target reference is the only state and
 * unbind empties it.
 */
package com.fx.hxq.ui.discover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fx.hxq.R;
import com.fx.hxq.view.CornerMarkView;
import com.talrarel.helper.view.NRecycleView;
import com.talrarel.helper.view.resize.RImageView;
import com.talrarel.helper.view.resize.RTextView;

public class AllMarAdapter$TabViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; a null value means the bindings are already cleared.
   */
  private AllMarAdapter.TabViewHolder target;

  /**
   * Each lookup searches only inside source and fails with an exception if the id is absent or the
   * view is not the requested type. The quoted field text is used only in that error message.
   */
  @UiThread
  public AllMarAdapter$TabViewHolder_ViewBinding(AllMarAdapter.TabViewHolder target, View source) {
    this.target = target;

    target.ivNav = Utils.findRequiredViewAsType(source, R.id.iv_nav, "field 'ivNav'", ImageView.class);
    target.cornerMarkView = Utils.findRequiredViewAsType(source, R.id.corner_mark, "field 'cornerMarkView'", CornerMarkView.class);
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    target.rivLeftCover = Utils.findRequiredViewAsType(source, R.id.riv_left_cover, "field 'rivLeftCover'", RImageView.class);
    target.tvLeftName = Utils.findRequiredViewAsType(source, R.id.tv_left_name, "field 'tvLeftName'", RTextView.class);
    target.tvRightName = Utils.findRequiredViewAsType(source, R.id.tv_right_name, "field 'tvRightName'", RTextView.class);
    target.rivRightCover = Utils.findRequiredViewAsType(source, R.id.riv_right_cover, "field 'rivRightCover'", RImageView.class);
    target.rivRightAdd = Utils.findRequiredViewAsType(source, R.id.riv_right_add, "field 'rivRightAdd'", RImageView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.rivLeftVideo = Utils.findRequiredViewAsType(source, R.id.riv_left_video, "field 'rivLeftVideo'", RImageView.class);
    target.llMore = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    target.rivRightVideo = Utils.findRequiredViewAsType(source, R.id.riv_right_video, "field 'rivRightVideo'", RImageView.class);
    target.ivLeftPlay = Utils.findRequiredViewAsType(source, R.id.iv_left_play, "field 'ivLeftPlay'", RImageView.class);
    target.tvMark = Utils.findRequiredViewAsType(source, R.id.tv_mark, "field 'tvMark'", TextView.class);
    target.rlManager = Utils.findRequiredViewAsType(source, R.id.rl_manager, "field 'rlManager'", RelativeLayout.class);
    target.nvContainer = Utils.findRequiredViewAsType(source, R.id.nv_container, "field 'nvContainer'", NRecycleView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    // The id rl_top_img is bound to flTopImg and cast to FrameLayout, so the layout must declare
    // that id on a FrameLayout.
    target.flTopImg = Utils.findRequiredViewAsType(source, R.id.rl_top_img, "field 'flTopImg'", FrameLayout.class);
  }

  /**
   * Must run at most once. A second call throws IllegalStateException because the target was set
   * to null on the first call.
   */
  @Override
  @CallSuper
  public void unbind() {
    AllMarAdapter.TabViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a repeated call fails at the null check above
    // instead of nulling fields twice.
    this.target = null;

    // Clears every field the constructor set, so the holder no longer keeps the card's views
    // reachable.
    target.ivNav = null;
    target.cornerMarkView = null;
    target.rlContainer = null;
    target.tvTitle = null;
    target.tvStatus = null;
    target.llParent = null;
    target.rivLeftCover = null;
    target.tvLeftName = null;
    target.tvRightName = null;
    target.rivRightCover = null;
    target.rivRightAdd = null;
    target.ivMore = null;
    target.rivLeftVideo = null;
    target.llMore = null;
    target.rivRightVideo = null;
    target.ivLeftPlay = null;
    target.tvMark = null;
    target.rlManager = null;
    target.nvContainer = null;
    target.tvScore = null;
    target.flTopImg = null;
  }
}
