/*
 * Centered dialog that only shows the dialog_integral_intro layout; initView attaches nothing, so
 * it has no buttons or data of its own.
 */
package com.fx.hxq.ui.dialog;

import android.content.Context;
import android.view.View;

import com.fx.hxq.R;
import com.talrarel.helper.base.dialog.BaseCenterDialog;

public class IntegralIntroDialog extends BaseCenterDialog{


    public IntegralIntroDialog(Context context) {
        super(context);
    }

    @Override
    public int setContainerView() {
        return R.layout.dialog_integral_intro;
    }


    @Override
    public void initView(View view) {

    }
}
