/*
 * Drives the top title bar used by two screens, chosen by the type passed to the constructor:
 * TYPE_MAIN or TYPE_SHOP decides the title text and which analytics event name each button click
 * records. The constructor does all of the wiring at once. It looks up the title, gift,
 * gift-indicator and search views inside the given title view, so that view must already contain
 * those ids. The gift button opens the invite web page only after the login check passes, and then
 * hides the red-dot indicator; showRedDot can also toggle that indicator later from outside.
 */
package com.fx.hxq.ui.helper;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.common.type.ShareModule;
import com.fx.hxq.server.CUtils;
import com.fx.hxq.ui.search.SearchActivity;
import com.fx.hxq.ui.web.WebActivity;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.CircleView;

/**
 * 主框架顶部title helper
 */
public class MainTitleHelper {

    /**
     * Type values compared in the constructor's switch and in both click handlers. Any other value
     * leaves the title text as the layout set it and records no click event, but the buttons still
     * navigate.
     */
    public static final int TYPE_MAIN = 0;
    public static final int TYPE_SHOP = 1;

    private Activity mActivity;
    private View titleView;
    private TextView tvTitle;
    FrameLayout flGift;
    CircleView cvGiftIndicator;
    private ImageButton ibSearch;

    private int mType;

    /**
     * 初始化
     *
     */
    public MainTitleHelper(final Activity activity, View titleView, int type) {
        mActivity = activity;
        this.titleView = titleView;

        flGift = SUtils.findView(titleView, R.id.fl_gift);
        cvGiftIndicator = SUtils.findView(titleView, R.id.cv_gift_indicator);

        tvTitle = SUtils.findView(titleView, R.id.tv_title);
        ibSearch = SUtils.findView(titleView, R.id.ib_search);

        mType = type;

        // Only the two known types set text. For example, type 2 matches no case, so the title
        // keeps whatever text the layout gave it.
        switch (mType)
        {
            case TYPE_MAIN:
                tvTitle.setText("星站");
                break;
            case TYPE_SHOP:
                tvTitle.setText(activity.getString(R.string.title_shopping));
                break;
        }

        // 点击事件
        flGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                switch (mType)
                {
                    case TYPE_MAIN:
                        CUtils.onClick("Invite_HP");
                        break;
                    case TYPE_SHOP:
                        CUtils.onClick("Invite_Mall");
                        break;
                }

                // Navigation happens only on a false result. On true the invite page is not opened
                // and the red dot stays as it was.
                if (!BaseUtils.jumpToLogin(mActivity)) {
                    JumpTo.getInstance().commonJump(mActivity, WebActivity.class, ShareModule.INVITE);
                    // The indicator is hidden only after the invite page has been requested, so a
                    // visible dot marks an invite not yet opened from this bar.
                    if (cvGiftIndicator.getVisibility() != View.GONE) {
                        cvGiftIndicator.setVisibility(View.GONE);
                    }
                }
            }
        });

        ibSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                switch (mType)
                {
                    case TYPE_MAIN:
                        CUtils.onClick("Search_HP");
                        break;
                    case TYPE_SHOP:
                        CUtils.onClick("Search_Mall");
                        break;
                }

                // Search opens without the login check that the gift button uses.
                JumpTo.getInstance().commonJump(mActivity, SearchActivity.class);
            }
        });

        // On API 19 and later the bar height becomes 45 dip plus the status bar height. For
        // example, at density 2 with a 48px status bar this gives 90 + 48 = 138px. The title view
        // must already have layout params, because their height is written directly.
        if (mActivity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && titleView != null) {
            titleView.getLayoutParams().height = SUtils.getDip(mActivity, 45) + SUtils
                    .getStatusBarHeight(mActivity);
        }
    }

    /**
     * 首頁推薦禮包紅點顯示
     */
    public void showRedDot(boolean show) {
        // The null check lets callers use this even if the indicator view was not found in the
        // title layout.
        if (cvGiftIndicator != null) {
            cvGiftIndicator.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }
}
