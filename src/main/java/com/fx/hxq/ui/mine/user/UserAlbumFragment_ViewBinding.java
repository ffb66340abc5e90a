/*
 * Binds the sv_container ScrollView into UserAlbumFragment.svContainer and clears it again on
 * unbind.
 */
package com.fx.hxq.ui.mine.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fx.hxq.R;

public class UserAlbumFragment_ViewBinding implements Unbinder {
  private UserAlbumFragment target;

  @UiThread
  public UserAlbumFragment_ViewBinding(UserAlbumFragment target, View source) {
    this.target = target;

    // Butterknife's findRequiredViewAsType throws if sv_container is missing or is not a
    // ScrollView.
    target.svContainer = Utils.findRequiredViewAsType(source, R.id.sv_container, "field 'svContainer'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAlbumFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svContainer = null;
  }
}
