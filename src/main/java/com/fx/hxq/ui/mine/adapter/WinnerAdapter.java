/*
 * Binds one WinnerInfo per row into a single TextView reading "恭喜 name 抽中 prize", showing a null
 * name or prize as empty.
 */
package com.fx.hxq.ui.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.ui.mine.bean.WinnerInfo;
import com.talrarel.helper.recycle.SRecycleAdapter;

/**
 * The running line of recent lucky-draw winners: "恭喜 name 抽中 prize" for each winner.
 */
public class WinnerAdapter extends SRecycleAdapter {

    public WinnerAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_winner, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Holder hd = (Holder) holder;
        WinnerInfo info = (WinnerInfo) items.get(position);
        // Nulls become "" so the line never shows the word null; a null prize gives "恭喜 name 抽中 ".
        String name = info.getUsername() == null ? "" : info.getUsername();
        String prize = info.getPrizeName() == null ? "" : info.getPrizeName();
        hd.tvContent.setText("恭喜 " + name + " 抽中 " + prize);
    }

    private static class Holder extends RecyclerView.ViewHolder {
        TextView tvContent;

        Holder(View itemView) {
            super(itemView);
            // The root of item_winner must itself be a TextView, or this cast throws
            // ClassCastException.
            tvContent = (TextView) itemView;
        }
    }
}
