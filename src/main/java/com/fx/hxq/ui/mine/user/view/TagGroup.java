/*
 * Keeps a list of UserTagInfo as the model and mirrors it as child TextViews: rebuild recreates
 * the children (the title view first, if set, then one per tag), and refreshTagViews restyles them
 * by index. Child index equals tag index plus one while a title is set, so every change to the
 * list's size or order, or to the title, must go through rebuild. onMeasure and onLayout apply the
 * same wrap rule to place the children in rows and hide whatever falls past the row limit.
 */
package com.fx.hxq.ui.mine.user.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fx.hxq.common.listener.OnReturnTagListener;
import com.fx.hxq.ui.mine.bean.UserTagInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Flow of tag labels that wraps onto new rows (or stays on one row in horizontal mode). An
 * optional title view goes first. Tags come from UserTagInfo items or plain titles.
 * <p>
 * A tap on a deletable tag removes it and reports it to the OnTagChangeListener. A tap on any
 * other tag goes to the OnTagClickListener with its position and text; a listener added with
 * addOnClickListener may then accept the tag, which marks it selected.
 */
public class TagGroup extends ViewGroup {

    public interface OnTagClickListener {
        void onTagClick(int position, String text);
    }

    public interface OnTagChangeListener {
        void onDelete(UserTagInfo tag);
    }

    /**
     * Child i + offset shows mTags.get(i); refreshTagViews only restyles existing views, so adding
     * or removing a tag needs rebuild.
     */
    private List<UserTagInfo> mTags = new ArrayList<>();
    private TextView mTitleView;
    private OnTagClickListener mOnTagClickListener;
    private OnTagChangeListener mOnTagChangeListener;
    private OnReturnTagListener mReturnTagListener;

    /**
     * Drawable resource ids; 0 means none is set, and refreshTagViews then leaves the view's
     * current background untouched.
     */
    private int mNormalBackground;
    private int mSelectedBackground;
    private int mTextNormalColor = Color.parseColor("#333333");
    private int mTextSelectedColor = Color.parseColor("#d40000");
    /**
     * Padding and spacing values are in pixels, converted from dp in the constructor or in
     * setVerticalPadding.
     */
    private int mVerticalPadding;
    private int mHorizontalPadding;
    private int mSpacing;
    private int mLineSpacing;
    /**
     * In sp, and applied only when a tag view is created; no setter changes it.
     */
    private float mTextSize = 13;
    private boolean mHorizontalMode;
    /**
     * MAX_VALUE means no row limit.
     */
    private int mShowRows = Integer.MAX_VALUE;

    public TagGroup(Context context) {
        this(context, null);
    }

