/*
 * Adapter for a timeline grouped by key: each row shows a TimeLine's key as its time label and a
 * nested list of that group's entries. On every bind it creates a new TreandAdapter, fills it with
 * the group's value list and attaches it to the row's NRecycleView.
 */
package com.fx.hxq.ui.starwar;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.ui.discover.bean.TimeLine;
import com.talrarel.helper.listener.OnSimpleClickListener;
import com.talrarel.helper.recycle.SRecycleAdapter;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.NRecycleView;

public class TimeLineAdapter extends SRecycleAdapter {

	OnSimpleClickListener listener;
	public TimeLineAdapter(Context context) {
		super(context);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(R.layout.item_timelinetop, parent, false);
		TabViewHolder mv = new TabViewHolder(view);
		return mv;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if (holder instanceof TabViewHolder) {
			TabViewHolder hd = (TabViewHolder) holder;
			TimeLine info = (TimeLine) items.get(position);
			SUtils.setNotEmptText(hd.tvTime, info.getKey());

			// A new inner adapter is created on each bind, so a recycled row never shows the
			// entries of the group it showed before.
			TreandAdapter treadAdapter = new TreandAdapter(context);
			treadAdapter.notifyDataChanged(info.getValueList());
			hd.nvTime.setAdapter(treadAdapter);
		}
	}

	private class TabViewHolder extends RecyclerView.ViewHolder{
		private TextView tvTime;
		private NRecycleView nvTime;

		public TabViewHolder(View itemView) {
			super(itemView);
			tvTime = (TextView) itemView.findViewById(R.id.tv_time);
			nvTime = (NRecycleView) itemView.findViewById(R.id.nv_timeline);
			// Called once per holder, when the inner list is set up, not on each bind.
			nvTime.setListInScrollView();
		}
	}

}
