/*
 * Fills QuestionReultActivity's twenty-seven view fields from the given root and wires the
 * share-link, share-picture and continue rows to one onClick method. Required lookups stop with an
 * exception at the first id that is missing or has the wrong widget type, so the layout and the
 * field types must match. The three clickable views are stored in private fields, because the
 * activity's own fields are nulled before unbind detaches their listeners.
 */
package com.fx.hxq.ui.ask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.talrarel.helper.view.RoundAngleImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fx.hxq.R;
/**
 * Attaches the view fields and click handlers of QuestionReultActivity. unbind undoes both.
 */
public class QuestionReultActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means the bindings are gone.
   */
  private QuestionReultActivity target;

  /**
   * Kept so unbind can clear the share-link listener; the next two fields do the same for the
   * share-picture and continue rows.
   */
  private View view_ll_share_url;

  private View view_ll_share_pic;

  private View view_ll_continue;

  /**
   * Must run on the UI thread; target is final because the anonymous listeners capture it.
   */
  @UiThread
  public QuestionReultActivity_ViewBinding(final QuestionReultActivity target, View source) {
    this.target = target;

    View view;
    target.rlProgress = Utils.findRequiredViewAsType(source, R.id.rl_progress, "field 'rlProgress'", RelativeLayout.class);
    target.llAskInfo = Utils.findRequiredViewAsType(source, R.id.ll_ask_info, "field 'llAskInfo'", LinearLayout.class);
    // Both ivAvatar and iv_user_avatar must be RoundAngleImageView here; a plain ImageView under
    // either id makes the typed lookup throw.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundAngleImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvWrong = Utils.findRequiredViewAsType(source, R.id.tv_wrong, "field 'tvWrong'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    target.tvCurScore = Utils.findRequiredViewAsType(source, R.id.tv_cur_score, "field 'tvCurScore'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    // line1 and line2 are typed as View, so any widget with these ids is accepted.
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", View.class);
    target.line2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", View.class);
    target.tvObtainIntegral = Utils.findRequiredViewAsType(source, R.id.tv_obtain_integral, "field 'tvObtainIntegral'", TextView.class);
    target.ivResult = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'ivResult'", ImageView.class);
    target.iv_user_avatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'iv_user_avatar'", RoundAngleImageView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_nick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tv_nick'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_mine_score = Utils.findRequiredViewAsType(source, R.id.tv_mine_score, "field 'tv_mine_score'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tvTitleTotalScore = Utils.findRequiredViewAsType(source, R.id.tv_title_total_score, "field 'tvTitleTotalScore'", TextView.class);
    target.pbLeft = Utils.findRequiredViewAsType(source, R.id.pb_left, "field 'pbLeft'", ProgressBar.class);
    // An untyped lookup first, then castView, so one reference serves as the typed field, the
    // listener host and the stored view.
    view = Utils.findRequiredView(source, R.id.ll_share_url, "field 'llShareUrl' and method 'onClick'");
    target.llShareUrl = Utils.castView(view, R.id.ll_share_url, "field 'llShareUrl'", LinearLayout.class);
    view_ll_share_url = view;
    // A repeat tap that arrives before the main thread re-enables clicks is dropped by the
    // debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Lookups are interleaved with listener setup; the order changes nothing except which missing
    // id gets reported first.
    target.rlSharePart = Utils.findRequiredViewAsType(source, R.id.rl_share_part, "field 'rlSharePart'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_share_pic, "field 'llSharePic' and method 'onClick'");
    target.llSharePic = Utils.castView(view, R.id.ll_share_pic, "field 'llSharePic'", LinearLayout.class);
    view_ll_share_pic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_continue, "field 'llContinue' and method 'onClick'");
    target.llContinue = Utils.castView(view, R.id.ll_continue, "field 'llContinue'", LinearLayout.class);
    view_ll_continue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three rows share onClick, so the activity tells them apart by the view it receives.
        target.onClick(p0);
      }
    });
    target.llScore = Utils.findRequiredViewAsType(source, R.id.ll_score, "field 'llScore'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionReultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second call throws at the check above.
    this.target = null;

    // After these assignments none of the activity's bound fields point at views, and any later
    // use of one is a NullPointerException.
    target.rlProgress = null;
    target.llAskInfo = null;
    target.ivAvatar = null;
    target.tvRight = null;
    target.tvWrong = null;
    target.tvScore = null;
    target.tvTitleLeft = null;
    target.tvCurScore = null;
    target.tvTitleRight = null;
    target.line1 = null;
    target.line2 = null;
    target.tvObtainIntegral = null;
    target.ivResult = null;
    target.iv_user_avatar = null;
    target.tv_user_name = null;
    target.tv_nick = null;
    target.tv_name = null;
    target.tv_mine_score = null;
    target.tv_time = null;
    target.tvTitleTotalScore = null;
    target.pbLeft = null;
    target.llShareUrl = null;
    target.rlSharePart = null;
    target.llSharePic = null;
    target.iv_cover = null;
    target.llContinue = null;
    target.llScore = null;
    // Each listener holds the activity, so removing the listeners means the views no longer
    // reference it; the stored views are then dropped as well.
    view_ll_share_url.setOnClickListener(null);
    view_ll_share_url = null;
    view_ll_share_pic.setOnClickListener(null);
    view_ll_share_pic = null;
    view_ll_continue.setOnClickListener(null);
    view_ll_continue = null;
  }
}
