/*
 * Butter Knife binding for HangingActivity that assigns the back and save buttons, an SRecycleView
 * and an avatar ImageView. Clicks on both buttons go to onClicked. The two clicked views are kept
 * so that unbind can detach their listeners after nulling the activity's fields. The binding is
 * single use, as a second unbind throws.
 */
package com.fx.hxq.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import android.widget.Button;
import android.widget.ImageView;
import com.talrarel.helper.view.SRecycleView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fx.hxq.R;
/**
 * Attaches the view fields and click handlers of HangingActivity. unbind undoes both.
 */
public class HangingActivity_ViewBinding implements Unbinder {
  private HangingActivity target;

  /**
   * Used only by unbind, to remove the listener from the save button.
   */
  private View view_btn_save;

  private View view_btn_back;

  @UiThread
  public HangingActivity_ViewBinding(final HangingActivity target, View source) {
    this.target = target;

    View view;
    // Looked up first as a View, which keeps the raw view for the listener, then cast to Button.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    view_btn_back = view;
    // The debouncing listener ignores clicks that come in before the one in progress has finished
    // on the main thread. Both buttons share onClicked, which receives the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    view_btn_save = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.svHanging = Utils.findRequiredViewAsType(source, R.id.sv_hanging, "field 'svHanging'", SRecycleView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HangingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.btnSave = null;
    target.svHanging = null;
    target.ivAvatar = null;
    view_btn_save.setOnClickListener(null);
    view_btn_save = null;
    view_btn_back.setOnClickListener(null);
    view_btn_back = null;
  }
}
