package com.fx.hxq.ui.ask;

import android.content.Context;
import android.view.View;

import com.fx.hxq.R;
import com.talrarel.helper.base.dialog.BaseCenterDialog;
import com.talrarel.helper.listener.OnSimpleClickListener;

/**
 * Shown while answering when the network drops. It cannot be dismissed by touching outside; its
 * button closes it and tells the listener (position 0), which leaves the answering screen. The
 * screen cancels it itself when the network comes back.
 */
public class RankNetBrokenDialog extends BaseCenterDialog {
    OnSimpleClickListener listener;

    public RankNetBrokenDialog(Context context, OnSimpleClickListener listener) {
        super(context);
        this.listener = listener;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public int setContainerView() {
        return R.layout.dialog_rank_net_broken;
    }

    @Override
    public void initView(View view) {
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelDialog();
                if (listener != null) {
                    listener.onClick(0);
                }
            }
        });
    }
}
