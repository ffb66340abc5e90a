/*
 * Binds ExclusiveInfo items into rows inflated from item_area_exclusive. Each row decides whether
 * to show a day header by comparing its date with the item just above it, so the list must arrive
 * sorted by time for each day to get a single header. Several views are null-checked, so a layout
 * that lacks them still binds. The tap callback exists only when the context-and-listener
 * constructor was used.
 */
package com.fx.hxq.ui.discover;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.server.CUtils;
import com.fx.hxq.ui.discover.bean.ExclusiveInfo;
import com.fx.hxq.ui.news.PhotoNewsActivity;
import com.talrarel.helper.listener.OnSimpleClickListener;
import com.talrarel.helper.recycle.SRecycleMoreAdapter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.STimeUtils;
import com.talrarel.helper.utils.SUtils;

/**
 * Intelligence (article) rows: cover, title, author or source, read count and, for videos, the
 * duration. Rows are grouped by day: the first row of each day shows the day above it. A tap
 * opens the article (photo albums open the photo viewer) and is also passed to the listener.
 */
public class IntelligenceAdapter extends SRecycleMoreAdapter {

    /**
     * Today's date in yyyy-MM-dd, taken when the adapter is built.
     */
    String today;
    private OnSimpleClickListener mListener;

    public IntelligenceAdapter(Context context) {
        super(context);
        today = SUtils.getDayWithFormat("yyyy-MM-dd", System.currentTimeMillis());
    }

    /**
     * Chains to the plain constructor, so today is still set, then keeps the listener that
     * receives the tapped position.
     */
    public IntelligenceAdapter(Context context, OnSimpleClickListener listener) {
        this(context);
        mListener = listener;
    }

    /**
     * Passes the header layout up to the base adapter; mListener stays null here, so a tap only
     * opens the article.
     */
    public IntelligenceAdapter(Context context, ViewGroup headerLayout) {
        super(context, headerLayout);
        today = SUtils.getDayWithFormat("yyyy-MM-dd", System.currentTimeMillis());
    }

    @Override
    public RecyclerView.ViewHolder setContentView(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_area_exclusive, parent, false);
        return new TabViewHolder(view);
    }

    @Override
    public void bindContentView(RecyclerView.ViewHolder holder, final int position) {
        TabViewHolder hd = (TabViewHolder) holder;
        final ExclusiveInfo info = (ExclusiveInfo) items.get(position);
        SUtils.setNotEmptText(hd.tvTitle, info.getTitle());
        SUtils.setPicWithHolder(hd.ivNav, info.getHeadImg(), R.drawable.default_icon_triangle);
        // Falls back to source when author is null or empty. For example, an empty author with
        // source "Daily" gives "by Daily", and if both are empty the line is left blank.
        String author = TextUtils.isEmpty(info.getAuthor()) ? info.getSource() : info.getAuthor();
        hd.tvJoin.setText(TextUtils.isEmpty(author) ? "" : "by " + author);
        // Shows the read count followed by the word for reads, e.g. 1520 gives "1520阅读".
        hd.tvStatues.setText(info.getClickCount() + "阅读");
        // tvVideoTime is null-checked because findViewById returns null when the inflated layout
        // has no such view.
        if (hd.tvVideoTime != null) {
            if (TextUtils.isEmpty(info.getVideoUrl())) {
                hd.tvVideoTime.setVisibility(View.GONE);
            } else {
                // Multiplying by 1000L widens the seconds to long before the product is formed,
                // e.g. 95 becomes 95000 ms, with no int overflow for long videos.
                hd.tvVideoTime.setVisibility(View.VISIBLE);
                // videoTime is in seconds.
                hd.tvVideoTime.setText(STimeUtils.getOverTime(info.getVideoTime() * 1000L));
            }
        }
        // The day header shows on the first row and whenever the day changes from the row above.
        boolean showDay = position == 0 || !sameDay(info, (ExclusiveInfo) items.get(position - 1));
        if (hd.llTop != null) {
            hd.llTop.setVisibility(showDay ? View.VISIBLE : View.GONE);
        }
        // Header text is written only on rows that show it; a hidden header keeps whatever text a
        // recycled row left, unseen.
        if (showDay && hd.tvHeaderTitle != null) {
            setDateShow(hd.tvHeaderTitle, info.getTime());
        }
        // Hides the divider under the last item, e.g. with 5 items only position 4 loses it.
        if (hd.line1 != null) {
            hd.line1.setVisibility(position == items.size() - 1 ? View.GONE : View.VISIBLE);
        }
        hd.rlParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the "intel_single" key with the article id before navigating, so the event
                // goes out for both article types.
                CUtils.onClick("intel_single", info.getId());
                // Article type 1 is a photo album.
                if (info.getArticleType() == 1) {
                    // The album viewer receives the whole Serializable ExclusiveInfo, while the
                    // detail page below gets only the id.
                    JumpTo.getInstance().commonJump(context, PhotoNewsActivity.class, info);
                } else {
                    JumpTo.getInstance().commonJump(context, IntelligenceDetailActivity.class, info.getId());
                }
                if (mListener != null) {
                    mListener.onClick(position);
                }
            }
        });
    }

    /**
     * Formats both times as yyyy-MM-dd and compares the strings, so 23:59 and 00:01 of the next
     * day count as different days although they are two minutes apart.
     */
    private boolean sameDay(ExclusiveInfo a, ExclusiveInfo b) {
        return SUtils.getDayWithFormat("yyyy-MM-dd", a.getTime()).equals(SUtils.getDayWithFormat("yyyy-MM-dd", b.getTime()));
    }

    /**
     * Shows the day of the rows below the header, e.g. "03-05".
     */
    protected void setDateShow(TextView tv, long time) {
        // Drops the year while sameDay keeps it, so the same date in two different years gets two
        // headers with identical text.
        tv.setText(SUtils.getDayWithFormat("MM-dd", time));
    }

    /**
     * ll_parent and ll_top are cast to LinearLayout, so if the layout holds another view type
     * under those ids, construction throws ClassCastException.
     */
    class TabViewHolder extends RecyclerView.ViewHolder {
        TextView tvHeaderTitle, tvTitle, tvJoin, tvStatues, tvDesc, tvVideoTime;
        ImageView ivNav;
        View line1;
        LinearLayout rlParent, llTop;

        TabViewHolder(View itemView) {
            super(itemView);
            ivNav = (ImageView) itemView.findViewById(R.id.iv_nav);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvDesc = (TextView) itemView.findViewById(R.id.tv_desc);
            tvJoin = (TextView) itemView.findViewById(R.id.tv_join);
            tvStatues = (TextView) itemView.findViewById(R.id.tv_status);
            tvVideoTime = (TextView) itemView.findViewById(R.id.tv_video_time);
            rlParent = (LinearLayout) itemView.findViewById(R.id.ll_parent);
            llTop = (LinearLayout) itemView.findViewById(R.id.ll_top);
            tvHeaderTitle = (TextView) itemView.findViewById(R.id.tv_header_title);
            line1 = itemView.findViewById(R.id.line1);
        }
    }
}
