/*
 * Shows four fixed support tiers in a RecyclerView, each built from the values array. Each row
 * shows the amount, the popularity gain and a price label. Tapping a row's support button calls
 * the supplied listener with that tier's value and position.
 */
package com.fx.hxq.ui.group.support;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fx.hxq.R;
import com.talrarel.helper.recycle.SRecycleAdapter;

public class StarCanvassAdapter extends SRecycleAdapter {
    /**
     * Indexed by adapter position; its length must stay equal to the count returned by
     * getItemCount.
     */
    int[] values = new int[]{50, 200, 100, 500};
    OnCanvassListener listener;

    /**
     * A listener must be supplied, because clicks call it without a check.
     */
    public StarCanvassAdapter(Context context, OnCanvassListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_cannvass, parent, false);
        return new TabViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Fixed at 4, matching values.length.
        return 4;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        TabViewHolder hd = (TabViewHolder) holder;
        hd.tvSupportValue.setText("x" + values[position]);

        hd.tvAddPopularity.setText("人气+" + values[position]);
        // Positions 0 and 1 use the first price label and positions 2 and 3 the second. Position 1
        // shows "x200", a popularity gain of 200 and the first label with 200.
        hd.tvCash.setText((position < 2 ? "点券" : "积分") + values[position]);
        // The listener is reset on every bind, so a recycled row reports its current position and
        // value.
        hd.tvSupport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSelect(values[position], position);
            }
        });
    }

    class TabViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_support_value)
        TextView tvSupportValue;
        @BindView(R.id.tv_add_popularity)
        TextView tvAddPopularity;
        @BindView(R.id.tv_support)
        TextView tvSupport;
        @BindView(R.id.tv_cash)
        TextView tvCash;

        TabViewHolder(View view) {
            super(view);
            // Fills the annotated fields from the inflated item view.
            ButterKnife.bind(this, view);
        }

    }

    public interface OnCanvassListener {
        void onSelect(int value, int position);
    }
}
