package com.talrarel.helper.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * A dialog that fills the screen with a dimmed backdrop and shows the layout of
 * setContainerView() in the middle. The layout is inflated when the dialog is first shown and
 * handed to initView (so values a subclass stores before show() are in place). A tap on the
 * backdrop calls onParentClick(), which closes the dialog unless a subclass says otherwise.
 */
public abstract class BaseCenterDialog extends Dialog {
    protected Context context;
    protected String Tag = getClass().getSimpleName();
    /** the backdrop the content sits in */
    protected FrameLayout parentView;
    /** the inflated setContainerView() layout */
    protected View contentView;
    protected boolean showAnim = true;
    private int gravity = Gravity.CENTER;
    private boolean cancelable = true;
    private boolean cancelOnTouchOutside = true;

    public BaseCenterDialog(Context context) {
        super(context);
        this.context = context;
    }

    public BaseCenterDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    /** The layout resource of the dialog's content. */
    public abstract int setContainerView();

    /** Called once with the inflated content, after it is in the window. */
    public abstract void initView(View view);

    /**
     * A tap on the backdrop around the content; closes the dialog unless it was made
     * non-cancelable or not cancelable by an outside touch.
     */
    protected void onParentClick() {
        if (cancelable && cancelOnTouchOutside) {
            cancelDialog();
        }
    }

    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
        cancelable = flag;
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        cancelOnTouchOutside = cancel;
        if (cancel) {
            cancelable = true;
        }
    }

    /** Whether the dialog animates in and out (call before show()). */
    public void setShowAnim(boolean showAnim) {
        this.showAnim = showAnim;
        applyAnimation();
    }

    /** Puts the content at the bottom of the screen instead of the centre. */
    public void setDialogBottom() {
        setContentGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    protected void setContentGravity(int gravity) {
        this.gravity = gravity;
        if (contentView != null && contentView.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) contentView.getLayoutParams()).gravity = gravity;
            contentView.requestLayout();
        }
    }

    /** Closes the dialog if it is showing. */
    public void cancelDialog() {
        if (isShowing()) {
            try {
                cancel();
            } catch (RuntimeException e) {
                // the window is already gone with its activity
            }
        }
    }

    /** Window animation used when showAnim is on. */
    protected int getAnimationStyle() {
        return android.R.style.Animation_Dialog;
    }

    private void applyAnimation() {
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(showAnim ? getAnimationStyle() : 0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        parentView = new FrameLayout(getContext());
        parentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onParentClick();
            }
        });
        contentView = LayoutInflater.from(getContext()).inflate(setContainerView(), parentView, false);
        ViewGroup.LayoutParams lp = contentView.getLayoutParams();
        FrameLayout.LayoutParams flp = lp == null
                ? new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                : new FrameLayout.LayoutParams(lp);
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams m = (ViewGroup.MarginLayoutParams) lp;
            flp.setMargins(m.leftMargin, m.topMargin, m.rightMargin, m.bottomMargin);
        }
        flp.gravity = gravity;
        // clicks on the content must not reach the backdrop
        contentView.setClickable(true);
        parentView.addView(contentView, flp);
        setContentView(parentView);

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(0.5f);
        }
        applyAnimation();
        initView(contentView);
    }
}
