/*
 * Assigns GroupRewardDialog's two view fields by looking each id up as a required view of the
 * expected type. unbind() nulls the fields and its own target reference.
 */
package com.fx.hxq.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fx.hxq.R;
import com.talrarel.helper.view.NRecycleView;

public class GroupRewardDialog_ViewBinding implements Unbinder {
    private GroupRewardDialog target;

    @UiThread
    public GroupRewardDialog_ViewBinding(GroupRewardDialog target) {
        // Uses the dialog window's decor view as the root for the lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GroupRewardDialog_ViewBinding(GroupRewardDialog target, View source) {
        this.target = target;

        target.nvContainer = Utils.findRequiredViewAsType(source, R.id.nv_container, "field 'nvContainer'", NRecycleView.class);
        target.tvReceive = Utils.findRequiredViewAsType(source, R.id.tv_receive, "field 'tvReceive'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupRewardDialog target = this.target;
        // A second unbind throws, because the first one already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nvContainer = null;
        target.tvReceive = null;
    }
}
