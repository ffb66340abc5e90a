/*
 * Butter Knife binding that looks up four views in the source view and stores them in AcFeedBack's
 * fields, with no listeners set. The constructor fills the fields and unbind nulls them, after
 * which the binding cannot be used again.
 */
package com.fx.hxq.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fx.hxq.R;
/**
 * Attaches the view fields and click handlers of AcFeedBack. unbind undoes both.
 */
public class AcFeedBack_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null marks the binding as cleared.
   */
  private AcFeedBack target;

  @UiThread
  public AcFeedBack_ViewBinding(final AcFeedBack target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field in its message, when the id is missing or
    // the view has another type, so a layout change fails at bind time rather than later.
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    target.edtContact = Utils.findRequiredViewAsType(source, R.id.edt_contact, "field 'edtContact'", EditText.class);
    target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tvLimit'", TextView.class);
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wecha, "field 'tvWechat'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AcFeedBack target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtContent = null;
    target.edtContact = null;
    target.tvLimit = null;
    target.tvWechat = null;
  }
}
