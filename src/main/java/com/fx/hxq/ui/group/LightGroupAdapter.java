/*
 * Builds a grid or list of groups ranked by "light" count, one card per GroupInfo. Each card shows
 * the group name, avatar and count, and a tap logs an analytics event and opens the group's detail
 * page.
 */
package com.fx.hxq.ui.group;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.server.CUtils;
import com.fx.hxq.ui.group.bean.GroupInfo;
import com.fx.hxq.view.AspectRatioCardView;
import com.talrarel.helper.recycle.SRecycleAdapter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.SUtils;
import com.umeng.analytics.MobclickAgent;

public class LightGroupAdapter extends SRecycleAdapter {

    /**
     * The context must be an Activity, because the cast used to set up screen metrics throws
     * otherwise.
     */
    public LightGroupAdapter(Context context) {
        super(context);
        SUtils.initScreenDisplayMetrics((Activity) context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_group_light, parent, false);
        return new TabViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TabViewHolder hd = (TabViewHolder) holder;
        final GroupInfo info = (GroupInfo) items.get(position);
        hd.tvName.setText(info.getxRealname());
        // Loads the head image at size 100, showing the default avatar while it loads or if it
        // fails.
        SUtils.setPicWithHolder(hd.ivIcon, info.getHeadImg(),100,R.drawable.morentouxiang);
        final int compareValue = info.getLightCount();
        // The count is shown with the unit suffix, for example 12 becomes "12次".
        String content = compareValue + "次";
        hd.tvFans.setText(content);
        hd.rlParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the group's xUserId as a string in the analytics event map, then opens the
                // group page with the same id.
                MobclickAgent.onEvent(context, "group_light_item", CUtils.getMapWithId("" + info.getxUserId()));
                JumpTo.getInstance().commonJump(context, CircleDetailActivity.class, info.getxUserId());
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null item list counts as empty, so the view shows no rows instead of throwing.
        return items != null ? items.size() : 0;
    }

    private class TabViewHolder extends RecyclerView.ViewHolder {
        private AspectRatioCardView llTop;
        private ImageView ivIcon;
        private TextView tvName, tvFans, tvTreasure;
        private RelativeLayout rlParent;

        public TabViewHolder(View itemView) {
            super(itemView);
            llTop = (AspectRatioCardView) itemView.findViewById(R.id.ll_top);
            ivIcon = (ImageView) itemView.findViewById(R.id.iv_avatar);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvFans = (TextView) itemView.findViewById(R.id.tv_fans);
            tvTreasure = (TextView) itemView.findViewById(R.id.tv_treasure);
            rlParent = (RelativeLayout) itemView.findViewById(R.id.rl_parent);
            // Adds the tap color feedback to the card root, which is also the view that receives
            // clicks.
            SUtils.clickTransColor(rlParent);
        }
    }

}
