/*
 * Builds a tab view in code: a centred TextView holding the title, and a small oval dot pinned to
 * the top end corner that stays hidden until setShowIndicate(true). getTitle returns the string
 * passed to the constructor, and VFragmentPagerAdapter uses it as the page title.
 */
package com.fx.hxq.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A pager tab: its title and a red dot telling of something new on that page.
 */
public class HXQPagerTabView extends FrameLayout {
    private final String title;
    private final TextView tvTitle;
    private final View indicate;

    public HXQPagerTabView(Context context, String title) {
        super(context);
        this.title = title;
        float density = getResources().getDisplayMetrics().density;
        tvTitle = new TextView(context);
        tvTitle.setText(title);
        tvTitle.setGravity(Gravity.CENTER);
        addView(tvTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        indicate = new View(context);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.RED);
        indicate.setBackground(dot);
        // Sizes are in dp, turned into pixels by density: at density 2.0 the dot is 14 px square
        // with a 12 px top margin, and the int cast truncates any fraction.
        int size = (int) (7 * density);
        LayoutParams params = new LayoutParams(size, size, Gravity.TOP | Gravity.END);
        params.topMargin = (int) (6 * density);
        addView(indicate, params);
        indicate.setVisibility(GONE);
    }

    public String getTitle() {
        return title;
    }

    public TextView getTitleView() {
        return tvTitle;
    }

    public void setShowIndicate(boolean show) {
        indicate.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * State is read back from the dot's visibility, so there is no separate flag to keep in sync.
     */
    public boolean isShowIndicate() {
        return indicate.getVisibility() == VISIBLE;
    }
}
