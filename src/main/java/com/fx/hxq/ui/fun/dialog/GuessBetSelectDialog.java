/*
 * Bottom sheet where the user picks a stake from a fixed grid of amounts and confirms it. Views
 * are injected by ButterKnife when initView calls bind. The title, button label and current point
 * balance are then filled in, and a three-column grid adapter gets six amounts. Pressing support
 * hands the adapter's selected amount, along with the dialog itself, to the caller's listener, and
 * the dialog does not close itself on that path. The close button dismisses it.
 */
package com.fx.hxq.ui.fun.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fx.hxq.R;
import com.fx.hxq.common.type.HxqUser;
import com.fx.hxq.ui.fun.adapter.GuessBetAdapter;
import com.fx.hxq.view.StateButton;
import com.talrarel.helper.base.dialog.BaseBottomDialog;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.NRecycleView;

import java.util.Arrays;

/**
 * class desc: 下注选择数目
 */
public class GuessBetSelectDialog extends BaseBottomDialog {


    @BindView(R.id.btn_close)
    Button btnClose;
    @BindView(R.id.tv_viewpoint)
    TextView tvViewpoint;
    @BindView(R.id.nv_options)
    NRecycleView nvOptions;
    @BindView(R.id.btn_support)
    StateButton btnSupport;
    @BindView(R.id.tv_remain)
    TextView tvRemain;
    private String mTitle;
    private String mButtonTitle;
    private OnSupportClickListener onSupportClickListener;
    private GuessBetAdapter mAdapter;

    public GuessBetSelectDialog(@NonNull Context context, String title, String buttonTitle, OnSupportClickListener listener) {
        super(context);
        mTitle = title;
        mButtonTitle = buttonTitle;
        onSupportClickListener = listener;
    }

    @Override
    public int setContainerView() {
        return R.layout.dialog_guess_bet_select;
    }

    @Override
    public void initView(View view) {
        // Binding must come first, because every @BindView field is null until this call.
        ButterKnife.bind(this);

        tvViewpoint.setText(mTitle);
        btnSupport.setText(mButtonTitle);
        // The balance is read once here, so later changes to it are not reflected while the dialog
        // is open.
        tvRemain.setText("我的积分余额：" + HxqUser.USER_INTEGRAL);

        nvOptions.setGridView(3);
        nvOptions.setGridDivider(0, SUtils.getDip(context, 25));

        mAdapter = new GuessBetAdapter(context);
        // Six amounts in three columns lay out as two rows.
        mAdapter.items = Arrays.asList(new Integer[]{50, 100, 500, 1000, 5000, 10000});
        nvOptions.setAdapter(mAdapter);
    }

    public interface OnSupportClickListener {
        void onSupportClick(GuessBetSelectDialog dialog, int value);
    }

    @OnClick({R.id.btn_close, R.id.btn_support})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                this.dismiss();
                break;
            case R.id.btn_support:
                if (null != onSupportClickListener) {
                    onSupportClickListener.onSupportClick(this, mAdapter.getSelectedValue());
                }
                break;
        }
    }
}
