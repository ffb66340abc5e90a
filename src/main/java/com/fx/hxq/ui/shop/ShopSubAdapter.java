/*
 * Binds each Goods in items to one item_shop_goods cell. bindContentView sets the name, picture
 * and normal price, and shows a second price line only when the goods has a member price. It then
 * wires a tap that opens the goods' detail page. TabViewHolder looks up the four views once per
 * cell.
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
import com.fx.hxq.server.CUtils;
import com.fx.hxq.ui.shop.bean.Goods;
import com.talrarel.helper.recycle.SRecycleMoreAdapter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.SUtils;

/**
 * Goods grid of one mall tab: picture, name, price and, where there is one, the member price. A
 * cell opens GoodsDetailActivity with the goods id.
 */
public class ShopSubAdapter extends SRecycleMoreAdapter {

    public ShopSubAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder setContentView(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_shop_goods, parent, false);
        return new TabViewHolder(view);
    }

    @Override
    public void bindContentView(RecyclerView.ViewHolder holder, int position) {
        TabViewHolder hd = (TabViewHolder) holder;
        final Goods goods = (Goods) items.get(position);
        SUtils.setNotEmptText(hd.tvTitle, goods.getName());
        SUtils.setPicWithHolder(hd.ivIcon, goods.getMainImg(), R.drawable.default_icon_triangle);
        // Normal price with no prefix, in the main colour, using the goods' own credits and
        // cashpoint.
        ShopHelper.setPriceShow(hd.tvPrice, "", goods.getCredits(), goods.getCashpoint(), ShopHelper.COLOR_MAIN);
        // Visibility is set in both branches because cells are reused; without the GONE branch, a
        // cell could keep a member price from earlier goods.
        if (goods.isHaveMemberPrice()) {
            hd.tvDesc.setVisibility(View.VISIBLE);
            // The member line uses the member amounts, the fixed prefix and COLOR_RAW instead of
            // the main colour.
            ShopHelper.setPriceShow(hd.tvDesc, "会员价：", goods.getMCredits(), goods.getMCashpoint(), ShopHelper.COLOR_RAW);
        } else {
            hd.tvDesc.setVisibility(View.GONE);
        }
        hd.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is recorded with the id as a string, built by appending an empty
                // string, while the jump below passes the long id.
                CUtils.onClick("shop_goods_item", goods.getId() + "");
                JumpTo.getInstance().commonJump(context, GoodsDetailActivity.class, goods.getId());
            }
        });
    }

    private class TabViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivIcon;
        private TextView tvTitle, tvPrice, tvDesc;

        public TabViewHolder(View itemView) {
            super(itemView);
            ivIcon = (ImageView) itemView.findViewById(R.id.iv_nav);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
            tvDesc = (TextView) itemView.findViewById(R.id.tv_desc);
        }
    }
}
