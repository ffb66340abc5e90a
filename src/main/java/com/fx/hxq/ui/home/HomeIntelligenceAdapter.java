/*
 * Load-more recycler adapter that renders ExclusiveInfo entries as rows of title, source with
 * date, read count and head image. setContentView inflates item_area_exclusive into a
 * TabViewHolder and bindContentView fills it from items by position; tapping a row logs an
 * analytics event and opens IntelligenceDetailActivity with the entry's id as a string.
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
import com.fx.hxq.server.CUtils;
import com.fx.hxq.ui.discover.IntelligenceDetailActivity;
import com.fx.hxq.ui.discover.bean.ExclusiveInfo;
import com.talrarel.helper.recycle.SRecycleMoreAdapter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.SUtils;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class HomeIntelligenceAdapter extends SRecycleMoreAdapter {
    /**
     * Today's date in MM-dd form, computed once when the adapter is built.
     */
    String today;
    public HomeIntelligenceAdapter(Context context) {
        super(context);
        today = getDay(System.currentTimeMillis());
    }


    /**
     * Formats epoch milliseconds as zero-padded month and day joined by a hyphen; a new
     * SimpleDateFormat is made on every call, so no formatter is shared between calls.
     */
    private String getDay(long time){
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd",
                Locale.CHINA);
        return sdf.format(new Date(time));
    }

    @Override
    public RecyclerView.ViewHolder setContentView(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_area_exclusive, parent, false);
        return new TabViewHolder(view);
    }

    @Override
    public void bindContentView(RecyclerView.ViewHolder holder, int position) {
        final TabViewHolder hd = (TabViewHolder) holder;
        // Elements of items are cast to ExclusiveInfo, so the list given to this adapter must hold
        // only that type.
        final ExclusiveInfo info = (ExclusiveInfo) items.get(position);
        SUtils.setNotEmptText(hd.tvTitle, info.getTitle());
        // The entry time goes through getDay, so the row shows only month and day, without the
        // year or time of day.
        String formatTime = getDay(info.getTime());
        hd.tvJoin.setText("by " + info.getSource() + " " + formatTime);
        // The raw click count follows the 阅读 prefix with no grouping or shortening of large
        // numbers.
        hd.tvStatues.setText("阅读" + info.getClickCount());
        SUtils.setPic(hd.ivIcon, info.getHeadImg());
        hd.rlParent.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The event is sent before the jump, keyed by home_intelligence with the entry id
                // wrapped in a map by CUtils.getMapWithId.
                MobclickAgent.onEvent(context, "home_intelligence" , CUtils.getMapWithId(""+info.getId()));
                JumpTo.getInstance().commonJump(context, IntelligenceDetailActivity.class, "" + info.getId());
            }
        });
    }

    private class TabViewHolder extends RecyclerView.ViewHolder {
        private TextView tvHeaderTitle, tvTitle, tvJoin, tvStatues;
        private ImageView ivIcon;
        private TextView tvDesc;

        private View line1;
        private LinearLayout rlParent, llTop;

        public TabViewHolder(View itemView) {
            super(itemView);
            ivIcon = (ImageView) itemView.findViewById(R.id.iv_nav);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvDesc = (TextView) itemView.findViewById(R.id.tv_desc);
            tvJoin = (TextView) itemView.findViewById(R.id.tv_join);
            tvStatues = (TextView) itemView.findViewById(R.id.tv_status);
            rlParent = (LinearLayout) itemView.findViewById(R.id.ll_parent);
            llTop = (LinearLayout) itemView.findViewById(R.id.ll_top);
            tvHeaderTitle = (TextView) itemView.findViewById(R.id.tv_header_title);
            line1 = itemView.findViewById(R.id.line1);
        }
    }

}
