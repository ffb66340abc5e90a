/*
 * Inflates item_home_subject cards for SubjectInfo items. The holder sizes the cover once, when it
 * is created, and each bind sets the title and image and attaches a click that logs the tap and
 * passes the subject id to SubjectDetailActivity.
 */
package com.fx.hxq.ui.discover;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.server.CUtils;
import com.fx.hxq.ui.discover.bean.SubjectInfo;
import com.talrarel.helper.recycle.SRecycleMoreAdapter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.SUtils;

/**
 * Subject (专题) cards: cover image and title; a tap opens the subject's detail page.
 */
public class SubjectAdapter extends SRecycleMoreAdapter {

    public SubjectAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder setContentView(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_subject, parent, false);
        return new TabViewHolder(view);
    }

    @Override
    public void bindContentView(RecyclerView.ViewHolder holder, int position) {
        TabViewHolder hd = (TabViewHolder) holder;
        final SubjectInfo info = (SubjectInfo) items.get(position);
        SUtils.setNotEmptText(hd.tvTitle, info.getTitle());
        SUtils.setPicWithHolder(hd.ivIcon, info.getHeadImg(), R.drawable.default_icon_linear);
        hd.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is turned into a String by concatenation before it is sent with the
                // "subject_single" key.
                CUtils.onClick("subject_single", "" + info.getId());
                // Only the id travels to the detail page, so that page must load the rest of the
                // subject itself.
                JumpTo.getInstance().commonJump(context, SubjectDetailActivity.class, info.getId());
            }
        });
    }

    private static class TabViewHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView tvTitle;

        /**
         * Sizing happens once per holder, so recycled cards keep the height worked out from the
         * width at creation time.
         */
        TabViewHolder(View itemView) {
            super(itemView);
            ivIcon = (ImageView) itemView.findViewById(R.id.iv_nav);
            // The cover keeps a 16:9 shape across the screen width, e.g. 1080 px wide gives 607 px.
            if (SUtils.screenWidth > 0) {
                ivIcon.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                ivIcon.getLayoutParams().height = SUtils.screenWidth * 9 / 16;
            }
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }
}
