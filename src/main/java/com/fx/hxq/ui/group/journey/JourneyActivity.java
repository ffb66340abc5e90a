/*
 * Shows a user's journey month by month as swipeable tabs, one JourneyFragment per month. initData
 * reads the user id passed in by the caller and wires up the tab strip. loadData then adds a
 * floating back button and posts a request for the user's months. The response arrives in
 * dealDatas, which passes the month timestamps to init to build the pages. init, the page-change
 * listener and the back button all share defaultIndex: any other page shows the button, and
 * tapping it returns to that page.
 */
package com.fx.hxq.ui.group.journey;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.fx.hxq.R;
import com.fx.hxq.server.CUtils;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.base.BaseFragmentActivity;
import com.fx.hxq.ui.group.GroupHelper;
import com.fx.hxq.ui.group.bean.JourneyInfo;
import com.fx.hxq.ui.group.bean.JourneyMonthInfo;
import com.fx.hxq.ui.group.fragments.JourneyFragment;
import com.fx.hxq.view.SFragmentPagerAdapter;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.Logs;
import com.talrarel.helper.utils.STimeUtils;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.CustomerViewPager;
import com.talrarel.helper.view.PagerSlidingTabStrip;
import com.talrarel.helper.view.resize.RImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class JourneyActivity extends BaseFragmentActivity {
    @BindView(R.id.pagerStrip)
    PagerSlidingTabStrip pagerStrip;
    @BindView(R.id.viewpager)
    CustomerViewPager viewpager;

    /**
     * init fills this once, in the same order as the month list from the server.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    RImageView ivBackView;
    GroupHelper groupHelper;
    long xUserId;
    /**
     * The page to open first and to return to from the back button; init sets it.
     */
    int defaultIndex;


    @Override
    protected void dealDatas(int requstCode, Object obj) {
        // Only one request (code 0) is made, so the result is taken as the month list without
        // checking requestCode.
        JourneyMonthInfo info = (JourneyMonthInfo) obj;


        long[] datas = info.getDatas();
        init(datas);
    }

    @Override
    protected int setTitleId() {
        return R.string.title_journey;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_star_wars_list;
    }


    @Override
    protected void initData() {
        // The user whose journey is shown, passed in by the caller through JumpTo.
        xUserId = JumpTo.getLong(this);
        Logs.i("userID:" + xUserId);

        groupHelper = new GroupHelper();
        // findById must run before loadData so the tab strip and pager are ready. loadData creates
        // ivBackView before the request goes out, so the button exists before init can make any
        // page selectable.
        findById();
        loadData();
    }

    private void findById() {
        viewpager = (CustomerViewPager) findViewById(R.id.viewpager);
        pagerStrip = (PagerSlidingTabStrip) findViewById(R.id.pagerStrip);
        pagerStrip.setTextColor(context.getResources().getColor(R.color.red_d4));
        pagerStrip.setAssitTextColor(context.getResources().getColor(R.color.grey_33));
        pagerStrip.setPadding(0, 15, 0, 15);
        pagerStrip.setTabWidth(SUtils.getSWidth(this,100));
        pagerStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // For example, with defaultIndex 2, selecting page 0 shows the back button and
                // going back to page 2 hides it.
                if (position != defaultIndex) {
                    ivBackView.setVisibility(View.VISIBLE);
                } else {
                    ivBackView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void init(long[] titles) {
        // A null month list builds no pages and leaves the pager empty.
        if (titles != null) {
            String curTime = null;
            // An optional route passed by the caller; its date decides which month opens first.
            JourneyInfo journeyInfo = (JourneyInfo) JumpTo.getObject(this);
            if (journeyInfo != null) {
                curTime = STimeUtils.getDayWithFormat("yyyyMM", journeyInfo.getRouteDate());
            }
            // The fallback page when no route was passed or no month matches the route date.
            defaultIndex = 5;
            String[] newTitles = new String[titles.length];
            for (int i = 0; i < titles.length; i++) {
                long primiteTime = titles[i];
                String time = STimeUtils.getDayWithFormat("yyyyMM", primiteTime);
                newTitles[i] = STimeUtils.getDayWithFormat("yyyy年MM月", primiteTime);
                JourneyFragment openResultFragment = new JourneyFragment();
                Bundle bundle = new Bundle();
                bundle.putLong(JumpTo.TYPE_LONG, xUserId);
                // Months are compared as "yyyyMM" keys. If the route date and the fourth timestamp
                // fall in the same month, defaultIndex becomes 3, and a later match would
                // overwrite an earlier one.
                if (curTime != null && time.equals(curTime)) {
                    defaultIndex = i;
                }
                Logs.i("time::" + time);
                // Each page gets the user id and its own month key, so it can load only that
                // month.
                bundle.putString(JumpTo.TYPE_STRING2, time);
                openResultFragment.setArguments(bundle);
                mFragmentList.add(openResultFragment);
            }
            // Titles use the year-month label pattern while the pages keep the "yyyyMM" key; both
            // share the same indexes.
            viewpager.setAdapter(new SFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList, newTitles));
            pagerStrip.setViewPager(viewpager);
            // Pages up to three positions from the current one are kept rather than rebuilt.
            viewpager.setOffscreenPageLimit(3);
            viewpager.setCurrentItem(defaultIndex);
        }
    }

    /**
     * Turns a year-month label back into its "yyyyMM" key. If parsing fails, the stack trace is
     * printed and mTime stays 0, so the method returns the key for epoch time zero in the default
     * time zone.
     */
    private String parseTime(String fString) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月", Locale.CHINA);
        long mTime = 0L;
        try {
            mTime = format.parse(fString).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat format1 = new SimpleDateFormat("yyyyMM", Locale.CHINA);
        return format1.format(new Date(mTime));
    }

    @Override
    protected void loadData() {
        //注册返回按钮listener
        ivBackView = new RImageView(context);
        flContainer.addView(ivBackView);
        // RImageView.reLayout sets the button's size and position inside flContainer.
        ivBackView.reLayout(50, 50, 295, 462);
        ivBackView.setBackgroundResource(R.drawable.iocn_return);
        ivBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CUtils.onClick("journey_return");
                //跳转到默认的行程
                viewpager.setCurrentItem(defaultIndex);
            }
        });
        // The button starts hidden because the pager opens on defaultIndex.
        ivBackView.setVisibility(View.GONE);

        SummerParameter parameter = Const.getPostParameters();
        parameter.put("xUserId", xUserId);
        parameter.putLog("请求行程月份");
        // Caching is turned off for this request. The response comes back to dealDatas with
        // request code 0.
        parameter.setDisableCache();
        requestData(0, JourneyMonthInfo.class, parameter, Server.SERVER + "xuser/route/getMonth", true);
    }

    @Override
    protected void finishLoad() {

    }
}
