/*
 * Shows avatar pendants in a RecyclerView, one HangingInfo per row with its picture, name and
 * remaining time. On every bind the watcher from the constructor is asked for the image address of
 * the pendant in use, and the row whose image matches it gets the red frame. A tap reports the row
 * to the watcher and then rebinds all rows, so the frame follows the watcher's new answer.
 */
package com.fx.hxq.ui.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.ui.mine.bean.HangingInfo;
import com.talrarel.helper.recycle.SRecycleMoreAdapter;
import com.talrarel.helper.utils.SUtils;

/**
 * The user's avatar pendants: image, name and how long it stays valid. The pendant the screen
 * currently shows is framed; a tap passes the pendant to the screen, which previews it.
 */
public class HangingAdapter extends SRecycleMoreAdapter {

    /**
     * hangingChange is called on each tap with the row's position and bean; getCurrentHanging is
     * read on every bind to decide which row is framed.
     */
    public interface HangingChangeWatcher {
        void hangingChange(int position, HangingInfo bean);

        /**
         * Image address of the pendant chosen now.
         */
        String getCurrentHanging();
    }

    /**
     * Milliseconds in one day, 86,400,000, used to turn the time left into whole days.
     */
    private static final long ONE_DAY = 24 * 60 * 60 * 1000L;

    /**
     * May be null; each use checks it, and with null no row is framed and taps only rebind.
     */
    private HangingChangeWatcher mWatcher;

    public HangingAdapter(Context context, HangingChangeWatcher watcher) {
        super(context);
        mWatcher = watcher;
    }

    @Override
    public RecyclerView.ViewHolder setContentView(ViewGroup parent) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_hanging, parent, false));
    }

    @Override
    public void bindContentView(RecyclerView.ViewHolder holder, final int position) {
        Holder hd = (Holder) holder;
        final HangingInfo info = (HangingInfo) items.get(position);
        SUtils.setPic(hd.ivHanging, info.getHangingImg());
        SUtils.setNotEmptText(hd.tvName, info.getHangingName());
        hd.tvExpiry.setText(getExpiryText(info.getExpiryTime()));
        // A null watcher, or one that returns null or empty, leaves every row unframed; two
        // pendants with the same image address would both be framed.
        String current = mWatcher == null ? null : mWatcher.getCurrentHanging();
        boolean selected = !TextUtils.isEmpty(current) && current.equals(info.getHangingImg());
        hd.llParent.setBackgroundResource(selected ? R.drawable.so_white_redd4_3 : R.drawable.so_white_st1_greye1);
        hd.llParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWatcher != null) {
                    mWatcher.hangingChange(position, info);
                }
                // The rebind comes after the callback, so a watcher that updates its current
                // pendant inside hangingChange has the new frame drawn at once.
                notifyDataSetChanged();
            }
        });
    }

    /**
     * 0 means no end; otherwise the whole days left, at least 1 while still valid.
     */
    private String getExpiryText(long expiryTime) {
        // Any negative expiry also counts as permanent. Example: 2.5 days left divides to 2,
        // giving "剩余2天"; 3 hours left divides to 0 and is raised to 1.
        if (expiryTime <= 0) {
            return "永久";
        }
        long left = expiryTime - System.currentTimeMillis();
        if (left <= 0) {
            return "已过期";
        }
        return "剩余" + Math.max(1, left / ONE_DAY) + "天";
    }

    /**
     * Looks up the row's views once, when the row is inflated, so binding only sets values.
     */
    private static class Holder extends RecyclerView.ViewHolder {
        View llParent;
        ImageView ivHanging;
        TextView tvName, tvExpiry;

        Holder(View itemView) {
            super(itemView);
            llParent = itemView.findViewById(R.id.ll_parent);
            ivHanging = (ImageView) itemView.findViewById(R.id.iv_hanging);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvExpiry = (TextView) itemView.findViewById(R.id.tv_expiry);
        }
    }
}
