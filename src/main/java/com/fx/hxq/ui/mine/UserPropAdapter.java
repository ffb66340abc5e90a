package com.fx.hxq.ui.mine;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.ui.mine.bean.PropInfo;
import com.talrarel.helper.recycle.SRecycleMoreAdapter;
import com.talrarel.helper.utils.SUtils;

/**
 * The user's props: icon, name, what it does, and how many are left.
 */
public class UserPropAdapter extends SRecycleMoreAdapter {

    public UserPropAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder setContentView(ViewGroup parent) {
        return new PropHolder(LayoutInflater.from(context).inflate(R.layout.item_record, parent, false));
    }

    @Override
    public void bindContentView(RecyclerView.ViewHolder holder, int position) {
        PropHolder hd = (PropHolder) holder;
        PropInfo info = (PropInfo) items.get(position);
        hd.ivIcon.setVisibility(View.VISIBLE);
        SUtils.setPicWithHolder(hd.ivIcon, info.getImg(), R.drawable.default_icon_triangle);
        SUtils.setNotEmptText(hd.tvTitle, info.getName());
        SUtils.setNotEmptText(hd.tvDesc, info.getDescription());
        hd.tvCount.setText("x" + info.getCount());
    }

    private static class PropHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView tvTitle;
        TextView tvDesc;
        TextView tvCount;

        PropHolder(View itemView) {
            super(itemView);
            ivIcon = (ImageView) itemView.findViewById(R.id.iv_icon);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvDesc = (TextView) itemView.findViewById(R.id.tv_time);
            tvCount = (TextView) itemView.findViewById(R.id.tv_value);
        }
    }
}
