/*
 * Binds the four title-bar views that ViewAlbumPhotoActivity adds on top of its parent's binding,
 * and clears them on unbind. The one-argument constructor searches the window's decor view. The
 * parent constructor runs first, so inherited fields are bound before these. unbind clears this
 * class's fields and then delegates to super.unbind.
 */
package com.fx.hxq.ui.mine.user;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.fx.hxq.R;
import com.fx.hxq.module.album.ViewBigPhotoActivity_ViewBinding;
import com.talrarel.helper.view.resize.RRelativeLayout;

public class ViewAlbumPhotoActivity_ViewBinding extends ViewBigPhotoActivity_ViewBinding {
    private ViewAlbumPhotoActivity target;


    @UiThread
    public ViewAlbumPhotoActivity_ViewBinding(ViewAlbumPhotoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ViewAlbumPhotoActivity_ViewBinding(ViewAlbumPhotoActivity target, View source) {
        super(target, source);
        this.target = target;
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'rlTitle'", RRelativeLayout.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.view_back, "field 'ivBack'", ImageView.class);
        // line is declared as a plain View, so it is looked up without a type cast.
        target.line = Utils.findRequiredView(source, R.id.line1, "field 'line'");
        target.btnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btnShare'", Button.class);
    }


    @Override
    public void unbind() {
        ViewAlbumPhotoActivity target = this.target;
        // A second unbind throws here, before super.unbind runs again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.rlTitle = null;
        target.ivBack = null;
        target.line = null;
        target.btnShare = null;
        super.unbind();

    }
}
