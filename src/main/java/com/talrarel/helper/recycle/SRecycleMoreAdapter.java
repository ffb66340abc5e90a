package com.talrarel.helper.recycle;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Adapter with header rows, content rows and one footer row. View type 0 is a header, 2 the
 * footer and 1 a content row. The footer shows either the "end of list" text (the bottom view)
 * or, when the list is empty and an empty view is wanted, the empty hint.
 * Subclasses create content rows in setContentView and bind them in bindContentView, whose
 * position is already an index of items.
 */
public abstract class SRecycleMoreAdapter extends SRecycleAdapter {

    protected static final int TYPE_HEADER = 0;
    protected static final int TYPE_CONTENT = 1;
    protected static final int TYPE_BOTTOM = 2;

    /**
     * Number of header rows before the items.
     */
    protected int headerCount;
    /**
     * The view given to the constructor, shown as the first header row.
     */
    protected View headView;

    private boolean bottomVisible;
    private boolean showEmptyWhenNoData;
    private boolean emptyRequested;
    private boolean dataNotified;
    private String emptyHint = "暂无数据";

    protected OnItemLongClickListener onItemLongClickListener;

    public SRecycleMoreAdapter(Context context) {
        super(context);
    }

    public SRecycleMoreAdapter(Context context, View headView) {
        super(context);
        this.headView = headView;
        if (headView != null) {
            headerCount = 1;
        }
    }

    /**
     * Creates a content row.
     */
    public abstract RecyclerView.ViewHolder setContentView(ViewGroup parent);

    /**
     * Binds a content row; position is the index of the row's item in items.
     */
    public abstract void bindContentView(RecyclerView.ViewHolder holder, int position);

    /**
     * Binds a header row; position is its adapter position. Header views given to the constructor
     * need no binding.
     */
    protected void bindHeaderView(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            View view;
            if (headView != null && headView.getParent() == null) {
                view = headView;
            } else if (headView != null && !(headView.getParent() instanceof RecyclerView)) {
                ViewParent oldParent = headView.getParent();
                ((ViewGroup) oldParent).removeView(headView);
                view = headView;
            } else {
                view = new FrameLayout(context);
            }
            if (view.getLayoutParams() == null) {
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return new SimpleHolder(view);
        } else if (viewType == TYPE_BOTTOM) {
            return new FooterHolder(createFooterView(parent));
        }
        return setContentView(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position < headerCount) {
            bindHeaderView(holder, position);
        } else if (position == getItemCount() - 1) {
            if (holder instanceof FooterHolder) {
                bindFooter((FooterHolder) holder);
            }
        } else {
            final int index = position - headerCount;
            bindContentView(holder, index);
            if (onItemClickListener != null || onItemLongClickListener != null) {
                bindItemClicks(holder);
            }
        }
    }

