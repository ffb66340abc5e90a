/*
 * Keeps the selected row as an index into the current list. notifyDataChanged(list, renewal)
 * stores the renewal value and resets the index to 0 before the list is shown, so both should be
 * set through that overload. Each bind picks the first-time or the normal price and gives the
 * selected row a highlighted background. A tap updates the index, rebinds every row and passes
 * that row's GoodInfo to the listener.
 */
package com.fx.hxq.ui.mine.coin;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.ui.mine.bean.GoodInfo;
import com.talrarel.helper.listener.OnReturnObjectClickListener;
import com.talrarel.helper.recycle.SRecycleAdapter;

import java.text.DecimalFormat;
import java.util.List;

/**
 * VIP packages: name and price. For a first purchase (renewal 0) the first-time price is shown,
 * with the normal price struck through. The first package starts selected; a tap selects another
 * and hands it to the listener.
 */
public class VipChargeAdapter extends SRecycleAdapter {

    private OnReturnObjectClickListener mListener;
    private int mRenewal;
    /**
     * Starts at 0 and is never checked against the list size; with an empty list no row matches
     * it.
     */
    private int mSelectedIndex;
    /**
     * Shows at most two decimals and no trailing zeros: 30.0 prints as 30, 19.9 as 19.9 and 6.456
     * as 6.46.
     */
    private DecimalFormat mDecimalFormat = new DecimalFormat("0.##");

    public VipChargeAdapter(Context context, OnReturnObjectClickListener listener) {
        super(context);
        mListener = listener;
    }

    public void notifyDataChanged(List<GoodInfo> list, int renewal) {
        mRenewal = renewal;
        mSelectedIndex = 0;
        // Runs after the reset, so the rebind it triggers already sees index 0 and the new renewal
        // value.
        notifyDataChanged(list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_vip_charge, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Holder hd = (Holder) holder;
        final GoodInfo info = (GoodInfo) items.get(position);
        hd.tvName.setText(info.getName());
        // The first-time price is used only when renewal is 0, the first price is above 0 and it
        // differs from the normal price. Example: price 30 with firstPrice 15 shows ￥15 with ￥30
        // struck through, while firstPrice 30 shows just ￥30.
        boolean firstBuy = mRenewal == 0 && info.getFirstPrice() > 0 && info.getFirstPrice() != info.getPrice();
        if (firstBuy) {
            hd.tvPrice.setText("￥" + mDecimalFormat.format(info.getFirstPrice()));
            hd.tvOriginPrice.setVisibility(View.VISIBLE);
            hd.tvOriginPrice.setText("￥" + mDecimalFormat.format(info.getPrice()));
            // The flags are set again on every first-buy bind. The other branch hides the view
            // instead of clearing them, so a recycled row never shows a stale struck-through
            // price.
            hd.tvOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } else {
            hd.tvPrice.setText("￥" + mDecimalFormat.format(info.getPrice()));
            hd.tvOriginPrice.setVisibility(View.GONE);
        }
        // Every row is redrawn on each bind, so only the row at mSelectedIndex keeps the
        // highlighted background.
        hd.llParent.setBackgroundResource(position == mSelectedIndex ? R.drawable.so_white_redd4_3 : R.drawable.so_white_st1_greye1);
        hd.llParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time; the full rebind that follows moves the
                // highlight and captures fresh positions.
                mSelectedIndex = position;
                notifyDataSetChanged();
                if (mListener != null) {
                    mListener.onClick(info);
                }
            }
        });
    }

    private static class Holder extends RecyclerView.ViewHolder {
        View llParent;
        TextView tvName, tvPrice, tvOriginPrice;

        Holder(View itemView) {
            super(itemView);
            llParent = itemView.findViewById(R.id.ll_parent);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
            tvOriginPrice = (TextView) itemView.findViewById(R.id.tv_origin_price);
        }
    }
}
