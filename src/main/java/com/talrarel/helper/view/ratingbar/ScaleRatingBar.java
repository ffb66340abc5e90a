/*
 * Shows a float rating as a row of ImageViews, one per star. buildStars recreates the stars
 * whenever their count or padding changes, then draws them. showRating gives each star a full,
 * empty or partly clipped drawable from its share of the rating. Each star's tag keeps its last
 * fill, so an animated update enlarges only the stars whose fill changed. Drawable setters just
 * redraw the existing stars, and none of these redraws animate except setRating.
 */
package com.talrarel.helper.view.ratingbar;

import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Row of stars showing a rating, in steps of half a star. A star that changes its fill grows
 * briefly and shrinks back. Filled and empty stars are the platform's star drawables unless
 * others are set.
 */
public class ScaleRatingBar extends LinearLayout implements SimpleRatingBar {

    private static final int DEFAULT_NUM_STARS = 5;

    /**
     * Kept at 1 or more by setNumStars.
     */
    private int mNumStars = DEFAULT_NUM_STARS;
    /**
     * setRating keeps this in half steps between 0 and mNumStars; setNumStars only caps it from
     * above.
     */
    private float mRating;
    private int mStarPadding;
    private Drawable mFilledDrawable;
    private Drawable mEmptyDrawable;

    public ScaleRatingBar(Context context) {
        this(context, null);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Drawables are loaded before buildStars, because it draws with them at once.
        mFilledDrawable = ContextCompat.getDrawable(context, android.R.drawable.star_on);
        mEmptyDrawable = ContextCompat.getDrawable(context, android.R.drawable.star_off);
        buildStars();
    }

    private void buildStars() {
        // New stars carry no tag, and the showRating(false) below redraws them without animation.
        removeAllViews();
        for (int i = 0; i < mNumStars; i++) {
            ImageView star = new ImageView(getContext());
            // Padding is applied only here, which is why setStarPadding rebuilds the stars.
            star.setPadding(mStarPadding, mStarPadding, mStarPadding, mStarPadding);
            addView(star, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        showRating(false);
    }

    /**
     * Each star shows its share of the rating: full, empty, or the filled part over the empty
     * one for a half star.
     */
    private void showRating(boolean animate) {
        for (int i = 0; i < getChildCount(); i++) {
            ImageView star = (ImageView) getChildAt(i);
            // Share of star i: a rating of 2.5 gives stars 0 and 1 a fill of 1, star 2 a fill of
            // 0.5 and star 3 max(0, -0.5) = 0.
            float fill = Math.max(0f, Math.min(1f, mRating - i));
            // Previous fill as a Float, or null for a star just built.
            Object oldFill = star.getTag();
            Drawable drawable;
            if (fill >= 1f) {
                drawable = mFilledDrawable;
            } else if (fill <= 0f) {
                drawable = mEmptyDrawable;
            } else {
                drawable = partialStar(fill);
            }
            star.setImageDrawable(drawable);
            star.setTag(fill);
            // Only changed stars animate: going from 2.5 to 3 changes only star 2, from 0.5 to 1.
            if (animate && (oldFill == null || (Float) oldFill != fill)) {
                star.setScaleX(1.2f);
                star.setScaleY(1.2f);
                // The star jumps to 1.2 times its size and shrinks back to normal over 200 ms.
                star.animate().scaleX(1f).scaleY(1f).setDuration(200).start();
            }
        }
    }

    private Drawable partialStar(float fill) {
        // When either drawable is missing, a partial star falls back to the empty drawable, which
        // may itself be null.
        if (mFilledDrawable == null || mEmptyDrawable == null) {
            return mEmptyDrawable;
        }
        // A new, mutated drawable from the constant state keeps clip bounds and level off the
        // filled drawable that full stars share; without a constant state the same instance is
        // wrapped.
        Drawable filled = mFilledDrawable.getConstantState() != null
                ? mFilledDrawable.getConstantState().newDrawable().mutate() : mFilledDrawable;
        ClipDrawable clip = new ClipDrawable(filled, Gravity.LEFT, ClipDrawable.HORIZONTAL);
        // The level runs from 0 to 10000 as the shown fraction from the left: a fill of 0.5 gives
        // 5000.
        clip.setLevel((int) (fill * 10000));
        // The empty star is drawn first and the clipped filled star over it.
        return new LayerDrawable(new Drawable[]{mEmptyDrawable, clip});
    }

    /**
     * Sets the rating, rounded to half a star and kept between 0 and the number of stars.
     */
    @Override
    public void setRating(float rating) {
        // Rounds to the nearest half: 3.3 becomes 6.6, then 7, then 3.5; 3.2 becomes 6.4, then 6,
        // then 3.0.
        float rounded = Math.round(rating * 2f) / 2f;
        // With 5 stars, 7.2 becomes 5 and -1 becomes 0.
        mRating = Math.max(0f, Math.min(rounded, mNumStars));
        showRating(true);
    }

    @Override
    public float getRating() {
        return mRating;
    }

    @Override
    public void setNumStars(int numStars) {
        // A count of 0 or less becomes 1.
        mNumStars = Math.max(1, numStars);
        // A rating above the new count is capped: 4.5 with 3 stars becomes 3.
        mRating = Math.min(mRating, mNumStars);
        buildStars();
    }

    @Override
    public int getNumStars() {
        return mNumStars;
    }

    @Override
    public void setStarPadding(int starPadding) {
        // Negative padding becomes 0.
        mStarPadding = Math.max(0, starPadding);
        buildStars();
    }

    @Override
    public int getStarPadding() {
        return mStarPadding;
    }

    @Override
    public void setFilledDrawableRes(@DrawableRes int drawableRes) {
        setFilledDrawable(ContextCompat.getDrawable(getContext(), drawableRes));
    }

    @Override
    public void setFilledDrawable(Drawable drawable) {
        mFilledDrawable = drawable;
        // A drawable change redraws the stars without animation.
        showRating(false);
    }

    @Override
    public void setEmptyDrawableRes(@DrawableRes int drawableRes) {
        setEmptyDrawable(ContextCompat.getDrawable(getContext(), drawableRes));
    }

    @Override
    public void setEmptyDrawable(Drawable drawable) {
        mEmptyDrawable = drawable;
        showRating(false);
    }
}
