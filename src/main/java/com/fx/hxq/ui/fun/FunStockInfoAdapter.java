/*
 * Inflates item_fun_stock cards that carry no item data, so binding only wires a click handler. A
 * tap logs the card position, returns early when BaseUtils.jumpToLogin returns true, and otherwise
 * opens WebActivity with ShareModule.INDEX_STOCK.
 */
package com.fx.hxq.ui.fun;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.fx.hxq.R;
import com.fx.hxq.common.type.ShareModule;
import com.fx.hxq.server.CUtils;
import com.fx.hxq.ui.helper.BaseUtils;
import com.fx.hxq.ui.web.WebActivity;
import com.talrarel.helper.recycle.SRecycleAdapter;
import com.talrarel.helper.utils.JumpTo;

/**
 * Horizontal strip of randomly picked published star indexes on the fun tab. A card opens the
 * star-index page, which needs a login.
 */
public class FunStockInfoAdapter extends SRecycleAdapter {

    public FunStockInfoAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_fun_stock, parent, false);
        return new TabViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // position is final because the listener captures it. Every card opens the same page, so
        // the position only feeds the click log.
        TabViewHolder hd = (TabViewHolder) holder;
        hd.llParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is logged before the login check, so taps by users who are not logged
                // in are counted too.
                CUtils.onClick("fun_star_index_item", position + "");
                if (BaseUtils.jumpToLogin(context)) {
                    return;
                }
                JumpTo.getInstance().commonJump(context, WebActivity.class, ShareModule.INDEX_STOCK);
            }
        });
    }

    private class TabViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llParent;

        public TabViewHolder(View itemView) {
            super(itemView);
            llParent = (LinearLayout) itemView.findViewById(R.id.ll_parent);
        }
    }
}
