/*
 * Lists point exchange options, one RechargeItemInfo per row, and keeps at most one selected row
 * by its index. The index drives both the red frame and the red points text. Every tap stores the
 * new index, rebinds all rows and only then calls the listener.
 */
package com.fx.hxq.ui.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.ui.mine.bean.RechargeItemInfo;
import com.talrarel.helper.listener.OnSimpleClickListener;
import com.talrarel.helper.recycle.SRecycleAdapter;

/**
 * Options for exchanging star coins into points: the points got (number) for the coins paid
 * (price). A tap selects the option and reports its position.
 */
public class IntegralExchangeAdapter extends SRecycleAdapter {

    private OnSimpleClickListener mListener;
    /**
     * -1 matches no row, so nothing is framed before the first tap; nothing here resets it, so a
     * replaced list keeps the same position selected.
     */
    private int mSelectedIndex = -1;

    public IntegralExchangeAdapter(Context context, OnSimpleClickListener listener) {
        super(context);
        mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_recharge_option, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Holder hd = (Holder) holder;
        RechargeItemInfo info = (RechargeItemInfo) items.get(position);
        hd.tvNumber.setText(info.getNumber() + "积分");
        // The cast drops the fraction, so a price of 6.9 shows as "6星币".
        hd.tvPrice.setText((int) info.getPrice() + "星币");
        boolean selected = position == mSelectedIndex;
        hd.llParent.setBackgroundResource(selected ? R.drawable.so_white_redd4_3 : R.drawable.so_white_st1_greye1);
        // Frame and text colour are both set on each bind, so a recycled row never keeps another
        // row's selected look.
        hd.tvNumber.setTextColor(getResourceColor(selected ? R.color.red_d4 : R.color.grey_33));
        hd.llParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is stored before the rebind so the tapped row redraws framed, and the
                // listener runs after both.
                mSelectedIndex = position;
                notifyDataSetChanged();
                if (mListener != null) {
                    mListener.onClick(position);
                }
            }
        });
    }

    private static class Holder extends RecyclerView.ViewHolder {
        View llParent;
        TextView tvNumber, tvPrice;

        Holder(View itemView) {
            super(itemView);
            llParent = itemView.findViewById(R.id.ll_parent);
            tvNumber = (TextView) itemView.findViewById(R.id.tv_number);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
        }
    }
}
