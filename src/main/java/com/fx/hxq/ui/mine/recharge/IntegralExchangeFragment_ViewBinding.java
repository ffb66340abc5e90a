/*
 * Binds the eight views of IntegralExchangeFragment from a given root view by id and clears every
 * one of them on unbind. Its only constructor takes that source view explicitly.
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

public class IntegralExchangeFragment_ViewBinding implements Unbinder {
    private IntegralExchangeFragment target;

    /**
     * Each lookup is required: a missing id or a view of the wrong type throws, naming the field
     * in the message.
     */
    @UiThread
    public IntegralExchangeFragment_ViewBinding(IntegralExchangeFragment target, View source) {
        this.target = target;

        target.tvRemainCoin = Utils.findRequiredViewAsType(source, R.id.tv_remain_coin, "field 'tvRemainCoin'", TextView.class);
        target.nvOption = Utils.findRequiredViewAsType(source, R.id.nv_option, "field 'nvOption'", NRecycleView.class);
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
        IntegralExchangeFragment target = this.target;
        // Unbinding works once; target is nulled first, so a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields keeps the fragment from holding its old views after unbind.
        target.tvRemainCoin = null;
        target.nvOption = null;
        target.cbAutoExchange = null;
        target.tvObtain = null;
        target.btnOk = null;
        target.svParent = null;
        target.llParentContent = null;
        target.space = null;
    }
}
