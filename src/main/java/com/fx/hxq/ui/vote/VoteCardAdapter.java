/*
 * Each row casts its item from the base adapter's list to StarPropInfo and shows its num and
 * integral in two texts.
 */
package com.fx.hxq.ui.vote;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.ui.starwar.bean.StarPropInfo;
import com.talrarel.helper.recycle.SRecycleAdapter;

/**
 * The user's vote cards, one row per kind: how many are held and the points each saves on a vote.
 */
public class VoteCardAdapter extends SRecycleAdapter {

    public VoteCardAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_vote_card, parent, false);
        // A new item_vote_card row is inflated per holder, and the holder looks up its two texts
        // once so binding only sets text.
        return new TabViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TabViewHolder hd = (TabViewHolder) holder;
        StarPropInfo info = (StarPropInfo) items.get(position);
        // Example: num 3 and integral 10 give "投票卡 x3" and "每张抵10积分"; an item that is not a
        // StarPropInfo throws ClassCastException on the cast above.
        hd.tvTitle.setText("投票卡 x" + info.getNum());
        hd.tvDesc.setText("每张抵" + info.getIntegral() + "积分");
    }

    private class TabViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle, tvDesc;

        public TabViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvDesc = (TextView) itemView.findViewById(R.id.tv_desc);
        }
    }
}
