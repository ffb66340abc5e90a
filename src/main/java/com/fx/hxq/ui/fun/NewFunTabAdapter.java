/*
 * Row of fixed navigation tabs built from two parallel resource arrays: names holds string
 * resource ids and drawables the matching icon ids at the same index. Each cell is sized from a
 * quarter of SUtils.screenWidth, and a tap reports its position to the listener given at
 * construction.
 */
package com.fx.hxq.ui.fun;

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
import com.talrarel.helper.listener.OnSimpleClickListener;
import com.talrarel.helper.recycle.SRecycleAdapter;
import com.talrarel.helper.utils.SUtils;

public class NewFunTabAdapter extends SRecycleAdapter {
    public int[] names ;
    int[] drawables;

    OnSimpleClickListener listener;
    public NewFunTabAdapter(Context context, int[] resDawables, int[] resStrings, OnSimpleClickListener listener) {
        super(context);
        this.names = resStrings;
        this.drawables = resDawables;
        this.listener=listener;
    }


    @Override
    public int getItemCount() {
        // The count comes from names alone, so drawables needs at least as many entries or binding
        // throws ArrayIndexOutOfBoundsException.
        return names.length;
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_newfun_tab, parent, false);
        return new TabViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        TabViewHolder hd = (TabViewHolder) holder;
        hd.tvName.setText(context.getResources().getString(names[position]));
        SUtils.setPicResource(hd.ivIcon, drawables[position]);

        // The colour is set on every bind, so recycled cells always show the same grey text.
        hd.tvName.setTextColor(getResourceColor(R.color.grey_88));

        hd.llParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position 3 also records a separate analytics click before the shared listener
                // runs.
                if (position == 3) {
                    CUtils.onClick("jump_rank");
                }
                // The listener must be non-null; it receives the index, which the caller maps back
                // to the arrays it supplied.
                listener.onClick(position);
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
            SUtils.clickTransColor(ivIcon);
            // SUtils.screenWidth divided by 4 with integer division; e.g. 1080 gives 270 per cell,
            // so four cells share that width.
            llParent.getLayoutParams().width = SUtils.screenWidth/4;
        }
    }
}
