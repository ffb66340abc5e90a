/*
 * Looks up each view field of TopicFragmentAdapter.ViewHolder in an inflated item layout by
 * resource id and assigns it straight to the holder, then clears those same fields on unbind. The
 * constructor runs on the UI thread with the item's root view. unbind may be called once, and
 * afterwards each bound field of the holder is null. The id-to-field pairs here must stay in step
 * with the @BindView annotations in the adapter's ViewHolder, because ButterKnife.bind there
 * resolves to this class.
 */
package com.fx.hxq.ui.group.topic;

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
import com.fx.hxq.view.BlueVipImageView;
import com.talrarel.helper.view.RoundAngleImageView;

/**
 * Implements Unbinder so that whoever keeps the result of ButterKnife.bind can later release the
 * view references.
 */
public class TopicFragmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private TopicFragmentAdapter.ViewHolder target;

  @UiThread
  public TopicFragmentAdapter$ViewHolder_ViewBinding(TopicFragmentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException, with the quoted field description in its
    // message, when the id is missing from the layout or the view is not of the given class. A
    // layout change that drops one of these ids therefore fails when the holder is created, not
    // later on a null view.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", BlueVipImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivWing = Utils.findRequiredViewAsType(source, R.id.iv_wing, "field 'ivWing'", ImageView.class);
    target.textTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'", TextView.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", TextView.class);
    target.ivChange = Utils.findRequiredViewAsType(source, R.id.iv_change, "field 'ivChange'", ImageView.class);
    target.tvChange = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tvChange'", TextView.class);
    target.llFollow = Utils.findRequiredViewAsType(source, R.id.ll_follow, "field 'llFollow'", LinearLayout.class);
    target.textContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'textContent'", TextView.class);
    target.ima1 = Utils.findRequiredViewAsType(source, R.id.ima_1, "field 'ima1'", RoundAngleImageView.class);
    target.ima2 = Utils.findRequiredViewAsType(source, R.id.ima_2, "field 'ima2'", RoundAngleImageView.class);
    target.ima3 = Utils.findRequiredViewAsType(source, R.id.ima_3, "field 'ima3'", RoundAngleImageView.class);
    target.layoutImage = Utils.findRequiredViewAsType(source, R.id.layout_image, "field 'layoutImage'", RelativeLayout.class);
    target.textMorePicture = Utils.findRequiredViewAsType(source, R.id.text_more_picture, "field 'textMorePicture'", TextView.class);
    target.textBrowseCount = Utils.findRequiredViewAsType(source, R.id.text_browse_count, "field 'textBrowseCount'", TextView.class);
    target.ivLikeIcon = Utils.findRequiredViewAsType(source, R.id.iv_like_icon, "field 'ivLikeIcon'", ImageView.class);
    target.tvLikeContent = Utils.findRequiredViewAsType(source, R.id.tv_like_content, "field 'tvLikeContent'", TextView.class);
    target.llLike = Utils.findRequiredViewAsType(source, R.id.ll_like, "field 'llLike'", LinearLayout.class);
    target.textComment = Utils.findRequiredViewAsType(source, R.id.text_comment, "field 'textComment'", TextView.class);
    target.imaShare = Utils.findRequiredViewAsType(source, R.id.ima_share, "field 'imaShare'", ImageView.class);
    target.layoutItem = Utils.findRequiredViewAsType(source, R.id.layout_item, "field 'layoutItem'", LinearLayout.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.tvSig = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tvSig'", TextView.class);
    // vStick is fetched as a plain View, so only its presence is checked and not its class.
    target.vStick = Utils.findRequiredView(source, R.id.v_stick, "field 'vStick'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicFragmentAdapter.ViewHolder target = this.target;
    // Guards against unbinding twice. target is cleared before the fields, so any repeat call
    // lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the same order they were bound, so the holder drops every view
    // reference it got from the constructor.
    target.ivAvatar = null;
    target.tvName = null;
    target.ivWing = null;
    target.textTime = null;
    target.btnDelete = null;
    target.ivChange = null;
    target.tvChange = null;
    target.llFollow = null;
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
    target.layoutItem = null;
    target.ivVip = null;
    target.tvSig = null;
    target.vStick = null;
  }
}
