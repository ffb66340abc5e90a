/*
 * Binds the profile header views of UserDetailBaseActivity.ViewHolder from a source view and
 * clears them again. The constructor fills each holder field by resource id, and unbind later
 * resets the same fields to null.
 */
package com.fx.hxq.ui.mine.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fx.hxq.R;
import com.fx.hxq.ui.mine.user.view.TagGroup;
import com.fx.hxq.view.BlueVipImageView;

/**
 * Holds the target holder until unbind; a null target marks the bindings as already released.
 */
public class UserDetailBaseActivity$ViewHolder_ViewBinding implements Unbinder {
  private UserDetailBaseActivity.ViewHolder target;

  @UiThread
  public UserDetailBaseActivity$ViewHolder_ViewBinding(UserDetailBaseActivity.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: Utils.findRequiredViewAsType fails when the id is absent from the
    // source or the view is not of the given class, and the quoted field name goes into that
    // error.
    target.ivUserCover = Utils.findRequiredViewAsType(source, R.id.iv_user_cover, "field 'ivUserCover'", ImageView.class);
    target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'ivUserAvatar'", BlueVipImageView.class);
    target.tgHobbit = Utils.findRequiredViewAsType(source, R.id.tg_hobbit, "field 'tgHobbit'", TagGroup.class);
    target.tgMark = Utils.findRequiredViewAsType(source, R.id.tg_mark, "field 'tgMark'", TagGroup.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tvSignature'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserDetailBaseActivity.ViewHolder target = this.target;
    // A second unbind call reaches this check with a null target and throws rather than silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserCover = null;
    target.ivUserAvatar = null;
    target.tgHobbit = null;
    target.tgMark = null;
    target.tvUserName = null;
    target.tvAge = null;
    target.tvSignature = null;
    target.ivSex = null;
    target.ivVip = null;
  }
}
