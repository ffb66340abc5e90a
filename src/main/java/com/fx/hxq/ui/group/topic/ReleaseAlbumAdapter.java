/*
 * Grid adapter for the images picked for a post, with one extra add tile after them. getItemCount
 * reports the picked items plus one. onBindViewHolder shows the add tile at the last position, or
 * at any position when the list is empty, and passes its tap to the listener. Every other position
 * shows its image with a delete button that removes that item from the adapter's list.
 */
package com.fx.hxq.ui.group.topic;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fx.hxq.R;
import com.fx.hxq.module.album.util.ImageItem;
import com.talrarel.helper.listener.OnSimpleClickListener;
import com.talrarel.helper.recycle.SRecycleAdapter;
import com.talrarel.helper.utils.SUtils;

public class ReleaseAlbumAdapter extends SRecycleAdapter {
    OnSimpleClickListener listener;

    public ReleaseAlbumAdapter(Context activity, OnSimpleClickListener listener) {
        super(activity);
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;

        // Inflating with a null parent drops the root layout parameters from the XML; the
        // ViewHolder sets the image size itself.
        itemView = LayoutInflater.from(context).inflate(R.layout.item_release, null);


        RecyclerView.ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder hd = (ViewHolder) holder;
        // With three items the count is four: positions 0 to 2 show images and position 3 is the
        // add tile.
        if (SUtils.isEmptyArrays(items) || position == items.size()) {
            hd.ima.setImageResource(R.drawable.icon_add_image);
            hd.ima.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(position);
                }
            });
            hd.imaDelete.setVisibility(View.GONE);
        } else {
            ImageItem info = (ImageItem) items.get(position);
            SUtils.setPic(hd.ima, info.getImagePath(), 120, R.drawable.so_greye1_pure);
            // Clears any add-tile listener left on a recycled view.
            hd.ima.setOnClickListener(null);
            hd.imaDelete.setVisibility(View.VISIBLE);
            hd.imaDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the one captured at bind time; the check keeps remove within the
                    // list, and notifyDataSetChanged rebinds every tile with fresh positions.
                    if (position < items.size()) {
                        items.remove(position);
                    }
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list still yields one add tile.
        return items != null ? items.size() + 1 : 1;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ima)
        ImageView ima;

        @BindView(R.id.ima_delete)
        ImageView imaDelete;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Square tile a fifth of the screen width, so 216 pixels on a 1080-pixel-wide screen,
            // with 15 pixels of margin at the top and right.
            int width = SUtils.screenWidth / 5;
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, width);
            layoutParams.setMargins(0, 15, 15, 0);
            ima.setLayoutParams(layoutParams);
        }
    }

}
