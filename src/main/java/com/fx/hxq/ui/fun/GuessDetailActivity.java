/*
 * Shows one guess event: a header with cover, title and deadline, a list of bettable options, and
 * a pager with comment and contribution-rank tabs, all under a pull-to-refresh layout. initData
 * wires the views and calls loadData, which requests the event detail and refreshes both tabs.
 * dealDatas then fills the header, feeds the options to the option adapter and the rank tab, and
 * either starts a one-second countdown thread while betting is open or shows the server's status
 * text. The countdown thread posts each text update to the UI thread and, on reaching zero, closes
 * betting in the adapter.
 */
package com.fx.hxq.ui.fun;

import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fx.hxq.R;
import com.fx.hxq.common.listener.OnShareListener;
import com.fx.hxq.common.type.ShareModule;
import com.fx.hxq.module.thirdpart.DialogShare;
import com.fx.hxq.module.thirdpart.bean.ShareEntity;
import com.fx.hxq.server.CUtils;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.base.BaseFragment;
import com.fx.hxq.ui.base.BaseFragmentActivity;
import com.fx.hxq.ui.fun.adapter.GuessOptionAdapter;
import com.fx.hxq.ui.fun.bean.GuessDetail;
import com.fx.hxq.ui.fun.bean.GuessDetailResp;
import com.fx.hxq.ui.fun.bean.GuessOption;
import com.fx.hxq.ui.helper.CommentHelper;
import com.fx.hxq.ui.starwar.StarTopViewHelper;
import com.fx.hxq.view.HeaderFoldedLayout;
import com.fx.hxq.view.SFragmentPagerAdapter;
import com.talrarel.helper.recycle.MaterialRefreshLayout;
import com.talrarel.helper.recycle.MaterialRefreshListener;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.Logs;
import com.talrarel.helper.utils.STimeUtils;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.CustomerViewPager;
import com.talrarel.helper.view.NRecycleView;
import com.talrarel.helper.view.PagerSlidingTabStrip;
import com.talrarel.helper.view.RoundAngleImageView;

import java.util.ArrayList;
import java.util.List;

public class GuessDetailActivity extends BaseFragmentActivity implements GuessOptionAdapter.OnBetSuccessListener, OnShareListener {
    /**
     * Request code for the detail call; dealDatas switches on it to recognise that response.
     */
    private final short REQUEST_DETAIL = 0;

    @BindView(R.id.ml_parent)
    MaterialRefreshLayout mlParent;

    @BindView(R.id.hl_parent)
    HeaderFoldedLayout hlParent;

