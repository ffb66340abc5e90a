/*
 * Fills SubmitQuestionActivity's fifteen view fields from the given root and routes taps on the
 * cover area, the star chooser and the submit text to one onClick method. Every lookup is
 * required, the five SubmitQuestionItemView fields included, so a missing id or wrong widget type
 * stops construction with an exception. The three clickable views are also stored here, because
 * unbind nulls the activity's fields before it removes their listeners.
 */
package com.fx.hxq.ui.ask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.fx.hxq.view.SubmitQuestionItemView;
import com.talrarel.helper.view.RoundAngleImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fx.hxq.R;
/**
 * Attaches the view fields and click handlers of SubmitQuestionActivity. unbind undoes both.
 */
public class SubmitQuestionActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings are already
   * gone.
   */
  private SubmitQuestionActivity target;

  /**
   * Stored so unbind can clear the cover listener; view_ll_choose_star and view_tv_submit do the
   * same for their views.
   */
  private View view_rl_cover;

  private View view_ll_choose_star;

  private View view_tv_submit;

  @UiThread
  public SubmitQuestionActivity_ViewBinding(final SubmitQuestionActivity target, View source) {
    this.target = target;

    View view;
    target.edtTitle = Utils.findRequiredViewAsType(source, R.id.edt_title, "field 'edtTitle'", SubmitQuestionItemView.class);
    target.edtRight = Utils.findRequiredViewAsType(source, R.id.edt_right, "field 'edtRight'", SubmitQuestionItemView.class);
    target.edtError1 = Utils.findRequiredViewAsType(source, R.id.edt_error1, "field 'edtError1'", SubmitQuestionItemView.class);
    target.edtError2 = Utils.findRequiredViewAsType(source, R.id.edt_error2, "field 'edtError2'", SubmitQuestionItemView.class);
    target.edtError3 = Utils.findRequiredViewAsType(source, R.id.edt_error3, "field 'edtError3'", SubmitQuestionItemView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundAngleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_cover, "field 'rlCover' and method 'onClick'");
    target.rlCover = Utils.castView(view, R.id.rl_cover, "field 'rlCover'", RelativeLayout.class);
    view_rl_cover = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivTopCover = Utils.findRequiredViewAsType(source, R.id.iv_top_cover, "field 'ivTopCover'", ImageView.class);
    // The iv_add id must resolve to a LinearLayout, or the typed lookup throws.
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", LinearLayout.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.tvChooseStar = Utils.findRequiredViewAsType(source, R.id.tv_choose_star, "field 'tvChooseStar'", TextView.class);
    // An untyped lookup first, so the same reference can carry the listener and be saved; castView
    // then checks that it is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_choose_star, "field 'llChooseStar' and method 'onClick'");
    target.llChooseStar = Utils.castView(view, R.id.ll_choose_star, "field 'llChooseStar'", LinearLayout.class);
    view_ll_choose_star = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view_tv_submit = view;
    // Debounced: a second tap on submit that comes before the main thread re-enables clicks is
    // dropped, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three views share onClick, so the activity has to tell them apart by the view passed
        // in.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitQuestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a repeated unbind throws at the check above.
    this.target = null;

    target.edtTitle = null;
    target.edtRight = null;
    target.edtError1 = null;
    target.edtError2 = null;
    target.edtError3 = null;
    target.ivCover = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.rlCover = null;
    target.ivTopCover = null;
    target.ivAdd = null;
    target.ivArrow = null;
    target.tvChooseStar = null;
    target.llChooseStar = null;
    target.tvSubmit = null;
    // Each anonymous listener holds the activity; removing the listeners drops the views'
    // references back to it.
    view_rl_cover.setOnClickListener(null);
    view_rl_cover = null;
    view_ll_choose_star.setOnClickListener(null);
    view_ll_choose_star = null;
    view_tv_submit.setOnClickListener(null);
    view_tv_submit = null;
  }
}
