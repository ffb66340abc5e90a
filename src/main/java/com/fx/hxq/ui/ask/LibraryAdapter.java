/*
 * Lists question libraries with their cover and name, and reports taps to the
 * OnReturnLibraryListener given at construction. Each bind sets the texts and image and a new
 * click listener that carries that row's library and position.
 */
package com.fx.hxq.ui.ask;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.ui.ask.bean.LibraryInfo;
import com.talrarel.helper.recycle.SRecycleAdapter;
import com.talrarel.helper.utils.SUtils;

/**
 * Grid of question libraries (cover and name). A tap hands the library and its position to the
 * listener, which opens the ladder/invite panel under the tapped column.
 */
public class LibraryAdapter extends SRecycleAdapter {
    /**
     * May be null; taps are then ignored.
     */
    OnReturnLibraryListener listener;

    public LibraryAdapter(Context context, OnReturnLibraryListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_library, parent, false);
        return new TabViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        TabViewHolder hd = (TabViewHolder) holder;
        final LibraryInfo info = (LibraryInfo) items.get(position);
        SUtils.setNotEmptText(hd.tvName, info.getRepositoryName());
        SUtils.setPicWithHolder(hd.ivIcon, info.getRepositoryImg(), R.drawable.default_icon_triangle);
        hd.llParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // position is the value captured when the row was bound, and the listener
                    // receives it together with the library.
                    listener.onClick(info, position);
                }
            }
        });
    }

    /**
     * Holds one row's views so binding does not search the layout each time.
     */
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
