/*
 * Connects each view in one user-topic list row to a field of UserSceneAdapter.ViewHolder, and
 * later releases those fields. The constructor finds every view by id inside the inflated row and
 * casts it to the field's declared type. Butter Knife's Utils.findRequiredViewAsType throws if an
 * id is absent or has a different type. unbind sets the same fields to null and drops the holder
 * reference. The constructor must run before unbind, and unbind may run only once.
 */
package com.fx.hxq.ui.mine.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fx.hxq.R;
import com.talrarel.helper.view.RoundAngleImageView;

public class UserSceneAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the bound holder until unbind; null afterwards means the bindings have already been
     * cleared.
     */
    private UserSceneAdapter.ViewHolder target;

    @UiThread
    public UserSceneAdapter$ViewHolder_ViewBinding(UserSceneAdapter.ViewHolder target, View source) {
        this.target = target;

        // The quoted field name is used only in the exception message if R.id.text_content is
        // missing from the row layout.
        target.textContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'textContent'", TextView.class);
        target.ima1 = Utils.findRequiredViewAsType(source, R.id.ima_1, "field 'ima1'", RoundAngleImageView.class);
        target.ima2 = Utils.findRequiredViewAsType(source, R.id.ima_2, "field 'ima2'", RoundAngleImageView.class);
        target.ima3 = Utils.findRequiredViewAsType(source, R.id.ima_3, "field 'ima3'", RoundAngleImageView.class);
        target.layoutImage = Utils.findRequiredViewAsType(source, R.id.layout_image, "field 'layoutImage'", LinearLayout.class);
        target.textMorePicture = Utils.findRequiredViewAsType(source, R.id.text_more_picture, "field 'textMorePicture'", TextView.class);
        target.textBrowseCount = Utils.findRequiredViewAsType(source, R.id.text_browse_count, "field 'textBrowseCount'", TextView.class);
        target.ivLikeIcon = Utils.findRequiredViewAsType(source, R.id.iv_like_icon, "field 'ivLikeIcon'", ImageView.class);
        target.tvLikeContent = Utils.findRequiredViewAsType(source, R.id.tv_like_content, "field 'tvLikeContent'", TextView.class);
        target.llLike = Utils.findRequiredViewAsType(source, R.id.ll_like, "field 'llLike'", LinearLayout.class);
        target.textComment = Utils.findRequiredViewAsType(source, R.id.text_comment, "field 'textComment'", TextView.class);
        target.imaShare = Utils.findRequiredViewAsType(source, R.id.ima_share, "field 'imaShare'", ImageView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvStarName = Utils.findRequiredViewAsType(source, R.id.tv_starname, "field 'tvStarName'", TextView.class);
        // The field keeps its spelling tvDelele, matching the holder's declaration.
        target.tvDelele = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelele'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        UserSceneAdapter.ViewHolder target = this.target;
        // A second unbind throws IllegalStateException instead of silently nulling fields that are
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The holder reference is dropped before the views, so this binding no longer keeps the
        // holder reachable.
        this.target = null;

        target.textContent = null;
        target.ima1 = null;
        target.ima2 = null;
        target.ima3 = null;
        target.layoutImage = null;
        target.textMorePicture = null;
        target.textBrowseCount = null;
        target.ivLikeIcon = null;
        target.tvLikeContent = null;
        target.llLike = null;
        target.textComment = null;
        target.imaShare = null;
        target.tvTime = null;
        target.tvStarName = null;
        target.tvDelele = null;
    }
}
