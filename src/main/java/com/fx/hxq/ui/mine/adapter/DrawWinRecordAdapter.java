/*
 * Lists prize-draw wins. Each row shows the prize name, the win time formatted as yyyy-MM-dd
 * HH:mm, and an address button. The button's label depends on whether the item already has an
 * address, but both labels lead to the same SetAddress callback with the row's item. The screen
 * decides whether to show a form or the saved address.
 */
package com.fx.hxq.ui.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.ui.mine.bean.DrawWinRecordItem;
import com.talrarel.helper.recycle.SRecycleMoreAdapter;
import com.talrarel.helper.utils.STextUtils;
import com.talrarel.helper.utils.SUtils;

/**
 * Prizes won in a lucky draw: prize and time, with a button to give the delivery address (or see
 * it once given), which goes to the screen through SetAddress.
 */
public class DrawWinRecordAdapter extends SRecycleMoreAdapter {

    public interface SetAddress {
        void onSetAddress(DrawWinRecordItem item);
    }

    /**
     * Set once in the constructor. If it is null, button taps do nothing.
     */
    private SetAddress mSetAddress;

    public DrawWinRecordAdapter(Context context, SetAddress setAddress) {
        super(context);
        mSetAddress = setAddress;
    }

    @Override
    public RecyclerView.ViewHolder setContentView(ViewGroup parent) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_draw_win_record, parent, false));
    }

    @Override
    public void bindContentView(RecyclerView.ViewHolder holder, int position) {
        Holder hd = (Holder) holder;
        // Final so the click listener below can capture it. The button then always reports the
        // item bound at this time.
        final DrawWinRecordItem item = (DrawWinRecordItem) items.get(position);
        SUtils.setNotEmptText(hd.tvTitle, item.getPrizeName());
        // Formatting is left to SUtils.getDayWithFormat, and the pattern gives minute precision
        // with no seconds.
        hd.tvTime.setText(SUtils.getDayWithFormat("yyyy-MM-dd HH:mm", item.getCreatedTime()));
        // An empty address shows the fill-in label and any other value shows the view label. The
        // click handling is the same in both cases.
        hd.btnAddress.setText(STextUtils.isEmpty(item.getAddress()) ? "填写地址" : "查看地址");
        hd.btnAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole item is passed on, so the callback can read the prize and any existing
                // address without looking up the position.
                if (mSetAddress != null) {
                    mSetAddress.onSetAddress(item);
                }
            }
        });
    }

    private static class Holder extends RecyclerView.ViewHolder {
        TextView tvTitle, tvTime;
        Button btnAddress;

        Holder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            btnAddress = (Button) itemView.findViewById(R.id.btn_address);
        }
    }
}
