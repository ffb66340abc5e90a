/*
 * Binds each MessageCenterInfo of the list into an item_system_message row through the
 * setContentView and bindContentView hooks of SRecycleMoreAdapter. A tap becomes a tracked click,
 * then a jump to the activity picked by category, then a local clear of the unread flag, which the
 * shared info object keeps for every later bind.
 */
package com.fx.hxq.ui.mine.message;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.server.CUtils;
import com.fx.hxq.ui.mine.MineHelper;
import com.talrarel.helper.recycle.SRecycleMoreAdapter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.SUtils;

/**
 * Message categories of the message centre: icon, name, the latest message and its time, and a
 * red dot while the category has unread messages. A tap opens the category's messages (the
 * locally kept push notices for MSG_PUSH) and clears the dot.
 */
public class SystemMessageAdapter extends SRecycleMoreAdapter {

    public SystemMessageAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder setContentView(ViewGroup parent) {
        // Inflates against the parent for its layout params but without attaching, because
        // RecyclerView adds the row itself.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_system_message, parent, false));
    }

    @Override
    public void bindContentView(RecyclerView.ViewHolder holder, int position) {
        Holder hd = (Holder) holder;
        // The list must hold MessageCenterInfo objects; any other type fails this cast. Info and
        // category are final so the click listener below can capture them.
        final MessageCenterInfo info = (MessageCenterInfo) items.get(position);
        final int category = info.getItemCategory();
        SUtils.setPicResource(hd.ivIcon, MineHelper.getMsgDrawable(category));
        SUtils.setNotEmptText(hd.tvName, info.getItemName());
        SUtils.setNotEmptText(hd.tvContent, info.getContent());
        // A non-positive time gives an empty string instead of a formatted date, so a time of 0
        // shows nothing. The text is set on every bind, which also clears a date left over in a
        // recycled holder.
        hd.tvTime.setText(info.getCreatedTime() > 0 ? SUtils.getDayWithFormat("MM-dd HH:mm", info.getCreatedTime()) : "");
        hd.vDot.setVisibility(info.isHasSystemMsg() ? View.VISIBLE : View.GONE);
        // A fresh listener on every bind replaces the one a recycled holder still carries, so a
        // tap always acts on this position's info.
        hd.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CUtils.onClick("message_center_category", category);
                // Only MSG_PUSH, matched on its type value, opens MessagePushMsgActivity; every
                // other category opens MessageCategoryActivity with the same arguments.
                Class<?> target = category == MessageType.MSG_PUSH.type ? MessagePushMsgActivity.class : MessageCategoryActivity.class;
                JumpTo.getInstance().commonJump(context, target, info.getItemName(), category);
                // The flag is cleared and the list refreshed only when the dot was showing, which
                // avoids a full rebind on repeat taps.
                if (info.isHasSystemMsg()) {
                    info.setHasSystemMsg(false);
                    notifyDataSetChanged();
                }
            }
        });
    }

    private static class Holder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView tvName, tvTime, tvContent;
        View vDot;

        Holder(View itemView) {
            super(itemView);
            ivIcon = (ImageView) itemView.findViewById(R.id.iv_icon);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            vDot = itemView.findViewById(R.id.v_dot);
        }
    }
}
