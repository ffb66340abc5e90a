/*
 * Wires the flower dialog's annotated fields to views found under a given root and clears them
 * again on unbind. The one-argument constructor uses the dialog window's decor view as the root,
 * so it works only once the dialog has a window with its content set.
 */
package com.fx.hxq.ui.dialog.flower;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fx.hxq.R;
import com.talrarel.helper.view.NRecycleView;

public class GiveFlowerDialog_ViewBinding implements Unbinder {
    private GiveFlowerDialog target;

    @UiThread
    public GiveFlowerDialog_ViewBinding(GiveFlowerDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GiveFlowerDialog_ViewBinding(GiveFlowerDialog target, View source) {
        this.target = target;
        // Each lookup throws an IllegalStateException naming the field when the id is missing from
        // the layout or the view has another type, so a layout change fails at bind time instead
        // of showing up later as a null.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", Button.class);
        target.btnDetail = Utils.findRequiredViewAsType(source, R.id.btn_detail, "field 'btnDetail'", Button.class);
        target.nvOptions = Utils.findRequiredViewAsType(source, R.id.nv_options, "field 'nvOptions'", NRecycleView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GiveFlowerDialog target = this.target;
        // The target is cleared before the fields, so only the first unbind succeeds and any
        // repeat throws. Nulling the fields lets the views be released while the dialog object
        // lives on.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.btnClose = null;
        target.btnDetail = null;
        target.nvOptions = null;
    }
}
