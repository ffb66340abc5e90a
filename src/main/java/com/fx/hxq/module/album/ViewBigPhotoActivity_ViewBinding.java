/*
 * Binds the count TextView of a ViewBigPhotoActivity to its tvItemCount field, searching the
 * window's decor view unless a source view is given; unbind clears that field and may run only
 * once.
 */
package com.fx.hxq.module.album;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fx.hxq.R;

public class ViewBigPhotoActivity_ViewBinding implements Unbinder {
    private ViewBigPhotoActivity target;

    @UiThread
    public ViewBigPhotoActivity_ViewBinding(ViewBigPhotoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ViewBigPhotoActivity_ViewBinding(ViewBigPhotoActivity target, View source) {
        this.target = target;
        target.tvItemCount = Utils.findRequiredViewAsType(source, R.id.count, "field 'tvItemCount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ViewBigPhotoActivity target = this.target;
        // Guards against a second unbind, which throws because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvItemCount = null;
    }
}
