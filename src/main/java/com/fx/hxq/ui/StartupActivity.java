/*
 * Shows a four-page guide on first launch, or goes straight to MainActivity when a stored boolean
 * flag says the guide was already finished. onCreate sets a layout and the status bar style, then
 * reads the flag. On the first-run path a pager adapter inflates one page per guide drawable.
 * Tapping cancel on pages 0 to 2, or the picture on page 3, calls startApp, which stores the flag,
 * opens MainActivity and finishes. Guide bitmaps are loaded under the class's simple name and
 * released in onStop, and analytics events are sent in onResume and onPause.
 */
package com.fx.hxq.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.fx.hxq.R;
import com.fx.hxq.server.CUtils;
import com.fx.hxq.ui.helper.BaseUtils;
import com.talrarel.helper.utils.BitmapUtils;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.Logs;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.CustomerViewPager;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.NoSuchElementException;

/**
 * 引导页
 */
public class StartupActivity extends Activity {
    /**
     * 是否已经走过一次引导页，如果走过了，下次就不在进入引导页，改为直接进入首页
     */
    private String FIRST_STEP = "FIRST_STEP";


    List<Bitmap> bitmaps;
    /**
     * Created only when the guide is shown; stays null when the stored flag skips it.
     */
    CustomerViewPager viewPager;
    Context context;
    int statusBarColor;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set before setLayoutFullscreen so its findViewById has a layout to search; the pager
        // replaces it later on the first-run path.
        setContentView(R.layout.view_scrolliew);

        ButterKnife.bind(this);
        context = this;
        SUtils.initScreenDisplayMetrics(this);
        BaseUtils.savePkState(context, false);
        setLayoutFullscreen();

        // Becomes true only after startApp has saved it, so later launches skip the guide and
        // finish at once.
        if (SUtils.getBooleanData(context, FIRST_STEP)) {
            JumpTo.getInstance().commonJump(context, MainActivity.class);
            finish();
        } else {
            viewPager = new CustomerViewPager(this);
            // With four pages a limit of three keeps every other page within reach, so once
            // created no page is torn down while swiping.
            viewPager.setOffscreenPageLimit(3);
            viewPager.setAdapter(new MyPagerAdapter());
            setContentView(viewPager);
        }
    }

    /**
     * On API 21 and above it colours the status bar, lets content draw under it and enlarges the
     * title's height by the status bar height; on API 19 and 20 it only makes the status bar
     * translucent; below 19 it changes nothing.
     */
    public void setLayoutFullscreen() {
        statusBarColor = getResources().getColor(R.color.half_grey);

        Logs.i("xia", Build.VERSION.SDK_INT + ",,");
        if (Build.VERSION.SDK_INT >= 19) {
            View view = null;
            if (Build.VERSION.SDK_INT >= 21) {
                try {
                    getWindow().setStatusBarColor(statusBarColor);
                } catch (NoSuchElementException e) {
                    e.printStackTrace();
                }
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

                // Looks in the current content view; the guide layout may have no title, which the
                // null check allows for.
                view = findViewById(R.id.title);

                if (view != null) {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
                    params.height = SUtils.getDip(context, 55) + SUtils.getStatusBarHeight(this);
                }
            } else {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }
    }

    private class MyPagerAdapter extends PagerAdapter {
        /**
         * The array length is the page count, so index 3 is the last page and the checks below
         * depend on there being four entries.
         */
        private int[] bgIcons = new int[]{R.drawable.guide_01, R.drawable.guide_02, R.drawable.guide_03, R.drawable.guide_04};

        @Override
        public int getCount() {
            return bgIcons.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // Reporting every page as changed makes notifyDataSetChanged rebuild all pages rather
            // than reuse them.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            // Inflated without a parent and added by hand, so destroyItem must remove the same
            // view object, which isViewFromObject compares by identity.
            View view = LayoutInflater.from(context).inflate(R.layout.view_guide, null);
            container.addView(view);

            ImageView ivBg = (ImageView) view.findViewById(R.id.iv_bg);

            // The tag is the class's simple name, matching the one onStop passes to clearBitmaps.
            BitmapUtils.getInstance().setPic(ivBg, bgIcons[position], StartupActivity.this.getClass().getSimpleName());

            final Button btnCancel = (Button) view.findViewById(R.id.btn_cancel);
            // Cancel lets the user skip the guide from any page but the last.
            if (position == 3) {
                btnCancel.setVisibility(View.GONE);
            } else {
                btnCancel.setVisibility(View.VISIBLE);
            }
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startApp();
                    // The event carries the page index as text, e.g. "2" for the third page.
                    MobclickAgent.onEvent(context, "startup_cancel", CUtils.getMapWithId(position + ""));
                }
            });

            // The start button stays hidden on every page; on the last page the whole picture acts
            // as the enter control.
            Button btnStart = (Button) view.findViewById(R.id.btn_start);
            if (position == 3) {
                btnStart.setVisibility(View.GONE);
                ivBg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MobclickAgent.onEvent(context, "startup_enter");
                        startApp();
                    }
                });
            } else {
                btnStart.setVisibility(View.GONE);
            }


            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Saving the flag before jumping makes the guide a one-time screen.
     */
    private void startApp() {
        SUtils.saveBooleanData(context, FIRST_STEP, true);
        JumpTo.getInstance().commonJump(context, MainActivity.class);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        CUtils.onClick(getClass().getSimpleName() + "_resume");
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Drops the bitmaps registered under this class's tag once the screen is no longer
        // visible.
        BitmapUtils.getInstance().clearBitmaps(getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        CUtils.onClick(getClass().getSimpleName() + "_pause");
    }
}
