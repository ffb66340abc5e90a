/*
 * Butter Knife binding for StarProfileActivity. It finds sv_container in the given view, or the
 * decor view, and stores it in scrollView. unbind clears the field and the stored target.
 */
package com.fx.hxq.ui.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fx.hxq.R;
import com.talrarel.helper.recycle.ScollViewRefreshLayout;

public class StarProfileActivity_ViewBinding implements Unbinder {
  private StarProfileActivity target;

  @UiThread
  public StarProfileActivity_ViewBinding(StarProfileActivity target) {
    // Only finds the container once the activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StarProfileActivity_ViewBinding(StarProfileActivity target, View source) {
    this.target = target;

    target.scrollView = Utils.findRequiredViewAsType(source, R.id.sv_container, "field 'scrollView'", ScollViewRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StarProfileActivity target = this.target;
    // Throws on a second unbind, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
  }
}
