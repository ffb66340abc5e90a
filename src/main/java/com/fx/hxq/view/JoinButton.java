/*
 * Two-state button built from an inflated icon-and-title layout. setJoined switches title, text
 * color, icon visibility and background together. The title setters store both texts so that later
 * state changes can show them. The constructor installs default titles and icon, then starts
 * unjoined.
 */
package com.fx.hxq.view;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fx.hxq.R;

public class JoinButton extends LinearLayout {
    private ImageView ivIndicate;
    private TextView tvTitle;
    private String mTitleForJoined;
    private String mTitleForUnjoined;
    private boolean mJoined;

    public JoinButton(Context context) {
        this(context, null);
    }

    public JoinButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JoinButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        LayoutInflater.from(context).inflate(R.layout.view_join_button, this);
        ivIndicate = (ImageView) findViewById(R.id.iv_indicate);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        setTitleForUnjoined(context.getString(R.string.btn_join));
        setTitleForJoined(context.getString(R.string.btn_joined));
        setIndicateImage(R.drawable.circle_icon_join);
        // Called after both titles are stored; the earlier setTitleForUnjoined already showed its
        // text, because mJoined starts as false.
        setJoined(false);
    }

    /**
     * Shows the new title only when the button is currently joined; otherwise it first appears on
     * the next setJoined(true).
     */
    public void setTitleForJoined(String title) {
        mTitleForJoined = title;
        if (mJoined) {
            tvTitle.setText(mTitleForJoined);
        }
    }

    public void setTitleForUnjoined(String title) {
        mTitleForUnjoined = title;
        if (!mJoined) {
            tvTitle.setText(mTitleForUnjoined);
        }
    }

    public void setIndicateImage(@DrawableRes int resId) {
        ivIndicate.setImageResource(resId);
    }

    /**
     * Joined hides the indicator icon and uses white text with the joined background; unjoined
     * brings back the icon, the red text color and the other background. Calling it again with the
     * same value applies everything again.
     */
    public void setJoined(boolean joined) {
        mJoined = joined;
        if (mJoined) {
            tvTitle.setText(mTitleForJoined);
            tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            ivIndicate.setVisibility(GONE);
            setBackgroundResource(R.drawable.sh_redff60_45);
        } else {
            tvTitle.setText(mTitleForUnjoined);
            tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.red_ff60));
            ivIndicate.setVisibility(VISIBLE);
            setBackgroundResource(R.drawable.sh_white_st_redff60_45);
        }
    }

    public boolean isJoined() {
        return mJoined;
    }
}
