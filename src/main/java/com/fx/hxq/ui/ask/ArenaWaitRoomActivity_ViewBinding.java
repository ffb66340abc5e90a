/*
 * Connects the twelve view fields of the PK waiting room to views found under a source view, and
 * sets them back to null on unbind. The fields are the three cover images, the timer icon, text
 * and container, and the avatar, name and nick views on each side, matching the @BindView fields
 * of ArenaWaitRoomActivity. The one-argument constructor searches the window's decor view, so the
 * layout must already be set. Any lookup throws if its id is absent or the view has another type,
 * and unbind throws when called a second time.
 */
package com.fx.hxq.ui.ask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fx.hxq.R;
import com.talrarel.helper.view.RoundAngleImageView;

public class ArenaWaitRoomActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between binding and the first unbind.
   */
  private ArenaWaitRoomActivity target;

  @UiThread
  public ArenaWaitRoomActivity_ViewBinding(ArenaWaitRoomActivity target) {
    // The decor view contains the whole content view, so every id below can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArenaWaitRoomActivity_ViewBinding(ArenaWaitRoomActivity target, View source) {
    this.target = target;

    // The fields are assigned directly, so they must not be private in the activity.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.ivLeftCover = Utils.findRequiredViewAsType(source, R.id.iv_left_cover, "field 'ivLeftCover'", ImageView.class);
    target.ivRightCover = Utils.findRequiredViewAsType(source, R.id.iv_right_cover, "field 'ivRightCover'", ImageView.class);
    target.ivTime = Utils.findRequiredViewAsType(source, R.id.iv_time, "field 'ivTime'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rlTime = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
    target.ivLeftAvatar = Utils.findRequiredViewAsType(source, R.id.iv_left_avatar, "field 'ivLeftAvatar'", RoundAngleImageView.class);
    target.tvLeftName = Utils.findRequiredViewAsType(source, R.id.tv_left_name, "field 'tvLeftName'", TextView.class);
    target.tvLeftNick = Utils.findRequiredViewAsType(source, R.id.tv_left_nick, "field 'tvLeftNick'", TextView.class);
    target.ivRightAvatar = Utils.findRequiredViewAsType(source, R.id.iv_right_avatar, "field 'ivRightAvatar'", RoundAngleImageView.class);
    target.tvRightName = Utils.findRequiredViewAsType(source, R.id.tv_right_name, "field 'tvRightName'", TextView.class);
    target.tvRightNick = Utils.findRequiredViewAsType(source, R.id.tv_right_nick, "field 'tvRightNick'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArenaWaitRoomActivity target = this.target;
    // Guards against a double unbind, which would otherwise null the fields a second time without
    // notice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the activity's references to its views after teardown.
    target.ivCover = null;
    target.ivLeftCover = null;
    target.ivRightCover = null;
    target.ivTime = null;
    target.tvTime = null;
    target.rlTime = null;
    target.ivLeftAvatar = null;
    target.tvLeftName = null;
    target.tvLeftNick = null;
    target.ivRightAvatar = null;
    target.tvRightName = null;
    target.tvRightNick = null;
  }
}
