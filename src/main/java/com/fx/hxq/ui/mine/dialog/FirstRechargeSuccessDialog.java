/*
 * Two-button notice whose cancel and share actions are supplied by the caller through chained
 * setters. onCreate reads the listeners only once, so they must be set before the dialog is first
 * shown; a later setter call does not reach the buttons. A null listener leaves that button with
 * no click action.
 */
package com.fx.hxq.ui.mine.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.fx.hxq.R;
import com.talrarel.helper.utils.SUtils;

public class FirstRechargeSuccessDialog extends Dialog {

    private Button btnCancel;
    private Button btnShare;

    private View.OnClickListener mCancelClickListener;
    private View.OnClickListener mShareClickListener;

    public FirstRechargeSuccessDialog(@NonNull Context context) {
        this(context, R.style.TagDialog);
    }

    /**
     * Lets a caller pick the theme; the one-argument constructor passes TagDialog.
     */
    public FirstRechargeSuccessDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_first_recharge_success, null);
        setContentView(view);

        btnCancel = (Button) SUtils.findView(view, R.id.btn_cancel);
        btnShare = (Button) SUtils.findView(view, R.id.btn_share);

        btnCancel.setOnClickListener(mCancelClickListener);
        btnShare.setOnClickListener(mShareClickListener);
    }

    public FirstRechargeSuccessDialog setCancelButtonClickListener(View.OnClickListener listener) {
        mCancelClickListener = listener;
        return this;
    }

    public FirstRechargeSuccessDialog setShareButtonClickListener(View.OnClickListener listener) {
        mShareClickListener = listener;
        return this;
    }
}
