/*
 * Binds each gift option in the adapter's items to a row that shows its cost and the support value
 * it adds, taking the cost unit from the consume type. A tap on the row's give button hands that
 * row's item to the listener given at construction; with a null listener the button does nothing.
 */
package com.fx.hxq.ui.dialog.flower;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.ui.group.support.bean.SupportItem;
import com.talrarel.helper.recycle.SRecycleAdapter;

/**
 * Gift options for supporting a star: what each costs (flowers for consume type 1, points for
 * type 2), the support it adds, and a give button that reports the option to the listener.
 */
public class FlowerAdapter extends SRecycleAdapter {

    public interface OnGiveClickListener {
        void onGiveClick(SupportItem item);
    }

    private OnGiveClickListener mListener;

    public FlowerAdapter(Context context, OnGiveClickListener listener) {
        super(context);
        mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_flower, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Holder hd = (Holder) holder;
        // Every entry in items must be a SupportItem, or this cast throws.
        final SupportItem item = (SupportItem) items.get(position);
        // Any consume type other than 1 is shown in points; for example, type 1 with a cost of 5
        // reads 消耗5朵鲜花, and type 2 with 5 reads 消耗5积分.
        String unit = item.getConsumeType() == 1 ? "朵鲜花" : "积分";
        hd.tvConsume.setText("消耗" + item.getConsumePoint() + unit);
        hd.tvAward.setText("+" + item.getAwardPoint() + "应援值");
        // A new listener is set on each bind, so a recycled row reports the item it now shows.
        hd.btnGive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onGiveClick(item);
                }
            }
        });
    }

    private static class Holder extends RecyclerView.ViewHolder {
        TextView tvConsume;
        TextView tvAward;
        Button btnGive;

        Holder(View itemView) {
            super(itemView);
            tvConsume = (TextView) itemView.findViewById(R.id.tv_consume);
            tvAward = (TextView) itemView.findViewById(R.id.tv_award);
            btnGive = (Button) itemView.findViewById(R.id.btn_give);
        }
    }
}
