/*
 * Binds the activity's single list field from a root view and clears it on unbind. By default the
 * root is the window's decor view, and a second unbind throws.
 */
package com.fx.hxq.ui.discover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fx.hxq.R;
import com.talrarel.helper.view.NRecycleView;

public class AboutGroupActivity_ViewBinding implements Unbinder {
    private AboutGroupActivity target;

    @UiThread
    public AboutGroupActivity_ViewBinding(AboutGroupActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AboutGroupActivity_ViewBinding(AboutGroupActivity target, View source) {
        this.target = target;
        // Throws an IllegalStateException naming the field if the layout lacks this id or holds a
        // different view type there.
        target.svContainer = Utils.findRequiredViewAsType(source, R.id.sv_container, "field 'svContainer'", NRecycleView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AboutGroupActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.svContainer = null;
    }
}
