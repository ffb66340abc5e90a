package com.fx.hxq.ui.mine.user;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.common.type.HxqUser;
import com.fx.hxq.module.album.util.ImageItem;
import com.talrarel.helper.listener.OnSimpleClickListener;
import com.talrarel.helper.recycle.SRecycleMoreAdapter;
import com.talrarel.helper.utils.SUtils;

/**
 * Grid of a user's album photos with their like counts. On the signed-in user's own album the
 * first cell is an "add photo" tile, so the listener gets position 0 for the tile and photo
 * positions one higher than their index.
 */
public class UserAlbumAdapter extends SRecycleMoreAdapter {

    private final boolean mIsMine;
    private final OnSimpleClickListener mListener;

    public UserAlbumAdapter(Context context, long xUserId, OnSimpleClickListener listener) {
        super(context);
        mIsMine = xUserId == HxqUser.USER_ID;
        mListener = listener;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount() + (mIsMine ? 1 : 0);
    }

    @Override
    public RecyclerView.ViewHolder setContentView(ViewGroup parent) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_album_photo, parent, false));
    }

    @Override
    public void bindContentView(RecyclerView.ViewHolder holder, final int position) {
        Holder hd = (Holder) holder;
        if (mIsMine && position == 0) {
            hd.ivPhoto.setScaleType(ImageView.ScaleType.CENTER);
            hd.ivPhoto.setImageResource(R.drawable.icon_add_image);
            hd.tvLikeCount.setVisibility(View.GONE);
        } else {
            ImageItem item = (ImageItem) items.get(mIsMine ? position - 1 : position);
            hd.ivPhoto.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // A photo still uploading has only its local path.
            String url = TextUtils.isEmpty(item.getImg()) ? item.getImagePath() : item.getImg();
            SUtils.setPicWithHolder(hd.ivPhoto, url, 200, R.drawable.default_icon_triangle);
            hd.tvLikeCount.setVisibility(item.getBepraiseCounts() > 0 ? View.VISIBLE : View.GONE);
            hd.tvLikeCount.setText("♥" + item.getBepraiseCounts());
        }
        hd.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClick(position);
                }
            }
        });
    }

    private static class Holder extends RecyclerView.ViewHolder {
        ImageView ivPhoto;
        TextView tvLikeCount;

        Holder(View itemView) {
            super(itemView);
            ivPhoto = (ImageView) itemView.findViewById(R.id.iv_photo);
            tvLikeCount = (TextView) itemView.findViewById(R.id.tv_like_count);
            // Square cells: a third of the screen less the list's side padding.
            if (SUtils.screenWidth > 0) {
                ivPhoto.getLayoutParams().height = (SUtils.screenWidth - SUtils.getDip(itemView.getContext(), 20)) / 3
                        - SUtils.getDip(itemView.getContext(), 6);
            }
        }
    }
}
