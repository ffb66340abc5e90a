/*
 * Recycler adapter for MarsInfo entries listed by MarsMoreActivity: each row shows a title, a time
 * line, a status line and a background image, and tapping it opens GuessDetailActivity with the
 * entry's id. The status is decided at bind time by comparing the finished time with the device
 * clock, so a row only changes state when it is bound again.
 */
package com.fx.hxq.ui.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.ui.fun.GuessDetailActivity;
import com.fx.hxq.ui.home.bean.MarsInfo;
import com.talrarel.helper.recycle.SRecycleAdapter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.STextUtils;
import com.talrarel.helper.utils.STimeUtils;
import com.talrarel.helper.utils.SUtils;

public class MarsInAdapter extends SRecycleAdapter {

    public MarsInAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_mar, parent, false);
        return new TabViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final TabViewHolder hd = (TabViewHolder) holder;
        // Elements of items are cast to MarsInfo, so the list must hold only that type.
        final MarsInfo info = (MarsInfo) items.get(position);
        SUtils.setNotEmptText(hd.tvTitle, info.getTitle());
        SUtils.setNotEmptText(hd.tvJoin, "星战时间:" + STimeUtils.getDayWithFormat("M-d HH:mm", info.getFinishedTime()));
        long endTime = info.getFinishedTime();
        // An end time still in the future counts as ongoing; one equal to or before now counts as
        // finished.
        if (endTime > System.currentTimeMillis()) {
            String status = "星战状态:正在激战中";
            // The span runs from index 4 to the end; for 星战状态:已结束, length 8, characters 4 through
            // 7, the colon and the status words, are colored red_d4.
            STextUtils.setSpannableView(status, hd.tvStatues, 4, status.length(), context.getResources().getColor(R.color.red_d4));
        } else {
            String status = "星战状态:已结束";
            STextUtils.setSpannableView(status, hd.tvStatues, 4, status.length(), context.getResources().getColor(R.color.red_d4));
        }
        SUtils.setPic(hd.ivIcon, info.getBgImg());
        hd.rlParent.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                JumpTo.getInstance().commonJump(context, GuessDetailActivity.class, info.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before any data arrives.
        return null != items ? items.size() : 0;
    }

    private class TabViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle, tvJoin, tvStatues;
        private ImageView ivIcon;
        private LinearLayout rlParent;

        public TabViewHolder(View itemView) {
            super(itemView);
            ivIcon = (ImageView) itemView.findViewById(R.id.iv_nav);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvJoin = (TextView) itemView.findViewById(R.id.tv_join);
            tvStatues = (TextView) itemView.findViewById(R.id.tv_status);
            rlParent = (LinearLayout) itemView.findViewById(R.id.ll_parent);
        }
    }

}
