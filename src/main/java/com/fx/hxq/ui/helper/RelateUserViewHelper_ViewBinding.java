/*
 * Fills and clears the eight annotated view fields of RelateUserViewHelper. ButterKnife.bind
 * resolves this class by the target's name, and the Unbinder it returns is this object. The
 * constructor assigns each field from the source view by id, and unbind sets each one back to
 * null.
 */
package com.fx.hxq.ui.helper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fx.hxq.R;
import com.fx.hxq.view.BlueVipImageView;

public class RelateUserViewHelper_ViewBinding implements Unbinder {
    private RelateUserViewHelper target;

    @UiThread
    public RelateUserViewHelper_ViewBinding(RelateUserViewHelper target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type, and the
        // message names the field.
        target.ivRelateAvatar = Utils.findRequiredViewAsType(source, R.id.iv_relate_avatar, "field 'ivRelateAvatar'", BlueVipImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.ivWing = Utils.findRequiredViewAsType(source, R.id.iv_wing, "field 'ivWing'", ImageView.class);
        target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
        target.tvRelateDesc = Utils.findRequiredViewAsType(source, R.id.tv_relate_desc, "field 'tvRelateDesc'", TextView.class);
        target.ivChange = Utils.findRequiredViewAsType(source, R.id.iv_change, "field 'ivChange'", ImageView.class);
        target.tvChange = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tvChange'", TextView.class);
        target.llFollow = Utils.findRequiredViewAsType(source, R.id.ll_follow, "field 'llFollow'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RelateUserViewHelper target = this.target;
        // A second unbind throws. RelateUserViewHelper.onDestroy drops its reference after the
        // first call, so that path never unbinds twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, which marks the bindings as gone.
        this.target = null;

        target.ivRelateAvatar = null;
        target.tvName = null;
        target.ivWing = null;
        target.ivVip = null;
        target.tvRelateDesc = null;
        target.ivChange = null;
        target.tvChange = null;
        target.llFollow = null;
    }
}
