/*
 * Finds UserInfoActivity's parent layout, avatar container and rounded avatar image by id in the
 * source view and stores them in the activity, with no click wiring. unbind nulls all three fields
 * and may run only once.
 */
package com.fx.hxq.ui.mine.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.talrarel.helper.view.RoundAngleImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fx.hxq.R;
/**
 * Attaches the view fields and click handlers of UserInfoActivity. unbind undoes both.
 */
public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    // The id ll_avatar must be a RelativeLayout (or a subclass), or the lookup throws
    // IllegalStateException naming llAvatar.
    target.llAvatar = Utils.findRequiredViewAsType(source, R.id.ll_avatar, "field 'llAvatar'", RelativeLayout.class);
    // Fails the same way unless iv_avatar is a RoundAngleImageView.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundAngleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llParent = null;
    target.llAvatar = null;
    target.ivAvatar = null;
  }
}
