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

/**
 * Home pop-up ad: the ad image with a close button under it. A tap on the image goes to the cover
 * listener (which decides where the ad leads); the close button and the back key only dismiss.
 */
public class ADDialog extends Dialog {
    private String mImgUrl;
    private DialogInterface.OnClickListener mCoverClickListener;

    public ADDialog(@NonNull Context context, String imgUrl) {
        super(context, R.style.TagDialog);
        mImgUrl = imgUrl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_ad, null);
        setContentView(rootView);
        ImageView ivCover = (ImageView) rootView.findViewById(R.id.iv_cover);
        View ivClose = rootView.findViewById(R.id.iv_close);
        SUtils.setPic(ivCover, mImgUrl);
        ivCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a cover listener a tap on the image just closes the ad.
                if (mCoverClickListener != null) {
                    mCoverClickListener.onClick(ADDialog.this, 0);
                } else {
                    dismiss();
                }
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        if (getWindow() != null) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            getWindow().setAttributes(lp);
        }
        setCanceledOnTouchOutside(false);
    }

    /**
     * Called with this dialog and 0 when the ad image is tapped.
     */
    public void setOnCoverClickListener(DialogInterface.OnClickListener listener) {
        mCoverClickListener = listener;
    }
}
