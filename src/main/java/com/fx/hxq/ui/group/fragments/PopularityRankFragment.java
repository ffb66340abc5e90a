/*
 * Shows one of three popularity rankings (week, month or year), chosen by a short stored in the
 * fragment arguments through create. initView reads the type, sets up the matching adapter and
 * "past rankings" link, then loads the first page. loadData picks the endpoint and result class by
 * type, and dealDatas unpacks the reply using the request code. For the weekly list, the first
 * page also starts a background thread that updates a remaining-time label once per second.
 * stopCountdown ends that thread when a new countdown starts or the fragment is destroyed.
 */
package com.fx.hxq.ui.group.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fx.hxq.R;
import com.fx.hxq.common.type.HxqUser;
import com.fx.hxq.server.CUtils;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.base.BaseFragment;
import com.fx.hxq.ui.group.PastRankListActivity;
import com.fx.hxq.ui.group.bean.GroupInfo;
import com.fx.hxq.ui.group.bean.GroupRankInfo;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.SRecycleView;

public class PopularityRankFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Each TYPE value equals its REQUEST value, so the type doubles as the request code and
     * dealDatas can switch on it.
     */
    public static final short TYPE_WEEK = 0;
    public static final short TYPE_MONTH = 1;
    public static final short TYPE_YEAR = 2;
    public static final short REQUEST_WEEK = 0;
    public static final short REQUEST_MONTH = 1;
    public static final short REQUEST_YEAR = 2;

    @BindView(R.id.tv_end_desc)
    TextView tvEndDesc;
    @BindView(R.id.ll_before)
    LinearLayout llBefore;
    @BindView(R.id.sv_container)
    SRecycleView svContainer;

    private short mType;

    /**
     * At most one countdown runs at a time; startCountdown stops the previous thread before
     * creating a new one.
     */
    private Thread mCountdownThread;

    /**
     * Use this factory: initView reads "type" from getArguments() with no null check, so a
     * fragment built without arguments would throw there.
     */
    public static PopularityRankFragment create(short type) {
        PopularityRankFragment f = new PopularityRankFragment();
        Bundle data = new Bundle();
        data.putShort("type", type);
        f.setArguments(data);
        return f;
    }


    @Override
    protected int setContentView() {
        return R.layout.fragment_popularity_rank;
    }

    @Override
    protected void initView(View view) {
        mType = getArguments().getShort("type");

        llBefore.setOnClickListener(this);
        setSRecyleView(svContainer);
        svContainer.setPullDownRefreshable(false);
        // The week case keeps the layout's own end text until the countdown overwrites it. The
        // year case hides the past-rankings link. Any other value sets no adapter.
        switch (mType) {
            case TYPE_WEEK:
                llBefore.setVisibility(View.VISIBLE);
                svContainer.setAdapter(new PopularityRankAdapter(context, (short) 0));
                break;

            case TYPE_MONTH:
                llBefore.setVisibility(View.VISIBLE);
                tvEndDesc.setText("每月1日0点重置");
                svContainer.setAdapter(new PopularityRankAdapter(context, (short) 1));
                break;

            case TYPE_YEAR:
                llBefore.setVisibility(View.GONE);
                svContainer.setAdapter(new PopularityRankAdapter(context, (short) 2));
                break;
        }

        loadData();
    }

    @Override
    public void loadData() {
        SummerParameter parameter = Const.getPostParameters();
        parameter.put("count", 10);
        parameter.put("page", pageIndex);
        parameter.setDisableCache();
        // Every type other than week and month falls through to the year request, which is parsed
        // as GroupInfo, not GroupRankInfo.
        if (mType == TYPE_WEEK) {
            parameter.putLog("人气周榜");
            requestData(REQUEST_WEEK, GroupRankInfo.class, parameter, Server.WEEK_RANK, true);

        } else if (mType == TYPE_MONTH) {
            parameter.putLog("月度总榜");
            requestData(REQUEST_MONTH, GroupRankInfo.class, parameter, Server.MONTH_RANK, true);

        } else {
            parameter.putLog("年度总榜");
            requestData(REQUEST_YEAR, GroupInfo.class, parameter, Server.HOT_GROUP, true);
        }
    }

    @Override
    protected void dealDatas(int requestType, Object obj) {
        switch (requestType) {
            case REQUEST_WEEK:
                GroupRankInfo weeklyInfo = (GroupRankInfo) obj;
                handleViewData(weeklyInfo.getPopularRanks());
                // Only the first page restarts the countdown, so loading further pages does not
                // reset it. remain is end time minus the helper's handle time, and it is counted
                // down in 1000-unit steps.
                if (pageIndex == 0) {
                    long remain = weeklyInfo.getEndTime() - baseHelper.getHandleTime();
                    startCountdown(remain);
                }
                break;
            case REQUEST_MONTH:
                GroupRankInfo monthInfo = (GroupRankInfo) obj;
                handleViewData(monthInfo.getPopularRanks());
                break;
            case REQUEST_YEAR:
                handleViewData(obj);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the week and month types show ll_before, so the else branch passes 1 for the
        // monthly past list.
        switch (v.getId()) {
            case R.id.ll_before:
                if (mType == TYPE_WEEK) {
                    CUtils.onClick("GroupRank_Past", HxqUser.USER_ID);
                    JumpTo.getInstance().commonJump(context, PastRankListActivity.class, 0);
                } else {
                    CUtils.onClick("GroupRank_Month_Past", HxqUser.USER_ID);
                    JumpTo.getInstance().commonJump(context, PastRankListActivity.class, 1);
                }
                break;
        }
    }

    private void startCountdown(final long remain) {
        stopCountdown();
        mCountdownThread = new Thread() {
            @Override
            public void run() {
                super.run();
                // A remain of 3500 gives labels for 3500, 2500, 1500 and 500, then the loop ends.
                // A remain of 0 or less shows nothing.
                for (long i = remain; i > 0; i -= 1000) {
                    setRemainDesc("本周排行竞争在" + SUtils.getOverTimeString(i, true, true, true, true) + "后结束");
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        // interrupted by stopCountdown
                        return;
                    }
                }
            }
        };
        mCountdownThread.start();
    }

    /**
     * Runs on the countdown thread, so the text change is posted to the UI thread. It is skipped
     * once the activity is gone or finishing.
     */
    private void setRemainDesc(final String desc) {
        final Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvEndDesc.setText(desc);
            }
        });
    }

    /**
     * interrupt makes the pending or next sleep throw InterruptedException, which returns from
     * run(). Clearing the field lets a later start create a fresh thread.
     */
    private void stopCountdown() {
        if (mCountdownThread != null) {
            mCountdownThread.interrupt();
            mCountdownThread = null;
        }
    }

    @Override
    public void onDestroy() {
        // Stops the countdown so the thread does not keep posting label updates after the fragment
        // is destroyed.
        super.onDestroy();
        stopCountdown();
    }
}
