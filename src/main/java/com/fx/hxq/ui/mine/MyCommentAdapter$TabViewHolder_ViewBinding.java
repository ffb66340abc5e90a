/*
 * Connects the TabViewHolder's view fields to the views of one inflated comment row through
 * ButterKnife, and disconnects them again. The constructor resolves every id under the given
 * source view and assigns it to the matching holder field. unbind may run at most once and sets
 * each of those fields back to null. The ids and field names here have to stay in step with the
 * @BindView annotations in MyCommentAdapter.TabViewHolder.
 */
package com.fx.hxq.ui.mine;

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

public class MyCommentAdapter$TabViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder only while it is bound; unbind clears it, and a null value marks the binding
   * as already released.
   */
  private MyCommentAdapter.TabViewHolder target;

  @UiThread
  public MyCommentAdapter$TabViewHolder_ViewBinding(MyCommentAdapter.TabViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches only below source and throws if the id is absent or the view is not of
    // the given class; the quoted field name goes into that error message.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", BlueVipImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.textContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'textContent'", TextView.class);
    target.ivDetailNav = Utils.findRequiredViewAsType(source, R.id.iv_detail_nav, "field 'ivDetailNav'", ImageView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    target.btnSee = Utils.findRequiredViewAsType(source, R.id.btn_see, "field 'btnSee'", TextView.class);
    target.rlSee = Utils.findRequiredViewAsType(source, R.id.rl_see, "field 'rlSee'", RelativeLayout.class);
    target.ivTopicIcon = Utils.findRequiredViewAsType(source, R.id.iv_topic_icon, "field 'ivTopicIcon'", RoundAngleImageView.class);
    target.tvTopicUsername = Utils.findRequiredViewAsType(source, R.id.tv_topic_username, "field 'tvTopicUsername'", TextView.class);
    target.tvTopicContent = Utils.findRequiredViewAsType(source, R.id.tv_topic_content, "field 'tvTopicContent'", TextView.class);
    target.rlTopic = Utils.findRequiredViewAsType(source, R.id.rl_topic, "field 'rlTopic'", RelativeLayout.class);
    target.rlCenter = Utils.findRequiredViewAsType(source, R.id.rl_center, "field 'rlCenter'", RelativeLayout.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", TextView.class);
    // line1 is declared as a plain View, so this lookup applies no type check.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCommentAdapter.TabViewHolder target = this.target;
    // The reference is cleared before the fields, so any later call to unbind ends in this
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.textContent = null;
    target.ivDetailNav = null;
    target.tvSubTitle = null;
    target.btnSee = null;
    target.rlSee = null;
    target.ivTopicIcon = null;
    target.tvTopicUsername = null;
    target.tvTopicContent = null;
    target.rlTopic = null;
    target.rlCenter = null;
    target.btnDelete = null;
    target.line1 = null;
    target.llParent = null;
  }
}
