/*
 * Recycler adapter that shows at most the first three StarHotInfo entries, all with one row
 * layout: the star name, the seven-day rise as a percentage text, and the head image. Rows are
 * bound from the base adapter's items list, and the item count caps how many of them are bound.
 */
package com.fx.hxq.ui.group;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.ui.group.bean.StarHotInfo;
import com.fx.hxq.ui.home.BannerAdapter;
import com.talrarel.helper.recycle.SRecycleAdapter;
import com.talrarel.helper.utils.SUtils;

public class StarRankAdapter extends SRecycleAdapter {
    BannerAdapter bannerAdapter;

    public StarRankAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_star_rank,
                parent, false);
        return new TabViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only one holder type is ever created, so this check always passes for holders from this
        // adapter.
        if (holder instanceof TabViewHolder) {
            TabViewHolder hd = (TabViewHolder) holder;
            StarHotInfo info = (StarHotInfo) items.get(position);
            SUtils.setNotEmptText(hd.tvTitle, info.getxRealname());
            // A rise of 12 gives "涨幅 +12%". The plus sign is fixed text, so a negative rise
            // appears after it.
            hd.tvRise.setText("涨幅 +" + info.getSevenDayRise() + "%");
            SUtils.setPic(hd.ivIcon, info.getHeadImg(), false);
            hd.rlParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // Caps the count at three: 5 items give 3, 2 give 2, and a null list gives 0.
        return items != null ? items.size() > 3 ? 3 : items.size() : 0;
    }

    /**
     * Caches the row's views once per holder so binding does not look them up again.
     */
    private class TabViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout rlParent;
        private ImageView ivIcon, ivRank;
        private TextView tvTitle, tvRise;

        public TabViewHolder(View itemView) {
            super(itemView);

            ivIcon = (ImageView) itemView.findViewById(R.id.iv_nav);
            ivRank = (ImageView) itemView.findViewById(R.id.iv_rank);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvRise = (TextView) itemView.findViewById(R.id.tv_rise);
            rlParent = (LinearLayout) itemView.findViewById(R.id.ll_parent);
        }
    }
}
