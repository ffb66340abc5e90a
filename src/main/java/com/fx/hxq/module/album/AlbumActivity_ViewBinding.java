/*
 * Wires seven views of an AlbumActivity into its fields and later clears them. The constructor
 * looks up each id inside a source view and casts it, throwing if a view is absent or of another
 * type; unbind nulls the same fields so the activity keeps no view references.
 */
package com.fx.hxq.module.album;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fx.hxq.R;
import com.talrarel.helper.view.NRecycleView;

public class AlbumActivity_ViewBinding implements Unbinder {
    private AlbumActivity target;

    @UiThread
    public AlbumActivity_ViewBinding(AlbumActivity target) {
        // Without an explicit source, the lookups search the activity's whole window through its
        // decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AlbumActivity_ViewBinding(AlbumActivity target, View source) {
        this.target = target;
        target.myGrid = Utils.findRequiredViewAsType(source, R.id.myGrid, "field 'myGrid'", NRecycleView.class);
        target.nvList = Utils.findRequiredViewAsType(source, R.id.nv_list, "field 'nvList'", NRecycleView.class);
        target.rlListCover = Utils.findRequiredViewAsType(source, R.id.rl_list_cover, "field 'rlListCover'", RelativeLayout.class);
        target.preview = Utils.findRequiredViewAsType(source, R.id.preview, "field 'preview'", Button.class);
        target.okButton = Utils.findRequiredViewAsType(source, R.id.ok_button, "field 'okButton'", Button.class);
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", RelativeLayout.class);
        target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AlbumActivity target = this.target;
        // A second unbind throws rather than silently doing nothing, since the first one cleared
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the stored target first marks this binding as used, even though the fields are
        // nulled only afterwards.
        this.target = null;

        target.myGrid = null;
        target.nvList = null;
        target.rlListCover = null;
        target.preview = null;
        target.okButton = null;
        target.bottomLayout = null;
        target.tvFinish = null;
    }
}
