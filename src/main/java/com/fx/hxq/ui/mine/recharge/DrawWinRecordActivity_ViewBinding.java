/*
 * Binds DrawWinRecordActivity's list view by id and clears it on unbind; the one-argument
 * constructor looks the view up in the activity window's decor view.
 */
package com.fx.hxq.ui.mine.recharge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fx.hxq.R;
import com.talrarel.helper.view.SRecycleView;

public class DrawWinRecordActivity_ViewBinding implements Unbinder {
    private DrawWinRecordActivity target;

    @UiThread
    public DrawWinRecordActivity_ViewBinding(DrawWinRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DrawWinRecordActivity_ViewBinding(DrawWinRecordActivity target, View source) {
        this.target = target;

        // A required lookup throws if sv_container is absent or not an SRecycleView.
        target.svContainer = Utils.findRequiredViewAsType(source, R.id.sv_container, "field 'svContainer'", SRecycleView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DrawWinRecordActivity target = this.target;
        // Unbinding works once; target is nulled right after, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.svContainer = null;
    }
}
