/*
 * Binds twelve views of the multi-option vote holder by id and clears them in unbind; only view
 * fields are bound here, and no click listener is set.
 */
package com.fx.hxq.ui.vote;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;
import com.fx.hxq.view.StateButton;
import com.fx.hxq.view.foldlayout.FoldLayout;
import com.talrarel.helper.view.NRecycleView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fx.hxq.R;
/**
 * Attaches the view fields and click handlers of VoteActivity.MutilViewHolder. unbind undoes both.
 */
public class VoteActivity$MutilViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private VoteActivity.MutilViewHolder target;

  @UiThread
  public VoteActivity$MutilViewHolder_ViewBinding(final VoteActivity.MutilViewHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing from source or the view is not of the named class,
    // and the quoted field name appears in that error, so every id must exist in the layout that
    // source was inflated from.
    target.wvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wvContent'", WebView.class);
    target.btnVote = Utils.findRequiredViewAsType(source, R.id.btn_vote, "field 'btnVote'", StateButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDeadline = Utils.findRequiredViewAsType(source, R.id.tv_deadline, "field 'tvDeadline'", TextView.class);
    target.btnDraw = Utils.findRequiredViewAsType(source, R.id.btn_draw, "field 'btnDraw'", Button.class);
    target.nvContainer = Utils.findRequiredViewAsType(source, R.id.nv_container, "field 'nvContainer'", NRecycleView.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FoldLayout.class);
    target.tvGetCard = Utils.findRequiredViewAsType(source, R.id.tv_get_card, "field 'tvGetCard'", TextView.class);
    target.tvMyCard = Utils.findRequiredViewAsType(source, R.id.tv_my_card, "field 'tvMyCard'", TextView.class);
    target.btnContinuous = Utils.findRequiredViewAsType(source, R.id.btn_continuous, "field 'btnContinuous'", Button.class);
    target.btnUseCard = Utils.findRequiredViewAsType(source, R.id.btn_use_card, "field 'btnUseCard'", Button.class);
    // includeRelate is bound as a plain View, so any view type under that id is accepted.
    target.includeRelate = Utils.findRequiredViewAsType(source, R.id.include_relate, "field 'includeRelate'", View.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoteActivity.MutilViewHolder target = this.target;
    // A second unbind throws IllegalStateException instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the holder's fields drops its references to the views so they can be collected with
    // the layout; reading them after unbind gives a NullPointerException.
    target.wvContent = null;
    target.btnVote = null;
    target.tvTitle = null;
    target.tvDeadline = null;
    target.btnDraw = null;
    target.nvContainer = null;
    target.flContent = null;
    target.tvGetCard = null;
    target.tvMyCard = null;
    target.btnContinuous = null;
    target.btnUseCard = null;
    target.includeRelate = null;
  }
}
