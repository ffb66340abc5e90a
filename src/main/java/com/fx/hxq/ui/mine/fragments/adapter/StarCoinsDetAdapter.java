/*
 * Binds each StarCoinsDetInfo in items to a record row showing the title, the time and a signed,
 * coloured amount. The tab type given to the constructor decides, for every row, how the sign is
 * chosen.
 */
package com.fx.hxq.ui.mine.fragments.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.ui.mine.bean.StarCoinsDetInfo;
import com.talrarel.helper.recycle.SRecycleMoreAdapter;
import com.talrarel.helper.utils.SUtils;

/**
 * Star-coin changes for one tab (0 all, 1 income, 2 expense): what the change was for, when, and
 * the coins, "+" for income and "-" for expense (on the all tab the sign of the amount decides).
 */
public class StarCoinsDetAdapter extends SRecycleMoreAdapter {

    /**
     * Tab types. Any other value, such as 0, is the all tab, where the sign of the amount decides.
     */
    private static final short TYPE_INCOME = 1;
    private static final short TYPE_DISBURCE = 2;

    /**
     * Fixed per adapter; compared in every bind.
     */
    private short mType;

    public StarCoinsDetAdapter(Context context, short type) {
        super(context);
        mType = type;
        setShowEmptyView();
    }

    @Override
    public RecyclerView.ViewHolder setContentView(ViewGroup parent) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_record, parent, false));
    }

    @Override
    public void bindContentView(RecyclerView.ViewHolder holder, int position) {
        Holder hd = (Holder) holder;
        StarCoinsDetInfo info = (StarCoinsDetInfo) items.get(position);
        SUtils.setNotEmptText(hd.tvTitle, info.getTitle());
        hd.tvTime.setText(SUtils.getDayWithFormat("yyyy-MM-dd HH:mm", info.getCreatedTime()));
        int number = info.getNumber();
        // Example: on the all tab, -30 shows -30星币 in grey, and 0 counts as income, so it shows
        // +0星币 in red. On the expense tab 30 also shows -30星币, and on the income tab -30 shows
        // +30星币.
        boolean income = mType == TYPE_INCOME || (mType != TYPE_DISBURCE && number >= 0);
        hd.tvValue.setText((income ? "+" : "-") + Math.abs(number) + "星币");
        hd.tvValue.setTextColor(getResourceColor(income ? R.color.red_d4 : R.color.grey_33));
    }

    private static class Holder extends RecyclerView.ViewHolder {
        TextView tvTitle, tvTime, tvValue;

        Holder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvValue = (TextView) itemView.findViewById(R.id.tv_value);
        }
    }
}
