/*
 * Keeps the chosen stake as an index into items. Each bind shows the amount with "积分", with a red
 * filled background and white text for the selected index and an outlined grey look otherwise. A
 * tap stores the tapped position and redraws every row, and getSelectedValue reads the amount at
 * the stored index.
 */
package com.fx.hxq.ui.fun.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fx.hxq.R;
import com.talrarel.helper.recycle.SRecycleAdapter;

/**
 * Grid of fixed stake amounts (Integer items) for a guess bet, one of them selected; the first is
 * selected until the user taps another.
 */
public class GuessBetAdapter extends SRecycleAdapter {
    /**
     * The index is not reset when items change, so it can point past a shorter list.
     * getSelectedValue guards against that.
     */
    private int selectIndex = 0;

    public GuessBetAdapter(Context context) {
        super(context);
    }

    /**
     * The chosen stake, or 0 when there are no amounts.
     */
    public int getSelectedValue() {
        // For example, selectIndex 3 with only two amounts returns 0, as does a null list.
        if (items == null || selectIndex < 0 || selectIndex >= items.size()) {
            return 0;
        }
        // Items must be Integer, or this cast throws.
        return (Integer) items.get(selectIndex);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_select_value, parent, false);
        return new TabViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        TabViewHolder hd = (TabViewHolder) holder;
        hd.tvName.setText(items.get(position) + "积分");
        boolean selected = position == selectIndex;
        hd.tvName.setBackgroundResource(selected ? R.drawable.so_redd4_90 : R.drawable.so_white45_st_grey99);
        hd.tvName.setTextColor(getResourceColor(selected ? R.color.white : R.color.grey_33));
        hd.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the one captured at bind time. After a redraw every row gets a
                // listener with its current position.
                selectIndex = position;
                // Redrawing all rows is needed because the previously selected row must switch
                // back to the unselected look.
                notifyDataSetChanged();
            }
        });
    }

    private class TabViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName;

        public TabViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