    private void bindItemClicks(final RecyclerView.ViewHolder holder) {
        if (onItemClickListener != null) {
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
        if (onItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int position = holder.getAdapterPosition();
                    if (onItemLongClickListener != null && position != RecyclerView.NO_POSITION) {
                        onItemLongClickListener.onItemLongClick(toItemPosition(position));
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // Content rows get their click handlers when bound.
    }

    @Override
    protected int toItemPosition(int adapterPosition) {
        return adapterPosition - headerCount;
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerCount) {
            return TYPE_HEADER;
        }
        if (position == getItemCount() - 1) {
            return TYPE_BOTTOM;
        }
        return TYPE_CONTENT;
    }

    /**
     * Headers, then the items, then the footer.
     */
    @Override
    public int getItemCount() {
        int size = items == null ? 0 : items.size();
        return headerCount + size + getFooterCount();
    }

    public int getHeaderCount() {
        return headerCount;
    }

    public void setHeaderCount(int headerCount) {
        this.headerCount = headerCount < 0 ? 0 : headerCount;
        notifyDataSetChanged();
    }

    public int getFooterCount() {
        return 1;
    }

    @Override
    public void notifyDataChanged(List<?> list) {
        dataNotified = true;
        super.notifyDataChanged(list);
    }

    /**
     * Replaces the items. With hideBottom and a non-empty list the bottom ("end of list") view is
     * hidden, as more pages may follow; otherwise it is shown.
     */
    public void notifyDataChanged(List<?> list, boolean hideBottom) {
        if (hideBottom && list != null && !list.isEmpty()) {
            bottomVisible = false;
        } else {
            bottomVisible = true;
        }
        notifyDataChanged(list);
    }

    /**
     * Keeps the items and sets the bottom view as notifyDataChanged(List, boolean) does.
     */
    public void notifyDataChanged(boolean hideBottom) {
        notifyDataChanged(items, hideBottom);
    }

    public boolean isBottomVisible() {
        return bottomVisible;
    }

    public void setBottomViewGONE() {
        if (bottomVisible) {
            bottomVisible = false;
            notifyFooter();
        }
    }

    public void setBottomViewVisible() {
        if (!bottomVisible) {
            bottomVisible = true;
            notifyFooter();
        }
    }

    public void setEmptyViewHintContent(String hint) {
        this.emptyHint = hint;
        notifyFooter();
    }

    /**
     * From now on the footer shows the empty view whenever a loaded list turns out empty.
     */
    public void setShowEmptyView() {
        showEmptyWhenNoData = true;
        notifyFooter();
    }

    /**
     * Shows the empty view now, if there are no items.
     */
    public void showEmptyView() {
        emptyRequested = true;
        dataNotified = true;
        notifyFooter();
    }

    /**
     * After a request brought nothing: the empty view when there are no items, otherwise the
     * bottom ("end of list") view.
     */
    public void showNEmptyView() {
        dataNotified = true;
        emptyRequested = true;
        if (!isItemsEmpty()) {
            bottomVisible = true;
        }
        notifyFooter();
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.onItemLongClickListener = listener;
        notifyDataSetChanged();
    }

    protected boolean isItemsEmpty() {
        return items == null || items.isEmpty();
    }

    /**
     * Whether the footer shows the empty view.
     */
    public boolean isEmptyViewShowing() {
        return isItemsEmpty() && dataNotified && (showEmptyWhenNoData || emptyRequested);
    }

    private void notifyFooter() {
        notifyDataSetChanged();
    }

    private View createFooterView(ViewGroup parent) {
        FrameLayout layout = new FrameLayout(context);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    private void bindFooter(FooterHolder holder) {
        if (isEmptyViewShowing()) {
            holder.tvBottom.setVisibility(View.GONE);
            holder.llEmpty.setVisibility(View.VISIBLE);
            holder.tvEmpty.setText(emptyHint);
        } else {
            holder.llEmpty.setVisibility(View.GONE);
            holder.tvBottom.setVisibility(bottomVisible && !isItemsEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    private int dip(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    private static class SimpleHolder extends RecyclerView.ViewHolder {
        SimpleHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * The footer: the bottom text and the empty view, one of them shown at a time.
     */
    private class FooterHolder extends RecyclerView.ViewHolder {
        TextView tvBottom;
        LinearLayout llEmpty;
        TextView tvEmpty;

        FooterHolder(View itemView) {
            super(itemView);
            FrameLayout layout = (FrameLayout) itemView;
            tvBottom = new TextView(context);
            tvBottom.setText("已经到底了");
            tvBottom.setTextColor(Color.parseColor("#999999"));
            tvBottom.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tvBottom.setGravity(Gravity.CENTER);
            layout.addView(tvBottom, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dip(40)));

            llEmpty = new LinearLayout(context);
            llEmpty.setOrientation(LinearLayout.VERTICAL);
            llEmpty.setGravity(Gravity.CENTER);
            tvEmpty = new TextView(context);
            tvEmpty.setTextColor(Color.parseColor("#999999"));
            tvEmpty.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tvEmpty.setGravity(Gravity.CENTER);
            llEmpty.addView(tvEmpty, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            layout.addView(llEmpty, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dip(200)));
        }
    }

    public interface OnItemClickListener extends SRecycleAdapter.OnItemClickListener {
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int position);
    }
}
