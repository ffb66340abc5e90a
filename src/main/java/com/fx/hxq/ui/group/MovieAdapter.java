/*
 * Binds StarMovieInfo items into item_movie rows of a paging adapter. setContentView inflates a
 * row and builds a TabViewHolder that caches its five views. bindContentView turns each work's
 * fields into display text and sets a click. The click passes the work's id, as a string, to
 * MovieDetailActivity through JumpTo.
 */
package com.fx.hxq.ui.group;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.ui.group.bean.StarMovieInfo;
import com.talrarel.helper.recycle.SRecycleMoreAdapter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.STimeUtils;
import com.talrarel.helper.utils.SUtils;

/**
 * A star's works (movies, series): poster, name, director and types, release date and score. A
 * row opens MovieDetailActivity with the work's id as a string.
 */
public class MovieAdapter extends SRecycleMoreAdapter {

    public MovieAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder setContentView(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_movie, parent, false);
        return new TabViewHolder(view);
    }

    @Override
    public void bindContentView(RecyclerView.ViewHolder holder, int position) {
        TabViewHolder hd = (TabViewHolder) holder;
        // Declared final so the click listener below can read the item. The cast assumes every
        // entry is a StarMovieInfo.
        final StarMovieInfo info = (StarMovieInfo) items.get(position);
        SUtils.setNotEmptText(hd.tvTitle, info.getName());
        // A missing or empty director shows as "未知".
        String director = TextUtils.isEmpty(info.getDirector()) ? "未知" : info.getDirector();
        // Types arrive comma-separated. For example, "剧情,爱情" becomes " / 剧情 爱情", which is appended
        // after the director. Empty or null types add nothing.
        String type = TextUtils.isEmpty(info.getReelsType()) ? "" : " / " + info.getReelsType().replace(",", " ");
        // With no director and the types above, this shows "导演: 未知 / 剧情 爱情".
        hd.tvDesc.setText("导演: " + director + type);
        // A publish time of 0 or less leaves the view empty. Otherwise it shows the date formatted
        // as yyyy-MM-dd, followed by " 上映".
        hd.tvTime.setText(info.getPublishTime() > 0 ? STimeUtils.getDayWithFormat("yyyy-MM-dd", info.getPublishTime()) + " 上映" : "");
        // A score of 0 or less empties the view, so the previous row's score never stays on a
        // recycled holder. Otherwise the number is shown followed by "分".
        hd.tvScore.setText(info.getScore() > 0 ? info.getScore() + "分" : "");
        SUtils.setPicWithHolder(hd.ivIcon, info.getHeadImg(), R.drawable.default_icon_triangle);
        hd.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is turned into a string with + "" before the jump.
                JumpTo.getInstance().commonJump(context, MovieDetailActivity.class, info.getId() + "");
            }
        });
    }

    private class TabViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivIcon;
        private TextView tvTitle, tvDesc, tvTime, tvScore;

        public TabViewHolder(View itemView) {
            super(itemView);
            ivIcon = (ImageView) itemView.findViewById(R.id.iv_nav);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvDesc = (TextView) itemView.findViewById(R.id.tv_desc);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvScore = (TextView) itemView.findViewById(R.id.tv_score);
        }
    }
}
