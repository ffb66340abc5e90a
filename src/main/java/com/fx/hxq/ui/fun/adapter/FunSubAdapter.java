/*
 * Picks the row layout once from the sub-tab type (item_mar for 2, item_welfare otherwise). Each
 * row is then dispatched on the item's runtime class to the MovementInfo, GuessDetail or MarsInfo
 * binder. The holder looks up every view any binder may need, and the binders skip views the
 * chosen layout lacks. Guess and star-war rows share setGuessStatus for their status line. Every
 * click logs an event named for the item kind, then jumps by the item's id.
 */
package com.fx.hxq.ui.fun.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.server.CUtils;
import com.fx.hxq.ui.discover.movement.MovementDetailActivity;
import com.fx.hxq.ui.discover.movement.bean.MovementInfo;
import com.fx.hxq.ui.fun.GuessDetailActivity;
import com.fx.hxq.ui.fun.bean.GuessDetail;
import com.fx.hxq.ui.home.bean.MarsInfo;
import com.fx.hxq.ui.starwar.StarWarDetailActivity;
import com.fx.hxq.ui.vote.VoteActivity;
import com.talrarel.helper.recycle.SRecycleMoreAdapter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.STextUtils;
import com.talrarel.helper.utils.STimeUtils;
import com.talrarel.helper.utils.SUtils;

/**
 * Rows of one sub-tab of the fun tab. Types 0 (support) and 1 (welfare) list activities, which
 * open VoteActivity for a draw and MovementDetailActivity otherwise; type 2 lists guesses, which
 * open GuessDetailActivity.
 */
public class FunSubAdapter extends SRecycleMoreAdapter {
    /**
     * Fixed in the constructor. It selects the layout, the holder's click view and the movement
     * click event: 0 logs support clicks, any other value logs welfare clicks.
     */
    private short mType;

    public FunSubAdapter(Context context, short type) {
        super(context);
        this.mType = type;
    }

    @Override
    public RecyclerView.ViewHolder setContentView(ViewGroup parent) {
        // The layout depends only on mType, not on the item, so every row of one adapter shares
        // it. A MarsInfo in a type-0 adapter binds onto item_welfare.
        int layout = mType == 2 ? R.layout.item_mar : R.layout.item_welfare;
        View view = LayoutInflater.from(context).inflate(layout, parent, false);
        return new TabViewHolder(view);
    }

    @Override
    public void bindContentView(RecyclerView.ViewHolder holder, int position) {
        TabViewHolder hd = (TabViewHolder) holder;
        Object item = items.get(position);
        // An item of any other class is left unbound, so a recycled holder keeps the previous
        // row's text and click.
        if (item instanceof MovementInfo) {
            bindMovement(hd, (MovementInfo) item);
        } else if (item instanceof GuessDetail) {
            bindGuess(hd, (GuessDetail) item);
        } else if (item instanceof MarsInfo) {
            bindMars(hd, (MarsInfo) item);
        }
    }

    private void bindMovement(TabViewHolder hd, final MovementInfo info) {
        SUtils.setNotEmptText(hd.tvTitle, info.getTitle());
        // tvTime is null when the inflated layout has no tv_time view, and then the time line is
        // skipped.
        if (hd.tvTime != null) {
            hd.tvTime.setVisibility(View.VISIBLE);
            // Unlike WelfareAdapter, this line never shows the participant count.
            hd.tvTime.setText("活动时间 " + STimeUtils.getDayWithFormat("MM-dd", info.getStartTime()) + " 至 "
                    + STimeUtils.getDayWithFormat("MM-dd", info.getEndTime()));
        }
        SUtils.setPicWithHolder(hd.ivIcon, info.getImg(), R.drawable.default_icon_linear);
        hd.parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event name comes from the adapter type, not from the item.
                CUtils.onClick(mType == 0 ? "fun_support_item" : "fun_welfare_item", info.getId() + "");
                if (info.isDrawable()) {
                    JumpTo.getInstance().commonJump(context, VoteActivity.class, info.getId());
                } else {
                    JumpTo.getInstance().commonJump(context, MovementDetailActivity.class, info.getId());
                }
            }
        });
    }

    private void bindGuess(TabViewHolder hd, final GuessDetail info) {
        SUtils.setNotEmptText(hd.tvTitle, info.getTitle());
        // A guess counts as running while its finish time is after the device's current time. A
        // non-empty server text overrides the computed wording.
        setGuessStatus(hd, info.getFinishedTime() > System.currentTimeMillis(), info.getStatusDesc());
        SUtils.setPicWithHolder(hd.ivIcon, info.getBgImg(), R.drawable.default_icon_linear);
        hd.parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CUtils.onClick("fun_guess_item", info.getId() + "");
                JumpTo.getInstance().commonJump(context, GuessDetailActivity.class, info.getId());
            }
        });
    }

    private void bindMars(TabViewHolder hd, final MarsInfo info) {
        SUtils.setNotEmptText(hd.tvTitle, info.getTitle());
        // Passing null always falls back to the computed "进行中" or "已结束".
        setGuessStatus(hd, info.getFinishedTime() > System.currentTimeMillis(), null);
        SUtils.setPicWithHolder(hd.ivIcon, info.getBgImg(), R.drawable.default_icon_linear);
        hd.parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CUtils.onClick("fun_starwar_item", info.getId() + "");
                JumpTo.getInstance().commonJump(context, StarWarDetailActivity.class, info.getId());
            }
        });
    }

    private void setGuessStatus(TabViewHolder hd, boolean running, CharSequence statusDesc) {
        // Rows whose layout has no tv_status show no status.
        if (hd.tvStatus == null) {
            return;
        }
        // A null or empty statusDesc uses the running flag. With running false the line becomes
        // "竞猜状态:已结束", and index 5 starts just after the five-character prefix, so only the state
        // text gets red_d4.
        String desc = statusDesc != null && statusDesc.length() > 0 ? statusDesc.toString() : (running ? "进行中" : "已结束");
        String status = "竞猜状态:" + desc;
        STextUtils.setSpannableView(status, hd.tvStatus, 5, status.length(), getResourceColor(R.color.red_d4));
    }

    private class TabViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivIcon;
        private TextView tvTitle;
        private TextView tvTime;
        private TextView tvStatus;
        private View parent;

        public TabViewHolder(View itemView) {
            super(itemView);
            ivIcon = (ImageView) itemView.findViewById(R.id.iv_nav);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvStatus = (TextView) itemView.findViewById(R.id.tv_status);
            // item_mar rows use ll_parent and the others rl_parent.
            View p = itemView.findViewById(mType == 2 ? R.id.ll_parent : R.id.rl_parent);
            // Falls back to the whole item view when that id is missing, so every row still has a
            // click target.
            parent = p != null ? p : itemView;
        }
    }
}
