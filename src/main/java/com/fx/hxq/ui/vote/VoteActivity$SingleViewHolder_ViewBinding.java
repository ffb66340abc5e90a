/*
 * Binds fifteen views of the single-option vote holder, including the progress text, bar and voted
 * labels, and clears them in unbind; no click listener is set here.
 */
package com.fx.hxq.ui.vote;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.fx.hxq.view.StateButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fx.hxq.R;
/**
 * Attaches the view fields and click handlers of VoteActivity.SingleViewHolder. unbind undoes both.
 */
public class VoteActivity$SingleViewHolder_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind, which clears it first and uses null to detect a repeat
   * call.
   */
  private VoteActivity.SingleViewHolder target;

  @UiThread
  public VoteActivity$SingleViewHolder_ViewBinding(final VoteActivity.SingleViewHolder target, View source) {
    this.target = target;

    View view;
    // Every lookup throws when its id is absent from source or the view has a different class,
    // naming the quoted field in the message, so the holder's layout must carry all fifteen ids.
    target.wvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wvContent'", WebView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.llProgress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'llProgress'", LinearLayout.class);
    // pbVoteProgress must be a ProgressBar and llProgress a LinearLayout; another widget type
    // under those ids fails here at bind time rather than later when used.
    target.pbVoteProgress = Utils.findRequiredViewAsType(source, R.id.pb_vote_progress, "field 'pbVoteProgress'", ProgressBar.class);
    target.tvVoted = Utils.findRequiredViewAsType(source, R.id.tv_voted, "field 'tvVoted'", TextView.class);
    target.tvVotedDetail = Utils.findRequiredViewAsType(source, R.id.tv_voted_detail, "field 'tvVotedDetail'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDeadline = Utils.findRequiredViewAsType(source, R.id.tv_deadline, "field 'tvDeadline'", TextView.class);
    target.btnDraw = Utils.findRequiredViewAsType(source, R.id.btn_draw, "field 'btnDraw'", Button.class);
    target.btnVote = Utils.findRequiredViewAsType(source, R.id.btn_vote, "field 'btnVote'", StateButton.class);
    target.tvMyCard = Utils.findRequiredViewAsType(source, R.id.tv_my_card, "field 'tvMyCard'", TextView.class);
    target.tvGetCard = Utils.findRequiredViewAsType(source, R.id.tv_get_card, "field 'tvGetCard'", TextView.class);
    target.btnContinuous = Utils.findRequiredViewAsType(source, R.id.btn_continuous, "field 'btnContinuous'", Button.class);
    target.btnUseCard = Utils.findRequiredViewAsType(source, R.id.btn_use_card, "field 'btnUseCard'", Button.class);
    // includeRelate is typed as a plain View, so whatever sits under that id passes.
    target.includeRelate = Utils.findRequiredViewAsType(source, R.id.include_relate, "field 'includeRelate'", View.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoteActivity.SingleViewHolder target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the holder's view fields are null, so code that reads them once
    // unbound gets a NullPointerException.
    target.wvContent = null;
    target.tvProgress = null;
    target.llProgress = null;
    target.pbVoteProgress = null;
    target.tvVoted = null;
    target.tvVotedDetail = null;
    target.tvTitle = null;
    target.tvDeadline = null;
    target.btnDraw = null;
    target.btnVote = null;
    target.tvMyCard = null;
    target.tvGetCard = null;
    target.btnContinuous = null;
    target.btnUseCard = null;
    target.includeRelate = null;
  }
}
