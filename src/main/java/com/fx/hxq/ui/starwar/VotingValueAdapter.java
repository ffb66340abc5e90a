/*
 * Draws one chip per string in datas, labelled by text(position), which subclasses can override to
 * change the label. selectIndex is package-visible so subclasses can reset it, and it picks the
 * chip painted as selected. A tap moves the selection, rebinds every chip and passes the position
 * to the listener. A null array gives an empty list.
 */
package com.fx.hxq.ui.starwar;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fx.hxq.R;
import com.talrarel.helper.listener.OnSimpleClickListener;
import com.talrarel.helper.recycle.SRecycleAdapter;

/**
 * Amount chips of the voting and saving dialogs (strings of point values). The first chip starts
 * selected, matching the dialogs' default of 50; a tap selects a chip and tells the listener its
 * index.
 */
public class VotingValueAdapter extends SRecycleAdapter {
    public String[] datas;
    /**
     * Starts at 0, so the first chip is selected. A value of -1, or any index beyond the list,
     * leaves every chip unselected.
     */
    int selectIndex = 0;
    OnSimpleClickListener listener;

    public VotingValueAdapter(Context context, String[] datas, OnSimpleClickListener listener) {
        super(context);
        this.datas = datas;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null array counts as zero chips, so onBindViewHolder and text are never called with
        // it.
        return datas == null ? 0 : datas.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_select_value, parent, false);
        return new TabViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        TabViewHolder hd = (TabViewHolder) holder;
        hd.tvName.setText(text(position));
        boolean selected = position == selectIndex;
        // Background and text colour are set for both the selected and the unselected case, so a
        // recycled chip never keeps another chip's look.
        hd.tvName.setBackgroundResource(selected ? R.drawable.so_redd4_90 : R.drawable.so_white45_st_grey99);
        hd.tvName.setTextColor(getResourceColor(selected ? R.color.white : R.color.grey_33));
        hd.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the chip that is already selected still refreshes the list and notifies
                // the listener.
                selectIndex = position;
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onClick(position);
                }
            }
        });
    }

    /**
     * The chip's text: the amount in points.
     */
    protected String text(int position) {
        // For example, the string "50" becomes "50积分". The label has no number formatting, so the
        // string shows exactly as it was given.
        return datas[position] + "积分";
    }

    private class TabViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName;

        public TabViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
