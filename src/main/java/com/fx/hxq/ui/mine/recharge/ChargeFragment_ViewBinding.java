/*
 * Binds ChargeFragment's view fields to the views in an inflated layout, then releases them. The
 * constructor looks up each id under `source` and assigns it to the fragment;
 * `findRequiredViewAsType` fails, citing the quoted field name, when a view is missing or of the
 * wrong type. `unbind` sets every bound field back to null. It may be called once only, and a
 * second call throws.
 */
package com.fx.hxq.ui.mine.recharge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fx.hxq.R;
import com.talrarel.helper.view.NRecycleView;

public class ChargeFragment_ViewBinding implements Unbinder {
    /**
     * Non-null between the constructor and unbind; null marks bindings already cleared.
     */
    private ChargeFragment target;

    @UiThread
    public ChargeFragment_ViewBinding(ChargeFragment target, View source) {
        this.target = target;

        // The quoted text names the field in the error raised when the id is missing or has
        // another view type.
        target.tvRemainCoin = Utils.findRequiredViewAsType(source, R.id.tv_remain_coin, "field 'tvRemainCoin'", TextView.class);
        target.nvOption = Utils.findRequiredViewAsType(source, R.id.nv_option, "field 'nvOption'", NRecycleView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.cbAutoExchange = Utils.findRequiredViewAsType(source, R.id.cb_auto_exchange, "field 'cbAutoExchange'", CheckBox.class);
        target.tvObtain = Utils.findRequiredViewAsType(source, R.id.tv_obtain, "field 'tvObtain'", TextView.class);
        target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", Button.class);
        target.svParent = Utils.findRequiredViewAsType(source, R.id.sv_parent, "field 'svParent'", ScrollView.class);
        target.llParentContent = Utils.findRequiredViewAsType(source, R.id.ll_parent_content, "field 'llParentContent'", LinearLayout.class);
        target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", Space.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChargeFragment target = this.target;
        // Clearing target before the fields is what makes a second unbind throw
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvRemainCoin = null;
        target.nvOption = null;
        target.tvDesc = null;
        target.cbAutoExchange = null;
        target.tvObtain = null;
        target.btnOk = null;
        target.svParent = null;
        target.llParentContent = null;
        target.space = null;
    }
}
