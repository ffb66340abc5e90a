/*
 * Binds MessageSystemInfo rows from the base adapter's items into item_message_system views. Each
 * row shows the message content, its creation time, and a category label derived from the integer
 * type. The time is formatted per bind as two-digit month and day plus 24-hour hour and minute,
 * with no year.
 */
package com.fx.hxq.ui.mine.fragments.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.ui.discover.IntelligenceDetailActivity;
import com.fx.hxq.ui.fun.GuessDetailActivity;
import com.fx.hxq.ui.group.CircleDetailActivity;
import com.fx.hxq.ui.mine.bean.MessageSystemInfo;
import com.fx.hxq.ui.vote.VoteActivity;
import com.talrarel.helper.recycle.SRecycleMoreAdapter;
import com.talrarel.helper.utils.JumpTo;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MessageSystemAdapter extends SRecycleMoreAdapter {

	public MessageSystemAdapter(Context mContext) {
		super(mContext);
	}

	@Override
	public RecyclerView.ViewHolder setContentView(ViewGroup parent) {
		return new MyHodlerView(LayoutInflater.from(context).inflate(R.layout.item_message_system, parent, false));
	}

	@Override
	public void bindContentView(RecyclerView.ViewHolder holder, int position) {
		// Keeps the holder out of the recycled pool, so its views are always set fresh for the
		// item at this position.
		holder.setIsRecyclable(false);
		MyHodlerView hd = (MyHodlerView) holder;
		final MessageSystemInfo info = (MessageSystemInfo) items.get(position);
		hd.text_content.setText(info.getContent());
		// The creation time is read as milliseconds since the epoch and formatted in the device's
		// default time zone; a new formatter is built for every bind.
		String formatTime = new SimpleDateFormat("MM-dd HH:mm").format(new Date(info.getCreatedTime()));
		hd.text_date.setText(formatTime);
		int type = info.getType();
		// Type 2 is labelled "星战" and type 5 "投票"; every other value, including unknown ones,
		// falls back to "系统", so every row gets a label.
		if (type == 2) {
			hd.text_system_type.setText("星战");
		} else if (type == 5) {
			hd.text_system_type.setText("投票");
		} else {
			hd.text_system_type.setText("系统");
		}
	}

	@SuppressWarnings("unused")
	private void setClick(MessageSystemInfo info) {
		int type = info.getType();
		long targetId = info.getRedirectId();
		if (type == 1) {
			JumpTo.getInstance().commonJump(context, CircleDetailActivity.class, targetId);
		} else if (type == 2) {
			JumpTo.getInstance().commonJump(context, GuessDetailActivity.class, targetId);
		} else if (type == 3) {
			JumpTo.getInstance().commonJump(context, IntelligenceDetailActivity.class, targetId);
		} else if (type == 4) {

		} else if (type == 5) {
			JumpTo.getInstance().commonJump(context, VoteActivity.class, targetId);
		}
	}

	/**
	 * Holds the three text views each row fills.
	 */
	class MyHodlerView extends RecyclerView.ViewHolder {
		TextView text_system_type;
		TextView text_date;
		TextView text_content;

		public MyHodlerView(View itemView) {
			super(itemView);
			text_system_type = (TextView) itemView.findViewById(R.id.text_system_type);
			text_date = (TextView) itemView.findViewById(R.id.text_date);
			text_content = (TextView) itemView.findViewById(R.id.text_content);
		}
	}
}
