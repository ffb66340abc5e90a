/*
 * Binds MessageCommentInfo rows from the base adapter's items into item_message_comment views.
 * Each row shows the replier's name, the content, a formatted time and a label chosen by type.
 * Tapping a row opens TopicDetActivity for type 4 or IntelligenceDetailActivity for type 3,
 * passing the redirect id. Rows of any other type have no label set and do nothing when tapped.
 */
package com.fx.hxq.ui.mine.fragments.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.ui.discover.IntelligenceDetailActivity;
import com.fx.hxq.ui.group.topic.TopicDetActivity;
import com.fx.hxq.ui.mine.bean.MessageCommentInfo;
import com.talrarel.helper.recycle.SRecycleMoreAdapter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.Logs;
import com.talrarel.helper.utils.SUtils;

public class MessageCommentAdapter extends SRecycleMoreAdapter {

	public MessageCommentAdapter(Context mContext) {
		super(mContext);
	}

	@Override
	public RecyclerView.ViewHolder setContentView(ViewGroup parent) {
		return new MyHodlerView(LayoutInflater.from(context).inflate(R.layout.item_message_comment, parent, false));
	}

	@Override
	public void bindContentView(RecyclerView.ViewHolder holder, int position) {
		// Keeps this holder out of the recycled pool, so a row's listener and label are not
		// carried over to a different item.
		holder.setIsRecyclable(false);
		MyHodlerView hd = (MyHodlerView) holder;
		final MessageCommentInfo info = (MessageCommentInfo) items.get(position);
		hd.layout_parent.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Type 4 sends the redirect id converted to a String; type 3 passes it as the
				// getter returns it.
				if (info.getType() == 4) {
					JumpTo.getInstance().commonJump(context, TopicDetActivity.class, info.getRedirectId() + "");
				} else if (info.getType() == 3) {
					Logs.i("mTarget:" + info.getRedirectId());
					JumpTo.getInstance().commonJump(context, IntelligenceDetailActivity.class, info.getRedirectId());
				}
			}
		});
		hd.text_name.setText(info.getReplyRealname());
		int type = info.getType();
		// Types other than 3 and 4 keep whatever text the layout gives text_type.
		if (type == 4) {
			hd.text_type.setText("评论了您发的话题");

		} else if (type == 3) {
			hd.text_type.setText("评论了您发的情报");
		}
		hd.text_content.setText(info.getContent());
		hd.text_time.setText(SUtils.parseTimeToHxqString(context, info.getCreatedTime()));
	}

	/**
	 * Looks up the row's views once, when the holder is created.
	 */
	class MyHodlerView extends RecyclerView.ViewHolder {
		LinearLayout layout_parent;
		TextView text_name;
		TextView text_type;
		TextView text_content;
		TextView text_time;

		public MyHodlerView(View itemView) {
			super(itemView);
			layout_parent = (LinearLayout) itemView.findViewById(R.id.layout_parent);
			text_name = (TextView) itemView.findViewById(R.id.text_name);
			text_type = (TextView) itemView.findViewById(R.id.text_type);
			text_content = (TextView) itemView.findViewById(R.id.text_content);
			text_time = (TextView) itemView.findViewById(R.id.text_time);
		}
	}
}
