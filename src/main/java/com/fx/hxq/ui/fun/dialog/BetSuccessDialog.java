/*
 * Shows a centered confirmation after a bet, with the bettor's avatar and name and a line stating
 * the points staked and which option was backed. The constructor only stores the values, and they
 * reach the views when initView runs. The confirm button just dismisses the dialog.
 */
package com.fx.hxq.ui.fun.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.view.StateButton;
import com.talrarel.helper.base.dialog.BaseCenterDialog;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.RoundAngleImageView;

/**
 * class desc:下注成功
 */
public class BetSuccessDialog extends BaseCenterDialog {
    TextView tvName;
    TextView tvDesc;
    RoundAngleImageView ivAvatar;
    StateButton btnConfirm;
    private String mName;
    private String mAvatar;
    private int mValue;
    private int mOptionIndex;

    /**
     * The values are held until initView; optionIndex is zero-based.
     */
    public BetSuccessDialog(@NonNull Context context, String name, String avatar, int value, int optionIndex) {
        super(context);
        mName = name;
        mAvatar = avatar;
        mValue = value;
        mOptionIndex = optionIndex;
    }

    @Override
    public int setContainerView() {
        return R.layout.dialog_bet_success;
    }

    @Override
    public void initView(View view) {
        tvName = (TextView) view.findViewById(R.id.tv_name);
        tvDesc = (TextView) view.findViewById(R.id.tv_desc);
        ivAvatar = (RoundAngleImageView) view.findViewById(R.id.iv_avatar);
        btnConfirm = (StateButton) view.findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        SUtils.setPic(ivAvatar, mAvatar);
        tvName.setText(mName);
        // The option is shown one-based: value 500 with optionIndex 2 reads "砸了500积分支持观点3".
        tvDesc.setText(String.format("砸了%d积分支持观点%d", mValue, mOptionIndex + 1));
    }
}
