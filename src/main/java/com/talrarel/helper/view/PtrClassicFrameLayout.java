/*
 * Uses one centred TextView as the header and rewrites its text from PtrFrameLayout's pull and
 * refresh callbacks. onPullChanged switches between the pull text and the release text only while
 * no refresh is running. onRefreshStateChanged shows the refreshing text, or returns to the pull
 * text when a refresh ends. showPullText adds the last update time as hours and minutes once a
 * refresh has completed.
 */
package com.talrarel.helper.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * PtrFrameLayout with a plain text header: "pull to refresh", "release to refresh",
 * "refreshing", and the time of the last refresh.
 */
public class PtrClassicFrameLayout extends PtrFrameLayout {

    private TextView mHeaderText;

    public PtrClassicFrameLayout(Context context) {
        this(context, null);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHeaderText = new TextView(context);
        mHeaderText.setGravity(Gravity.CENTER);
        mHeaderText.setTextColor(Color.parseColor("#999999"));
        mHeaderText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        // 60dp fixed height; the frame uses the measured header height, so the default refresh
        // distance is 60dp times 1.2, i.e. 72dp.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                context.getResources().getDisplayMetrics());
        mHeaderText.setLayoutParams(new MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        setHeaderView(mHeaderText);
        showPullText(false);
    }

    @Override
    protected void onPullChanged(int offset, int refreshHeight) {
        // Ignored during a refresh so the refreshing text stays until it ends.
        if (!isRefreshing()) {
            showPullText(offset >= refreshHeight);
        }
    }

    @Override
    protected void onRefreshStateChanged(boolean refreshing) {
        if (refreshing) {
            mHeaderText.setText("正在刷新...");
        } else {
            showPullText(false);
        }
    }

    private void showPullText(boolean overRefreshHeight) {
        String text = overRefreshHeight ? "松开刷新" : "下拉刷新";
        long last = getLastUpdateTime();
        // Stays 0 until the first refreshComplete, so no time line shows before then.
        if (last > 0) {
            text += "\n上次更新 " + new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(last));
        }
        mHeaderText.setText(text);
    }
}
