/*
 * Binds each view field of a JourneyPlayAdapter.ViewHolder to its child in an item layout, and
 * clears those fields again. The constructor looks up every field by resource id on the given
 * source view. unbind nulls the same fields and drops the holder reference, so each binding can be
 * unbound only once.
 */
package com.fx.hxq.ui.group.journey;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fx.hxq.R;
import com.talrarel.helper.view.RoundAngleImageView;

public class JourneyPlayAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private JourneyPlayAdapter.ViewHolder target;

  /**
   * Must run on the main thread. Every view id below has to exist in source, or construction
   * fails.
   */
  @UiThread
  public JourneyPlayAdapter$ViewHolder_ViewBinding(JourneyPlayAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class. The quoted field name appears in that error message.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.textContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'textContent'", TextView.class);
    // The three picture slots use the library's rounded image view, so the layout must declare
    // that type for these ids.
    target.ima1 = Utils.findRequiredViewAsType(source, R.id.ima_1, "field 'ima1'", RoundAngleImageView.class);
    target.ima2 = Utils.findRequiredViewAsType(source, R.id.ima_2, "field 'ima2'", RoundAngleImageView.class);
    target.ima3 = Utils.findRequiredViewAsType(source, R.id.ima_3, "field 'ima3'", RoundAngleImageView.class);
    target.layoutImage = Utils.findRequiredViewAsType(source, R.id.layout_image, "field 'layoutImage'", LinearLayout.class);
    target.textMorePicture = Utils.findRequiredViewAsType(source, R.id.text_more_picture, "field 'textMorePicture'", TextView.class);
    target.textBrowseCount = Utils.findRequiredViewAsType(source, R.id.text_browse_count, "field 'textBrowseCount'", TextView.class);
    target.ivLikeIcon = Utils.findRequiredViewAsType(source, R.id.iv_like_icon, "field 'ivLikeIcon'", ImageView.class);
    target.tvLikeContent = Utils.findRequiredViewAsType(source, R.id.tv_like_content, "field 'tvLikeContent'", TextView.class);
    target.llLike = Utils.findRequiredViewAsType(source, R.id.ll_like, "field 'llLike'", LinearLayout.class);
    target.textComment = Utils.findRequiredViewAsType(source, R.id.text_comment, "field 'textComment'", TextView.class);
    target.imaShare = Utils.findRequiredViewAsType(source, R.id.ima_share, "field 'imaShare'", ImageView.class);
    target.rlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rlParent'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivWing = Utils.findRequiredViewAsType(source, R.id.iv_wing, "field 'ivWing'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivChange = Utils.findRequiredViewAsType(source, R.id.iv_change, "field 'ivChange'", ImageView.class);
    target.tvChange = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tvChange'", TextView.class);
    target.llFollow = Utils.findRequiredViewAsType(source, R.id.ll_follow, "field 'llFollow'", LinearLayout.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JourneyPlayAdapter.ViewHolder target = this.target;
    // A second unbind on the same binding fails here, because the first call already cleared the
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor filled is nulled here, so the views can be released while the
    // holder object still exists.
    target.ivAvatar = null;
    target.textContent = null;
    target.ima1 = null;
    target.ima2 = null;
    target.ima3 = null;
    target.layoutImage = null;
    target.textMorePicture = null;
    target.textBrowseCount = null;
    target.ivLikeIcon = null;
    target.tvLikeContent = null;
    target.llLike = null;
    target.textComment = null;
    target.imaShare = null;
    target.rlParent = null;
    target.tvName = null;
    target.ivWing = null;
    target.tvTime = null;
    target.ivChange = null;
    target.tvChange = null;
    target.llFollow = null;
    target.ivVip = null;
  }
}
