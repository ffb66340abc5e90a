/*
 * Wraps a single inflated child so that, when the child's natural height exceeds a fold height,
 * only that height is shown, with a fading mask and a bottom bar whose text button switches
 * between folded and unfolded. The constructor builds the bar and the mask, and onFinishInflate
 * stacks them over the child. onMeasure picks this layout's height from the child's unconstrained
 * height, the fold height and the mFolded flag that fold and unfold set. The showFoldView flag is
 * updated when the bar is shown or hidden during measuring, and it decides whether fold and unfold
 * do anything.
 */
package com.fx.hxq.view.foldlayout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fx.hxq.R;
import com.talrarel.helper.utils.SUtils;

/**
 * 可折叠布局：内容高度超过折叠高度时显示展开/收起按钮
 */
public class FoldLayout extends FrameLayout implements View.OnClickListener {
    private FrameLayout flBack;
    private TextView tvShrink;
    private MaskView maskView;
    private View mContentView;
    private int mFoldedHeight;
    private boolean mFolded;
    /**
     * Optional and may stay null; fold and unfold check it before calling.
     */
    private OnFoldListener mFoldListener;

    private Drawable mUnfoldDrawable, mFoldDrawable;

    /**
     * 是否显示展开/收起的视图
     */
    private boolean showFoldView = true;

    public FoldLayout(@NonNull Context context) {
        this(context, null);
    }

    public FoldLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FoldLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClipChildren(true);

        int maskColor = ContextCompat.getColor(context, R.color.white);

        tvShrink = new TextView(context);

        flBack = new FrameLayout(context);
        flBack.setBackgroundColor(maskColor);
        // The bar is 25 dp high and anchored to the bottom. Its height is reused as the child's
        // bottom margin, so the content ends above the bar.
        LayoutParams backParams = new LayoutParams(LayoutParams.MATCH_PARENT, SUtils.getDip(context, 25));
        backParams.gravity = Gravity.BOTTOM;
        flBack.setLayoutParams(backParams);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        tvShrink.setLayoutParams(params);
        tvShrink.setTextColor(ContextCompat.getColor(context, R.color.grey_66));
        tvShrink.setGravity(Gravity.CENTER);
        tvShrink.setCompoundDrawablePadding(SUtils.getDip(context, 6));
        tvShrink.setOnClickListener(this);

        flBack.addView(tvShrink);

        maskView = new MaskView(context, maskColor);

        mUnfoldDrawable = ContextCompat.getDrawable(getContext(), R.drawable.zhuanti_icon_xiala);
        // Bounds are set here because setCompoundDrawables draws a drawable with its existing
        // bounds, and both icons are swapped in later.
        mUnfoldDrawable.setBounds(0, 0, mUnfoldDrawable.getIntrinsicWidth(), mUnfoldDrawable.getIntrinsicHeight());
        mFoldDrawable = ContextCompat.getDrawable(getContext(), R.drawable.zhuanti_icon_shangla);
        mFoldDrawable.setBounds(0, 0, mFoldDrawable.getIntrinsicWidth(), mFoldDrawable.getIntrinsicHeight());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() != 1) {
            throw new IllegalArgumentException("direct child view count only is 1");
        }
        mContentView = getChildAt(0);
        ((ViewGroup.MarginLayoutParams) getChildAt(0).getLayoutParams()).bottomMargin
                = flBack.getLayoutParams().height;
        addView(maskView);
        addView(flBack);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Each attach starts the layout folded, as long as the bar is still in use.
        fold();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mFoldedHeight == 0) {
            // The fold height is read once from the declared layout height. While it stays 0, it
            // is read again on each measure.
            mFoldedHeight = getLayoutParams().height;
        }

        if (mContentView.getVisibility() != GONE) {
            // An UNSPECIFIED height spec lets the child report its full natural height rather than
            // one clipped by this layout.
            measureChildWithMargins(mContentView, widthMeasureSpec, 0,
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0);
            int mH = mContentView.getMeasuredHeight();


            if (mH > mFoldedHeight) {
                // 展开和收起按钮只有展开高度大于折叠高度的时候才显示
                if (!isShowFoldView()) {
                    showFoldView();
                }
                // Example: a fold height of 200 px, a 500 px child and a 75 px bar give 275 when
                // folded and 575 when unfolded.
                setMeasuredDimension(getMeasuredWidth(), mFolded ? mFoldedHeight + flBack.getMeasuredHeight()
                        : mContentView.getMeasuredHeight() + flBack.getMeasuredHeight());

            } else {
                // 展开和收起按钮只有展开高度大于折叠高度的时候才显示
                if (isShowFoldView()) {
                    hideFoldView();
                }
                // Short content shows in full with no bar; for example, a 150 px child under a 200
                // px fold height yields 150.
                setMeasuredDimension(getMeasuredWidth(), mH);
            }
        } else {
            // 展开和收起按钮只有展开高度大于折叠高度的时候才显示
            if (isShowFoldView()) {
                hideFoldView();
            }
        }
    }

    private boolean isShowFoldView() {
        return flBack.getVisibility() != GONE;
    }

    private void hideFoldView() {
        // Clearing the flag turns fold and unfold into no-ops, and dropping the margin lets the
        // content use the space the bar held.
        showFoldView = false;
        flBack.setVisibility(GONE);
        maskView.setVisibility(GONE);

        ((ViewGroup.MarginLayoutParams) mContentView.getLayoutParams()).bottomMargin = 0;
    }

    private void showFoldView() {
        showFoldView = true;
        flBack.setVisibility(VISIBLE);
        maskView.setVisibility(VISIBLE);

        ((ViewGroup.MarginLayoutParams) mContentView.getLayoutParams()).bottomMargin
                = flBack.getLayoutParams().height;
    }

    @Override
    public void onClick(View v) {
        // The button toggles the state; mFolded changes only inside fold or unfold.
        if (mFolded) {
            unfold();
        } else {
            fold();
        }
    }

    /**
     * 折叠
     */
    public void fold() {
        if (showFoldView) {
            mFolded = true;
            maskView.setVisibility(VISIBLE);
            tvShrink.setText(R.string.btn_unfold);
            tvShrink.setCompoundDrawables(null, null, mUnfoldDrawable, null);

            if (mFoldListener != null) {
                mFoldListener.onFolded();
            }

            // onMeasure reads mFolded to choose between the fold height and the full height.
            mContentView.invalidate();
        }
    }

    /**
     * 展开
     */
    public void unfold() {
        if (showFoldView) {
            mFolded = false;
            maskView.setVisibility(GONE);
            tvShrink.setText(R.string.btn_fold);
            tvShrink.setCompoundDrawables(null, null, mFoldDrawable, null);

            if (mFoldListener != null)
                mFoldListener.onUnfolded();

            mContentView.invalidate();
        }
    }

    /**
     * @return 是否处于折叠状态
     */
    public boolean isFolded() {
        return mFolded;
    }

    public void setBottomTextColor(int color) {
        tvShrink.setTextColor(color);
    }

    /**
     * 设置底部指示器的颜色
     */
    public void setBottomIndicationColor(int color) {
        // Only the icon for the current state is tinted and shown; the other icon is not tinted by
        // this call.
        Drawable d = isFolded() ? mUnfoldDrawable : mFoldDrawable;
        DrawableCompat.setTintList(d, ColorStateList.valueOf(color));
        tvShrink.setCompoundDrawables(null, null, d, null);
    }

    public void setOnFoldListener(OnFoldListener listener) {
        mFoldListener = listener;
    }

    public interface OnFoldListener {
        void onFolded();

        void onUnfolded();
    }

}
