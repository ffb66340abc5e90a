/*
 * Butter Knife binding for TabViewHolder. The constructor looks up fourteen views of a row by id
 * in source and assigns each to the matching holder field; no click handlers are set here. unbind
 * nulls the same fields and clears its own target, so it can run only once: a second call throws
 * IllegalStateException. source must already hold the row layout when the constructor runs.
 */
package com.fx.hxq.ui.news;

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
 * Attaches the view fields and click handlers of NewsAdapter.TabViewHolder. unbind undoes both.
 */
public class NewsAdapter$TabViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; the null check in unbind relies on this.
   */
  private NewsAdapter.TabViewHolder target;

  @UiThread
  public NewsAdapter$TabViewHolder_ViewBinding(final NewsAdapter.TabViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, if the id is missing from source or
    // the view has another class. A layout lacking any of these ids therefore fails at bind time,
    // not later in the adapter.
    target.ivNav = Utils.findRequiredViewAsType(source, R.id.iv_nav, "field 'ivNav'", RoundAngleImageView.class);
    target.ivHot = Utils.findRequiredViewAsType(source, R.id.iv_hot, "field 'ivHot'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvJoin = Utils.findRequiredViewAsType(source, R.id.tv_join, "field 'tvJoin'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.rlLeft = Utils.findRequiredViewAsType(source, R.id.rl_left, "field 'rlLeft'", RelativeLayout.class);
    target.ivVideoMark = Utils.findRequiredViewAsType(source, R.id.iv_video_mark, "field 'ivVideoMark'", ImageView.class);
    target.tvVideoTime = Utils.findRequiredViewAsType(source, R.id.tv_video_time, "field 'tvVideoTime'", TextView.class);
    // rl_parent must be a LinearLayout in this layout, because that is the class given here; any
    // other class throws.
    target.rlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rlParent'", LinearLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local first so the field can be cleared before the holder's views are
    // released.
    NewsAdapter.TabViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the row's views be collected even while the holder object
    // stays alive.
    target.ivNav = null;
    target.ivHot = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.tvStatus = null;
    target.tvJoin = null;
    target.tvType = null;
    target.rlLeft = null;
    target.ivVideoMark = null;
    target.tvVideoTime = null;
    target.rlParent = null;
    target.llTop = null;
    target.tvHeaderTitle = null;
    target.llParent = null;
  }
}
