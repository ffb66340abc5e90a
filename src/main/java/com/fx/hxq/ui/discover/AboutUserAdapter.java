/*
 * Adapter that turns each GroupInfo item into a row with an avatar, a name, a fans and popularity
 * line, and a button that opens CircleDetailActivity with the item's user id. The base adapter
 * holds the items list and the context. This class supplies the row layout, fills one row per
 * position and hides the divider on the last row.
 */
package com.fx.hxq.ui.discover;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.ui.group.CircleDetailActivity;
import com.fx.hxq.ui.group.bean.GroupInfo;
import com.talrarel.helper.recycle.SRecycleMoreAdapter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.STextUtils;
import com.talrarel.helper.utils.SUtils;

public class AboutUserAdapter extends SRecycleMoreAdapter {
    public AboutUserAdapter(Context context) {
        super(context);
    }

    /**
     * This form passes a header view on to the base adapter.
     */
    public AboutUserAdapter(Context context, View headView) {
        super(context, headView);
    }
    @Override
    public RecyclerView.ViewHolder setContentView(ViewGroup parent) {
        // The row is inflated against the parent but not attached, so it takes the parent's layout
        // params while the RecyclerView attaches it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.include_recuser,parent, false);
        return new TabViewHolder(view);
    }

    @Override
    public void bindContentView(RecyclerView.ViewHolder holder, int position) {

        TabViewHolder hd = (TabViewHolder) holder;
        // The item is final so the click listener below can capture it. Each bind replaces the
        // button's listener, so a recycled row never opens the previous item's user.
        final GroupInfo info= (GroupInfo) items.get(position);
        SUtils.setPic(hd.ivIcon,info.getHeadImg(),false);
        hd.tvTitle.setText(info.getxRealname());
        SUtils.setNotEmptText(hd.tvDesc,info.getTitle());
        // The counts become strings by prefixing an empty string, so a count of 120 becomes "120".
        STextUtils.setSpliceText(hd.tvDesc,"粉丝:",""+info.getAttentionCount()," 人气:",""+info.getPopularTotalValue());
        // Only the final item hides its divider. The else branch is needed because a recycled row
        // may arrive with the line already hidden.
        if (position == items.size() - 1) {
            hd.line1.setVisibility(View.GONE);
        } else {
            hd.line1.setVisibility(View.VISIBLE);
        }
        hd.btnFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpTo.getInstance().commonJump(context,CircleDetailActivity.class,info.getxUserId());
            }
        });
    }

    /**
     * Holds the row's views, found once when the holder is created, so binding does no lookups.
     */
    private class TabViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivIcon;
        private TextView tvTitle;
        private  TextView tvDesc;
        private View line1;
        private Button btnFollow;
        public TabViewHolder(View itemView) {
            super(itemView);
            ivIcon=((ImageView) itemView.findViewById(R.id.iv_avatar));
            tvTitle= ((TextView) itemView.findViewById(R.id.tv_username));
            tvDesc= ((TextView) itemView.findViewById(R.id.tv_desc));
            line1= itemView.findViewById(R.id.line1);
            btnFollow= (Button) itemView.findViewById(R.id.btn_follow);
        }
    }
}
