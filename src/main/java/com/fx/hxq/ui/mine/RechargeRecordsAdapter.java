/*
 * Adapter on SRecycleMoreAdapter that turns each RechargeRecordInfo in items into a row of three
 * texts: coins, time and price. setContentView supplies the content row holder, and
 * bindContentView fills it for a position.
 */
package com.fx.hxq.ui.mine;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.ui.mine.bean.RechargeRecordInfo;
import com.talrarel.helper.recycle.SRecycleMoreAdapter;
import com.talrarel.helper.utils.SUtils;

import java.text.DecimalFormat;

/**
 * Recharge records: coins bought, when, and the money paid.
 */
public class RechargeRecordsAdapter extends SRecycleMoreAdapter {

    /**
     * Always two decimals, e.g. a price of 30 prints as "￥30.00".
     */
    private DecimalFormat mDecimalFormat = new DecimalFormat("0.00");

    public RechargeRecordsAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder setContentView(ViewGroup parent) {
        return new RecordHolder(LayoutInflater.from(context).inflate(R.layout.item_record, parent, false));
    }

    @Override
    public void bindContentView(RecyclerView.ViewHolder holder, int position) {
        RecordHolder hd = (RecordHolder) holder;
        // Every item must be a RechargeRecordInfo; any other type fails this cast.
        RechargeRecordInfo info = (RechargeRecordInfo) items.get(position);
        hd.tvTitle.setText("充值" + info.getNumber() + "星币");
        // The created time goes through SUtils with a pattern down to the minute.
        hd.tvTime.setText(SUtils.getDayWithFormat("yyyy-MM-dd HH:mm", info.getCreatedTime()));
        hd.tvValue.setText("￥" + mDecimalFormat.format(info.getPrice()));
    }

    static class RecordHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvTime;
        TextView tvValue;

        RecordHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvValue = (TextView) itemView.findViewById(R.id.tv_value);
        }
    }
}
