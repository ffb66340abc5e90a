/*
 * Binds the nine row views of PushMsgAdapter's holder to their ids in item_message_system: the
 * date, content and subtitle texts, the nav icon, the see button, three row areas (see, center,
 * delete) and the parent row. Binding happens when the holder's constructor calls
 * ButterKnife.bind. unbind nulls each field and the target.
 */
package com.fx.hxq.ui.mine.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fx.hxq.R;

public class PushMsgAdapter$MyHodlerView_ViewBinding implements Unbinder {
    private PushMsgAdapter.MyHodlerView target;

    @UiThread
    public PushMsgAdapter$MyHodlerView_ViewBinding(PushMsgAdapter.MyHodlerView target, View source) {
        this.target = target;

        // Every lookup throws if its id is absent or its type differs, so the row layout must hold
        // all nine views.
        target.textDate = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'textDate'", TextView.class);
        target.textContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'textContent'", TextView.class);
        target.ivNav = Utils.findRequiredViewAsType(source, R.id.iv_nav, "field 'ivNav'", ImageView.class);
        target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
        target.btnSee = Utils.findRequiredViewAsType(source, R.id.btn_see, "field 'btnSee'", TextView.class);
        target.rlSee = Utils.findRequiredViewAsType(source, R.id.rl_see, "field 'rlSee'", RelativeLayout.class);
        target.rlCenter = Utils.findRequiredViewAsType(source, R.id.rl_center, "field 'rlCenter'", RelativeLayout.class);
        target.rlDelete = Utils.findRequiredViewAsType(source, R.id.rl_delete, "field 'rlDelete'", RelativeLayout.class);
        target.parentView = Utils.findRequiredViewAsType(source, R.id.parent_view, "field 'parentView'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PushMsgAdapter.MyHodlerView target = this.target;
        // A holder binding can be cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textDate = null;
        target.textContent = null;
        target.ivNav = null;
        target.tvSubTitle = null;
        target.btnSee = null;
        target.rlSee = null;
        target.rlCenter = null;
        target.rlDelete = null;
        target.parentView = null;
    }
}
