/*
 * Binds mars battle items into item_mar rows. Each row shows the item's title and background
 * image, plus a status line derived from how far its finish time lies from now. Tapping the row
 * opens StarWarDetailActivity with the item's id.
 */
package com.fx.hxq.ui.discover;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.ui.home.bean.MarsInfo;
import com.fx.hxq.ui.starwar.StarWarDetailActivity;
import com.talrarel.helper.recycle.SRecycleMoreAdapter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.STextUtils;
import com.talrarel.helper.utils.SUtils;

public class StarWarAdapter extends SRecycleMoreAdapter {

    public StarWarAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder setContentView(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_mar, parent, false);
        return new TabViewHolder(view);
    }

    @Override
    public void bindContentView(RecyclerView.ViewHolder holder, int position) {
        TabViewHolder hd = (TabViewHolder) holder;
        // Items are cast to MarsInfo, so only MarsInfo objects may be placed in this adapter's
        // list.
        final MarsInfo info = (MarsInfo) items.get(position);
        SUtils.setNotEmptText(hd.tvTitle, info.getTitle());

        long endTime = info.getFinishedTime();
        String status;
        // The status is chosen from the milliseconds left. More than one hour gives the ongoing
        // text, and between 5 and 15 minutes (both exclusive) gives the under-15-minutes text.
        // Under 5 minutes gives the last-five-minutes text, and everything else gives the
        // under-one-hour text. For example, 10 minutes left is 600000 ms, which lies between
        // 300000 and 900000 and takes the second branch. With 30 minutes left, none of the first
        // three branches match, so the last one applies.
        if (endTime > System.currentTimeMillis()) {
            long divideTime =  endTime - System.currentTimeMillis();
            if (divideTime > 1000*60*60) { // 1小时
                status = "星战状态:正在激战中";

            } else if ((divideTime > 1000*60*5) && (divideTime < 1000*60*15)) { // 15分钟
                status = "星战状态:距结束不足15分钟";

            }else if (divideTime < 1000*60*5) { // 5分钟
                status = "星战状态:最后五分钟，快来逆转";

            }else{ // 1小时
                status = "星战状态:距结束不足1小时";
            }

            // Characters from index 4, the colon after the four-character label, to the end are
            // coloured red, leaving the label itself in the default colour.
            STextUtils.setSpannableView(status, hd.tvStatues, 4, status.length(),
                    context.getResources().getColor(R.color.red_d4));
        } else {
            status = "星战状态:已结束";
            STextUtils.setSpannableView(status, hd.tvStatues, 4, status.length(),
                    context.getResources().getColor(R.color.red_d4));
        }

        SUtils.setPic(hd.ivIcon, info.getBgImg());
        hd.rlParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpTo.getInstance().commonJump(context, StarWarDetailActivity.class, info.getId());
            }
        });
    }

    private class TabViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivIcon;
        private TextView tvTitle;
        private TextView tvStatues;
        private LinearLayout rlParent;

        public TabViewHolder(View itemView) {
            super(itemView);
            ivIcon = (ImageView) itemView.findViewById(R.id.iv_nav);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvStatues = (TextView) itemView.findViewById(R.id.tv_status);
            rlParent = (LinearLayout) itemView.findViewById(R.id.ll_parent);
        }
    }

}
