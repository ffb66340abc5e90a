/*
 * ButterKnife binder that fills the ima and imaDelete fields of a ReleaseAlbumAdapter.ViewHolder
 * from its item view and clears them again on unbind.
 */
package com.fx.hxq.ui.group.topic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fx.hxq.R;

public class ReleaseAlbumAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReleaseAlbumAdapter.ViewHolder target;

  @UiThread
  public ReleaseAlbumAdapter$ViewHolder_ViewBinding(ReleaseAlbumAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not an ImageView, naming
    // the field in the message.
    target.ima = Utils.findRequiredViewAsType(source, R.id.ima, "field 'ima'", ImageView.class);
    target.imaDelete = Utils.findRequiredViewAsType(source, R.id.ima_delete, "field 'imaDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseAlbumAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because the first call sets the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ima = null;
    target.imaDelete = null;
  }
}
