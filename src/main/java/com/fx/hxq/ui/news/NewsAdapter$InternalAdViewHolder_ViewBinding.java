/*
 * Binds the four views of an in-list ad row holder (image, title, label and time text) to the
 * views of its inflated row, and clears them on unbind. The constructor fills all four fields at
 * once, and unbind() may run only once.
 */
package com.fx.hxq.ui.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fx.hxq.R;
import com.talrarel.helper.view.RoundAngleImageView;

public class NewsAdapter$InternalAdViewHolder_ViewBinding implements Unbinder {
  private NewsAdapter.InternalAdViewHolder target;

  @UiThread
  public NewsAdapter$InternalAdViewHolder_ViewBinding(NewsAdapter.InternalAdViewHolder target,
      View source) {
    // The target is kept only so unbind() can reach the same holder later.
    this.target = target;

    target.ivNav = Utils.findRequiredViewAsType(source, R.id.iv_nav, "field 'ivNav'", RoundAngleImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvJoin = Utils.findRequiredViewAsType(source, R.id.tv_join, "field 'tvJoin'", TextView.class);
    target.tvVideoTime = Utils.findRequiredViewAsType(source, R.id.tv_video_time, "field 'tvVideoTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsAdapter.InternalAdViewHolder target = this.target;
    // A repeated unbind() throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNav = null;
    target.tvTitle = null;
    target.tvJoin = null;
    target.tvVideoTime = null;
  }
}
