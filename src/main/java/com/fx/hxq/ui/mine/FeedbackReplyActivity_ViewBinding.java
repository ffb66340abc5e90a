/*
 * Butter Knife binding that fills three TextView fields of FeedbackReplyActivity from the source
 * view and sets no listeners. unbind nulls them and clears the target, so it may run only once.
 */
package com.fx.hxq.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fx.hxq.R;
/**
 * Attaches the view fields and click handlers of FeedbackReplyActivity. unbind undoes both.
 */
public class FeedbackReplyActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind.
   */
  private FeedbackReplyActivity target;

  @UiThread
  public FeedbackReplyActivity_ViewBinding(final FeedbackReplyActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, with the field named in the message, when the id is absent or not a
    // TextView.
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tvFeedback = Utils.findRequiredViewAsType(source, R.id.tv_feedback, "field 'tvFeedback'", TextView.class);
    target.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tvReply'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackReplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTip = null;
    target.tvFeedback = null;
    target.tvReply = null;
  }
}
