/*
 * Binds the activity's home_content and home_content1 frames into newsLayout and allLayout,
 * searching the window decor view when no root is given, and nulls both fields on unbind.
 */
package com.fx.hxq.ui.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fx.hxq.R;

public class PhotoNewsActivity_ViewBinding implements Unbinder {
  private PhotoNewsActivity target;

  @UiThread
  public PhotoNewsActivity_ViewBinding(PhotoNewsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoNewsActivity_ViewBinding(PhotoNewsActivity target, View source) {
    this.target = target;

    // Both lookups fail if a view is missing or is not a FrameLayout, so the layout must declare
    // both ids.
    target.newsLayout = Utils.findRequiredViewAsType(source, R.id.home_content, "field 'newsLayout'", FrameLayout.class);
    target.allLayout = Utils.findRequiredViewAsType(source, R.id.home_content1, "field 'allLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoNewsActivity target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newsLayout = null;
    target.allLayout = null;
  }
}
