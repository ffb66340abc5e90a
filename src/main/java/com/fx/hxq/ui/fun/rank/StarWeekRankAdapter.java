/*
 * Shows a ranked list of UxUserIndexsBean items, one row per item, with rank number, name, avatar,
 * total value, weekly value and a change icon, and lets each row expand a detail section. Expanded
 * rows are tracked in a SparseArray keyed by adapter position, which holds one
 * StarCoinDetailHelper per open row. Clicks and binding on the UI thread add and remove helpers. A
 * background counter thread, started in onAttachedToRecyclerView, ticks every helper once a second
 * and posts view refreshes for rows near the screen. Both sides lock the SparseArray, and
 * detaching from the RecyclerView or calling close stops the thread.
 */
package com.fx.hxq.ui.fun.rank;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fx.hxq.R;
import com.fx.hxq.server.CUtils;
import com.fx.hxq.ui.fun.bean.UxUserIndexsBean;
import com.fx.hxq.ui.group.CircleDetailActivity;
import com.fx.hxq.view.RankUserLayout;
import com.talrarel.helper.db.CommonService;
import com.talrarel.helper.listener.OnSimpleClickListener;
import com.talrarel.helper.recycle.SRecycleMoreAdapter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.STextUtils;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.MarqueeRecycleView;
import com.talrarel.helper.view.RoundAngleImageView;

