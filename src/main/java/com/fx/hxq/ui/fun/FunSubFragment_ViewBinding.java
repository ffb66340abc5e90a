/*
 * Copies the view with id sv_container out of a fragment's root view into the fragment's
 * svContainer field, and releases that reference again on unbind.
 */
package com.fx.hxq.ui.fun;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fx.hxq.R;
import com.talrarel.helper.view.SRecycleView;

public class FunSubFragment_ViewBinding implements Unbinder {
    private FunSubFragment target;
    @UiThread
    public FunSubFragment_ViewBinding(FunSubFragment target, View source) {
        this.target = target;
        target.svContainer = Utils.findRequiredViewAsType(source, R.id.sv_container, "field 'svContainer'", SRecycleView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FunSubFragment target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.svContainer = null;
    }
}
