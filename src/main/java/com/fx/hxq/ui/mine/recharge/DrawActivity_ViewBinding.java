/*
 * Looks up DrawActivity's draw view, header group and record text by id inside the source view and
 * stores them in the activity's fields, then routes clicks on the record text to onViewClicked.
 * unbind reverses this and may run only once.
 */
package com.fx.hxq.ui.mine.recharge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import android.view.ViewGroup;
import android.widget.TextView;
import com.fx.hxq.view.DrawView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fx.hxq.R;
/**
 * Attaches the view fields and click handlers of DrawActivity. unbind undoes both.
 */
public class DrawActivity_ViewBinding implements Unbinder {
  private DrawActivity target;

  /**
   * Kept so unbind can detach the listener from this exact view after the activity's field has
   * already been nulled.
   */
  private View view_tv_record;

  @UiThread
  public DrawActivity_ViewBinding(final DrawActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws IllegalStateException, and the quoted text
    // names the field in the message.
    target.dvDraw = Utils.findRequiredViewAsType(source, R.id.dv_draw, "field 'dvDraw'", DrawView.class);
    target.vDrawHead = Utils.findRequiredViewAsType(source, R.id.v_draw_head, "field 'vDrawHead'", ViewGroup.class);
    // Found once and then cast, because the same view serves as both the tvRecord field and the
    // click source.
    view = Utils.findRequiredView(source, R.id.tv_record, "field 'tvRecord' and method 'onViewClicked'");
    target.tvRecord = Utils.castView(view, R.id.tv_record, "field 'tvRecord'", TextView.class);
    view_tv_record = view;
    // Butter Knife's debouncing listener drops a second click that arrives before the first one's
    // re-enable has run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DrawActivity target = this.target;
    // A second unbind throws; target is nulled before the fields so the binding keeps no reference
    // to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dvDraw = null;
    target.vDrawHead = null;
    target.tvRecord = null;
    // Removing the listener drops the anonymous class's hold on the old activity.
    view_tv_record.setOnClickListener(null);
    view_tv_record = null;
  }
}
