/*
 * Binds the fields of VideoDetailActivity.ViewHolder to views inside the header layout, and later
 * clears them. The constructor looks up each view by resource id inside the given source view and
 * stores it in the matching holder field, so the holder is usable as soon as construction returns.
 * unbind reverses this by setting every one of those fields back to null. Between the two calls
 * the binding keeps the holder in its own target field, and unbind may run only once.
 */
package com.fx.hxq.ui.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fx.hxq.R;
import com.fx.hxq.ui.mine.user.view.TagGroup;
import com.fx.hxq.view.BlueVipImageView;
import com.fx.hxq.view.foldlayout.FoldLayout;
import com.talrarel.helper.view.NRecycleView;

public class VideoDetailActivity$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private VideoDetailActivity.ViewHolder target;

  /**
   * Each field is looked up under the source view passed in, which for this holder is the inflated
   * header, not the activity's content view.
   */
  @UiThread
  public VideoDetailActivity$ViewHolder_ViewBinding(VideoDetailActivity.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another type makes
    // findRequiredViewAsType throw, and the quoted field name appears in that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    target.tgCircle = Utils.findRequiredViewAsType(source, R.id.tg_circle, "field 'tgCircle'", TagGroup.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.foldLayout = Utils.findRequiredViewAsType(source, R.id.fold_layout, "field 'foldLayout'", FoldLayout.class);
    target.tvPlayCount = Utils.findRequiredViewAsType(source, R.id.tv_play_count, "field 'tvPlayCount'", TextView.class);
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btnShare'", Button.class);
    target.llPraise = Utils.findRequiredViewAsType(source, R.id.ll_praise, "field 'llPraise'", LinearLayout.class);
    target.ivPraise = Utils.findRequiredViewAsType(source, R.id.iv_praise, "field 'ivPraise'", ImageView.class);
    target.tvPraiseCount = Utils.findRequiredViewAsType(source, R.id.tv_praise_count, "field 'tvPraiseCount'", TextView.class);
    target.ivRelateAvatar = Utils.findRequiredViewAsType(source, R.id.iv_relate_avatar, "field 'ivRelateAvatar'", BlueVipImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivWing = Utils.findRequiredViewAsType(source, R.id.iv_wing, "field 'ivWing'", ImageView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.tvRelateDesc = Utils.findRequiredViewAsType(source, R.id.tv_relate_desc, "field 'tvRelateDesc'", TextView.class);
    target.ivChange = Utils.findRequiredViewAsType(source, R.id.iv_change, "field 'ivChange'", ImageView.class);
    target.tvChange = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tvChange'", TextView.class);
    target.llFollow = Utils.findRequiredViewAsType(source, R.id.ll_follow, "field 'llFollow'", LinearLayout.class);
    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    target.nvRecommend = Utils.findRequiredViewAsType(source, R.id.nv_recommend, "field 'nvRecommend'", NRecycleView.class);
    // relateUser is stored as a plain View, so no type check is made; the activity hands it to
    // RelateUserViewHelper.
    target.relateUser = Utils.findRequiredView(source, R.id.relate_user, "field 'relateUser'");
  }

  /**
   * Clears every field bound by the constructor, so the holder no longer points at the header
   * views.
   */
  @Override
  @CallSuper
  public void unbind() {
    VideoDetailActivity.ViewHolder target = this.target;
    // A second call finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared; the local copy is what the lines
    // below write through.
    this.target = null;

    target.tvTitle = null;
    target.tvSubtitle = null;
    target.tgCircle = null;
    target.tvContent = null;
    target.foldLayout = null;
    target.tvPlayCount = null;
    target.btnShare = null;
    target.llPraise = null;
    target.ivPraise = null;
    target.tvPraiseCount = null;
    target.ivRelateAvatar = null;
    target.tvName = null;
    target.ivWing = null;
    target.ivVip = null;
    target.tvRelateDesc = null;
    target.ivChange = null;
    target.tvChange = null;
    target.llFollow = null;
    target.tvRecommend = null;
    target.nvRecommend = null;
    target.relateUser = null;
  }
}
