/*
 * Builds a ranking list whose header is created in code. The header is a vertical LinearLayout
 * holding a row of two equal-width tab TextViews and one item_tribute row for the user's own
 * entry. selectIndex decides which tab is coloured. Tapping the unselected tab only notifies the
 * listener; the colours change only when setSelectIndex is called. showMine and mineTribute
 * together decide whether the pinned row is visible. List rows and the pinned row share
 * bindTribute, which fills rank, name, avatar and bet value and opens the user's page on tap.
 */
package com.fx.hxq.ui.starwar;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.ui.ask.AskHelper;
import com.fx.hxq.ui.group.GroupHelper;
import com.fx.hxq.ui.helper.AvatarHangingHelper;
import com.fx.hxq.ui.helper.BaseUtils;
import com.fx.hxq.ui.starwar.bean.TributeInfo;
import com.fx.hxq.view.BlueVipImageView;
import com.talrarel.helper.listener.OnSimpleClickListener;
import com.talrarel.helper.recycle.SRecycleMoreAdapter;
import com.talrarel.helper.utils.STextUtils;
import com.talrarel.helper.utils.SUtils;

/**
 * Tribute ranking of a star war. The header holds two tabs, the red side (0) and the blue side
 * (1); a tab tells the listener its index. Below the tabs the user's own row is pinned when it is
 * set (a place beyond the shown top) and shown. Rows: place, avatar, name and points bet.
 */
public class TributeRankdapter extends SRecycleMoreAdapter {
    private final OnSimpleClickListener listener;
    private final AvatarHangingHelper mAvatarHangingHelper;
    /**
     * Indexes 0 and 1 match the title order and the side colours chosen in updateTabs.
     */
    private final TextView[] tabs = new TextView[2];
    private final View mineView;
    private final TabViewHolder mineHolder;
    private int selectIndex;
    /**
     * Starts true. setMineTribute with a non-null row turns it back on, so setShowMine(false)
     * hides the row only until a new row is set.
     */
    private boolean showMine = true;
    private TributeInfo mineTribute;

    public TributeRankdapter(Context context, OnSimpleClickListener listener) {
        // The new LinearLayout becomes headView in the base adapter, and it is cast back below so
        // the tabs and the pinned row can be added to it.
        super(context, new LinearLayout(context));
        this.listener = listener;
        mAvatarHangingHelper = AvatarHangingHelper.getInstance();
        LinearLayout header = (LinearLayout) headView;
        header.setOrientation(LinearLayout.VERTICAL);
        LinearLayout tabRow = new LinearLayout(context);
        tabRow.setOrientation(LinearLayout.HORIZONTAL);
        header.addView(tabRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SUtils.getDip(context, 40)));
        String[] titles = {"红方贡献榜", "蓝方贡献榜"};
        for (int i = 0; i < 2; i++) {
            final int index = i;
            TextView tv = new TextView(context);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(14);
            tv.setText(titles[i]);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the tab that is already selected does nothing, and the adapter
                    // itself never changes selectIndex on a tap.
                    if (index != selectIndex && TributeRankdapter.this.listener != null) {
                        TributeRankdapter.this.listener.onClick(index);
                    }
                }
            });
            // Width 0 with weight 1 splits the row evenly between the two tabs.
            tabRow.addView(tv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            tabs[i] = tv;
        }
        mineView = LayoutInflater.from(context).inflate(R.layout.item_tribute, header, false);
        header.addView(mineView);
        mineHolder = new TabViewHolder(mineView);
        // Both updates run once here so the tabs and the pinned row are in a defined state before
        // any setter is called. Tab 0 starts selected because selectIndex is 0, and the pinned row
        // starts hidden because mineTribute is null.
        updateTabs();
        updateMine();
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        updateTabs();
    }

    /**
     * The user's own row, or null for none.
     */
    public void setMineTribute(TributeInfo mineTribute) {
        this.mineTribute = mineTribute;
        // A null row clears the data but leaves showMine unchanged; updateMine then hides the row
        // anyway.
        if (mineTribute != null) {
            showMine = true;
        }
        updateMine();
    }

    public void setShowMine(boolean showMine) {
        this.showMine = showMine;
        updateMine();
    }

    private void updateTabs() {
        for (int i = 0; i < tabs.length; i++) {
            boolean selected = i == selectIndex;
            // A selected tab gets its own side colour: red for 0, blue for 1, with white text. An
            // unselected tab is grey with grey text, whatever its side.
            int color = i == 0 ? getResourceColor(R.color.red_d4) : getResourceColor(R.color.blue_2e);
            tabs[i].setBackgroundColor(selected ? color : getResourceColor(R.color.grey_f0));
            tabs[i].setTextColor(selected ? Color.WHITE : getResourceColor(R.color.grey_99));
        }
    }

    private void updateMine() {
        if (mineTribute != null && showMine) {
            mineView.setVisibility(View.VISIBLE);
            // The pinned row uses the row's own index as its rank, with no fallback to a position,
            // unlike list rows.
            bindTribute(mineHolder, mineTribute, mineTribute.getIndex());
            // This runs after bindTribute, so the prefixed name overwrites the name that
            // bindTribute set.
            mineHolder.tvTitle.setText(STextUtils.spliceText("我  ", mineTribute.getRealname()));
        } else {
            mineView.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder setContentView(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_tribute, parent, false);
        return new TabViewHolder(view);
    }

    @Override
    public void bindContentView(RecyclerView.ViewHolder holder, int position) {
        TributeInfo info = (TributeInfo) items.get(position);
        // An index above 0 is used as the rank. Otherwise the rank comes from the position, so
        // position 0 shows 1 and position 4 shows 5.
        bindTribute((TabViewHolder) holder, info, info.getIndex() > 0 ? info.getIndex() : position + 1);
    }

    private void bindTribute(TabViewHolder hd, final TributeInfo info, int rank) {
        AskHelper.setRankView(hd.tvRank, hd.ivRank, rank);
        // The title colour is set on every bind, so a row's colour does not depend on how its view
        // was used before.
        hd.tvTitle.setTextColor(getResourceColor(R.color.grey_33));
        GroupHelper.setTitleAndWing(hd.tvTitle, hd.ivVip, info.getRealname(), info.getHasMember());
        mAvatarHangingHelper.setAvatarHanging(hd.ivAvatar, info.getHeadImg(), info.getHangingImg());
        hd.ivAvatar.setFansGroup(info.isFansGroup());
        STextUtils.setSpliceText(hd.tvTribute, "贡献: ", "" + info.getBetValue());
        hd.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap uses the fans-group flag and user id of the row most recently bound to
                // this view.
                BaseUtils.jumpToUser(context, info.isFansGroup(), info.getUserId());
            }
        });
    }

    private class TabViewHolder extends RecyclerView.ViewHolder {
        private BlueVipImageView ivAvatar;
        private TextView tvTitle, tvTribute, tvRank;
        private ImageView ivRank, ivVip;

        public TabViewHolder(View itemView) {
            super(itemView);
            ivAvatar = (BlueVipImageView) itemView.findViewById(R.id.iv_avatar);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvTribute = (TextView) itemView.findViewById(R.id.tv_tribute);
            tvRank = (TextView) itemView.findViewById(R.id.tv_rank);
            ivRank = (ImageView) itemView.findViewById(R.id.iv_rank);
            ivVip = (ImageView) itemView.findViewById(R.id.iv_vip);
        }
    }
}
