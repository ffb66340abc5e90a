/*
 * Wires a CircleDetFragment to its inflated layout: the constructor looks up each view by resource
 * id, stores it in the fragment's field, and for the eleven clickable views attaches a debounced
 * listener that forwards to the fragment's onClick. Each clickable view is also kept in a private
 * field here, so unbind can detach its listener later. unbind must be called once, after the
 * fragment is done with its views; it clears the fragment's fields and the listeners, and it
 * throws on any later call.
 */
package com.fx.hxq.ui.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fx.hxq.R;
import com.fx.hxq.view.AspectRatioCardView;
import com.talrarel.helper.recycle.NestefreshLayout;
import com.talrarel.helper.view.PagerSlidingTabStrip;
import com.talrarel.helper.view.PtrClassicFrameLayout;
import com.talrarel.helper.view.RoundAngleImageView;
import com.talrarel.helper.view.ScrollableLayout;

public class CircleDetFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind, so a null value marks the bindings as
   * already released.
   */
  private CircleDetFragment target;

  /**
   * Private references to the views that received click listeners; unbind uses them to remove the
   * listeners after it has nulled the fragment's own fields, so it does not depend on what the
   * fragment did with those fields.
   */
  private View ivEnterHomeView;
  private View ivAvatarView;
  private View llProtectLeverView;
  private View tvRankView;
  private View tvTaskView;
  private View tvJoinedView;
  private View llRewardView;
  private View ivShareView;
  private View tvShareView;
  private View llLightClickView;
  private View btnReleaseView;

  /**
   * Must run on the UI thread with source as the root of the inflated layout. Any id missing from
   * it makes findRequiredView throw an IllegalStateException whose message contains the
   * description string, and binding stops there with the earlier fields and listeners already set.
   */
  @UiThread
  public CircleDetFragment_ViewBinding(final CircleDetFragment target, View source) {
    this.target = target;

    // Scratch reference reused for every view that needs both a field assignment and a listener.
    View view;
    // Lookup and cast are done in two steps for clickable views so the raw View can be kept for
    // unbind; castView throws if the found view is not of the given class.
    view = Utils.findRequiredView(source, R.id.iv_enter_home, "field 'ivEnterHome' and method 'onClick'");
    target.ivEnterHome = Utils.castView(view, R.id.iv_enter_home, "field 'ivEnterHome'", TextView.class);
    ivEnterHomeView = view;
    // The debouncing listener ignores further clicks until a re-enable it posts to the main thread
    // has run, so a fast double tap reaches onClick once. All eleven views share the single
    // target.onClick, which has to tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views are found and cast in one call and get no listener, so unbind only has to
    // null their fields.
    target.ivAvatarCover = Utils.findRequiredViewAsType(source, R.id.iv_avatar_cover, "field 'ivAvatarCover'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onClick'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", RoundAngleImageView.class);
    ivAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivProtecctLever = Utils.findRequiredViewAsType(source, R.id.iv_protecct_lever, "field 'ivProtecctLever'", ImageView.class);
    target.tvProtectDays = Utils.findRequiredViewAsType(source, R.id.tv_protect_days, "field 'tvProtectDays'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_protect_lever, "field 'llProtectLever' and method 'onClick'");
    target.llProtectLever = Utils.castView(view, R.id.ll_protect_lever, "field 'llProtectLever'", LinearLayout.class);
    llProtectLeverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvFollowersCount = Utils.findRequiredViewAsType(source, R.id.tv_followers_count, "field 'tvFollowersCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_rank, "field 'tvRank' and method 'onClick'");
    target.tvRank = Utils.castView(view, R.id.tv_rank, "field 'tvRank'", TextView.class);
    tvRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llFans = Utils.findRequiredViewAsType(source, R.id.ll_fans, "field 'llFans'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_task, "field 'tvTask' and method 'onClick'");
    target.tvTask = Utils.castView(view, R.id.tv_task, "field 'tvTask'", TextView.class);
    tvTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern as above: the raw view is kept in tvJoinedView so its listener can be removed
    // in unbind.
    view = Utils.findRequiredView(source, R.id.tv_joined, "field 'tvJoined' and method 'onClick'");
    target.tvJoined = Utils.castView(view, R.id.tv_joined, "field 'tvJoined'", TextView.class);
    tvJoinedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivReward = Utils.findRequiredViewAsType(source, R.id.iv_reward, "field 'ivReward'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_reward, "field 'llReward' and method 'onClick'");
    target.llReward = Utils.castView(view, R.id.ll_reward, "field 'llReward'", LinearLayout.class);
    llRewardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRewardCount = Utils.findRequiredViewAsType(source, R.id.tv_reward_count, "field 'tvRewardCount'", TextView.class);
    target.llJoin = Utils.findRequiredViewAsType(source, R.id.ll_join, "field 'llJoin'", LinearLayout.class);
    target.tvLightHint = Utils.findRequiredViewAsType(source, R.id.tv_light_hint, "field 'tvLightHint'", TextView.class);
    target.rlTopHeader = Utils.findRequiredViewAsType(source, R.id.rl_topHeader, "field 'rlTopHeader'", RelativeLayout.class);
    target.tvLighted = Utils.findRequiredViewAsType(source, R.id.tv_lighted, "field 'tvLighted'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onClick'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These light-section views are read and written by the fragment only; none of them is
    // clickable here, so none needs a kept reference.
    target.pbLighting = Utils.findRequiredViewAsType(source, R.id.pb_lighting, "field 'pbLighting'", ProgressBar.class);
    target.tvLightTitle = Utils.findRequiredViewAsType(source, R.id.tv_light_title, "field 'tvLightTitle'", TextView.class);
    target.tvLightContent = Utils.findRequiredViewAsType(source, R.id.tv_light_content, "field 'tvLightContent'", TextView.class);
    target.ivChange = Utils.findRequiredViewAsType(source, R.id.iv_change, "field 'ivChange'", ImageView.class);
    target.tvLightGroup = Utils.findRequiredViewAsType(source, R.id.tv_light_group, "field 'tvLightGroup'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_light_click, "field 'llLightClick' and method 'onClick'");
    target.llLightClick = Utils.castView(view, R.id.ll_light_click, "field 'llLightClick'", LinearLayout.class);
    llLightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The layout must declare AspectRatioCardView or a subclass at this id, or the cast throws.
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", AspectRatioCardView.class);
    // line3 is bound as a plain View, so no cast is done and any view type with this id is
    // accepted.
    target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
    target.topHeight = Utils.findRequiredViewAsType(source, R.id.top_height, "field 'topHeight'", LinearLayout.class);
    target.pagerStrip = Utils.findRequiredViewAsType(source, R.id.pagerStrip, "field 'pagerStrip'", PagerSlidingTabStrip.class);
    target.rlPager = Utils.findRequiredViewAsType(source, R.id.rl_pager, "field 'rlPager'", RelativeLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.scrollableLayout = Utils.findRequiredViewAsType(source, R.id.scrollableLayout, "field 'scrollableLayout'", ScrollableLayout.class);
    target.svContainer = Utils.findRequiredViewAsType(source, R.id.sv_container, "field 'svContainer'", PtrClassicFrameLayout.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", NestefreshLayout.class);
    // btnRelease is the last clickable view; after it, only display fields are bound.
    view = Utils.findRequiredView(source, R.id.btn_release, "field 'btnRelease' and method 'onClick'");
    target.btnRelease = Utils.castView(view, R.id.btn_release, "field 'btnRelease'", Button.class);
    btnReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four lookups come after the last listener is attached, so a missing id here leaves all
    // eleven listeners already in place.
    target.ivNav = Utils.findRequiredViewAsType(source, R.id.iv_nav, "field 'ivNav'", ImageView.class);
    target.tvHintContent = Utils.findRequiredViewAsType(source, R.id.tv_hint_content, "field 'tvHintContent'", TextView.class);
    target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'viewEmpty'", LinearLayout.class);
    target.llLightParent = Utils.findRequiredViewAsType(source, R.id.ll_light_parent, "field 'llLightParent'", LinearLayout.class);
  }

  /**
   * Clearing target before anything else means a second call hits the null check and throws,
   * instead of running the null assignments and listener removals again.
   */
  @Override
  @CallSuper
  public void unbind() {
    CircleDetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 40 view fields on the fragment so it no longer references the released view tree;
    // fragment code that reads these fields after unbind gets null.
    target.ivEnterHome = null;
    target.ivAvatarCover = null;
    target.ivAvatar = null;
    target.ivProtecctLever = null;
    target.tvProtectDays = null;
    target.llProtectLever = null;
    target.tvFollowersCount = null;
    target.tvRank = null;
    target.llFans = null;
    target.tvTask = null;
    target.tvJoined = null;
    target.ivReward = null;
    target.llReward = null;
    target.tvRewardCount = null;
    target.llJoin = null;
    target.tvLightHint = null;
    target.rlTopHeader = null;
    target.tvLighted = null;
    target.ivShare = null;
    target.tvShare = null;
    target.pbLighting = null;
    target.tvLightTitle = null;
    target.tvLightContent = null;
    target.ivChange = null;
    target.tvLightGroup = null;
    target.llLightClick = null;
    target.llTop = null;
    target.line3 = null;
    target.topHeight = null;
    target.pagerStrip = null;
    target.rlPager = null;
    target.viewpager = null;
    target.scrollableLayout = null;
    target.svContainer = null;
    target.refreshlayout = null;
    target.btnRelease = null;
    target.ivNav = null;
    target.tvHintContent = null;
    target.viewEmpty = null;
    target.llLightParent = null;

    // Each of the 11 kept views loses its listener, which reaches the fragment through the
    // captured target, and is then dropped. None of these fields can be null here, because the
    // constructor either set all of them or threw.
    ivEnterHomeView.setOnClickListener(null);
    ivEnterHomeView = null;
    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    llProtectLeverView.setOnClickListener(null);
    llProtectLeverView = null;
    tvRankView.setOnClickListener(null);
    tvRankView = null;
    tvTaskView.setOnClickListener(null);
    tvTaskView = null;
    tvJoinedView.setOnClickListener(null);
    tvJoinedView = null;
    llRewardView.setOnClickListener(null);
    llRewardView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    llLightClickView.setOnClickListener(null);
    llLightClickView = null;
    btnReleaseView.setOnClickListener(null);
    btnReleaseView = null;
  }
}
