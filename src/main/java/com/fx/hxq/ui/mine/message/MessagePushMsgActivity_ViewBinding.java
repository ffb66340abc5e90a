/*
 * Binds MessagePushMsgActivity's svContainer to the NRecycleView with id sv_container. It searches
 * the window's decor view unless given another root. unbind clears the field and the target.
 */
package com.fx.hxq.ui.mine.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fx.hxq.R;
import com.talrarel.helper.view.NRecycleView;

public class MessagePushMsgActivity_ViewBinding implements Unbinder {
    private MessagePushMsgActivity target;

    @UiThread
    public MessagePushMsgActivity_ViewBinding(MessagePushMsgActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessagePushMsgActivity_ViewBinding(MessagePushMsgActivity target, View source) {
        this.target = target;

        // Throws if sv_container is missing or is not an NRecycleView, so the layout this activity
        // sets must contain it.
        target.svContainer = Utils.findRequiredViewAsType(source, R.id.sv_container, "field 'svContainer'", NRecycleView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessagePushMsgActivity target = this.target;
        // unbind may run once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.svContainer = null;
    }
}
