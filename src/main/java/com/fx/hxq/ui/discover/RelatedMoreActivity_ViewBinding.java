/*
 * Binds RelatedMoreActivity's svContainer field to the R.id.sv_container view and clears it on
 * unbind. By default it searches the activity's decor view.
 */
package com.fx.hxq.ui.discover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fx.hxq.R;
import com.talrarel.helper.view.SRecycleView;

public class RelatedMoreActivity_ViewBinding implements Unbinder {
  private RelatedMoreActivity target;

  @UiThread
  public RelatedMoreActivity_ViewBinding(RelatedMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RelatedMoreActivity_ViewBinding(RelatedMoreActivity target, View source) {
    this.target = target;

    target.svContainer = Utils.findRequiredViewAsType(source, R.id.sv_container, "field 'svContainer'", SRecycleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RelatedMoreActivity target = this.target;
    // A second unbind call throws, because target is nulled on the first one, so each binding can
    // be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svContainer = null;
  }
}
