/*
 * Package-private contract for a rating bar: its rating, star count, spacing between stars, and
 * the filled and empty star images, each settable by resource id or by drawable.
 */
package com.talrarel.helper.view.ratingbar;

import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;

interface SimpleRatingBar {

    void setRating(float rating);

    float getRating();

    void setNumStars(int numStars);

    int getNumStars();

    void setStarPadding(int starPadding);

    int getStarPadding();

    void setFilledDrawableRes(@DrawableRes int drawableRes);

    void setFilledDrawable(Drawable drawable);

    void setEmptyDrawableRes(@DrawableRes int drawableRes);

    void setEmptyDrawable(Drawable drawable);
}
