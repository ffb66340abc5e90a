package com.fx.hxq.ui.ask;

import android.content.Context;
import android.view.View;

import com.fx.hxq.R;
import com.talrarel.helper.base.dialog.BaseCenterDialog;

/**
 * Centered dialog with the rules of the question game; the confirm button closes it. AskActivity
 * shows it on the first visit and from the share panel.
 */
public class AskRuleDialog extends BaseCenterDialog {

    public AskRuleDialog(Context context) {
        super(context);
    }

    @Override
    public int setContainerView() {
        return R.layout.dialog_ask_rule;
    }

    @Override
    public void initView(View view) {
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelDialog();
            }
        });
    }
}
