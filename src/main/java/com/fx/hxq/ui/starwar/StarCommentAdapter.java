/*
 * Renders each StarCommentInfo as a comment row, formatting replies with a coloured target name.
 * The delete button is shown only on the signed-in user's own comments. A row tap hands the whole
 * comment to the listener given at construction, and a completed delete removes that comment from
 * items and redraws the list.
 */
package com.fx.hxq.ui.starwar;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.common.type.HxqUser;
import com.fx.hxq.ui.helper.DeleteCommentHelper;
import com.fx.hxq.ui.starwar.bean.StarCommentInfo;
import com.talrarel.helper.listener.OnReturnObjectClickListener;
import com.talrarel.helper.recycle.SRecycleAdapter;
import com.talrarel.helper.utils.STextUtils;
import com.talrarel.helper.utils.SUtils;

public class StarCommentAdapter extends SRecycleAdapter {
	OnReturnObjectClickListener listener;

	public StarCommentAdapter(Context context, OnReturnObjectClickListener listener) {
		super(context);
		this.listener = listener;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemview = LayoutInflater.from(context).inflate(R.layout.item_star_comment, parent, false);
		return new TabViewHolder(itemview);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		// Keeps RecyclerView from reusing this holder for another position.
		holder.setIsRecyclable(false);
		TabViewHolder hd = (TabViewHolder) holder;
		final StarCommentInfo info = (StarCommentInfo) items.get(position);
		// A replyUserId of zero means a plain comment, which is shown as HTML.
		if (info.getReplyUserId() == 0) {
			SUtils.setHtmlText(info.getContent(), hd.tvDesc);
		} else {
			String realName = info.getReplayRealname();
			// The prefix "回复 " is three characters, so the coloured span starts at the @ and ends
			// after the name. For the name "abc", the span covers characters 3 to 7, which is
			// "@abc".
			STextUtils.setSpannableView("回复 @" + realName + " " + info.getContent(), hd.tvDesc, 3,
					3 + realName.length() + 1, context.getResources().getColor(
							R.color.blue_2e));
		}

		SUtils.setNotEmptText(hd.tvTitle, info.getRealname());
		SUtils.setPicWithHolder(hd.ivIcon, info.getUserHeadImg(), R.drawable.morentouxiang);
		hd.tvTime.setText(SUtils.parseTimeToHxqString(context, info.getCreatedTime()));

		hd.rlParent.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				listener.onClick(info);
			}
		});
		// Delete is visible only when the comment's author id equals the current user's id.
		if (info.getUserId() == HxqUser.USER_ID) {
			hd.btnDelete.setVisibility(View.VISIBLE);
		} else {
			hd.btnDelete.setVisibility(View.GONE);
		}
		// A DeleteCommentHelper is attached on every bind. Its callback receives the comment,
		// which is removed from items by equality before the list redraws.
		new DeleteCommentHelper(hd.btnDelete, info, new OnReturnObjectClickListener() {
			@Override public void onClick(Object object) {
				items.remove(object);
				notifyDataSetChanged();
			}
		});
	}

	/**
	 * Caches the views of item_star_comment; tvStatues is looked up like the other views.
	 */
	private class TabViewHolder extends RecyclerView.ViewHolder {
		private ImageView ivIcon;
		private TextView tvTitle;
		private TextView tvDesc;
		private TextView tvTime;
		private TextView tvStatues;
		private LinearLayout rlParent;
		private Button btnDelete;

		public TabViewHolder(View itemView) {
			super(itemView);
			ivIcon = (ImageView) itemView.findViewById(R.id.iv_nav);
			tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
			tvDesc = (TextView) itemView.findViewById(R.id.tv_desc);
			tvTime = (TextView) itemView.findViewById(R.id.tv_time);
			tvStatues = (TextView) itemView.findViewById(R.id.tv_status);
			rlParent = (LinearLayout) itemView.findViewById(R.id.ll_parent);
			btnDelete = (Button) itemView.findViewById(R.id.btn_delete);
		}


	}


}
