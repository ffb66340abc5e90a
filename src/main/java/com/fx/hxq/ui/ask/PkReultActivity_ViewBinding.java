/*
 * Looks up every view field PkReultActivity declares in the given root and wires its continue,
 * share-link and share-picture rows to the single onClick method. The layout must hold all
 * thirty-one ids with matching widget types, because each lookup is required and construction
 * stops at the first missing or mistyped one. The three clickable views are also kept here, since
 * unbind nulls the activity's own fields before it detaches their listeners.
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
 * Attaches the view fields and click handlers of PkReultActivity. unbind undoes both.
 */
public class PkReultActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is null after unbind, and that is how a repeated unbind is
   * detected.
   */
  private PkReultActivity target;

  /**
   * Held only so unbind can remove the click listener from the continue row; the two share-row
   * fields below serve the same purpose.
   */
  private View view_ll_continue;

  private View view_ll_share_url;

  private View view_ll_share_pic;

  /**
   * Must be called on the UI thread with a root that already contains the activity's layout; the
   * final target is captured by each anonymous listener below.
   */
  @UiThread
  public PkReultActivity_ViewBinding(final PkReultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field if the id is missing or
    // the view is not an ImageView, so layout and field types must stay in step.
    target.ivResult = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'ivResult'", ImageView.class);
    target.rlCenter = Utils.findRequiredViewAsType(source, R.id.rl_center, "field 'rlCenter'", RelativeLayout.class);
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", View.class);
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    target.line2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", View.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.llScore = Utils.findRequiredViewAsType(source, R.id.ll_score, "field 'llScore'", LinearLayout.class);
    target.tvTitleTotalScore = Utils.findRequiredViewAsType(source, R.id.tv_title_total_score, "field 'tvTitleTotalScore'", TextView.class);
    // Clickable views are fetched as plain Views first so the same reference can get a listener
    // and be stored for unbind; castView then yields the typed field.
    view = Utils.findRequiredView(source, R.id.ll_continue, "field 'llContinue' and method 'onClick'");
    target.llContinue = Utils.castView(view, R.id.ll_continue, "field 'llContinue'", LinearLayout.class);
    view_ll_continue = view;
    // DebouncingOnClickListener forwards to doClick but drops clicks that arrive before the main
    // thread re-enables it, so a quick double tap on continue yields one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three rows route to the same onClick, so the activity has to tell them apart by the
        // view it receives.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_url, "field 'llShareUrl' and method 'onClick'");
    target.llShareUrl = Utils.castView(view, R.id.ll_share_url, "field 'llShareUrl'", LinearLayout.class);
    view_ll_share_url = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_pic, "field 'llSharePic' and method 'onClick'");
    target.llSharePic = Utils.castView(view, R.id.ll_share_pic, "field 'llSharePic'", LinearLayout.class);
    view_ll_share_pic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The fields from here on are display-only: they are found and typed but get no listener.
    target.rlProgress = Utils.findRequiredViewAsType(source, R.id.rl_progress, "field 'rlProgress'", RelativeLayout.class);
    target.rlSharePart = Utils.findRequiredViewAsType(source, R.id.rl_share_part, "field 'rlSharePart'", RelativeLayout.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundAngleImageView.class);
    target.llAskInfo = Utils.findRequiredViewAsType(source, R.id.ll_ask_info, "field 'llAskInfo'", LinearLayout.class);
    target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'ivUserAvatar'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivComponentAvatar = Utils.findRequiredViewAsType(source, R.id.iv_component_avatar, "field 'ivComponentAvatar'", ImageView.class);
    target.tvComponentName = Utils.findRequiredViewAsType(source, R.id.tv_component_name, "field 'tvComponentName'", TextView.class);
    target.tvComponentNick = Utils.findRequiredViewAsType(source, R.id.tv_component_nick, "field 'tvComponentNick'", TextView.class);
    target.tvObtainIntegral = Utils.findRequiredViewAsType(source, R.id.tv_obtain_integral, "field 'tvObtainIntegral'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMineScore = Utils.findRequiredViewAsType(source, R.id.tv_mine_score, "field 'tvMineScore'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvWrong = Utils.findRequiredViewAsType(source, R.id.tv_wrong, "field 'tvWrong'", TextView.class);
    target.tvCurScore = Utils.findRequiredViewAsType(source, R.id.tv_cur_score, "field 'tvCurScore'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.pbLeft = Utils.findRequiredViewAsType(source, R.id.pb_left, "field 'pbLeft'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PkReultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are touched, so a second unbind throws at the check above instead
    // of running the teardown twice.
    this.target = null;

    // Nulling every field drops the activity's references to the views; after this, any use of a
    // bound field is a NullPointerException.
    target.ivResult = null;
    target.rlCenter = null;
    target.line1 = null;
    target.tvTitleLeft = null;
    target.line2 = null;
    target.tvTitleRight = null;
    target.llScore = null;
    target.tvTitleTotalScore = null;
    target.llContinue = null;
    target.llShareUrl = null;
    target.llSharePic = null;
    target.rlProgress = null;
    target.rlSharePart = null;
    target.ivCover = null;
    target.ivAvatar = null;
    target.llAskInfo = null;
    target.ivUserAvatar = null;
    target.tvUserName = null;
    target.tvNick = null;
    target.tvTime = null;
    target.ivComponentAvatar = null;
    target.tvComponentName = null;
    target.tvComponentNick = null;
    target.tvObtainIntegral = null;
    target.tvName = null;
    target.tvMineScore = null;
    target.tvRight = null;
    target.tvWrong = null;
    target.tvCurScore = null;
    target.tvScore = null;
    target.pbLeft = null;
    // Listeners are removed because each anonymous listener holds the activity; left in place,
    // they would keep it reachable from the views.
    view_ll_continue.setOnClickListener(null);
    view_ll_continue = null;
    view_ll_share_url.setOnClickListener(null);
    view_ll_share_url = null;
    view_ll_share_pic.setOnClickListener(null);
    view_ll_share_pic = null;
  }
}
