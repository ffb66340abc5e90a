/*
 * Fills the item_area_exclusive row with one Article per position and chooses the destination on
 * tap. Any articleType other than 1 opens IntelligenceDetailActivity. Either destination gets the
 * article id, after a search_article click event. Two parts of the shared row are hidden when the
 * layout has them: ll_top and the video time.
 */
package com.fx.hxq.ui.search.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.server.CUtils;
import com.fx.hxq.ui.discover.IntelligenceDetailActivity;
import com.fx.hxq.ui.news.PhotoNewsActivity;
import com.fx.hxq.ui.search.bean.Article;
import com.talrarel.helper.recycle.SRecycleMoreAdapter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.SUtils;

/**
 * Articles found by a search: cover, title, source and read count; a tap opens the article (photo
 * albums, article type 1, in the photo viewer).
 */
public class SearchIntelligenceAdapter extends SRecycleMoreAdapter {

    public SearchIntelligenceAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder setContentView(ViewGroup parent) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_area_exclusive, parent, false));
    }

    @Override
    public void bindContentView(RecyclerView.ViewHolder holder, int position) {
        Holder hd = (Holder) holder;
        final Article info = (Article) items.get(position);
        SUtils.setNotEmptText(hd.tvTitle, info.getTitle());
        SUtils.setPicWithHolder(hd.ivNav, info.getHeadImg(), R.drawable.default_icon_triangle);
        // A null or empty source leaves the line blank rather than showing a bare "by ". A source
        // of X shows as "by X".
        hd.tvJoin.setText(TextUtils.isEmpty(info.getSource()) ? "" : "by " + info.getSource());
        // clickCount is appended as is, with no thousands formatting: 1500 shows as 1500阅读.
        hd.tvStatus.setText(info.getClickCount() + "阅读");
        // llTop and tvVideoTime may be missing from the layout, so each is hidden only after a
        // null check. tvJoin and tvStatus have no such check and must exist.
        if (hd.llTop != null) {
            hd.llTop.setVisibility(View.GONE);
        }
        if (hd.tvVideoTime != null) {
            hd.tvVideoTime.setVisibility(View.GONE);
        }
        hd.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CUtils.onClick("search_article", info.getId());
                // The destination is chosen on each tap from the captured article, so a recycled
                // row always follows the article it currently shows.
                JumpTo.getInstance().commonJump(context,
                        info.getArticleType() == 1 ? PhotoNewsActivity.class : IntelligenceDetailActivity.class, info.getId());
            }
        });
    }

    /**
     * llTop is kept as a plain View because only its visibility is changed.
     */
    private static class Holder extends RecyclerView.ViewHolder {
        ImageView ivNav;
        TextView tvTitle, tvJoin, tvStatus, tvVideoTime;
        View llTop;

        Holder(View itemView) {
            super(itemView);
            ivNav = (ImageView) itemView.findViewById(R.id.iv_nav);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvJoin = (TextView) itemView.findViewById(R.id.tv_join);
            tvStatus = (TextView) itemView.findViewById(R.id.tv_status);
            tvVideoTime = (TextView) itemView.findViewById(R.id.tv_video_time);
            llTop = itemView.findViewById(R.id.ll_top);
        }
    }
}
