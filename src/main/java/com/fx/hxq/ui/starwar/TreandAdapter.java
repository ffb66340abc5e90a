/*
 * Adapter for the entries inside one timeline group: each row shows a TimeLineInfo title, and a
 * tap opens the detail screen for that entry's id. Only the first row gets the solid marker
 * drawable. A tap first logs an analytics event with the id, then jumps to
 * IntelligenceDetailActivity with the id passed as a string.
 */
package com.fx.hxq.ui.starwar;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.server.CUtils;
import com.fx.hxq.ui.discover.IntelligenceDetailActivity;
import com.fx.hxq.ui.discover.bean.TimeLineInfo;
import com.talrarel.helper.recycle.SRecycleAdapter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.SUtils;
import com.umeng.analytics.MobclickAgent;

public class TreandAdapter extends SRecycleAdapter {

    public TreandAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_timeline, parent, false);
        TabViewHolder mv = new TabViewHolder(view);
        return mv;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TabViewHolder) {
            TabViewHolder hd = (TabViewHolder) holder;
            final TimeLineInfo info = (TimeLineInfo) items.get(position);
            SUtils.setNotEmptText(hd.tvTitle, info.getTitle());
            // Both branches set the background, so a holder that is recycled from position 0 to a
            // later row loses the solid marker.
            if(position == 0){
                hd.viewCenter.setBackgroundResource(R.drawable.so_red04_oval);
            }else {
                hd.viewCenter.setBackgroundResource(R.drawable.so_red04_oval_sttran);
            }
            hd.rlParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id is turned into a string both for the analytics map and for the jump
                    // extra; the listener is set again on each bind so it always uses the current
                    // row's info.
                    MobclickAgent.onEvent(context, "starwar_timeline", CUtils.getMapWithId(info.getId() + ""));
                    JumpTo.getInstance().commonJump(context, IntelligenceDetailActivity.class, info.getId() + "");
                }
            });
        }
    }

    private class TabViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        private View viewBottom, viewCenter;
        private RelativeLayout rlParent;

        public TabViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            viewBottom = itemView.findViewById(R.id.view_bottom);
            viewCenter = itemView.findViewById(R.id.view_center);
            rlParent = (RelativeLayout) itemView.findViewById(R.id.rl_parent);
        }
    }
}
