/*
 * Binds rlTitle and svContainer of ViewAllPhotoFragment and sends taps on ll_back and btn_share to
 * its onClick through debouncing listeners. Those two clickable views get no fragment field and
 * are held only in view_ fields. unbind nulls the two fields, removes both listeners and throws if
 * it is called twice.
 */
package com.fx.hxq.ui.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fx.hxq.R;
/**
 * Attaches the view fields and click handlers of ViewAllPhotoFragment. unbind undoes both.
 */
public class ViewAllPhotoFragment_ViewBinding implements Unbinder {
  private ViewAllPhotoFragment target;

  /**
   * Held only so unbind can detach the listener.
   */
  private View view_ll_back;

  private View view_btn_share;

  @UiThread
  public ViewAllPhotoFragment_ViewBinding(final ViewAllPhotoFragment target, View source) {
    this.target = target;

    View view;
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.svContainer = Utils.findRequiredViewAsType(source, R.id.sv_container, "field 'svContainer'", ScrollView.class);
    // The view is looked up without a cast, since only the listener needs it; a missing id still
    // throws.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewAllPhotoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.svContainer = null;
    // Removing the listener releases the lambda, which captures the fragment.
    view_ll_back.setOnClickListener(null);
    view_ll_back = null;
    view_btn_share.setOnClickListener(null);
    view_btn_share = null;
  }
}
