/*
 * Recycler adapter for the recharge options. notifyDataChanged(RechargeInfo) picks the list and
 * clears the selection. onBindViewHolder reads each item either as a FirstRechargeAbout or as a
 * RechargeItemInfo, and draws the selected row in red. The selected position lives in
 * mSelectedIndex and is shared by binding and the click handler: the handler sets it, redraws
 * every row and then calls the listener.
 */
package com.fx.hxq.ui.mine;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.ui.mine.bean.FirstRechargeAbout;
import com.fx.hxq.ui.mine.bean.RechargeInfo;
import com.fx.hxq.ui.mine.bean.RechargeItemInfo;
import com.talrarel.helper.listener.OnSimpleClickListener;
import com.talrarel.helper.recycle.SRecycleAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Star-coin recharge options: while a first-recharge activity is valid its options are shown
 * (marked 首充), otherwise the normal recharge list (gift offers, discount type 3, marked 满赠).
 * Each shows the coins and the price; a tap selects the option and reports its position in that
 * list.
 */
public class ChargeAdapter extends SRecycleAdapter {

    /**
     * Discount type value that gets the 满赠 tag; any other value gets no tag.
     */
    private static final int DISCOUNT_TYPE_GIFT = 3;

    private OnSimpleClickListener mListener;
    private boolean mFirstRecharge;
    /**
     * Position in the current list, or -1 for none. It is reset on each new RechargeInfo, so an
     * old position never marks a row of a new list.
     */
    private int mSelectedIndex = -1;
    /**
     * Always two decimals, e.g. 6 becomes "6.00" and 12.5 becomes "12.50".
     */
    private DecimalFormat mDecimalFormat = new DecimalFormat("0.00");

    public ChargeAdapter(Context context, OnSimpleClickListener listener) {
        super(context);
        mListener = listener;
    }

    public void notifyDataChanged(RechargeInfo info) {
        mSelectedIndex = -1;
        List<?> list = null;
        // A null info gives an empty list. A valid first-recharge activity wins over the normal
        // list even when both are present.
        mFirstRecharge = info != null && info.haveValidFirstRechargeActivity();
        if (mFirstRecharge) {
            list = info.getFirstRechargeActivity().getpFirstRechargeActivityDetails();
        } else if (info != null) {
            list = info.getRechargeList();
        }
        // A null list from either source is replaced by an empty one before it reaches the base
        // adapter.
        notifyDataChanged(list == null ? new ArrayList<Object>() : list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_recharge_option, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Holder hd = (Holder) holder;
        // Any item that is not a FirstRechargeAbout is cast to RechargeItemInfo, so the list may
        // hold only these two types.
        Object item = items.get(position);
        int number;
        float price;
        String tag = null;
        if (item instanceof FirstRechargeAbout) {
            FirstRechargeAbout about = (FirstRechargeAbout) item;
            number = about.getNumber();
            price = about.getRechargeMoney();
            tag = "首充";
        } else {
            RechargeItemInfo info = (RechargeItemInfo) item;
            number = info.getNumber();
            price = info.getPrice();
            if (info.getDiscountsType() == DISCOUNT_TYPE_GIFT) {
                tag = "满赠";
            }
        }
        hd.tvNumber.setText(number + "星币");
        hd.tvPrice.setText("￥" + mDecimalFormat.format(price));
        // The tag is hidden when none applies, and setText(null) then clears any text left from a
        // recycled row.
        hd.tvTag.setVisibility(tag == null ? View.GONE : View.VISIBLE);
        hd.tvTag.setText(tag);
        boolean selected = position == mSelectedIndex;
        hd.llParent.setBackgroundResource(selected ? R.drawable.so_white_redd4_3 : R.drawable.so_white_st1_greye1);
        hd.tvNumber.setTextColor(getResourceColor(selected ? R.color.red_d4 : R.color.grey_33));
        // The position is captured at bind time. Any click calls notifyDataSetChanged, so every
        // row is rebound and gets a fresh listener.
        hd.llParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is stored before the full redraw so that rebinding paints it. The
                // listener gets the same position, an index into whichever list notifyDataChanged
                // chose.
                mSelectedIndex = position;
                notifyDataSetChanged();
                if (mListener != null) {
                    mListener.onClick(position);
                }
            }
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        View llParent;
        TextView tvNumber;
        TextView tvPrice;
        TextView tvTag;

        Holder(View itemView) {
            super(itemView);
            llParent = itemView.findViewById(R.id.ll_parent);
            tvNumber = (TextView) itemView.findViewById(R.id.tv_number);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
            tvTag = (TextView) itemView.findViewById(R.id.tv_tag);
        }
    }
}
