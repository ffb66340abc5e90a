/*
 * Draws a row of tabs from an array of string resource ids and highlights one of them. A tab tap
 * first reports its position to the listener, then marks that tab selected and redraws every tab.
 * Only the selected tab shows red text and its icon.
 */
package com.fx.hxq.ui.starwar;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fx.hxq.R;
import com.talrarel.helper.listener.OnSimpleClickListener;
import com.talrarel.helper.recycle.SRecycleAdapter;

/**
 * 明星pk台-tabs
 */
public class StarTabsAdapter extends SRecycleAdapter {
	/**
	 * Default labels, replaced by the array passed to the constructor; the array's length sets the
	 * tab count.
	 */
	int names[] = { R.string.star_chat, R.string.intelligence,
			R.string.rank_tribute };
	OnSimpleClickListener listener;

	/**
	 * Position of the highlighted tab, 0 at start. Callers can move it with notifyPosition without
	 * a tap.
	 */
	int selectIndex = 0;

	public StarTabsAdapter(Context context, int names[],
			OnSimpleClickListener listener) {
		super(context);
		this.names = names;
		this.listener = listener;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
			int viewType) {
		View itemview = LayoutInflater.from(context).inflate(
				R.layout.item_starwar_tab, parent, false);
		return new TabViewHolder(itemview);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder,
			final int position) {
		TabViewHolder hd = (TabViewHolder) holder;
		hd.tvName.setText(context.getResources().getString(names[position]));
		hd.ivIcon.setBackgroundResource(R.drawable.so_redd4_rotate);
		hd.llParent.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				listener.onClick(position);
				notifyPosition(position);
			}
		});

		// Unselected icons are INVISIBLE rather than GONE, so they keep their layout space and
		// tabs do not shift when the selection changes.
		if (selectIndex == position) {
			setHoderTextColor(hd.tvName, R.color.red_d4);
			hd.ivIcon.setVisibility(View.VISIBLE);
		} else {
			hd.ivIcon.setVisibility(View.INVISIBLE);
			setHoderTextColor(hd.tvName, R.color.black);
		}
	}

	public void notifyPosition(int position) {
		selectIndex = position;
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		return names.length;
	}

	private class TabViewHolder extends RecyclerView.ViewHolder {
		private ImageView ivIcon;
		private TextView tvName;
		private RelativeLayout llParent;

		public TabViewHolder(View itemView) {
			super(itemView);
			ivIcon = (ImageView) itemView.findViewById(R.id.iv_nav);
			tvName = (TextView) itemView.findViewById(R.id.tv_name);
			llParent = (RelativeLayout) itemView.findViewById(R.id.ll_parent);
		}

	}

}
