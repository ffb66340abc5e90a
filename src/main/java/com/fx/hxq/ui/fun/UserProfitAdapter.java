/*
 * Formats each ProfitInfo's profit as a signed, thousands-grouped point amount after the label
 * "最新收益 ". Only the amount's span gets the color: red_d4 for zero or gains, grey_99 for losses.
 * Rows are made and bound through MarqueeAdapter's hooks.
 */
package com.fx.hxq.ui.fun;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.ui.fun.bean.ProfitInfo;
import com.talrarel.helper.utils.STextUtils;
import com.talrarel.helper.view.MarqueeRecycleView;

/**
 * Scrolling strip of the newest star-index profits ("收益 +1,200积分"), gains in red and losses in
 * grey.
 */
public class UserProfitAdapter extends MarqueeRecycleView.MarqueeAdapter {

    public UserProfitAdapter(Context context) {
        super(context);
    }

    @Override
    protected RecyclerView.ViewHolder onMarqueeCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_user_profit, parent, false);
        return new TabViewHolder(view);
    }

    @Override
    protected void onMarqueeBindViewHolder(RecyclerView.ViewHolder holder, int index) {
        TabViewHolder hd = (TabViewHolder) holder;
        ProfitInfo info = (ProfitInfo) items.get(index);
        int profit = info.getProfit();
        // The sign is taken from profit and the digits from its absolute value. Zero counts as a
        // gain and shows "+0积分", and -1200 gets "-" before the grouped 1200.
        String value = (profit >= 0 ? "+" : "-") + STextUtils.setThousantsAndMore(Math.abs(profit)) + "积分";
        String content = "最新收益 " + value;
        // The start index content.length() - value.length() is where value begins, right after the
        // five-character "最新收益 ", so the label keeps its default color.
        STextUtils.setSpannableView(content, hd.tvContent, content.length() - value.length(), content.length(),
                getResourceColor(profit >= 0 ? R.color.red_d4 : R.color.grey_99));
    }

    private class TabViewHolder extends RecyclerView.ViewHolder {
        private TextView tvContent;

        public TabViewHolder(View itemView) {
            super(itemView);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
        }
    }
}
