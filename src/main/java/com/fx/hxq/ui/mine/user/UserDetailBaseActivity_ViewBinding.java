/*
 * Finds UserDetailBaseActivity's bottom layout, message-task layout, divider, PK layout, follow
 * mark and community-task text by id in the source view and stores them in the activity. Clicks on
 * four views (the PK layout, back, share and edit-profile) all go to the one onClick(View)
 * handler. unbind nulls the six fields, removes all four listeners, and throws if it is called a
 * second time.
 */
package com.fx.hxq.ui.mine.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fx.hxq.R;
/**
 * Attaches the view fields and click handlers of UserDetailBaseActivity. unbind undoes both.
 */
public class UserDetailBaseActivity_ViewBinding implements Unbinder {
  private UserDetailBaseActivity target;

  /**
   * These four view references exist only so unbind can remove listeners; three of the views have
   * no field in the activity at all.
   */
  private View view_ll_back;

  private View view_btn_share;

  private View view_btn_edit_profile;

  private View view_rl_pk_layout;

  @UiThread
  public UserDetailBaseActivity_ViewBinding(final UserDetailBaseActivity target, View source) {
    this.target = target;

    View view;
    target.llBottomLayout = Utils.findRequiredViewAsType(source, R.id.ll_bottom_layout, "field 'llBottomLayout'", LinearLayout.class);
    // The id rl_message_task_layout must resolve to a LinearLayout or a subclass of it, or this
    // lookup throws IllegalStateException.
    target.rlMessageTaskLayout = Utils.findRequiredViewAsType(source, R.id.rl_message_task_layout, "field 'rlMessageTaskLayout'", LinearLayout.class);
    target.viewBottomLine = Utils.findRequiredViewAsType(source, R.id.view_bottom_line, "field 'viewBottomLine'", View.class);
    // rl_pk_layout is both a field and a click source, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.rl_pk_layout, "field 'rlPkLayout' and method 'onClick'");
    target.rlPkLayout = Utils.castView(view, R.id.rl_pk_layout, "field 'rlPkLayout'", LinearLayout.class);
    view_rl_pk_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click passes the clicked view p0 to the same onClick, so the activity must tell
        // the four sources apart, for example by view id.
        target.onClick(p0);
      }
    });
    target.ivFollowMark = Utils.findRequiredViewAsType(source, R.id.iv_follow_mark, "field 'ivFollowMark'", ImageView.class);
    target.tvCommunityTask = Utils.findRequiredViewAsType(source, R.id.tv_community_task, "field 'tvCommunityTask'", TextView.class);
    // Back, share and edit-profile are found only for their clicks; the description mentions just
    // the method because there is no field to fill.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view_ll_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onClick'");
    view_btn_share = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit_profile, "method 'onClick'");
    view_btn_edit_profile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserDetailBaseActivity target = this.target;
    // Nulling target first makes any repeat call throw here instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBottomLayout = null;
    target.rlMessageTaskLayout = null;
    target.viewBottomLine = null;
    target.rlPkLayout = null;
    target.ivFollowMark = null;
    target.tvCommunityTask = null;
    // Each listener is removed before its reference is dropped, so no anonymous listener keeps the
    // old activity alive.
    view_ll_back.setOnClickListener(null);
    view_ll_back = null;
    view_btn_share.setOnClickListener(null);
    view_btn_share = null;
    view_btn_edit_profile.setOnClickListener(null);
    view_btn_edit_profile = null;
    view_rl_pk_layout.setOnClickListener(null);
    view_rl_pk_layout = null;
  }
}
