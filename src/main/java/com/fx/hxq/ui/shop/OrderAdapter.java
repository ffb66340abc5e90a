/*
 * Binds each OrderInfo in items to one item_order row. bindContentView writes the order number, a
 * status label from getStatusText, the goods name, price and picture. It then sets a tap that
 * opens the detail page with the order id. The price goes through ShopHelper.setPriceShow with the
 * order's credits and cashpoint amounts.
 */
package com.fx.hxq.ui.shop;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.ui.shop.bean.OrderInfo;
import com.talrarel.helper.recycle.SRecycleMoreAdapter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.SUtils;

/**
 * The user's exchange orders: order number, state, goods picture, name and price. A row opens
 * OrderDetailActivity with the order number.
 */
public class OrderAdapter extends SRecycleMoreAdapter {

    public OrderAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder setContentView(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_order, parent, false);
        return new TabViewHolder(view);
    }

    @Override
    public void bindContentView(RecyclerView.ViewHolder holder, int position) {
        TabViewHolder hd = (TabViewHolder) holder;
        final OrderInfo info = (OrderInfo) items.get(position);
        // The id is appended after the fixed label, so an id of 1024 shows as that label followed
        // by 1024.
        hd.tvOrderId.setText("订单号: " + info.getId());
        // Set on every bind, blank case included, so a recycled row never keeps an earlier order's
        // status.
        hd.tvStatus.setText(getStatusText(info));
        SUtils.setNotEmptText(hd.tvTitle, info.getGoodsName());
        // With an empty prefix the row shows only the amounts, in the main colour.
        ShopHelper.setPriceShow(hd.tvPrice, "", info.getCredits(), info.getCashpoint(), ShopHelper.COLOR_MAIN);
        SUtils.setPicWithHolder(hd.ivIcon, info.getGoodsImg(), R.drawable.default_icon_triangle);
        hd.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Captured on every bind, so the tap opens the order this row now shows.
                JumpTo.getInstance().commonJump(context, OrderDetailActivity.class, info.getId());
            }
        });
    }

    /**
     * Maps the status code to its label through the OrderInfo constants; any code outside the five
     * cases returns an empty string instead of failing.
     */
    private String getStatusText(OrderInfo info) {
        switch (info.getStatus()) {
            case OrderInfo.STATUS_WAIT_SEND:
                return "待发货";
            case OrderInfo.STATUS_WAIT_RECV:
                return "待收货";
            case OrderInfo.STATUS_COMPLETION:
                return "交易成功";
            case OrderInfo.STATUS_CLOSE:
                return "交易关闭";
            case OrderInfo.STATUS_NEGOTIATE:
                return "协商解决售后";
            default:
                return "";
        }
    }

    /**
     * Looks up the row's five views once per holder; the picture uses the iv_nav id of the item
     * layout.
     */
    private class TabViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivIcon;
        private TextView tvOrderId, tvStatus, tvTitle, tvPrice;

        public TabViewHolder(View itemView) {
            super(itemView);
            ivIcon = (ImageView) itemView.findViewById(R.id.iv_nav);
            tvOrderId = (TextView) itemView.findViewById(R.id.tv_order_id);
            tvStatus = (TextView) itemView.findViewById(R.id.tv_status);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
        }
    }
}
