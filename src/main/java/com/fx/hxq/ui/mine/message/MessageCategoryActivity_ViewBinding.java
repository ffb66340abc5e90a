/*
 * Binds MessageCategoryActivity's svContainer to the view with id sv_container. By default the
 * view is looked up in the activity window's decor view; the two-argument constructor takes
 * another root. unbind clears the field and drops the target.
 */
package com.fx.hxq.ui.mine.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fx.hxq.R;
import com.talrarel.helper.view.SRecycleView;

public class MessageCategoryActivity_ViewBinding implements Unbinder {
    private MessageCategoryActivity target;

    @UiThread
    public MessageCategoryActivity_ViewBinding(MessageCategoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageCategoryActivity_ViewBinding(MessageCategoryActivity target, View source) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType throws if the id is missing or the view is not an
        // SRecycleView.
        target.svContainer = Utils.findRequiredViewAsType(source, R.id.sv_container, "field 'svContainer'", SRecycleView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageCategoryActivity target = this.target;
        // A second unbind call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.svContainer = null;
    }
}
