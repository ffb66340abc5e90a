/*
 * Binds eight views of the activity to its fields by id. Three of them, ivSelect, rlSelectInt and
 * btnLaunch, get a debouncing click listener that calls onViewClicked with the tapped view. The
 * three clickable views are also kept in fields of this binding, so unbind can remove their
 * listeners after it clears the activity's fields. The constructor expects a source view that
 * contains every id, because ButterKnife's required-view lookups throw when one is missing.
 */
package com.fx.hxq.ui.starwar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fx.hxq.R;
/**
 * Attaches the view fields and click handlers of StirupStarwarActivity. unbind undoes both.
 */
public class StirupStarwarActivity_ViewBinding implements Unbinder {
  private StirupStarwarActivity target;

  /**
   * These three references exist only so that unbind can detach the click listeners. The
   * activity's own fields are nulled separately.
   */
  private View view_iv_select;

  private View view_rl_select_int;

  private View view_btn_launch;

  @UiThread
  public StirupStarwarActivity_ViewBinding(final StirupStarwarActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up once with findRequiredView, then cast for the field. The same
    // reference is reused to attach the listener.
    view = Utils.findRequiredView(source, R.id.iv_select, "field 'ivSelect' and method 'onViewClicked'");
    target.ivSelect = Utils.castView(view, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    view_iv_select = view;
    // ButterKnife's DebouncingOnClickListener ignores repeated clicks until the main thread has
    // moved past the previous one. All three views share onViewClicked, so that method must tell
    // them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivChange = Utils.findRequiredViewAsType(source, R.id.iv_change, "field 'ivChange'", ImageView.class);
    target.tvVoteValue = Utils.findRequiredViewAsType(source, R.id.tv_votevalue, "field 'tvVoteValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_select_int, "field 'rlSelectInt' and method 'onViewClicked'");
    // The view is cast to LinearLayout, so the layout's view with this id must be a LinearLayout
    // for binding to succeed.
    target.rlSelectInt = Utils.castView(view, R.id.rl_select_int, "field 'rlSelectInt'", LinearLayout.class);
    view_rl_select_int = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtTitle = Utils.findRequiredViewAsType(source, R.id.edt_title, "field 'edtTitle'", EditText.class);
    target.edtOpinion = Utils.findRequiredViewAsType(source, R.id.edt_opinion, "field 'edtOpinion'", EditText.class);
    target.llSelect = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_launch, "field 'btnLaunch' and method 'onViewClicked'");
    target.btnLaunch = Utils.castView(view, R.id.btn_launch, "field 'btnLaunch'", Button.class);
    view_btn_launch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StirupStarwarActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSelect = null;
    target.ivChange = null;
    target.tvVoteValue = null;
    target.rlSelectInt = null;
    target.edtTitle = null;
    target.edtOpinion = null;
    target.llSelect = null;
    target.btnLaunch = null;
    // Listeners are removed from the saved views, not from the activity's fields, because those
    // fields were just set to null.
    view_iv_select.setOnClickListener(null);
    view_iv_select = null;
    view_rl_select_int.setOnClickListener(null);
    view_rl_select_int = null;
    view_btn_launch.setOnClickListener(null);
    view_btn_launch = null;
  }
}
