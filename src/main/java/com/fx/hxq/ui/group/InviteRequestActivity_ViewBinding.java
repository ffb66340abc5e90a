/*
 * Binds InviteRequestActivity's name input and its length-limit label. These are added on top of
 * the bindings that AcFeedBack_ViewBinding sets for the same target, and unbind clears them again.
 */
package com.fx.hxq.ui.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.fx.hxq.R;
import com.fx.hxq.ui.mine.AcFeedBack_ViewBinding;
/**
 * Attaches the view fields and click handlers of InviteRequestActivity. unbind undoes both.
 */
public class InviteRequestActivity_ViewBinding extends AcFeedBack_ViewBinding {
  private InviteRequestActivity target;

  @UiThread
  public InviteRequestActivity_ViewBinding(final InviteRequestActivity target, View source) {
    // The parent constructor runs first, so its views are bound before the two fields below.
    super(target, source);
    this.target = target;

    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.tvNameLimit = Utils.findRequiredViewAsType(source, R.id.tv_name_limit, "field 'tvNameLimit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteRequestActivity target = this.target;
    // Because the target reference is cleared on the first call, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtName = null;
    target.tvNameLimit = null;
    // The parent's fields are cleared last, after this class has nulled its own. @CallSuper
    // requires any override to keep this call.
    super.unbind();
  }
}
