/*
 * Binds the four text views of a StarCanvassAdapter row from its item view into the holder's
 * fields, and unbind nulls them again. Unlike the activity bindings, it attaches no click
 * listeners; the adapter sets those in onBindViewHolder.
 */
package com.fx.hxq.ui.group.support;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fx.hxq.R;

public class StarCanvassAdapter$TabViewHolder_ViewBinding implements Unbinder {
  private StarCanvassAdapter.TabViewHolder target;

  @UiThread
  public StarCanvassAdapter$TabViewHolder_ViewBinding(StarCanvassAdapter.TabViewHolder target,
      View source) {
    // Kept so that unbind can null the holder's fields and detect a repeated call.
    this.target = target;

    // Throws if the item layout lacks the id or the view is not a TextView.
    target.tvSupportValue = Utils.findRequiredViewAsType(source, R.id.tv_support_value, "field 'tvSupportValue'", TextView.class);
    target.tvAddPopularity = Utils.findRequiredViewAsType(source, R.id.tv_add_popularity, "field 'tvAddPopularity'", TextView.class);
    target.tvSupport = Utils.findRequiredViewAsType(source, R.id.tv_support, "field 'tvSupport'", TextView.class);
    target.tvCash = Utils.findRequiredViewAsType(source, R.id.tv_cash, "field 'tvCash'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StarCanvassAdapter.TabViewHolder target = this.target;
    // A second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSupportValue = null;
    target.tvAddPopularity = null;
    target.tvSupport = null;
    target.tvCash = null;
  }
}
