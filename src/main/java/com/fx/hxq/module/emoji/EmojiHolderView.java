/*
 * createView must run before UpdateUI, which refreshes the RecyclerView that createView makes.
 * Each UpdateUI replaces the page's icons with the given ones (null gives an empty page) and
 * redraws the grid. IconAdapter makes one centred text cell per icon: a fixed symbol for the
 * delete key, otherwise the emoji EmojiSource gives for the name. A tap passes that IconEntity to
 * the listener.
 */
package com.fx.hxq.module.emoji;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fx.hxq.module.emoji.source.EmojiSource;
import com.fx.hxq.view.viewpager.Holder;
import com.talrarel.helper.listener.OnReturnObjectClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the emoji keyboard: its emoji in a grid; a tap gives the listener the IconEntity
 * (the delete key's name is "[]").
 */
public class EmojiHolderView implements Holder<List<IconEntity>> {
    /**
     * Icons per row; a page of 21 icons fills three rows.
     */
    static final int COLUMNS = 7;

    private final OnReturnObjectClickListener listener;
    private RecyclerView recyclerView;
    /**
     * A copy, so later changes to the caller's list reach the grid only on the next UpdateUI.
     */
    private final List<IconEntity> icons = new ArrayList<IconEntity>();

    public EmojiHolderView(OnReturnObjectClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View createView(Context context) {
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new GridLayoutManager(context, COLUMNS));
        recyclerView.setAdapter(new IconAdapter());
        return recyclerView;
    }

    @Override
    public void UpdateUI(Context context, int position, List<IconEntity> data) {
        icons.clear();
        if (data != null) {
            icons.addAll(data);
        }
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    private class IconAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView textView = new TextView(parent.getContext());
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(22);
            // 44 dp in pixels, e.g. 88 at a density of 2; the text size of 22 is in sp.
            int height = (int) (44 * parent.getResources().getDisplayMetrics().density);
            textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            return new RecyclerView.ViewHolder(textView) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final IconEntity icon = icons.get(position);
            TextView textView = (TextView) holder.itemView;
            Context context = textView.getContext();
            if (EmojiSource.DELETE_NAME.equals(icon.getName())) {
                // The delete key's name is not an emoji, so it gets a fixed symbol instead of a
                // lookup.
                textView.setText("\u232B");
            } else {
                textView.setText(EmojiSource.getInstance(context).getEmoji(icon.getName()));
            }
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a listener a tap does nothing.
                    if (listener != null) {
                        listener.onClick(icon);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return icons.size();
        }
    }
}
