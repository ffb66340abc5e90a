/*
 * Fills the four view fields of ViewAllPhotoFragment.ViewHolder from a source view and clears them
 * again. The constructor looks each one up by id, and unbind sets them back to null; unbind may
 * run only once per binding.
 */
package com.fx.hxq.ui.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fx.hxq.R;
import com.talrarel.helper.view.RoundAngleImageView;

public class ViewAllPhotoFragment$ViewHolder_ViewBinding implements Unbinder {
  private ViewAllPhotoFragment.ViewHolder target;

  @UiThread
  public ViewAllPhotoFragment$ViewHolder_ViewBinding(ViewAllPhotoFragment.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing or has the wrong view type, so the source layout
    // must hold all four views.
    target.ivAlbumAvatar = Utils.findRequiredViewAsType(source, R.id.iv_album_avatar, "field 'ivAlbumAvatar'", RoundAngleImageView.class);
    target.tvAlbumTitle = Utils.findRequiredViewAsType(source, R.id.tv_album_title, "field 'tvAlbumTitle'", TextView.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    target.rlChannel = Utils.findRequiredViewAsType(source, R.id.rl_channel, "field 'rlChannel'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewAllPhotoFragment.ViewHolder target = this.target;
    // A second unbind call finds target already null and throws, so the fields are never cleared
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAlbumAvatar = null;
    target.tvAlbumTitle = null;
    target.llParent = null;
    target.rlChannel = null;
  }
}
