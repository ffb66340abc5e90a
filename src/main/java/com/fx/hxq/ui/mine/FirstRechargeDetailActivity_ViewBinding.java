/*
 * Binds and releases the two views of FirstRechargeDetailActivity. The two-argument constructor
 * looks up wbContent and btnRecharge in the given root view and fails if either is missing or of
 * the wrong type. The one-argument constructor uses the activity's window decor view as that root.
 * unbind nulls both fields; a second call throws IllegalStateException because target was already
 * set to null.
 */
package com.fx.hxq.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fx.hxq.R;
import com.talrarel.helper.web.CustomWebView;

public class FirstRechargeDetailActivity_ViewBinding implements Unbinder {
  private FirstRechargeDetailActivity target;

  @UiThread
  public FirstRechargeDetailActivity_ViewBinding(FirstRechargeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FirstRechargeDetailActivity_ViewBinding(FirstRechargeDetailActivity target, View source) {
    this.target = target;

    target.wbContent = Utils.findRequiredViewAsType(source, R.id.wb_content, "field 'wbContent'", CustomWebView.class);
    target.btnRecharge = Utils.findRequiredViewAsType(source, R.id.btn_recharge, "field 'btnRecharge'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstRechargeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wbContent = null;
    target.btnRecharge = null;
  }
}
