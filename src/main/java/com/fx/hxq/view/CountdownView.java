/*
 * Horizontal layout that shows a remaining duration as two-digit day, hour, minute and second
 * fields inflated from view_countdown. A single runnable renders mRemainTime. While isResume is
 * true, it then subtracts 1000 ms and reposts itself one second later on the view's handler.
 * setTime loads a total and renders it at once, and start restarts the count from that total.
 * pause and resume stop and restart the ticking, while stop blanks the fields, but only when the
 * count is running.
 */
package com.fx.hxq.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fx.hxq.R;
import com.talrarel.helper.utils.SUtils;

public class CountdownView extends LinearLayout {

    private boolean isResume;

    /**
     * Total duration in milliseconds from setTime; start counts down from it again.
     */
    private long mAmountTime;

    /**
     * Milliseconds still to show; reduced by 1000 on each tick while running.
     */
    private long mRemainTime;

    private TextView tvDay;

    private TextView tvHour;

    private TextView tvMinute;

    private TextView tvSecond;

    public CountdownView(Context context) {
        this(context, null, 0);
    }

    public CountdownView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountdownView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        LayoutInflater.from(context).inflate(R.layout.view_countdown, this);
        tvDay = (TextView) SUtils.findView(this, R.id.tv_day);
        tvHour = (TextView) SUtils.findView(this, R.id.tv_hour);
        tvMinute = (TextView) SUtils.findView(this, R.id.tv_minute);
        tvSecond = (TextView) SUtils.findView(this, R.id.tv_second);
    }

    Runnable mCountdownRunnable = new Runnable() {

        @Override
        public void run() {
            // At zero or below, stop() blanks the fields only if counting was active, so
            // setTime(0) on an idle view leaves the fields as they were.
            if (mRemainTime <= 0) {
                stop();
            } else {
                // Splits the milliseconds by subtracting each larger unit. For example, 90061000
                // ms gives 1 day, 1 hour, 1 minute and 1 second, shown as "01" in each field; 100
                // days or more shows three digits.
                long day = mRemainTime / (24 * 3600 * 1000);
                long hour = (mRemainTime - (day * 24 * 3600 * 1000)) / (3600 * 1000);
                long minute = (mRemainTime - (day * 24 * 3600 * 1000) - (hour * 3600 * 1000)) / (60 * 1000);
                long second = (mRemainTime - (day * 24 * 3600 * 1000) - (hour * 3600 * 1000) - (minute * 60 * 1000)) / 1000;
                tvDay.setText(String.format("%02d", day));
                tvHour.setText(String.format("%02d", hour));
                tvMinute.setText(String.format("%02d", minute));
                tvSecond.setText(String.format("%02d", second));
                // Without isResume, the run only renders once, which is how setTime shows a value
                // without starting the count.
                if (isResume) {
                    mRemainTime = mRemainTime - 1000;
                    CountdownView.this.postDelayed(this, 1000);
                }
            }
        }
    };

    /**
     * 设置总时长并立即显示
     */
    public void setTime(long timestamp) {
        mAmountTime = timestamp;
        mRemainTime = mAmountTime;
        // Drops any pending tick first, so a running countdown does not end up with two ticks per
        // second once run() reposts.
        removeCallbacks(mCountdownRunnable);
        mCountdownRunnable.run();
    }

    public void start() {
        // Clears any running tick. The first tick, one second later, shows the full amount and
        // only then starts subtracting.
        stop();
        mRemainTime = mAmountTime;
        isResume = true;
        CountdownView.this.postDelayed(mCountdownRunnable, 1000);
    }

    public void pause() {
        this.isResume = false;
        removeCallbacks(mCountdownRunnable);
    }

    public void resume() {
        this.isResume = true;
        // Removing before posting keeps repeated resume calls down to a single pending tick.
        removeCallbacks(mCountdownRunnable);
        CountdownView.this.postDelayed(mCountdownRunnable, 1000);
    }

    public void stop() {
        // Does nothing while paused or idle, so the fields keep their last values in those states.
        if (isResume) {
            this.isResume = false;
            removeCallbacks(mCountdownRunnable);
            tvDay.setText("00");
            tvHour.setText("00");
            tvMinute.setText("00");
            tvSecond.setText("00");
        }
    }

    public boolean isResume() {
        return isResume;
    }
}