    public TagGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // dip converts using the screen density; at a density of 2.0, dip(4) gives 8 px and
        // dip(10) gives 20 px.
        mVerticalPadding = dip(4);
        mHorizontalPadding = dip(10);
        mSpacing = dip(8);
        mLineSpacing = dip(8);
    }

    private int dip(float value) {
        // The cast truncates: at a density of 2.625, 4 dp is 10.5 px, which becomes 10.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    public void setOnTagChangeListener(OnTagChangeListener listener) {
        mOnTagChangeListener = listener;
    }

    /**
     * Asked on each tap of a tag that is not yet selected; returning true selects the tag.
     */
    public void addOnClickListener(OnReturnTagListener listener) {
        mReturnTagListener = listener;
    }

    public void setNormalBackground(int drawableRes) {
        mNormalBackground = drawableRes;
        refreshTagViews();
    }

    public void setSelectedBackground(int drawableRes) {
        mSelectedBackground = drawableRes;
        refreshTagViews();
    }

    public void setTextNormalColor(int color) {
        mTextNormalColor = color;
        refreshTagViews();
    }

    public void setTextSelectedColor(int color) {
        mTextSelectedColor = color;
        refreshTagViews();
    }

    /**
     * Top and bottom padding of each tag, in dp.
     */
    public void setVerticalPadding(int dp) {
        // Takes dp like the constructor defaults do; there is no setter here for the horizontal
        // padding or the spacing.
        mVerticalPadding = dip(dp);
        refreshTagViews();
    }

    /**
     * Tags wrap onto as many rows as they need (up to setShowRows).
     */
    public void setAddMoreRow() {
        // Leaves mShowRows as it is, so a row limit set earlier still applies.
        mHorizontalMode = false;
        requestLayout();
    }

    /**
     * True keeps all tags on one row; tags that do not fit are left out.
     */
    public void setHorizontalMode(boolean horizontal) {
        mHorizontalMode = horizontal;
        requestLayout();
    }

    /**
     * Rows shown at most; tags beyond them are not shown.
     */
    public void setShowRows(int rows) {
        // Zero or a negative value means no limit; setShowRows(2) lets onMeasure and onLayout use
        // at most two rows.
        mShowRows = rows <= 0 ? Integer.MAX_VALUE : rows;
        requestLayout();
    }

    /**
     * A view shown before the first tag, e.g. a label for the row.
     */
    public void setTitleView(TextView titleView) {
        // rebuild is required because the title takes child 0 and shifts every tag view up by one.
        mTitleView = titleView;
        rebuild();
    }

    public List<UserTagInfo> getTags() {
        return mTags;
    }

    /**
     * Shows the given list itself (not a copy): deleting a tag removes it from this list, so the
     * caller's list always matches what is shown.
     */
    public void setTags(List<UserTagInfo> tags) {
        // Null becomes a fresh empty list, so mTags is never null after this call.
        mTags = tags != null ? tags : new ArrayList<UserTagInfo>();
        rebuild();
    }

    public void setTagTitles(List<String> titles) {
        // A new list on every call, so a list obtained earlier from getTags no longer tracks what
        // is shown.
        mTags = new ArrayList<>();
        if (titles != null) {
            for (String title : titles) {
                UserTagInfo info = new UserTagInfo();
                info.setName(title);
                mTags.add(info);
            }
        }
        rebuild();
    }

    public void setTagTitles(String[] titles) {
        // Arrays.asList is fixed-size, but the titles are copied into a new ArrayList, so deleting
        // a tag still works.
        setTagTitles(titles == null ? null : Arrays.asList(titles));
    }

    private void rebuild() {
        // Drops the old tag views, whose click listeners hold positions from the previous list.
        removeAllViews();
        if (mTitleView != null) {
            // A view can have only one parent, and addView throws IllegalStateException otherwise,
            // so the title is detached first, even from an earlier TagGroup.
            if (mTitleView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mTitleView.getParent()).removeView(mTitleView);
            }
            addView(mTitleView);
        }
        for (int i = 0; i < mTags.size(); i++) {
            addView(createTagView(i));
        }
        refreshTagViews();
    }

    /**
     * The position is fixed when the view is made; it matches the list only until the list changes
     * without a rebuild.
     */
    private TextView createTagView(final int position) {
        TextView tv = new TextView(getContext());
        tv.setGravity(Gravity.CENTER);
        tv.setSingleLine(true);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
        tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onTagClicked(position);
            }
        });
        return tv;
    }

    private void onTagClicked(int position) {
        // Guards against a stale position, for example when a caller shrank the shared list
        // without calling setTags again.
        if (position < 0 || position >= mTags.size()) {
            return;
        }
        UserTagInfo tag = mTags.get(position);
        if (tag.isDeletable()) {
            // The tag is removed and the views rebuilt before the listener runs, so the remaining
            // tags get fresh positions: deleting position 1 of [A, B, C] leaves C at position 1.
            mTags.remove(position);
            rebuild();
            if (mOnTagChangeListener != null) {
                mOnTagChangeListener.onDelete(tag);
            }
            return;
        }
        // The click listener is called for every tap on a tag that is not deletable, whether or
        // not the tag is already selected.
        if (mOnTagClickListener != null) {
            mOnTagClickListener.onTagClick(position, tag.getName());
        }
        // Only unselected tags are offered to the return listener, and nothing in this class
        // unselects a tag again.
        if (mReturnTagListener != null && !tag.isSelected()) {
            if (mReturnTagListener.onClick(tag)) {
                tag.setSelected(true);
                refreshTagViews();
            }
        }
    }

    /**
     * Applies texts, colours, backgrounds and paddings to the tag views.
     */
    private void refreshTagViews() {
        // Skips the title view, which receives no tag styling.
        int offset = mTitleView != null ? 1 : 0;
        // Also stops at the child count, so tags added to the list without a rebuild get no view
        // and no styling.
        for (int i = 0; i < mTags.size() && i + offset < getChildCount(); i++) {
            TextView tv = (TextView) getChildAt(i + offset);
            UserTagInfo tag = mTags.get(i);
            boolean selected = tag.isSelected();
            String name = tag.getName() == null ? "" : tag.getName();
            // Deletable tags show a trailing " ×" after the name; a null name is shown as an empty
            // string.
            tv.setText(tag.isDeletable() ? name + " ×" : name);
            int color = selected ? mTextSelectedColor : mTextNormalColor;
            // The selected colour always wins; an unselected tag uses its own colour when that is
            // non-zero, and otherwise the normal colour.
            if (!selected && tag.getTextColor() != 0) {
                color = tag.getTextColor();
            }
            tv.setTextColor(color);
            // A selected tag falls back to the normal background when no selected background is
            // set.
            int background = selected && mSelectedBackground != 0 ? mSelectedBackground : mNormalBackground;
            if (background != 0) {
                tv.setBackgroundResource(background);
            }
            tv.setPadding(mHorizontalPadding, mVerticalPadding, mHorizontalPadding, mVerticalPadding);
        }
        // New text or padding can change tag sizes, so the rows must be measured and laid out
        // again.
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        // With no width limit, tags never wrap, and the whole width check below never triggers.
        if (widthMode == MeasureSpec.UNSPECIFIED) {
            maxWidth = Integer.MAX_VALUE;
        }
        int contentWidth = maxWidth - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int totalHeight = 0;
        int usedWidth = 0;
        int rows = 1;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // AT_MOST caps each tag at the content width, so a single very long tag is clipped to
            // one row.
            measureChild(child, MeasureSpec.makeMeasureSpec(contentWidth, MeasureSpec.AT_MOST), heightMeasureSpec);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // The first child on a row never wraps, because lineWidth is 0. With a content width
            // of 300 and a spacing of 16, tags of widths 120, 120 and 80 give 120, then 256, then
            // 352, which is over 300, so the third tag moves to a new row.
            if (lineWidth > 0 && lineWidth + mSpacing + w > contentWidth) {
                // In horizontal mode, or once the last allowed row is full, measuring stops; the
                // children after this point are not measured in this pass.
                if (mHorizontalMode || rows >= mShowRows) {
                    break;
                }
                rows++;
                totalHeight += lineHeight + mLineSpacing;
                usedWidth = Math.max(usedWidth, lineWidth);
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += (lineWidth > 0 ? mSpacing : 0) + w;
            lineHeight = Math.max(lineHeight, h);
        }
        // Adds the height of the last, still open row, which the loop never closes.
        totalHeight += lineHeight;
        usedWidth = Math.max(usedWidth, lineWidth);
        // EXACTLY takes the given width; otherwise the widest row plus padding is used, capped at
        // maxWidth, which under UNSPECIFIED is MAX_VALUE, so the used width wins.
        int width = widthMode == MeasureSpec.EXACTLY ? maxWidth : Math.min(maxWidth, usedWidth + getPaddingLeft() + getPaddingRight());
        // resolveSize lets an EXACTLY or AT_MOST height spec override or cap the height of the
        // rows.
        int height = resolveSize(Math.max(getSuggestedMinimumHeight(), totalHeight + getPaddingTop() + getPaddingBottom()), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Recomputes the rows with the same rule as onMeasure, so both passes agree on where each
        // row breaks.
        int contentWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        int rows = 1;
        boolean hideRest = false;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // x already includes the spacing after the previous child, so x minus the left padding
            // plus w equals the lineWidth + mSpacing + w tested in onMeasure; with the widths
            // above, 16 + 256 + 80 = 352 against 300, so the third tag wraps here too.
            if (!hideRest && x > getPaddingLeft() && x - getPaddingLeft() + w > contentWidth) {
                if (mHorizontalMode || rows >= mShowRows) {
                    // Once hiding starts, every later child is hidden, even a short one that would
                    // still fit on the row.
                    hideRest = true;
                } else {
                    rows++;
                    x = getPaddingLeft();
                    y += lineHeight + mLineSpacing;
                    lineHeight = 0;
                }
            }
            if (hideRest) {
                // A zero-size layout at the origin hides the child without removing it or changing
                // its visibility, so a later layout pass can show it again.
                child.layout(0, 0, 0, 0);
                continue;
            }
            child.layout(x, y, x + w, y + h);
            x += w + mSpacing;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
