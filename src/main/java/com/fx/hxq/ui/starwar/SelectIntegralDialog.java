/*
 * A bottom dialog whose list is filled through SelectIntegralAdapter with three fixed point
 * amounts: 20, 300 and 5000.
 */
package com.fx.hxq.ui.starwar;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.fx.hxq.R;
import com.talrarel.helper.base.dialog.BaseBottomDialog;
import com.talrarel.helper.listener.OnSimpleClickListener;
import com.talrarel.helper.view.NRecycleView;

public class SelectIntegralDialog extends BaseBottomDialog {
    public SelectIntegralDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int setContainerView() {
        return R.layout.strirup_dialog_in;
    }

    @Override
    public void initView(View view) {
        setDialogBottom();
        NRecycleView nvContainer = view.findViewById(R.id.nv_container);
        nvContainer.setList();
        // The amounts are passed as strings, and the adapter receives them in this order.
        String[] datas = {"20","300","5000"};
        // The context used here is not declared in this class, so it is the field inherited from
        // BaseBottomDialog.
        nvContainer.setAdapter(new SelectIntegralAdapter(context,datas,new OnSimpleClickListener() {
            @Override
            public void onClick(int position) {

            }
        }));
    }
}
