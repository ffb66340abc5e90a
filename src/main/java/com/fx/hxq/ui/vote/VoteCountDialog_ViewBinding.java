/*
 * Binds four buttons of VoteCountDialog by id, routes each one's click to the dialog's single
 * onViewClicked(View), and in unbind nulls the fields and removes the listeners.
 */
package com.fx.hxq.ui.vote;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fx.hxq.R;
/**
 * Attaches the view fields and click handlers of VoteCountDialog. unbind undoes both.
 */
public class VoteCountDialog_ViewBinding implements Unbinder {
  private VoteCountDialog target;

  /**
   * Each bound view is kept apart from the dialog's field so unbind can still reach it to remove
   * its listener after the dialog's fields are nulled.
   */
  private View view_btn_one;

  private View view_btn_two;

  private View view_btn_three;

  private View view_btn_cancel;

  @UiThread
  public VoteCountDialog_ViewBinding(final VoteCountDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and castView throws when the view is not a
    // Button; either way binding fails here.
    view = Utils.findRequiredView(source, R.id.btn_one, "field 'btnOne' and method 'onViewClicked'");
    target.btnOne = Utils.castView(view, R.id.btn_one, "field 'btnOne'", Button.class);
    view_btn_one = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread's next loop pass,
    // and that gate is shared by all such listeners, so a quick double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through unchanged, so one handler serves all four buttons and
        // can branch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_two, "field 'btnTwo' and method 'onViewClicked'");
    target.btnTwo = Utils.castView(view, R.id.btn_two, "field 'btnTwo'", Button.class);
    view_btn_two = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_three, "field 'btnThree' and method 'onViewClicked'");
    target.btnThree = Utils.castView(view, R.id.btn_three, "field 'btnThree'", Button.class);
    view_btn_three = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    view_btn_cancel = view;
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
    VoteCountDialog target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOne = null;
    target.btnTwo = null;
    target.btnThree = null;
    target.btnCancel = null;
    // Removing the listeners drops their references to the dialog, which each anonymous listener
    // holds as target.
    view_btn_one.setOnClickListener(null);
    view_btn_one = null;
    view_btn_two.setOnClickListener(null);
    view_btn_two = null;
    view_btn_three.setOnClickListener(null);
    view_btn_three = null;
    view_btn_cancel.setOnClickListener(null);
    view_btn_cancel = null;
  }
}
