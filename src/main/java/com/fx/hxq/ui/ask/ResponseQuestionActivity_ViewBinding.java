/*
 * Looks up every view that ResponseQuestionActivity needs from a root view and stores each one in
 * a field of the activity. It also attaches click handlers to the double-gain and erase
 * containers, and both handlers forward to the activity's onClick. The constructor does all the
 * binding at once. unbind reverses it by nulling the same fields and detaching the two listeners,
 * which it reaches through the two View fields kept here. unbind can succeed only once per
 * instance.
 */
package com.fx.hxq.ui.ask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fx.hxq.R;
import com.fx.hxq.ui.ask.view.ResponseQaItemView;
import com.fx.hxq.view.VerticalProgressBar;

public class ResponseQuestionActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private ResponseQuestionActivity target;

  /**
   * Kept only so unbind can remove the double-gain click listener. It is null after unbind.
   */
  private View view2131625472;

  /**
   * Same role for the erase container's click listener.
   */
  private View view2131625475;

  /**
   * Binds against the window's decor view, so the activity's content must already be set or the
   * required lookups fail.
   */
  @UiThread
  public ResponseQuestionActivity_ViewBinding(ResponseQuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResponseQuestionActivity_ViewBinding(final ResponseQuestionActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is missing or the view is not of the given
    // class. The quoted text names the field in that error.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.tvCurPage = Utils.findRequiredViewAsType(source, R.id.tv_cur_page, "field 'tvCurPage'", TextView.class);
    target.tvPageCount = Utils.findRequiredViewAsType(source, R.id.tv_page_count, "field 'tvPageCount'", TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.ivTime = Utils.findRequiredViewAsType(source, R.id.iv_time, "field 'ivTime'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rlTime = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.rqItem1 = Utils.findRequiredViewAsType(source, R.id.rq_item1, "field 'rqItem1'", ResponseQaItemView.class);
    target.rqItem2 = Utils.findRequiredViewAsType(source, R.id.rq_item2, "field 'rqItem2'", ResponseQaItemView.class);
    target.rqItem3 = Utils.findRequiredViewAsType(source, R.id.rq_item3, "field 'rqItem3'", ResponseQaItemView.class);
    target.rqItem4 = Utils.findRequiredViewAsType(source, R.id.rq_item4, "field 'rqItem4'", ResponseQaItemView.class);
    target.leftProgreeBar = Utils.findRequiredViewAsType(source, R.id.pb_left, "field 'leftProgreeBar'", VerticalProgressBar.class);
    target.ivTopCover = Utils.findRequiredViewAsType(source, R.id.iv_top_cover, "field 'ivTopCover'", ImageView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvMineScore = Utils.findRequiredViewAsType(source, R.id.tv_mine_score, "field 'tvMineScore'", TextView.class);
    target.tvRemainScore = Utils.findRequiredViewAsType(source, R.id.tv_remain_score, "field 'tvRemainScore'", TextView.class);
    target.tvDoubleGain = Utils.findRequiredViewAsType(source, R.id.tv_double_gain, "field 'tvDoubleGain'", TextView.class);
    // The plain lookup comes first because this View is used three ways: it is cast into the
    // field, remembered for unbind, and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_double_gain, "field 'llDoubleGain' and method 'onClick'");
    target.llDoubleGain = Utils.castView(view, R.id.ll_double_gain, "field 'llDoubleGain'", LinearLayout.class);
    view2131625472 = view;
    // Butter Knife's debouncing listener drops clicks that arrive in quick succession, so one fast
    // double tap does not run target.onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both containers call the same target method, and the activity tells them apart by the
        // view passed in.
        target.onClick(p0);
      }
    });
    target.tvErase = Utils.findRequiredViewAsType(source, R.id.tv_erase, "field 'tvErase'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_erase, "field 'llErase' and method 'onClick'");
    target.llErase = Utils.castView(view, R.id.ll_erase, "field 'llErase'", LinearLayout.class);
    view2131625475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivFinish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.ivDouble = Utils.findRequiredViewAsType(source, R.id.iv_double, "field 'ivDouble'", ImageView.class);
    target.ivErase = Utils.findRequiredViewAsType(source, R.id.iv_erase, "field 'ivErase'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and the field cleared before any nulling, so a repeated call fails at
    // once with the exception instead of touching a released activity.
    ResponseQuestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.tvNick = null;
    target.tvCurPage = null;
    target.tvPageCount = null;
    target.rlTop = null;
    target.ivTime = null;
    target.tvTime = null;
    target.rlTime = null;
    target.tvTitle = null;
    target.ivCover = null;
    target.rqItem1 = null;
    target.rqItem2 = null;
    target.rqItem3 = null;
    target.rqItem4 = null;
    target.leftProgreeBar = null;
    target.ivTopCover = null;
    target.llContent = null;
    target.tvMineScore = null;
    target.tvRemainScore = null;
    target.tvDoubleGain = null;
    target.llDoubleGain = null;
    target.tvErase = null;
    target.llErase = null;
    target.ivFinish = null;
    target.tvAuthor = null;
    target.ivDouble = null;
    target.ivErase = null;

    // Detaching matters because each anonymous listener captures target and would otherwise keep
    // the activity reachable from its views.
    view2131625472.setOnClickListener(null);
    view2131625472 = null;
    view2131625475.setOnClickListener(null);
    view2131625475 = null;
  }
}
