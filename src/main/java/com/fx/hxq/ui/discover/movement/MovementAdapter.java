/*
 * Lists movement items as rows with a banner image, a title and a date range, and opens the
 * matching screen on tap. setContentView inflates each row and wraps it in TabViewHolder;
 * bindContentView fills a holder from the MovementInfo at that position in the inherited items
 * list. A tap logs an analytics event with the item id and then jumps to the vote screen or the
 * detail screen depending on the item.
 */
package com.fx.hxq.ui.discover.movement;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.server.CUtils;
import com.fx.hxq.ui.discover.movement.bean.MovementInfo;
import com.fx.hxq.ui.vote.VoteActivity;
import com.talrarel.helper.recycle.SRecycleMoreAdapter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.STimeUtils;
import com.talrarel.helper.utils.SUtils;
import com.umeng.analytics.MobclickAgent;

public class MovementAdapter extends  SRecycleMoreAdapter {


	public MovementAdapter(Context context) {
		super(context);

	}


	@Override
	public RecyclerView.ViewHolder setContentView(ViewGroup viewGroup) {
		View v = LayoutInflater.from(context).inflate(R.layout.item_welfare, viewGroup,false);
		return new TabViewHolder(v);
	}


	@Override
	public void bindContentView(RecyclerView.ViewHolder viewHolder, int position) {
		TabViewHolder tabViewHolder = (TabViewHolder)viewHolder;
		// Assumes every entry in items is a MovementInfo; the final local lets the click listener
		// below use it.
		final MovementInfo info = (MovementInfo)items.get(position);
		SUtils.setNotEmptText(tabViewHolder.tvTitle, info.getTitle());
		// Both dates use the "MM-dd" pattern, giving text of the form "活动时间 MM-dd 至 MM-dd", the
		// activity time from start to end.
		tabViewHolder.tvTime.setText("活动时间 " + STimeUtils.getDayWithFormat("MM-dd", info.getStartTime()) + " 至 " + STimeUtils.getDayWithFormat("MM-dd", info.getEndTime()));
		SUtils.setPicWithHolder(tabViewHolder.ivIcon, info.getImg(), R.drawable.default_icon_linear);
		// A new listener is set on each bind, replacing the old one, so a recycled row always
		// opens the item it currently shows.
		tabViewHolder.rlParent.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MobclickAgent.onEvent(context, "activity_single", CUtils.getMapWithId(info.getId() + ""));
				// Items where isDrawable is true go to VoteActivity; all others go to
				// MovementDetailActivity, both given the item id.
				if (info.isDrawable()){// 抽奖
					JumpTo.getInstance().commonJump(context, VoteActivity.class,info.getId());
				}else{
					JumpTo.getInstance().commonJump(context, MovementDetailActivity.class,info.getId());
				}
			}
		});
	}


	private class TabViewHolder extends RecyclerView.ViewHolder {

		private ImageView ivIcon;
		private TextView tvTitle;
		private TextView tvTime;
		private LinearLayout rlParent;
		public TabViewHolder(View view) {
			super(view);

			ivIcon = (ImageView) view.findViewById(R.id.iv_nav);
			// The banner height is fixed at 48% of the screen width: on a 1080 px wide screen,
			// 1080 × 0.48 = 518.4, truncated to 518 px.
			ivIcon.getLayoutParams().height = (int)(SUtils.screenWidth*0.48f);
			tvTitle = (TextView) view.findViewById(R.id.tv_title);
			rlParent = (LinearLayout)view.findViewById(R.id.rl_parent);
			tvTime = (TextView) view.findViewById(R.id.tv_time);
			// Time is forced visible for every row this adapter creates, whatever the layout sets.
			tvTime.setVisibility(View.VISIBLE);
		}
	}

	
}
