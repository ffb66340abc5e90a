/*
 * Connects a StarWeekRankAdapter.ViewHolder to the views of one inflated row. The constructor
 * looks up each child view by its resource id and stores it, cast to the declared type, in the
 * matching holder field; unbind later clears those fields again. The holder's ButterKnife.bind
 * call creates this object, so each row holder owns one binding. The constructor is meant for the
 * UI thread, and unbind may be called only once per binding.
 */
package com.fx.hxq.ui.fun.rank;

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
import com.fx.hxq.view.RankUserLayout;
import com.talrarel.helper.view.MarqueeRecycleView;
import com.talrarel.helper.view.RoundAngleImageView;

/**
 * Keeps a reference to the holder only between construction and unbind; while that reference is
 * non-null, the binding counts as live.
 */
public class StarWeekRankAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, so a null value means the holder fields have
   * already been cleared.
   */
  private StarWeekRankAdapter.ViewHolder target;

  /**
   * Expects source to be a row view inflated from a layout that holds every id below. The holder
   * fields must not be private, because they are assigned directly here.
   */
  @UiThread
  public StarWeekRankAdapter$ViewHolder_ViewBinding(StarWeekRankAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is absent from source or the view is not of the given class,
    // and the quoted text names the holder field in that message. A layout change that drops or
    // retypes a view therefore fails here at bind time, not later as a null field.
    target.mvDevoteTip = Utils.findRequiredViewAsType(source, R.id.mv_devote_tip, "field 'mvDevoteTip'", MarqueeRecycleView.class);
    target.tvDevoteRank = Utils.findRequiredViewAsType(source, R.id.tv_devote_rank, "field 'tvDevoteRank'", TextView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    target.ivNav = Utils.findRequiredViewAsType(source, R.id.iv_nav, "field 'ivNav'", RoundAngleImageView.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvJoin = Utils.findRequiredViewAsType(source, R.id.tv_join, "field 'tvJoin'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvStarcoin = Utils.findRequiredViewAsType(source, R.id.tv_starcoin, "field 'tvStarcoin'", TextView.class);
    target.llDetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'llDetail'", LinearLayout.class);
    target.ivChange = Utils.findRequiredViewAsType(source, R.id.iv_change, "field 'ivChange'", ImageView.class);
    target.tvChange = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tvChange'", TextView.class);
    target.llAdd = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.llBottomContainer = Utils.findRequiredViewAsType(source, R.id.ll_bottom_container, "field 'llBottomContainer'", LinearLayout.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    target.ivDescMark = Utils.findRequiredViewAsType(source, R.id.iv_desc_mark, "field 'ivDescMark'", ImageView.class);
    target.ivOpen = Utils.findRequiredViewAsType(source, R.id.iv_open, "field 'ivOpen'", ImageView.class);
    target.tvTitleComposite = Utils.findRequiredViewAsType(source, R.id.tv_title_composite, "field 'tvTitleComposite'", TextView.class);
    target.tvTitleGroupInteractive = Utils.findRequiredViewAsType(source, R.id.tv_title_group_interactive, "field 'tvTitleGroupInteractive'", TextView.class);
    target.tvTosee = Utils.findRequiredViewAsType(source, R.id.tv_tosee, "field 'tvTosee'", TextView.class);
    target.tvTitleCall = Utils.findRequiredViewAsType(source, R.id.tv_title_call, "field 'tvTitleCall'", TextView.class);
    target.tvCall = Utils.findRequiredViewAsType(source, R.id.tv_call, "field 'tvCall'", TextView.class);
    target.tvCallAtOnce = Utils.findRequiredViewAsType(source, R.id.tv_call_at_once, "field 'tvCallAtOnce'", TextView.class);
    target.tvTitleWriterHut = Utils.findRequiredViewAsType(source, R.id.tv_title_writer_hut, "field 'tvTitleWriterHut'", TextView.class);
    target.tvContribute = Utils.findRequiredViewAsType(source, R.id.tv_contribute, "field 'tvContribute'", TextView.class);
    target.tvTitleJoinAnswer = Utils.findRequiredViewAsType(source, R.id.tv_title_join_answer, "field 'tvTitleJoinAnswer'", TextView.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
    target.tvTitleSetQuestion = Utils.findRequiredViewAsType(source, R.id.tv_title_set_question, "field 'tvTitleSetQuestion'", TextView.class);
    target.tvSetQuestion = Utils.findRequiredViewAsType(source, R.id.tv_set_question, "field 'tvSetQuestion'", TextView.class);
    // The custom RankUserLayout, like the marquee and rounded-image views above, must be of the
    // class declared in the layout, or the typed lookup fails the same way.
    target.jlContainser = Utils.findRequiredViewAsType(source, R.id.jl_containser, "field 'jlContainser'", RankUserLayout.class);
    target.rlUserContribute = Utils.findRequiredViewAsType(source, R.id.rl_user_contribute, "field 'rlUserContribute'", RelativeLayout.class);
    target.tvTitleStock = Utils.findRequiredViewAsType(source, R.id.tv_title_stock, "field 'tvTitleStock'", TextView.class);
    target.tvIndexStock = Utils.findRequiredViewAsType(source, R.id.tv_index_stock, "field 'tvIndexStock'", TextView.class);
  }

  /**
   * Marked CallSuper, so a subclass that overrides this must call it to keep the fields cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copies the field into a local before nulling it, so the clearing below can still reach the
    // holder.
    StarWeekRankAdapter.ViewHolder target = this.target;
    // A second call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field set by the constructor so the holder no longer points at the row's views.
    // When a view is added to or removed from the constructor, this list must be changed to match.
    target.mvDevoteTip = null;
    target.tvDevoteRank = null;
    target.tvRank = null;
    target.ivNav = null;
    target.ivTop = null;
    target.tvTitle = null;
    target.tvJoin = null;
    target.llTitle = null;
    target.tvDesc = null;
    target.tvStarcoin = null;
    target.llDetail = null;
    target.ivChange = null;
    target.tvChange = null;
    target.llAdd = null;
    target.llTop = null;
    target.llBottomContainer = null;
    target.llParent = null;
    target.ivDescMark = null;
    target.ivOpen = null;
    target.tvTitleComposite = null;
    target.tvTitleGroupInteractive = null;
    target.tvTosee = null;
    target.tvTitleCall = null;
    target.tvCall = null;
    target.tvCallAtOnce = null;
    target.tvTitleWriterHut = null;
    target.tvContribute = null;
    target.tvTitleJoinAnswer = null;
    target.tvAnswer = null;
    target.tvTitleSetQuestion = null;
    target.tvSetQuestion = null;
    target.jlContainser = null;
    target.rlUserContribute = null;
    target.tvTitleStock = null;
    target.tvIndexStock = null;
  }
}
