/*
 * Connects the main screen's tab list, four content frames and web view to the activity's fields
 * by looking each one up under a source view, and sets those fields back to null on unbind. The
 * one-argument constructor searches the window's decor view, so the activity's layout must already
 * be set. Each lookup throws if the id is absent or the view has another type.
 */
package com.fx.hxq.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fx.hxq.R;
import com.talrarel.helper.view.NRecycleView;
import com.talrarel.helper.web.CustomWebView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the bindings as cleared.
   */
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searching the decor view finds any view set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.nvTabs = Utils.findRequiredViewAsType(source, R.id.nv_tabs, "field 'nvTabs'", NRecycleView.class);
    target.funLayout = Utils.findRequiredViewAsType(source, R.id.home_content, "field 'funLayout'", FrameLayout.class);
    target.discoverLayout = Utils.findRequiredViewAsType(source, R.id.home_content1, "field 'discoverLayout'", FrameLayout.class);
    target.groupLayout = Utils.findRequiredViewAsType(source, R.id.home_content2, "field 'groupLayout'", FrameLayout.class);
    target.mineLayout = Utils.findRequiredViewAsType(source, R.id.home_content3, "field 'mineLayout'", FrameLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wb_container, "field 'mWebView'", CustomWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind fails here, so callers must unbind once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected while the activity object lives on.
    target.nvTabs = null;
    target.funLayout = null;
    target.discoverLayout = null;
    target.groupLayout = null;
    target.mineLayout = null;
    target.mWebView = null;
  }
}