public class StarWeekRankAdapter
        extends SRecycleMoreAdapter {
    /**
     * dip70 and dip50 are avatar sizes in pixels for 70dp and 50dp, computed once in init.
     * curPosition records the position of the last row whose detail area was clicked.
     */
    int dip70, dip50, curPosition;
    OnSimpleClickListener listener;
    private CommonService mCommonService;
    /**
     * The running counter thread, or null. It is volatile so that a change made by close on the UI
     * thread is seen by the loop, which exits once this field no longer refers to itself.
     */
    private volatile Thread mCounterThread;
    /**
     * Loop flag for the counter thread; set before the thread starts and cleared by close.
     */
    private volatile boolean mCounterThreadResume;
    /**
     * Open detail helpers keyed by the adapter position at which they were stored. The map is
     * shared with the counter thread, and SparseArray is not thread-safe, so every read or write
     * happens inside synchronized on this object.
     */
    private SparseArray<StarCoinDetailHelper> mStarCoinDetailHelpers;
    /**
     * Defaults to true; only the boolean constructor changes it.
     */
    boolean changeMoreStyle = true;

    public StarWeekRankAdapter(Context context, ViewGroup nodata, OnSimpleClickListener listener) {
        super(context, nodata);
        this.listener = listener;
        init();
    }

    public StarWeekRankAdapter(Context context, ViewGroup nodata, boolean changeMoreStyle) {
        super(context, nodata);
        this.changeMoreStyle = changeMoreStyle;
        init();
    }

    public StarWeekRankAdapter(Context context) {
        super(context);
        init();
    }

    /**
     * Starts the counter thread only when none is held, so attaching again after close starts a
     * fresh one. The recycler's layout manager must be a LinearLayoutManager or a subclass, or the
     * cast inside the thread throws.
     */
    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (mCounterThread == null) {
            mCounterThreadResume = true;
            mCounterThread = new Thread() {
                public void run() {
                    super.run();
                    // Ends when close clears the flag or sets mCounterThread to null, since the
                    // field then no longer equals this thread.
                    while (mCounterThreadResume && mCounterThread == this) {
                        try {
                            // One tick per second. close interrupts this sleep, and the exception
                            // is only logged.
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                        // With no item list the thread stops for good. Because mCounterThread
                        // stays set, no new thread starts until close has nulled it.
                        if (items == null) {
                            break;
                        }

                        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        // The refresh window starts three rows above the first visible row. With
                        // rows 5 to 9 visible, helpers keyed 2 through 9 get a view refresh, while
                        // helpers outside the window still get their time advanced.
                        int start = manager.findFirstVisibleItemPosition() - 3;
                        int end = manager.findLastVisibleItemPosition();

                        synchronized (mStarCoinDetailHelpers) {
                            for (int i = 0; i < mStarCoinDetailHelpers.size(); i++) {
                                final StarCoinDetailHelper helper = mStarCoinDetailHelpers.valueAt(i);
                                if (helper != null) {
                                    // refreshTime runs on this background thread for every helper;
                                    // only the view update goes through post, which runs it on the
                                    // UI thread.
                                    helper.refreshTime();
                                    int key = mStarCoinDetailHelpers.keyAt(i);
                                    if (key >= start && key <= end) {
                                        recyclerView.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                helper.refreshView();
                                            }
                                        });
                                    }
                                }
                            }
                        }
                    }
                }
            };
            mCounterThread.start();
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        close();
    }

    /**
     * Every constructor ends here. This must run before any attach or bind, because the helper map
     * is used as a lock and a null lock would throw.
     */
    private void init() {
        dip70 = SUtils.getDip(context, 70);
        dip50 = SUtils.getDip(context, 50);
        mCommonService = new CommonService(context);
        mStarCoinDetailHelpers = new SparseArray<>();
    }

    /**
     * Clears the flag, interrupts the sleep and drops the reference; when no thread is held, the
     * call does nothing.
     */
    public void close() {
        if (mCounterThread != null) {
            mCounterThreadResume = false;
            mCounterThread.interrupt();
            mCounterThread = null;
        }
    }

    @Override
    public RecyclerView.ViewHolder setContentView(ViewGroup parent) {
        // Inflates the row without attaching it to parent, since RecyclerView attaches it itself;
        // the holder constructor then binds the views.
        View view = LayoutInflater.from(context).inflate(R.layout.item_star_week_rank, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void bindContentView(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder hd = (ViewHolder) holder;
        final UxUserIndexsBean info = (UxUserIndexsBean) items.get(position);
        SUtils.setNotEmptText(hd.tvTitle, info.getRealname());
        SUtils.setPicWithHolder(hd.ivNav, info.getHeadImg(), R.drawable.morentouxiang);
        SUtils.setPicResource(hd.ivOpen, info.isShowingDetail() ? R.drawable.xingzhibang_icon_shangla : R.drawable.xingzhibang_icon_xiala);
        // Toggles the detail area. The helper is created or destroyed under the lock, then the
        // item's flag is flipped and the whole list is rebound, and bindContentView reuses the
        // helper stored at this position.
        hd.llDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                curPosition = position;
                synchronized (mStarCoinDetailHelpers) {
                    if (info.isShowingDetail()) {
                        // The value passed is 1 when collapsing and 2 when expanding.
                        CUtils.onClick("coinrank_showdetail", 1L);
                        //当前要隐藏明细
                        StarCoinDetailHelper helper = mStarCoinDetailHelpers.get(position);
                        if (helper != null) {
                            helper.destroy();
                            mStarCoinDetailHelpers.remove(position);
                        }
                    } else {
                        CUtils.onClick("coinrank_showdetail", 2L);
                        StarCoinDetailHelper helper = new StarCoinDetailHelper(context, mCommonService, info);
                        mStarCoinDetailHelpers.put(position, helper);
                    }
                }
                info.setShowingDetail(!info.isShowingDetail());
                notifyDataSetChanged();
            }
        });

        hd.ivNav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CUtils.onClick("coinrank_user_item", info.getId());
                JumpTo.getInstance().commonJump(context, CircleDetailActivity.class, info.getId());
            }
        });
        // The shown rank is one-based: position 0 shows 1.
        hd.tvRank.setText("" + (position + 1));

        hd.tvDesc.setText("总计:" + STextUtils.setThousantsAndMore(info.getTdyIndex(), "", "星值"));
        // The avatar's layout params are changed in place, so every branch below sets both width
        // and height to override the size left by a recycled holder.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) hd.ivNav.getLayoutParams();
        // Rows 0 to 2 each get their own top icon and colours and the 70dp avatar. Every later row
        // hides the icons and uses the 50dp avatar, which resets views reused from a top row.
        if (position == 0) {
            SUtils.setPicResource(hd.ivTop, R.drawable.paihangbang_icon_mingxing01);
            setHoderTextColor(hd.tvTitle, R.color.red_d4);
            setHoderTextColor(hd.tvDesc, R.color.red_d4);
            hd.ivDescMark.setVisibility(View.VISIBLE);
            hd.ivTop.setVisibility(View.VISIBLE);
            params.width = dip70;
            params.height = dip70;
        } else if (position == 1) {
            setHoderTextColor(hd.tvTitle, R.color.yellow_fe);
            setHoderTextColor(hd.tvDesc, R.color.yellow_fe);
            hd.ivDescMark.setVisibility(View.VISIBLE);
            hd.ivTop.setVisibility(View.VISIBLE);
            SUtils.setPicResource(hd.ivTop, R.drawable.paihangbang_icon_mingxing02);
            params.width = dip70;
            params.height = dip70;
        } else if (position == 2) {
            setHoderTextColor(hd.tvTitle, R.color.blue_39);
            hd.ivDescMark.setVisibility(View.VISIBLE);
            setHoderTextColor(hd.tvDesc, R.color.blue_39);
            hd.ivTop.setVisibility(View.VISIBLE);
            SUtils.setPicResource(hd.ivTop, R.drawable.paihangbang_icon_mingxing03);
            params.width = dip70;
            params.height = dip70;
        } else {
            setHoderTextColor(hd.tvTitle, R.color.black);
            setHoderTextColor(hd.tvDesc, R.color.grey_99);
            hd.ivDescMark.setVisibility(View.GONE);
            hd.ivTop.setVisibility(View.GONE);
            SUtils.setPicResource(hd.ivTop, R.drawable.trans);
            params.width = dip50;
            params.height = dip50;
        }
        //compare   0:下降 1:上升 2:不变
        int img = R.drawable.leaderboard_icon_rising;
        switch (info.getCompare()) {
            case 0:
                img = R.drawable.leaderboard_icon_falling;
                break;
            case 1:
                img = R.drawable.leaderboard_icon_rising;
                break;
            case 2:
                img = R.drawable.trans;
                break;
        }
        hd.tvJoin.setVisibility(info.isLighted() ? View.GONE : View.VISIBLE);
        SUtils.setPicResource(hd.ivChange, img);
        hd.ivDescMark.setVisibility(View.GONE);
        hd.tvChange.setText(info.getWeekIndex() + "星值");
        // An expanded row reuses the helper stored for this position, or creates one if none is
        // stored. It then binds the helper to the holder and calls requestRankData on every bind.
        if (info.isShowingDetail()) {
            StarCoinDetailHelper helper;
            synchronized (mStarCoinDetailHelpers) {
                helper = mStarCoinDetailHelpers.get(position);
                if (helper == null) {
                    helper = new StarCoinDetailHelper(context, mCommonService, info);
                    mStarCoinDetailHelpers.put(position, helper);
                }
            }
            helper.bind(hd);
            helper.requestRankData();
            hd.llBottomContainer.setVisibility(View.VISIBLE);
        } else {
            // A collapsed row keeps no helper, so any helper stored for this position is destroyed
            // and removed, which also takes it out of the counter thread's loop.
            synchronized (mStarCoinDetailHelpers) {
                StarCoinDetailHelper helper = mStarCoinDetailHelpers.get(position);
                if (helper != null) {
                    helper.destroy();
                    mStarCoinDetailHelpers.remove(position);
                }
            }
            hd.llBottomContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Holds the row's views. The fields are package-private because the binding class assigns them
     * directly.
     */
    static class ViewHolder
            extends RecyclerView.ViewHolder {
        @BindView(R.id.mv_devote_tip)
        MarqueeRecycleView mvDevoteTip;
        @BindView(R.id.tv_devote_rank)
        TextView tvDevoteRank;
        @BindView(R.id.tv_rank)
        TextView tvRank;
        @BindView(R.id.iv_nav)
        RoundAngleImageView ivNav;
        @BindView(R.id.iv_top)
        ImageView ivTop;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_join)
        TextView tvJoin;
        @BindView(R.id.ll_title)
        LinearLayout llTitle;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_starcoin)
        TextView tvStarcoin;
        @BindView(R.id.ll_detail)
        LinearLayout llDetail;
        @BindView(R.id.iv_change)
        ImageView ivChange;
        @BindView(R.id.tv_change)
        TextView tvChange;
        @BindView(R.id.ll_add)
        LinearLayout llAdd;
        @BindView(R.id.ll_top)
        LinearLayout llTop;
        @BindView(R.id.ll_bottom_container)
        LinearLayout llBottomContainer;
        @BindView(R.id.ll_parent)
        LinearLayout llParent;
        @BindView(R.id.iv_desc_mark)
        ImageView ivDescMark;
        @BindView(R.id.iv_open)
        ImageView ivOpen;
        @BindView(R.id.tv_title_composite)
        TextView tvTitleComposite;
        @BindView(R.id.tv_title_group_interactive)
        TextView tvTitleGroupInteractive;
        @BindView(R.id.tv_tosee)
        TextView tvTosee;
        @BindView(R.id.tv_title_call)
        TextView tvTitleCall;
        @BindView(R.id.tv_call)
        TextView tvCall;
        @BindView(R.id.tv_call_at_once)
        TextView tvCallAtOnce;
        @BindView(R.id.tv_title_writer_hut)
        TextView tvTitleWriterHut;
        @BindView(R.id.tv_contribute)
        TextView tvContribute;
        @BindView(R.id.tv_title_join_answer)
        TextView tvTitleJoinAnswer;
        @BindView(R.id.tv_answer)
        TextView tvAnswer;
        @BindView(R.id.tv_title_set_question)
        TextView tvTitleSetQuestion;
        @BindView(R.id.tv_set_question)
        TextView tvSetQuestion;
        @BindView(R.id.jl_containser)
        RankUserLayout jlContainser;
        @BindView(R.id.rl_user_contribute)
        RelativeLayout rlUserContribute;
        @BindView(R.id.tv_title_stock)
        TextView tvTitleStock;
        @BindView(R.id.tv_index_stock)
        TextView tvIndexStock;

        /**
         * ButterKnife.bind fills every annotated field from view and throws if a required id is
         * missing or has the wrong type.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
