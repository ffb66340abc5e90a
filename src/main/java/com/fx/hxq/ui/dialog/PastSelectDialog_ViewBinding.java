/*
 * Looks up three required views in the source view by id and stores them in the dialog's fields;
 * unbind clears the same fields and drops the dialog.
 */
package com.fx.hxq.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import android.widget.Button;
import com.talrarel.helper.view.TextSelectView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fx.hxq.R;
/**
 * Attaches the view fields and click handlers of PastSelectDialog. unbind undoes both.
 */
public class PastSelectDialog_ViewBinding implements Unbinder {
  private PastSelectDialog target;

  @UiThread
  public PastSelectDialog_ViewBinding(final PastSelectDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, if the id is missing or the view has
    // another type.
    target.svContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'svContent'", TextSelectView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PastSelectDialog target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svContent = null;
    target.btnCancel = null;
    target.btnConfirm = null;
  }
}
