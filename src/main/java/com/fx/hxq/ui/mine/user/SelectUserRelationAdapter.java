/*
 * Binds UserAffinityInfo names into item_select_relation rows and keeps the single checked row in
 * mSelectIndex. A tap, or a call from outside to setSelectIndex, changes that index and redraws
 * the whole list. The optional listener hears taps only, not calls to setSelectIndex.
 */
package com.fx.hxq.ui.mine.user;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.ui.mine.bean.UserAffinityInfo;
import com.talrarel.helper.listener.OnSimpleClickListener;
import com.talrarel.helper.recycle.SRecycleAdapter;

/**
 * The stars to pick as one's favourite (本命) in SelctRelationDialog. The chosen row is checked;
 * a tap checks it and reports its position.
 */
public class SelectUserRelationAdapter extends SRecycleAdapter {

    private OnSimpleClickListener mListener;
    /**
     * -1 matches no position, so every row starts unchecked until a selection is made.
     */
    private int mSelectIndex = -1;

    public SelectUserRelationAdapter(Context context, OnSimpleClickListener listener) {
        super(context);
        mListener = listener;
    }

    /**
     * Any int is accepted; an index outside the list leaves every row unchecked. A full refresh is
     * needed so the previously checked row is redrawn unchecked as well.
     */
    public void setSelectIndex(int index) {
        mSelectIndex = index;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_select_relation, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Holder hd = (Holder) holder;
        // The items list must hold UserAffinityInfo objects, or this cast fails.
        UserAffinityInfo info = (UserAffinityInfo) items.get(position);
        hd.tvName.setText(info.getName());
        boolean selected = position == mSelectIndex;
        // INVISIBLE rather than GONE keeps the check mark's space, so names do not shift when the
        // selection moves.
        hd.ivCheck.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        hd.tvName.setTextColor(getResourceColor(selected ? R.color.red_d4 : R.color.grey_33));
        // The bind-time position is captured; it stays correct because every selection change
        // rebinds all rows.
        hd.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row is marked before the listener runs, so the check is already requested
                // when the caller reacts; a null listener just skips the report.
                setSelectIndex(position);
                if (mListener != null) {
                    mListener.onClick(position);
                }
            }
        });
    }

    private static class Holder extends RecyclerView.ViewHolder {
        TextView tvName;
        ImageView ivCheck;

        Holder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            ivCheck = (ImageView) itemView.findViewById(R.id.iv_check);
        }
    }
}
