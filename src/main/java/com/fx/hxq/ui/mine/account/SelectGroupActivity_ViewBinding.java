/*
 * Looks up SelectGroupActivity's list container (an NRecycleView) and its LetterView side index
 * and stores them in the activity's fields. No click handlers are attached here, so unbind only
 * nulls these two fields. It throws if it is called a second time.
 */
package com.fx.hxq.ui.mine.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import com.fx.hxq.ui.ask.view.LetterView;
import com.talrarel.helper.view.NRecycleView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fx.hxq.R;
/**
 * Attaches the view fields and click handlers of SelectGroupActivity. unbind undoes both.
 */
public class SelectGroupActivity_ViewBinding implements Unbinder {
  private SelectGroupActivity target;

  @UiThread
  public SelectGroupActivity_ViewBinding(final SelectGroupActivity target, View source) {
    this.target = target;

    View view;
    // Both lookups throw if the id is absent or the view has another type, so the activity never
    // sees a null here after binding succeeds.
    target.nvContainer = Utils.findRequiredViewAsType(source, R.id.nv_container, "field 'nvContainer'", NRecycleView.class);
    target.letterView = Utils.findRequiredViewAsType(source, R.id.letter_view, "field 'letterView'", LetterView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectGroupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a repeated call fails at the check above.
    this.target = null;

    target.nvContainer = null;
    target.letterView = null;
  }
}
