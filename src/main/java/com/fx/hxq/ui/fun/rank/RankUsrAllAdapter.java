/*
 * Binds UxUserIndexsBean rows under an optional header view handed to SRecycleMoreAdapter. The
 * position in bindContentView serves both as the index into items and as the zero-based place, so
 * the list must arrive in rank order. The compare code picks both an arrow and a color. A tap logs
 * a click with the star's id and opens CircleDetailActivity with that id.
 */
package com.fx.hxq.ui.fun.rank;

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
import com.fx.hxq.ui.ask.AskHelper;
import com.fx.hxq.ui.fun.bean.UxUserIndexsBean;
import com.fx.hxq.ui.group.CircleDetailActivity;
import com.talrarel.helper.recycle.SRecycleMoreAdapter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.SUtils;

/**
 * Every star of one star-value ranking: place (medals for the top three when showMedal), avatar,
 * name, week star value and whether it rose or fell. A row opens the star's circle.
 */
public class RankUsrAllAdapter extends SRecycleMoreAdapter {
    /**
     * Fixed at construction; decides whether the first column shows a rank image.
     */
    private boolean showMedal;

    /**
     * headView: shown above the rows.
     */
    public RankUsrAllAdapter(Context context, boolean showMedal, View headView) {
        super(context, headView);
        this.showMedal = showMedal;
    }

    @Override
    public RecyclerView.ViewHolder setContentView(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_star_rank, parent, false);
        return new TabViewHolder(view);
    }

    @Override
    public void bindContentView(RecyclerView.ViewHolder holder, int position) {
        TabViewHolder hd = (TabViewHolder) holder;
        final UxUserIndexsBean info = (UxUserIndexsBean) items.get(position);
        if (showMedal) {
            // AskHelper gets the one-based place, so position 0 becomes 1.
            AskHelper.setRankView(hd.ivRank, position + 1);
        } else {
            // INVISIBLE rather than GONE keeps the image's space, so names stay aligned.
            hd.ivRank.setVisibility(View.INVISIBLE);
        }
        // For example, position 2 with the name "A" gives "3. A".
        String title = (position + 1) + ". " + info.getRealname();
        SUtils.setNotEmptText(hd.tvTitle, title);
        SUtils.setPicWithHolder(hd.ivIcon, info.getHeadImg(), R.drawable.morentouxiang);
        // compare: 0 fell, 1 rose, 2 unchanged.
        String arrow;
        int color;
        switch (info.getCompare()) {
            case 0:
                arrow = "↓";
                color = R.color.blue_04;
                break;
            case 1:
                arrow = "↑";
                color = R.color.red_d4;
                break;
            // Any other code, including 2, shows no arrow and uses grey.
            default:
                arrow = "";
                color = R.color.grey_99;
                break;
        }
        // The week index, then 星值, then the arrow; 1200 with code 1 gives "1200星值 ↑".
        hd.tvRise.setText(info.getWeekIndex() + "星值 " + arrow);
        hd.tvRise.setTextColor(getResourceColor(color));
        hd.llParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is logged with the id as text before navigating.
                CUtils.onClick("rank_all_star", info.getId() + "");
                JumpTo.getInstance().commonJump(context, CircleDetailActivity.class, info.getId());
            }
        });
    }

    private class TabViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llParent;
        private ImageView ivIcon, ivRank;
        private TextView tvTitle, tvRise;

        public TabViewHolder(View itemView) {
            super(itemView);
            ivIcon = (ImageView) itemView.findViewById(R.id.iv_nav);
            ivRank = (ImageView) itemView.findViewById(R.id.iv_rank);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvRise = (TextView) itemView.findViewById(R.id.tv_rise);
            llParent = (LinearLayout) itemView.findViewById(R.id.ll_parent);
        }
    }
}
