/*
 * Drives a lottery activity header. The constructor binds the header's child views.
 * refreshDrawInfo compares a supplied time with the activity's start and end times and shows one
 * of three states: not begun, running with a countdown and the draw count or amount still to
 * recharge, or ended. It tells registered listeners whenever the header's visibility flips.
 * refreshMarquee feeds a scrolling list of winners, which onResume and onPause start and stop.
 * onDestroy clears the bound views, so it belongs last.
 */
package com.fx.hxq.ui.helper;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fx.hxq.R;
import com.fx.hxq.ui.mine.adapter.WinnerAdapter;
import com.fx.hxq.ui.mine.bean.ChargePrizeListBean;
import com.fx.hxq.ui.mine.bean.DrawInfo;
import com.fx.hxq.ui.mine.bean.WinnerInfo;
import com.fx.hxq.ui.mine.recharge.DrawActivity;
import com.fx.hxq.view.CountdownView;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.STimeUtils;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.utils.SViewUtils;
import com.talrarel.helper.view.MarqueeRecycleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 抽奖活动信息处理
 */

public class DrawInfoViewHelper {
    /**
     * Public so callers can reach the winners marquee; both refresh methods show it only once the
     * activity has started.
     */
    @BindView(R.id.mv_winning_info)
    public MarqueeRecycleView mvWinningInfo;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_time_desc)
    TextView tvTimeDesc;
    @BindView(R.id.cv_time)
    CountdownView cvTime;
    @BindView(R.id.rl_time_parent)
    RelativeLayout rlTimeParent;
    @BindView(R.id.tv_bottom_desc)
    TextView tvBottomDesc;
    @BindView(R.id.tv_draw)
    TextView tvDraw;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    /**
     * Winners handed to DrawActivity when the cover or draw button is tapped; replaced wholesale
     * by refreshMarquee, including with null.
     */
    private ArrayList<WinnerInfo> mWinnerInfos = new ArrayList<>();
    private WinnerAdapter mWinnerAdapter;
    ViewGroup vDrawHead;
    private Unbinder mUnbinder;
    /**
     * True when the header sits inside the draw screen itself: the draw button stays hidden, the
     * bottom bar turns white and the cover is not clickable.
     */
    private boolean isDrawView;
    private List<OnDrawViewListener> mListeners;
    private DrawInfo mDrawInfo;
    /**
     * Stays true until refreshDrawInfo finds the activity running or ended; while true the winners
     * marquee is hidden.
     */
    private boolean isNotBegin;
    /**
     * True only while the last refresh found the activity running; read through
     * haveDrawActivity().
     */
    private boolean haveDrawActivity;

    public DrawInfoViewHelper(ViewGroup viewGroup,boolean isDrawView) {
        this.vDrawHead = viewGroup;
        // Fills the eight annotated view fields from children of the given group, so it must run
        // before any method touches them.
        mUnbinder = ButterKnife.bind(this, vDrawHead);
        this.isDrawView = isDrawView;
        mListeners = new ArrayList<>();
        isNotBegin=true;
    }

    /**
     * The marquee starts or stops only after refreshMarquee has created its adapter; before that
     * these calls do nothing.
     */
    public void onResume() {
        if (mWinnerAdapter != null) {
            mvWinningInfo.startMarquee();
        }

    }

    public void onPause() {
        if (mWinnerAdapter != null) {
            mvWinningInfo.stopMarquee();
        }
    }

    /**
     * Afterwards every bound view field is null; only a null refreshDrawInfo call still avoids
     * them.
     */
    public void onDestroy() {
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    /**
     * time must use the same units as the info's start and end times. With start 100 and end 200:
     * time 250 gives the ended state, time 150 runs a 50-unit countdown, and time 100 is not
     * begun. A time equal to the end still counts as running.
     */
    public void refreshDrawInfo(DrawInfo info, long time) {
        this.mDrawInfo = info;
        haveDrawActivity=false;

        // Captured before any change so that listeners fire only when the header actually goes
        // from shown to hidden or back.
        int vDrawHeadOldVisibilty = vDrawHead.getVisibility();
        // Reset on every call so that a null info or a not-yet-started activity leaves the marquee
        // hidden.
        isNotBegin = true;
        int vDrawHeadNowVisibilty;
        if (mDrawInfo != null) {
            vDrawHeadNowVisibilty = View.VISIBLE;
            SUtils.setPicWithHolder(ivCover, info.getTopImg(), R.drawable.default_icon_linear);
            long now = time;
            if (now > info.getEndTime()) {
                rlTimeParent.setVisibility(View.GONE);
                tvBottomDesc.setText("活动已结束");
                tvDraw.setVisibility(View.GONE);
                isNotBegin = false;
            } else if (now > info.getStartTime()) {
                haveDrawActivity = true;

                isNotBegin = false;
                rlTimeParent.setVisibility(View.VISIBLE);
                cvTime.setTime(info.getEndTime() - now);
                cvTime.start();

                int lotteryCount = info.getLotteryCount();
                if (lotteryCount <= 0 && !isDrawView) {
                    SViewUtils.setVisibility(tvDraw, View.GONE);
                    // Rounds to two decimals: 12.345 becomes 1235 / 100 = 12.35. Whole amounts
                    // then drop the fraction, so 30.0 shows as "30".
                    float money = Math.round(info.getRenewLottery() * 100) / (float) 100;
                    String s;
                    if (money == (int) money) {
                        s = "" + (int) money;
                    } else {
                        s = "" + money;
                    }
                    SpannableString spannableString = new SpannableString(String.format("再充%s元即可抽奖", s));
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(vDrawHead.getContext(), R.color.red_fa2));
                    AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(22, true);
                    // The two-character prefix "再充" puts the amount at indexes 2 to 2 + length, so
                    // only the amount is enlarged and coloured red.
                    spannableString.setSpan(colorSpan, 2, s.length() + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(sizeSpan, 2, s.length() + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                    tvBottomDesc.setText(spannableString);
                } else {
                    if (!isDrawView) {
                        tvDraw.setVisibility(View.VISIBLE);
                        tvDraw.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                JumpTo.getInstance().commonJump(vDrawHead.getContext(), DrawActivity.class, mWinnerInfos);
                            }
                        });
                    } else {
                        tvDraw.setVisibility(View.GONE);
                    }
                    SpannableString spannableString = new SpannableString("剩余抽奖次数" + lotteryCount);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(vDrawHead.getContext(), R.color.red_fa2));
                    AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(22, true);
                    // The prefix "剩余抽奖次数" is six characters, so the span from 6 to the end covers
                    // just the remaining count.
                    spannableString.setSpan(colorSpan, 6, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(sizeSpan, 6, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvBottomDesc.setText(spannableString);
                }
            } else {
                // Not begun yet: isNotBegin stays true, so the marquee is hidden below as well.
                rlTimeParent.setVisibility(View.GONE);
                tvBottomDesc.setText("开始时间  " + STimeUtils.getDayWithFormat("yyyy-MM-dd HH:mm:ss", info.getStartTime()));
                tvDraw.setVisibility(View.GONE);
            }
            if (!isDrawView) {
                llBottom.setBackgroundColor(ContextCompat.getColor(llBottom.getContext(), R.color.grey_f1));
                ivCover.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JumpTo.getInstance().commonJump(vDrawHead.getContext(), DrawActivity.class, mWinnerInfos);
                    }
                });
            } else {
                llBottom.setBackgroundColor(Color.WHITE);
            }
        } else {
            // cvTime is null after onDestroy. Stopping it keeps the countdown from running while
            // the header is hidden.
            if (cvTime != null) {
                cvTime.stop();
            }
            vDrawHeadNowVisibilty = View.GONE;
        }

        vDrawHead.setVisibility(vDrawHeadNowVisibilty);

        if (vDrawHeadOldVisibilty != vDrawHeadNowVisibilty) {
            if (vDrawHeadNowVisibilty == View.VISIBLE) {
                for (final OnDrawViewListener listener : mListeners) {
                    if (listener != null) {
                        // A Fragment listener that is not yet attached gets the callback posted
                        // 100 ms later on the header view, with no second isAdded check.
                        if (listener instanceof Fragment) {
                            if (((Fragment) listener).isAdded()) {
                                listener.onDrawViewShow();
                            } else {
                                vDrawHead.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onDrawViewShow();
                                    }
                                }, 100);
                            }

                        } else {
                            listener.onDrawViewShow();
                        }
                    }
                }
            } else {
                for (final OnDrawViewListener listener : mListeners) {
                    if (listener != null) {
                        if (listener instanceof Fragment) {
                            if (((Fragment) listener).isAdded()) {
                                listener.onDrawViewHide();
                            } else {
                                vDrawHead.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onDrawViewHide();
                                    }
                                }, 100);
                            }

                        } else {
                            listener.onDrawViewHide();
                        }
                    }
                }
            }
        }
        // Shows the marquee for a running or ended activity; mvWinningInfo can be null after
        // onDestroy.
        if (mvWinningInfo != null) {
            SViewUtils.setVisibility(mvWinningInfo, isNotBegin ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * A null list hides the marquee but keeps any existing adapter. The first non-null list
     * creates the adapter and sets the horizontal layout once; later lists only replace the data.
     */
    public void refreshMarquee(ArrayList<WinnerInfo> infos) {
        mWinnerInfos = infos;
        if (mWinnerInfos == null) {
            SViewUtils.setVisibility(mvWinningInfo, View.GONE);
        } else {
            if (mWinnerAdapter == null) {
                mWinnerAdapter = new WinnerAdapter(vDrawHead.getContext());
                mvWinningInfo.setAdapter(mWinnerAdapter);
                mvWinningInfo.setHorizontalList();
            }
            mWinnerAdapter.notifyDataChanged(infos);
            SViewUtils.setVisibility(mvWinningInfo, isNotBegin ? View.GONE : View.VISIBLE);
        }


    }

    /**
     * Returns the index of the first prize whose id matches. It returns -1 when there is no info,
     * the prize list is empty, or nothing matches.
     */
    public int getPrizePosition(long prizeId) {
        if (mDrawInfo != null) {
            List<ChargePrizeListBean> prizes = mDrawInfo.getChargePrizeList();
            if (!SUtils.isEmptyArrays(prizes)) {
                for (int i = 0; i < prizes.size(); i++) {
                    if (prizes.get(i).getId() == prizeId) return i;
                }
            }
        }

        return -1;
    }

    public boolean haveDrawActivity() {
        return haveDrawActivity;
    }

    /**
     * Listeners are never removed; a listener added twice is called twice, and null entries are
     * skipped when notifying.
     */
    public void addListener(OnDrawViewListener listener) {
        mListeners.add(listener);
    }

    public interface OnDrawViewListener {
        void onDrawViewHide();

        void onDrawViewShow();
    }

}
