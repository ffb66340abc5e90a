/*
 * Shows a fixed list of three actions built from two parallel arrays, with one name and one icon
 * per position, each in an item_share_tab view. The item count comes from NAMES alone, so ICONS
 * needs at least as many entries. Otherwise binding reads past the end of ICONS. A tap passes the
 * row's position, not its name, to the listener. The meaning of each position therefore depends on
 * the order of these arrays.
 */
package com.fx.hxq.ui.starwar;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fx.hxq.R;
import com.talrarel.helper.listener.OnSimpleClickListener;
import com.talrarel.helper.recycle.SRecycleAdapter;

/**
 * The manage actions of a star war: share (0), rules (1) and report (2). A tap tells the
 * listener the action's position.
 */
public class ManagerItemAdapter extends SRecycleAdapter {
    /**
     * NAMES and ICONS are read with the same index. Reordering one without the other mismatches
     * labels and icons, and it also changes what the listener receives for a given position.
     */
    static final String[] NAMES = {"分享", "规则", "举报"};
    static final int[] ICONS = {R.drawable.icon_fenxiang_weixing, R.drawable.icon_guize, R.drawable.icon_jubao};
    private OnSimpleClickListener listener;

    public ManagerItemAdapter(Context context, OnSimpleClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return NAMES.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_share_tab, parent, false);
        return new TabViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        TabViewHolder hd = (TabViewHolder) holder;
        hd.ivIcon.setBackgroundResource(ICONS[position]);
        hd.tvName.setText(NAMES[position]);
        hd.llParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener may be null, in which case taps do nothing.
                if (listener != null) {
                    listener.onClick(position);
                }
            }
        });
    }

    private class TabViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivIcon;
        private TextView tvName;
        private LinearLayout llParent;

        public TabViewHolder(View itemView) {
            super(itemView);
            ivIcon = (ImageView) itemView.findViewById(R.id.iv_nav);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            llParent = (LinearLayout) itemView.findViewById(R.id.ll_parent);
        }
    }
}
