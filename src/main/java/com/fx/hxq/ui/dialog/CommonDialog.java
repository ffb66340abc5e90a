/*
 * A dialog with a title, a message and two buttons, built through a fluent Builder. The Builder
 * setters only store values. create() reads them once, inflates the layout, binds the texts and
 * click listeners, and fixes the width. So every setter must be called before create() or show(),
 * because later changes do not reach a dialog that already exists. show() is create() followed by
 * showing the dialog.
 */
package com.fx.hxq.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.fx.hxq.R;
import com.talrarel.helper.utils.DensityUtils;

public class CommonDialog extends Dialog {
    /**
     * Private, so outside code must pass a theme; create() uses the TagFullScreenDialog style.
     */
    private CommonDialog(@NonNull Context context) {
        super(context);
    }

    public CommonDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private Context mContext;

        private String mTitle;
        private String mMessage;
        private String mLeftText;
        private String mRightText;

        private int mDialogWidth;
        /**
         * Messages are centred unless setMessageGravity overrides this.
         */
        private int mMessageGravity = Gravity.CENTER;

        private DialogInterface.OnClickListener mLeftButtonListener;
        private DialogInterface.OnClickListener mRightButtonListener;

        public Builder(Context context) {
            this.mContext = context;
            // The width is 280dp converted to pixels. Nothing else in Builder assigns it, so every
            // dialog gets this width.
            mDialogWidth = DensityUtils.dp2px(280);
        }

        /**
         * Each int overload resolves a string resource through the context and delegates to its
         * String version; the button overloads keep the same listener.
         */
        public Builder setTitle(int text) {
            return setTitle(mContext.getString(text));
        }

        public Builder setTitle(String text) {
            this.mTitle = text;
            return this;
        }

        public Builder setMessage(int text) {
            return setMessage(mContext.getString(text));
        }

        public Builder setMessage(String msg) {
            this.mMessage = msg;
            return this;
        }

        public Builder setMessageGravity(int messageGravity) {
            this.mMessageGravity = messageGravity;
            return this;
        }

        public Builder setLeftButton(int text, DialogInterface.OnClickListener listener) {
            return setLeftButton(mContext.getString(text), listener);
        }

        public Builder setLeftButton(String text, DialogInterface.OnClickListener listener) {
            mLeftText = text;
            mLeftButtonListener = listener;
            return this;
        }

        public Builder setRightButton(int text, DialogInterface.OnClickListener listener) {
            return setRightButton(mContext.getString(text), listener);
        }

        public Builder setRightButton(String text, DialogInterface.OnClickListener listener) {
            mRightText = text;
            mRightButtonListener = listener;
            return this;
        }

        public CommonDialog create() {
            final CommonDialog dialog = new CommonDialog(mContext, R.style.TagFullScreenDialog);

            View container = LayoutInflater.from(mContext).inflate(R.layout.dialog_hxq, null);

            TextView tvTitle = (TextView) container.findViewById(R.id.tv_title);
            TextView tvMessage = (TextView) container.findViewById(R.id.tv_content);
            Button btnLeft = (Button) container.findViewById(R.id.btn_cancel);
            Button btnRight = (Button) container.findViewById(R.id.btn_confirm);

            tvTitle.setText(mTitle);
            tvMessage.setText(mMessage);
            tvMessage.setGravity(mMessageGravity);
            btnLeft.setText(mLeftText);
            // The buttons never dismiss the dialog themselves; the listener must do it, and a
            // button without a listener does nothing. The which argument is a view id
            // (tips_cancel_tv or tips_ok_tv), not a DialogInterface button constant.
            btnLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   if(mLeftButtonListener != null){
                       mLeftButtonListener.onClick(dialog, R.id.tips_cancel_tv);
                   }
                }
            });

            btnRight.setText(mRightText);
            btnRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mRightButtonListener != null){
                        mRightButtonListener.onClick(dialog, R.id.tips_ok_tv);
                    }
                }
            });

            // The width is fixed to mDialogWidth and the height wraps the content.
            dialog.setContentView(container, new ViewGroup.LayoutParams(mDialogWidth,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return dialog;
        }

        /**
         * Returns the shown dialog so the caller can dismiss it later.
         */
        public Dialog show(){
            Dialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
