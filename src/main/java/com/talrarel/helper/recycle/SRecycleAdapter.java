package com.talrarel.helper.recycle;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base adapter for plain lists: holds the context and the list of items, and lets subclasses
 * create and bind their own rows. The item count is the size of items.
 */
public abstract class SRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * The rows shown. Callers may read it and add to it directly; it starts as an empty list.
     */
    public List items;

    protected OnItemClickListener onItemClickListener;

    public SRecycleAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList();
    }

    /**
     * Replaces the items with the given list (kept as given, not copied) and redraws.
     */
    public void notifyDataChanged(List<?> list) {
        items = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * @return the colour value of a colour resource
     */
    public int getResourceColor(int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /**
     * Sets a TextView's colour from a colour resource.
     */
    public void setHoderTextColor(TextView textView, int colorRes) {
        if (textView != null) {
            textView.setTextColor(getResourceColor(colorRes));
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
        notifyDataSetChanged();
    }

    /**
     * Rows whose view has no click handler of its own report a tap to the item click listener,
     * with the row's adapter position.
     */
    @Override
    public void onViewAttachedToWindow(final RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (onItemClickListener != null && !holder.itemView.hasOnClickListeners()) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getAdapterPosition();
                    if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                        onItemClickListener.onItemClick(toItemPosition(position));
                    }
                }
            });
        }
    }

    /**
     * Turns an adapter position into an index of items. Plain lists have no header rows.
     */
    protected int toItemPosition(int adapterPosition) {
        return adapterPosition;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
