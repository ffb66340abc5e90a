/*
 * Binds the view fields of PkQuestionActivity to views found by id, and clears them again later.
 * The constructor first lets the parent binding handle its own fields. It then looks up each of
 * this screen's views by resource id and stores it in the matching activity field, failing at once
 * if a view is absent or of another type. unbind() reverses this: it drops the stored target,
 * nulls every field it set, and then hands over to the parent's unbind. Construction has to happen
 * after the activity's layout is in place, and unbind may be called only once per binding.
 */
package com.fx.hxq.ui.ask;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.fx.hxq.R;
import com.fx.hxq.ui.ask.view.ResponseQaItemView;
import com.fx.hxq.view.VerticalProgressBar;

/**
 * Extends the parent screen's binding, so the superclass binds the fields PkQuestionActivity
 * inherits and only the fields declared for this screen are handled here.
 */
public class PkQuestionActivity_ViewBinding extends ResponseQuestionActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind uses null here as the marker that the bindings
   * were already cleared.
   */
  private PkQuestionActivity target;

  @UiThread
  public PkQuestionActivity_ViewBinding(PkQuestionActivity target) {
    // Uses the window's decor view as the search root, so every lookup covers the whole window;
    // the content layout has to be set before this runs or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PkQuestionActivity_ViewBinding(PkQuestionActivity target, View source) {
    // Java runs the parent constructor first, so the inherited views are bound before any lookup
    // below.
    super(target, source);

    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class. If the id is
    // missing or the view has another type, ButterKnife throws IllegalStateException with a
    // message naming the field from the quoted description. A layout change that drops or retypes
    // one of these ids therefore fails here, not later as a null field.
    target.ivTopCover = Utils.findRequiredViewAsType(source, R.id.iv_top_cover, "field 'ivTopCover'", ImageView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAuther = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuther'", TextView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.ivOtherAvatar = Utils.findRequiredViewAsType(source, R.id.iv_other_avatar, "field 'ivOtherAvatar'", ImageView.class);
    target.tvOtherName = Utils.findRequiredViewAsType(source, R.id.tv_other_name, "field 'tvOtherName'", TextView.class);
    target.tvOtherNick = Utils.findRequiredViewAsType(source, R.id.tv_other_nick, "field 'tvOtherNick'", TextView.class);
    target.tvCurPage = Utils.findRequiredViewAsType(source, R.id.tv_cur_page, "field 'tvCurPage'", TextView.class);
    target.tvPageCount = Utils.findRequiredViewAsType(source, R.id.tv_page_count, "field 'tvPageCount'", TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The four answer rows are bound as ResponseQaItemView, so rq_item1 to rq_item4 in the layout
    // must be that custom view class or the type check fails.
    target.rqItem1 = Utils.findRequiredViewAsType(source, R.id.rq_item1, "field 'rqItem1'", ResponseQaItemView.class);
    target.rqItem2 = Utils.findRequiredViewAsType(source, R.id.rq_item2, "field 'rqItem2'", ResponseQaItemView.class);
    target.rqItem3 = Utils.findRequiredViewAsType(source, R.id.rq_item3, "field 'rqItem3'", ResponseQaItemView.class);
    target.rqItem4 = Utils.findRequiredViewAsType(source, R.id.rq_item4, "field 'rqItem4'", ResponseQaItemView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    // Both score bars use VerticalProgressBar; pbLeft here and pbRight below must keep that type
    // in the layout.
    target.pbLeft = Utils.findRequiredViewAsType(source, R.id.pb_left, "field 'pbLeft'", VerticalProgressBar.class);
    target.tvMineScore = Utils.findRequiredViewAsType(source, R.id.tv_mine_score, "field 'tvMineScore'", TextView.class);
    target.llProgress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'llProgress'", LinearLayout.class);
    target.pbRight = Utils.findRequiredViewAsType(source, R.id.pb_right, "field 'pbRight'", VerticalProgressBar.class);
    target.tvOtherScore = Utils.findRequiredViewAsType(source, R.id.tv_other_score, "field 'tvOtherScore'", TextView.class);
    target.llRightProgress = Utils.findRequiredViewAsType(source, R.id.ll_right_progress, "field 'llRightProgress'", LinearLayout.class);
    target.ivFinish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    target.tvRemainScore = Utils.findRequiredViewAsType(source, R.id.tv_remain_score, "field 'tvRemainScore'", TextView.class);
    target.tvDoubleGain = Utils.findRequiredViewAsType(source, R.id.tv_double_gain, "field 'tvDoubleGain'", TextView.class);
    target.llDoubleGain = Utils.findRequiredViewAsType(source, R.id.ll_double_gain, "field 'llDoubleGain'", LinearLayout.class);
    target.tvErase = Utils.findRequiredViewAsType(source, R.id.tv_erase, "field 'tvErase'", TextView.class);
    target.llErase = Utils.findRequiredViewAsType(source, R.id.ll_erase, "field 'llErase'", LinearLayout.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.ivLeftCover = Utils.findRequiredViewAsType(source, R.id.iv_left_cover, "field 'ivLeftCover'", ImageView.class);
    target.ivRightCover = Utils.findRequiredViewAsType(source, R.id.iv_right_cover, "field 'ivRightCover'", ImageView.class);
    target.ivTime = Utils.findRequiredViewAsType(source, R.id.iv_time, "field 'ivTime'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rlTime = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
    target.ivLeftAvatar = Utils.findRequiredViewAsType(source, R.id.iv_left_avatar, "field 'ivLeftAvatar'", ImageView.class);
    target.tvLeftName = Utils.findRequiredViewAsType(source, R.id.tv_left_name, "field 'tvLeftName'", TextView.class);
    target.tvLeftNick = Utils.findRequiredViewAsType(source, R.id.tv_left_nick, "field 'tvLeftNick'", TextView.class);
    target.ivRightAvatar = Utils.findRequiredViewAsType(source, R.id.iv_right_avatar, "field 'ivRightAvatar'", ImageView.class);
    target.tvRightName = Utils.findRequiredViewAsType(source, R.id.tv_right_name, "field 'tvRightName'", TextView.class);
    target.tvRightNick = Utils.findRequiredViewAsType(source, R.id.tv_right_nick, "field 'tvRightNick'", TextView.class);
    target.ivWaitCover = Utils.findRequiredViewAsType(source, R.id.iv_wait_cover, "field 'ivWaitCover'", ImageView.class);
    target.rlWaitingRoom = Utils.findRequiredViewAsType(source, R.id.rl_waiting_room, "field 'rlWaitingRoom'", RelativeLayout.class);
    target.tvWaitTime = Utils.findRequiredViewAsType(source, R.id.tv_wait_time, "field 'tvWaitTime'", TextView.class);
    target.tvWinIntegral = Utils.findRequiredViewAsType(source, R.id.tv_win_integral, "field 'tvWinIntegral'", TextView.class);
    target.tvMatchSuccess = Utils.findRequiredViewAsType(source, R.id.tv_match_success, "field 'tvMatchSuccess'", TextView.class);
    target.rlWaitTime = Utils.findRequiredViewAsType(source, R.id.rl_wait_time, "field 'rlWaitTime'", RelativeLayout.class);
  }

  /**
   * Clears the references this binding set so the activity no longer holds its views after
   * teardown; call it once.
   */
  @Override
  public void unbind() {
    PkQuestionActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the check above catches any repeated call, while the local copy
    // is still used below.
    this.target = null;

    target.ivTopCover = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvAuther = null;
    target.tvNick = null;
    target.ivOtherAvatar = null;
    target.tvOtherName = null;
    target.tvOtherNick = null;
    target.tvCurPage = null;
    target.tvPageCount = null;
    target.rlTop = null;
    target.tvTitle = null;
    target.rqItem1 = null;
    target.rqItem2 = null;
    target.rqItem3 = null;
    target.rqItem4 = null;
    target.llContent = null;
    target.pbLeft = null;
    target.tvMineScore = null;
    target.llProgress = null;
    target.pbRight = null;
    target.tvOtherScore = null;
    target.llRightProgress = null;
    target.ivFinish = null;
    target.tvRemainScore = null;
    target.tvDoubleGain = null;
    target.llDoubleGain = null;
    target.tvErase = null;
    target.llErase = null;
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
    target.ivWaitCover = null;
    target.rlWaitingRoom = null;
    target.tvWaitTime = null;
    target.tvWinIntegral = null;
    target.tvMatchSuccess = null;
    target.rlWaitTime = null;

    // Runs after this class's own fields are cleared, mirroring the constructor, where the parent
    // bound first.
    super.unbind();
  }
}
