/*
 * Lists at most the first five users of a ranking. Each row shows the user's name and shows the
 * head image twice, once in the main avatar and once in a bottom avatar. Tapping a row records a
 * click event with the user's id and opens CircleDetailActivity for that id. Row views are found
 * once in TabViewHolder and reused by onBindViewHolder.
 */
package com.fx.hxq.ui.fun.rank;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.server.CUtils;
import com.fx.hxq.ui.fun.bean.BlackRankXUsersBean;
import com.fx.hxq.ui.group.CircleDetailActivity;
import com.talrarel.helper.recycle.SRecycleAdapter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.RoundAngleImageView;

public class BlackHouseAdapter extends SRecycleAdapter {

    public BlackHouseAdapter(Context context) {
        super(context);
        // The cast requires an Activity context, and any other Context throws ClassCastException
        // here.
        SUtils.initScreenDisplayMetrics((Activity) context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_black_house, parent, false);
        return new TabViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TabViewHolder hd = (TabViewHolder) holder;
        // Every entry in items has to be a BlackRankXUsersBean, or this cast throws.
        final BlackRankXUsersBean info = (BlackRankXUsersBean) items.get(position);
        hd.tvName.setText(info.getRealname());
        // Both avatars load the same image URL with the same placeholder drawable.
        SUtils.setPicWithHolder(hd.ivIcon, info.getHeadImg(), R.drawable.morentouxiang);
        SUtils.setPicWithHolder(hd.ivBottomIcon, info.getHeadImg(), R.drawable.morentouxiang);
        hd.rlParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CUtils.onClick("light_black_user_item", info.getId());
                JumpTo.getInstance().commonJump(context, CircleDetailActivity.class, info.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        // With twelve items only five rows are shown, and a null list gives zero rows.
        return items != null ? Math.min(items.size(), 5) : 0;
    }

    private class TabViewHolder extends RecyclerView.ViewHolder {
        private RoundAngleImageView ivIcon;
        private RoundAngleImageView ivBottomIcon;
        private TextView tvName;
        private RelativeLayout rlParent;

        public TabViewHolder(View itemView) {
            super(itemView);
            ivIcon = (RoundAngleImageView) itemView.findViewById(R.id.iv_avatar);
            ivBottomIcon = (RoundAngleImageView) itemView.findViewById(R.id.iv_bottom_avatar);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            rlParent = (RelativeLayout) itemView.findViewById(R.id.rl_parent);
            // The bottom cover's touch listener is cleared here, once per holder rather than on
            // every bind.
            itemView.findViewById(R.id.iv_bottom_cover).setOnTouchListener(null);
            SUtils.clickTransColor(rlParent);
            ivBottomIcon.setShowTouchAnim(false);
        }
    }
}
