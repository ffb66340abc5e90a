/*
 * Assigns FunFragment's title view and recycler list from the inflated layout, and nulls both in
 * unbind; a second unbind call throws.
 */
package com.fx.hxq.ui.fun;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fx.hxq.R;
import com.talrarel.helper.view.SRecycleView;

public class FunFragment_ViewBinding implements Unbinder {
    private FunFragment target;

    @UiThread
    public FunFragment_ViewBinding(FunFragment target, View source) {
        this.target = target;

        target.vTitle = Utils.findRequiredView(source, R.id.v_title, "field 'vTitle'");
        target.svContainer = Utils.findRequiredViewAsType(source, R.id.sv_container, "field 'svContainer'", SRecycleView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FunFragment target = this.target;
        // A null target means unbind already ran.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.vTitle = null;
        target.svContainer = null;
    }
}