    @BindView(R.id.iv_cover)
    RoundAngleImageView ivCover;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_desc)
    TextView tvDesc;

    @BindView(R.id.nv_option)
    NRecycleView nvOption;

    @BindView(R.id.tv_tip)
    TextView tvTip;

    @BindView(R.id.tab_strip)
    PagerSlidingTabStrip tabStrip;

    @BindView(R.id.view_pager)
    CustomerViewPager viewPager;

    @BindView(R.id.rl_comment_parent)
    RelativeLayout rlCommentParent;

    private CommentFragment commentFragment;
    private ContributeRankFragment rankFragment;

    private GuessDetail mGuessDetail;

    /**
     * Background thread driving the countdown; isTimeCounterRuning is the flag that thread polls
     * to decide whether to keep going.
     */
    private Thread mTimeCounter;
    private boolean isTimeCounterRuning;

    private GuessOptionAdapter mOptionAdapter;

    private long mId;

    @Override
    protected int setTitleId() {
        return R.string.title_guess_detail;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_guess_detail;
    }

    @Override
    protected void initData() {
        // Event id handed over by the launching screen through JumpTo; it is sent as eventId and
        // passed to the option adapter and both tab fragments.
        mId = JumpTo.getLong(this);

        initShareButton(this);

        // Only pull-down refresh is enabled, and it reloads everything through loadData.
        mlParent.setPullUpRefreshable(false);
        mlParent.setRefreshView(hlParent);
        mlParent.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                loadData();
            }
        });
        hlParent.setBottomAutoFill(true);

        nvOption.setList();
        // Turned off so the option list does not take part in nested scrolling inside the folding
        // header layout.
        nvOption.setNestedScrollingEnabled(false);
        nvOption.setInterval(0, SUtils.getDip(context, 10));
        mOptionAdapter = new GuessOptionAdapter(context, mId);
        // Lets the activity re-request the detail after a bet, so the options and status shown
        // stay current.
        mOptionAdapter.setOnBetSuccessListener(this);
        nvOption.setAdapter(mOptionAdapter);

        //tab条
        tabStrip.setTextSize(14);
        tabStrip.setTextColor(context.getResources().getColor(R.color.grey_33));
        tabStrip.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        tabStrip.setAssitTextColor(context.getResources().getColor(R.color.grey_33));
        tabStrip.setUnderLineColorOffsetY(-SUtils.getDip(context, 8));
        tabStrip.setTabWidth(SUtils.getDip(context, 73));
        tabStrip.setOnTabClickListener(new PagerSlidingTabStrip.OnTabClickListener() {
            @Override
            public void onTabClick(int index) {
                // Tab indices follow the order of the titles array below: 0 is comments and 1 is
                // the contribution rank.
                switch (index) {
                    case 0:
                        CUtils.onClick("GuessDetails_Comment", mId);
                        break;
                    case 1:
                        CUtils.onClick("GuessDetails_Contributionlist", mId);
                        break;
                }
            }
        });

        String[] list = {"评论", "贡献榜"};
        List<Fragment> fragments = new ArrayList<>();
        commentFragment = BaseFragment.create(CommentFragment.class, 2, mId);
        commentFragment.setOnFragmentLoadedListener(new BaseFragment.OnFragmentLoadedListener() {
            @Override
            public void onFragmentLoaded(BaseFragment fragment) {
                // The comment helper is only available once the fragment has loaded, which is why
                // this handler is attached from the loaded callback rather than right after
                // create.
                commentFragment.getCommentHelper().setOnCommentCountClickListener(new CommentHelper.OnCommentCountClickListener() {
                    @Override
                    public void onCommentCountClick() {
                        if(hlParent != null){
                            // Scrolling to the folded height collapses the header so the comment
                            // list moves to the top; scrollCommentToFirst does the same thing.
                            hlParent.smoothScrollTo(hlParent.getFoldedHeight());
                        }
                    }
                });
            }
        });
        rankFragment = BaseFragment.create(GuessContriRankFragment.class, mId);
        fragments.add(commentFragment);
        fragments.add(rankFragment);

        SFragmentPagerAdapter adapter = new SFragmentPagerAdapter(getSupportFragmentManager(), fragments, list);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The comment input bar belongs to the comment tab, so it shows on page 0 and is
                // hidden on the rank tab.
                rlCommentParent.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            }
        });
        tabStrip.setViewPager(viewPager);

        // Initial load; pull-down refresh goes through this same path.
        loadData();
    }

    @Override
    protected void loadData() {
        requestDetail();

        // Both fragments are created in initData; these checks skip them if that has not happened
        // yet.
        if(commentFragment != null){
            commentFragment.refresh();
        }

        if(rankFragment != null){
            rankFragment.loadData();
        }
    }

    @Override
    protected void finishLoad() {
        // Ends the pull-down refresh animation of the MaterialRefreshLayout.
        mlParent.finishPullDownRefresh();
    }

    private void requestDetail() {
        SummerParameter params = Const.getPostParameters();
        params.put("eventId", mId);
        params.putLog("竞猜详情");
        requestData(REQUEST_DETAIL, GuessDetailResp.class, params, Server.GUESS_DETAIL, true);
    }

    @Override
    protected void dealDatas(int requstType, Object datas) {
        switch (requstType) {
            case REQUEST_DETAIL:
                GuessDetailResp detailResp = (GuessDetailResp) datas;
                mGuessDetail = detailResp.getDetail();
                SUtils.setPic(ivCover, mGuessDetail.getBgImg());
                tvTitle.setText(mGuessDetail.getTitle());

                // The deadline is shown after a fixed prefix as month-day and 24-hour time.
                tvDesc.setText(STimeUtils.getDayWithFormat("截至：M-d HH:mm", mGuessDetail.getFinishedTime()));

                List<GuessOption> options = mGuessDetail.getOptionList();
                int status = mGuessDetail.getStatus();
                // status 2: betting is open
                mOptionAdapter.setCanBet(status == 2);
                mOptionAdapter.notifyDataChanged(options);

                //刷新榜单页面
                if(rankFragment.isVisible()){
                    rankFragment.setOptions(mGuessDetail.getOptionList());
                }else {
                    rankFragment.setOnFragmentLoadedListener(new BaseFragment.OnFragmentLoadedListener() {
                        @Override
                        public void onFragmentLoaded(BaseFragment fragment) {
                            rankFragment.setOptions(mGuessDetail.getOptionList());
                        }
                    });
                }

                if (status == 2) {
                    tvTip.setTextColor(ContextCompat.getColor(context, R.color.grey_33));
                    // The countdown length is the finish time minus the detail's handle date, in
                    // milliseconds as the 1000-step loop treats it; e.g. 90000 gives about 90
                    // one-second ticks.
                    startTimeCounter(mGuessDetail.getFinishedTime() - mGuessDetail.getHandleDate());
                } else {
                    // Any status other than 2 stops a running countdown and shows the server's
                    // status text in red instead.
                    stopTimeCounter();
                    tvTip.setTextColor(ContextCompat.getColor(context, R.color.red_f9));
                    tvTip.setText(mGuessDetail.getStatusDesc());
                }

                break;
        }
    }

    private synchronized void startTimeCounter(final long time) {
        // Stopping first keeps a single countdown thread when the detail is reloaded, e.g. after a
        // bet or a refresh.
        stopTimeCounter();

        isTimeCounterRuning = true;
        mTimeCounter = new Thread() {
            @Override
            public void run() {
                long end = time;
                // Each pass shows the remaining time, subtracts 1000 and sleeps a second; e.g.
                // 2500 shows 2500, 1500 and 500 before end reaches -500 and the loop ends.
                while (end > 0 && isTimeCounterRuning) {
                    final long finalEnd = end;
                    Logs.d("zxc", "count " + this);
                    // Views may only be changed on the UI thread, so each update is posted there,
                    // and finalEnd freezes the value for that update.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tvTip.setText("倒计时：" + StarTopViewHelper.getOverTimeString(finalEnd));
                        }
                    });
                    end -= 1000;
                    try {
                        // An interrupt from stopTimeCounter cuts this sleep short; the loop then
                        // re-checks the flag and exits.
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

                // Reached only when time has run out, not when the flag was cleared; a starting
                // time of zero or less skips the loop and lands here at once.
                if (end <= 0) {
                    //停止投注
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mOptionAdapter.setCanBet(false);
                            mOptionAdapter.notifyDataSetChanged();
                            tvTip.setText("等待开奖");
                        }
                    });

                    stopTimeCounter();
                }
            }
        };
        mTimeCounter.start();
    }

    private void stopTimeCounter() {
        // Clearing the flag, interrupting and joining make the old thread finish before the field
        // is dropped. With no thread this does nothing, so the repeated calls from finish and
        // onDestroy have no further effect.
        if (mTimeCounter != null) {
            isTimeCounterRuning = false;
            mTimeCounter.interrupt();
            try {
                mTimeCounter.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            mTimeCounter = null;
        }
    }

    @Override
    protected void dealErrors(int requstType, String datas, String msg, boolean codeResoult) {
        // Errors get no handling here beyond what the base class does.
        super.dealErrors(requstType, datas, msg, codeResoult);

    }

    @Override
    public void finish() {
        super.finish();
        // Stops the countdown when the activity finishes; the later call in onDestroy then finds
        // no thread.
        stopTimeCounter();
    }

    @Override
    protected void onDestroy() {
        stopTimeCounter();
        super.onDestroy();
    }

    @Override
    public void onBetSuccess() {
        //重新请求数据
        requestDetail();
    }

    public void scrollCommentToFirst() {
        if (hlParent != null) {
            hlParent.smoothScrollTo(hlParent.getFoldedHeight());
        }
    }

    @Override
    public void onShare() {
        // Before the first detail response there is nothing to share, so the tap is ignored.
        if (mGuessDetail != null) {
            DialogShare shareDialog = new DialogShare(context);
            shareDialog.setShareCount(8);
            // The share link is the ShareModule.SWAR prefix followed by the event id.
            ShareEntity shareEntity = new ShareEntity().withTitle(mGuessDetail.getTitle()).withUrl(ShareModule.SWAR + mGuessDetail.getId());
            shareDialog.withShareEntity(shareEntity);
            shareDialog.show();
        }
    }
}
