/*
 * Hosts two tab pages, a coin top-up page and a points exchange page, under a header that shows a
 * prize draw and a scrolling list of its winners. If the login check fails, initData returns right
 * after registering its broadcasts. The views stay unbound and the draw helper stays null, and a
 * later user-info broadcast runs initData again. Every resume asks the server for draw info, and a
 * successful reply sends a second request for that draw's winners. Replies and errors from both
 * requests reach the helper through the request codes.
 */
package com.fx.hxq.ui.mine.recharge;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fx.hxq.R;
import com.fx.hxq.server.CUtils;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.base.BaseFragmentActivity;
import com.fx.hxq.ui.helper.BaseUtils;
import com.fx.hxq.ui.helper.DrawInfoViewHelper;
import com.fx.hxq.ui.mine.RechargeRecordsActivity;
import com.fx.hxq.ui.mine.bean.DrawInfo;
import com.fx.hxq.ui.mine.bean.WinnerInfo;
import com.fx.hxq.view.SFragmentPagerAdapter;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.CustomerViewPager;
import com.talrarel.helper.view.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class RechargeActivity extends BaseFragmentActivity {
    @BindView(R.id.viewpager)
    CustomerViewPager viewpager;
    @BindView(R.id.pagerStrip)
    PagerSlidingTabStrip pagerStrip;
    @BindView(R.id.btn_right)
    TextView tvRight;

    /**
     * Index 0 is the top-up page and index 1 the exchange page; pay results go only to index 0, so
     * the add order in initData matters.
     */
    private List<RechargeFragment> mFragmentList = new ArrayList<>();
    private DrawInfoViewHelper mDrawInfoViewHelper;
    /**
     * Set when initData stopped at the login check; it lets the next user-info broadcast rebuild
     * the page once, and is then cleared.
     */
    boolean isUnLogin;
    @BindView(R.id.v_draw_head)
    ViewGroup vDrawHead;
    /**
     * Request codes passed to requestData and matched again in dealDatas and dealErrors to tell
     * the two replies apart.
     */
    private static final short REQUEST_DRAW_INFO = 0;
    private static final short REQUEST_WINNERS_INFO = 1;


    @Override
    protected int setTitleId() {
        return R.string.title_recharge_exchange;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_star_wars_list;
    }

    @Override
    protected void initData() {
        // Registered before the login check so that even an unbuilt page hears the user-info
        // broadcast that re-runs this method.
        initBroadcast("NOTIFY_REFRESH_COIN", "NOITFY_PAY_RETURN_RESULT", "GETUSERINFO");
        if (BaseUtils.jumpToLogin(context)) {
            isUnLogin = true;
            return;
        }
        ButterKnife.bind(this);
        // Created only after the login check passes; everywhere else a null helper means the page
        // was never built.
        mDrawInfoViewHelper = new DrawInfoViewHelper(vDrawHead, false);

        mFragmentList.add(new ChargeFragment());
        mFragmentList.add(new IntegralExchangeFragment());

        // Titles pair with mFragmentList by position.
        String[] titleList = {"星币充值", "积分兑换"};
        viewpager.setAdapter(new SFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList, titleList));

        pagerStrip.setViewPager(viewpager);
        pagerStrip.setTextSize(14);
        pagerStrip.setTextColor(context.getResources().getColor(R.color.grey_33));
        pagerStrip.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        pagerStrip.setAssitTextColor(context.getResources().getColor(R.color.grey_33));
        pagerStrip.setUnderLineColorOffsetY(-SUtils.getDip(context, 8));
        pagerStrip.setTabWidth(SUtils.getDip(context, 60));

        // A limit of 3 with only two pages keeps both pages alive while the user switches tabs.
        viewpager.setOffscreenPageLimit(3);
        viewpager.setCurrentItem(0);

        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("充值记录");
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpTo.getInstance().commonJump(context, RechargeRecordsActivity.class);
                CUtils.onClick("RechargeActivity_record");
            }
        });
    }

    /**
     * Case 0 asks every page to redraw its coin count. Case 1 reads the "isPaySuccess" extra and
     * tells only the top-up page the outcome, then broadcasts NOTIFY_COINS on success or shows a
     * toast on failure. Case 2 builds the page once after login.
     */
    @Override
    protected void onMsgReceiver(int type, Intent intent) {
        super.onMsgReceiver(type, intent);
        switch (type) {
            case 0:
                for (RechargeFragment rechargeFragment : mFragmentList) {
                    rechargeFragment.refreshCoinsShow();
                }
                break;

            case 1:
                boolean isPaySuccess = intent.getExtras().getBoolean("isPaySuccess");
                if (isPaySuccess) {
                    mFragmentList.get(0).onPaySuccess();
                    context.sendBroadcast(new Intent("NOTIFY_COINS"));
                } else {
                    mFragmentList.get(0).onPayFailure();
                    SUtils.makeToast(context, "支付失败");
                }
                break;

            case 2:
                // Skipped when the page is already built, so repeated user-info broadcasts do not
                // rebuild it.
                if (!isUnLogin) {
                    break;
                }
                isUnLogin = false;
                // Posted to the UI thread because initData binds and configures views.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        initData();
                    }
                });
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, even before login; in that case the replies are dropped by the
        // null-helper check in dealDatas.
        loadData();

        if (mDrawInfoViewHelper != null) {
            mDrawInfoViewHelper.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (mDrawInfoViewHelper != null) {
            mDrawInfoViewHelper.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mDrawInfoViewHelper != null) {
            mDrawInfoViewHelper.onDestroy();
        }
    }

    @Override
    protected void loadData() {
        requestDrawInfo();
    }

    /**
     * First step of a two-request chain: its reply supplies the activity id used by
     * requestWinnersInfo.
     */
    private void requestDrawInfo() {
        SummerParameter parameter = Const.getPostParameters();
        parameter.putLog("抽奖信息");
        requestData(REQUEST_DRAW_INFO, DrawInfo.class, parameter, Server.DRAW_INFO, false);
    }

    private void requestWinnersInfo(long id) {
        SummerParameter parameter = Const.getPostParameters();
        parameter.putLog("中奖跑马灯");
        parameter.put("activityId", id);
        requestData(REQUEST_WINNERS_INFO, WinnerInfo.class, parameter, Server.WINNER_LIST, false, true);
    }

    @Override
    protected void finishLoad() {

    }

    /**
     * Example: a draw-info reply with id 42 is shown, stamped with the current time, and then the
     * winners for activityId 42 are requested; the winners reply goes to the marquee as a raw
     * ArrayList. Both replies are ignored while the helper is null.
     */
    @Override
    protected void dealDatas(int requestCode, Object obj) {
        if (mDrawInfoViewHelper == null) {
            return;
        }

        switch (requestCode) {
            case REQUEST_DRAW_INFO:
                DrawInfo info = (DrawInfo) obj;
                mDrawInfoViewHelper.refreshDrawInfo(info, System.currentTimeMillis());
                requestWinnersInfo(info.getId());
                break;
            case REQUEST_WINNERS_INFO:
                mDrawInfoViewHelper.refreshMarquee((ArrayList) obj);
                break;
        }
    }

    /**
     * On failure the header is reset: draw info with null and time 0, the marquee with null. After
     * a draw-info error no winners request is sent, so the chain stops there.
     */
    @Override
    protected void dealErrors(int requstCode, String requestType, String errString, boolean requestCode) {
        if (mDrawInfoViewHelper == null) {
            return;
        }

        switch (requstCode) {
            case REQUEST_DRAW_INFO:
                mDrawInfoViewHelper.refreshDrawInfo(null, 0);
                break;
            case REQUEST_WINNERS_INFO:
                mDrawInfoViewHelper.refreshMarquee(null);
                break;
        }
    }

    public boolean haveDrawActivity() {
        return mDrawInfoViewHelper.haveDrawActivity();
    }
}
