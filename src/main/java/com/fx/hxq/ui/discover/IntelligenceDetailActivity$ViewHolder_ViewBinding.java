/*
 * Binds every view field of the detail screen's ViewHolder to the matching view under a root view,
 * looking each one up by resource id, and clears those fields again in unbind. The constructor
 * must run on the UI thread and fills all 26 fields in one pass. Each lookup goes through
 * ButterKnife's Utils, which throws if the id is absent or the view has the wrong class, and names
 * the quoted field in the message. After unbind the binding holds no target, so a second unbind
 * throws instead of silently doing nothing.
 */
package com.fx.hxq.ui.discover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fx.hxq.R;
import com.fx.hxq.view.StateButton;
import com.fx.hxq.view.TitleListView;
import com.talrarel.helper.view.NRecycleView;
import com.talrarel.helper.view.RoundAngleImageView;

/**
 * Implements Unbinder so the view references placed into the holder can be released when the
 * screen goes away.
 */
public class IntelligenceDetailActivity$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder being filled; it is set in the constructor and nulled in unbind, and that
   * null is what marks the binding as already cleared.
   */
  private IntelligenceDetailActivity.ViewHolder target;

  /**
   * The source view is the inflated layout root; every id below must exist somewhere under it, or
   * construction fails on the first one that is missing.
   */
  @UiThread
  public IntelligenceDetailActivity$ViewHolder_ViewBinding(IntelligenceDetailActivity.ViewHolder target,
      View source) {
    this.target = target;

    // The string argument only feeds the error message, so it must name the field that a missing
    // or mistyped view belongs to.
    target.tvContentTitle = Utils.findRequiredViewAsType(source, R.id.tv_content_title, "field 'tvContentTitle'", TextView.class);
    // Uses the untyped lookup because the holder declares this field as a plain View, so no cast
    // check is made.
    target.vHead = Utils.findRequiredView(source, R.id.v_head, "field 'vHead'");
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.wbContainer = Utils.findRequiredViewAsType(source, R.id.wb_container, "field 'wbContainer'", WebView.class);
    target.tvVoteTitle = Utils.findRequiredViewAsType(source, R.id.tv_vote_title, "field 'tvVoteTitle'", TextView.class);
    target.tvEndtime = Utils.findRequiredViewAsType(source, R.id.tv_endtime, "field 'tvEndtime'", TextView.class);
    target.nvVoteContainer = Utils.findRequiredViewAsType(source, R.id.nv_vote_container, "field 'nvVoteContainer'", NRecycleView.class);
    target.btnVote = Utils.findRequiredViewAsType(source, R.id.btn_vote, "field 'btnVote'", StateButton.class);
    target.rlVoteView = Utils.findRequiredViewAsType(source, R.id.rl_vote_view, "field 'rlVoteView'", RelativeLayout.class);
    target.ivLikeIcon = Utils.findRequiredViewAsType(source, R.id.iv_like_icon, "field 'ivLikeIcon'", ImageView.class);
    target.tvLikeStatus = Utils.findRequiredViewAsType(source, R.id.tv_like_status, "field 'tvLikeStatus'", TextView.class);
    target.llLike = Utils.findRequiredViewAsType(source, R.id.ll_like, "field 'llLike'", LinearLayout.class);
    target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tvLikeCount'", TextView.class);
    target.vShare = Utils.findRequiredView(source, R.id.v_share, "field 'vShare'");
    // The ad slot is declared only as a ViewGroup, so any container class in the layout satisfies
    // this lookup.
    target.flAdContainer = Utils.findRequiredViewAsType(source, R.id.fl_ad_container, "field 'flAdContainer'", ViewGroup.class);
    target.lvGroup = Utils.findRequiredViewAsType(source, R.id.lv_group, "field 'lvGroup'", TitleListView.class);
    target.lvIntelligence = Utils.findRequiredViewAsType(source, R.id.lv_intelligence, "field 'lvIntelligence'", TitleListView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.nvComments = Utils.findRequiredViewAsType(source, R.id.nv_comments, "field 'nvComments'", NRecycleView.class);
    // Here the field name differs from the id: the view with id iv_channel_img is stored in
    // ivChannel and must be a RoundAngleImageView.
    target.ivChannel = Utils.findRequiredViewAsType(source, R.id.iv_channel_img, "field 'ivChannel'", RoundAngleImageView.class);
    target.tvChannelTitle = Utils.findRequiredViewAsType(source, R.id.tv_channel_title, "field 'tvChannelTitle'", TextView.class);
    target.tvChannelContent = Utils.findRequiredViewAsType(source, R.id.tv_channel_content, "field 'tvChannelContent'", TextView.class);
    target.rlChannel = Utils.findRequiredViewAsType(source, R.id.rl_channel, "field 'rlChannel'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntelligenceDetailActivity.ViewHolder target = this.target;
    // Guards against a double unbind: the first call nulls target, so any later call lands here
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views, and the work continues through the local copy, so the
    // binding no longer points at the holder even while the fields are being reset.
    this.target = null;

    // Every field set in the constructor is nulled here, one for one; a field added to one list
    // must be added to the other as well.
    target.tvContentTitle = null;
    target.vHead = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvDate = null;
    target.tvDesc = null;
    target.wbContainer = null;
    target.tvVoteTitle = null;
    target.tvEndtime = null;
    target.nvVoteContainer = null;
    target.btnVote = null;
    target.rlVoteView = null;
    target.ivLikeIcon = null;
    target.tvLikeStatus = null;
    target.llLike = null;
    target.tvLikeCount = null;
    target.vShare = null;
    target.flAdContainer = null;
    target.lvGroup = null;
    target.lvIntelligence = null;
    target.llTop = null;
    target.nvComments = null;
    target.ivChannel = null;
    target.tvChannelTitle = null;
    target.tvChannelContent = null;
    target.rlChannel = null;
  }
}
