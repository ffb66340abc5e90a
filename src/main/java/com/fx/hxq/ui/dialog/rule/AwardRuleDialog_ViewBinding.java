/*
 * Looks up the rule dialog's three annotated views under a root view, assigns them to its fields,
 * and nulls them on unbind. The one-argument form takes the dialog window's decor view as that
 * root.
 */
package com.fx.hxq.ui.dialog.rule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fx.hxq.R;
import com.talrarel.helper.view.NRecycleView;
import com.talrarel.helper.view.RoundLinearLayout;

public class AwardRuleDialog_ViewBinding implements Unbinder {
    private AwardRuleDialog target;

    @UiThread
    public AwardRuleDialog_ViewBinding(AwardRuleDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AwardRuleDialog_ViewBinding(AwardRuleDialog target, View source) {
        this.target = target;
        // A missing id or a wrong view type raises an IllegalStateException with the quoted field
        // name, so a broken layout fails at bind time.
        target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", Button.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", RoundLinearLayout.class);
        target.nvRule = Utils.findRequiredViewAsType(source, R.id.nv_rule, "field 'nvRule'", NRecycleView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AwardRuleDialog target = this.target;
        // Only the first unbind succeeds: the target is cleared before the fields, so any repeat
        // call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnClose = null;
        target.llContent = null;
        target.nvRule = null;
    }
}
