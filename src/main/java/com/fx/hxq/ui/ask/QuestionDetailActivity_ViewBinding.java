/*
 * Fills QuestionDetailActivity's view fields from a root that must hold all fifteen ids, four of
 * them ResponseQaItemView rows, and wires only the re-edit text to onClick. The lookups stop with
 * an exception at the first missing or mistyped view. unbind nulls the fields and then detaches
 * the one stored listener.
 */
package com.fx.hxq.ui.ask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.fx.hxq.ui.ask.view.ResponseQaItemView;
import com.talrarel.helper.view.RoundAngleImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fx.hxq.R;
/**
 * Attaches the view fields and click handlers of QuestionDetailActivity. unbind undoes both.
 */
public class QuestionDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind relies on this.
   */
  private QuestionDetailActivity target;

  private View view_tv_reedit;

  @UiThread
  public QuestionDetailActivity_ViewBinding(final QuestionDetailActivity target, View source) {
    this.target = target;

    View view;
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    // The description strings repeat the snake-case field names exactly, so an error message names
    // the activity's real field.
    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", RoundAngleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.line2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", View.class);
    // Each rq_item id must resolve to a ResponseQaItemView, not just any View, or the typed lookup
    // throws.
    target.rq_item1 = Utils.findRequiredViewAsType(source, R.id.rq_item1, "field 'rq_item1'", ResponseQaItemView.class);
    target.rq_item2 = Utils.findRequiredViewAsType(source, R.id.rq_item2, "field 'rq_item2'", ResponseQaItemView.class);
    target.rq_item3 = Utils.findRequiredViewAsType(source, R.id.rq_item3, "field 'rq_item3'", ResponseQaItemView.class);
    target.rq_item4 = Utils.findRequiredViewAsType(source, R.id.rq_item4, "field 'rq_item4'", ResponseQaItemView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // The re-edit view is taken untyped first so that the same object gets the listener and is
    // saved in view_tv_reedit.
    view = Utils.findRequiredView(source, R.id.tv_reedit, "field 'tvReedit' and method 'onClick'");
    target.tvReedit = Utils.castView(view, R.id.tv_reedit, "field 'tvReedit'", TextView.class);
    view_tv_reedit = view;
    // Debounced: a second tap that comes before the main thread re-enables clicks is dropped, so
    // onClick runs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llStatus = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'llStatus'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so calling unbind twice throws instead of repeating the teardown.
    this.target = null;

    target.rlTop = null;
    target.iv_avatar = null;
    target.tv_name = null;
    target.tv_time = null;
    target.iv_cover = null;
    target.tv_title = null;
    target.line2 = null;
    target.rq_item1 = null;
    target.rq_item2 = null;
    target.rq_item3 = null;
    target.rq_item4 = null;
    target.tvStatus = null;
    target.tvReedit = null;
    target.llStatus = null;
    target.llContent = null;
    // Detaching the listener drops the reference from the view back to the activity, which the
    // anonymous class captured.
    view_tv_reedit.setOnClickListener(null);
    view_tv_reedit = null;
  }
}
