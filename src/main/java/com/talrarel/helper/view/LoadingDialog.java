/*
 * Builds a modal dialog in code. It shows a rounded, translucent black box holding an
 * indeterminate spinner and a hidden message line, on a transparent window with no title, and
 * touches outside do not cancel it. startLoading sets or hides the message, then shows the dialog
 * unless its context resolves to a finishing activity; cancelLoading dismisses it. Both methods
 * check isShowing first and swallow RuntimeExceptions thrown by show or dismiss.
 */
package com.talrarel.helper.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Small modal progress box with an optional message, shown while a request runs.
 */
public class LoadingDialog extends Dialog {

    private TextView mTvMessage;

    public LoadingDialog(Context context) {
        super(context);
        // Android requires window features to be requested before content is set, so this comes
        // before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = dip(context, 20);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xcc000000);
        background.setCornerRadius(dip(context, 8));
        layout.setBackgroundDrawable(background);
        // Keeps the box at least 100dp wide even when there is no message or only a short one.
        layout.setMinimumWidth(dip(context, 100));

        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        layout.addView(progressBar, new LinearLayout.LayoutParams(dip(context, 40), dip(context, 40)));

        mTvMessage = new TextView(context);
        mTvMessage.setTextColor(Color.WHITE);
        mTvMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mTvMessage.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.topMargin = dip(context, 10);
        layout.addView(mTvMessage, textParams);
        // Stays hidden until startLoading is given a non-empty message.
        mTvMessage.setVisibility(View.GONE);

        setContentView(layout);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            // A transparent window background means only the rounded box is drawn, without the
            // default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    private static int dip(Context context, int value) {
        // Converts dp to pixels and truncates the result; for example, 20dp at density 1.5 gives
        // 30px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    public void startLoading() {
        startLoading(null);
    }

    /**
     * Shows the box with the message (none when empty). A finishing activity shows nothing.
     */
    public void startLoading(String message) {
        // A null message, as passed by startLoading(), or an empty one hides the line. The text is
        // updated even when the dialog is already showing.
        if (TextUtils.isEmpty(message)) {
            mTvMessage.setVisibility(View.GONE);
        } else {
            mTvMessage.setText(message);
            mTvMessage.setVisibility(View.VISIBLE);
        }
        Context context = getContext();
        Activity activity = findActivity(context);
        // Showing is skipped for a finishing activity, whose window is being torn down.
        if (activity != null && activity.isFinishing()) {
            return;
        }
        // Repeated calls while the dialog is showing only change the message text.
        if (!isShowing()) {
            try {
                show();
            } catch (RuntimeException e) {
                // The window may already be gone; nothing to show then.
            }
        }
    }

    public void cancelLoading() {
        if (isShowing()) {
            try {
                dismiss();
            } catch (RuntimeException e) {
                // The window may already be gone.
            }
        }
    }

    private static Activity findActivity(Context context) {
        // Unwraps nested wrappers, such as a theme wrapper around an activity, through
        // getBaseContext. A context that is not a wrapper ends the search with null, and showing
        // then goes ahead.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
