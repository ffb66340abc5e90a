/*
 * Binds PKMyFriendFragment's invite button and recycler container from the given root view, then
 * wires the button to onViewClicked through a debouncing listener. The constructor must run on the
 * UI thread once the layout exists, and unbind is the matching one-shot teardown.
 */
package com.fx.hxq.ui.ask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import android.widget.Button;
import com.talrarel.helper.view.SRecycleView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fx.hxq.R;
/**
 * Attaches the view fields and click handlers of PKMyFriendFragment. unbind undoes both.
 */
public class PKMyFriendFragment_ViewBinding implements Unbinder {
  private PKMyFriendFragment target;

  private View view_btn_invite;

  @UiThread
  public PKMyFriendFragment_ViewBinding(final PKMyFriendFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if btn_invite is absent; the plain View is
    // kept in view_btn_invite so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_invite, "field 'btnInvite' and method 'onViewClicked'");
    target.btnInvite = Utils.castView(view, R.id.btn_invite, "field 'btnInvite'", Button.class);
    view_btn_invite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.svContainer = Utils.findRequiredViewAsType(source, R.id.sv_container, "field 'svContainer'", SRecycleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PKMyFriendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind hits the check above and throws.
    this.target = null;

    target.btnInvite = null;
    target.svContainer = null;
    view_btn_invite.setOnClickListener(null);
    view_btn_invite = null;
  }
}
