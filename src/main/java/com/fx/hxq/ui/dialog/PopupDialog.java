/*
 * Image popup dialog: onCreate inflates the popup layout and loads the picture from the given path
 * into the centre image. It wires three tap targets, the close view, the confirm view and the
 * whole root view, to optional DialogInterface listeners set through chainable setters. Each view
 * listener reads its field at tap time, so setters take effect whether they are called before or
 * after the dialog is shown.
 */
package com.fx.hxq.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.fx.hxq.R;
import com.talrarel.helper.utils.SUtils;

public class PopupDialog extends Dialog {
    private View vClose;
    private ImageView ivContent;
    private View vConfirm;
    /**
     * May be null when built with the one-argument constructor; it is passed to SUtils.setPic as
     * is.
     */
    private String mBackgroundPath;
    private DialogInterface.OnClickListener mCloseClickListener, mEntireViewClickListener, mConfirmClickListener;

    public PopupDialog(@NonNull Context context) {
        this(context, null);
    }

    public PopupDialog(@NonNull Context context, String backgroundPath) {
        this(context, R.style.TagDialog, backgroundPath);
    }

    public PopupDialog(@NonNull Context context, int themeResId, String backgroundPath) {
        super(context, themeResId);
        mBackgroundPath = backgroundPath;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View rootView = inflater.inflate(R.layout.dialog_popup, null);
        setContentView(rootView);
        vClose = SUtils.findView(rootView, R.id.v_close);
        ivContent = (ImageView) SUtils.findView(rootView, R.id.iv_content);
        vConfirm = SUtils.findView(rootView, R.id.v_confirm);

        // If no close listener was set before onCreate, close defaults to dismiss; a listener set
        // later replaces that default, and setting null after onCreate leaves close doing nothing.
        mCloseClickListener = mCloseClickListener == null ? new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dismiss();
            }
        } : mCloseClickListener;
        vClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCloseClickListener != null) {
                    mCloseClickListener.onClick(PopupDialog.this, 0);
                }
            }
        });
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mEntireViewClickListener != null) {
                    // Fires only when an entire-view listener is set; the which argument passed to
                    // all three listeners is 0.
                    mEntireViewClickListener.onClick(PopupDialog.this, 0);
                }
            }
        });
        vConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mConfirmClickListener != null) {
                    mConfirmClickListener.onClick(PopupDialog.this, 0);
                }
            }
        });
        SUtils.setPic(ivContent, mBackgroundPath);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Both dimensions are WRAP_CONTENT, so the window sizes itself to the popup content.
        lp.height = lp.width;

        getWindow().setAttributes(lp);
        // Outside taps do not close the popup; it closes through a listener or the back key.
        setCanceledOnTouchOutside(false);
    }

    public PopupDialog setCloseButtonClickListener(DialogInterface.OnClickListener listener) {
        mCloseClickListener = listener;
        return this;
    }

    public PopupDialog setEntireViewClickListener(DialogInterface.OnClickListener listener) {
        mEntireViewClickListener = listener;
        return this;
    }

    public PopupDialog setConfirmClickListener(DialogInterface.OnClickListener listener) {
        mConfirmClickListener = listener;
        return this;
    }
}
