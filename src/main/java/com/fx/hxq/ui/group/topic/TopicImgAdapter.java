/*
 * Shows a ranked list of groups in a RecyclerView, with every row inflated from item_group and
 * bound from the shared items list. Adapter position 0 is left unbound and the count is one more
 * than the list, so position p shows items[p - 1], and p is also the rank. Each row shows a name,
 * shortened fan and popularity counts, an avatar and a rank badge, and tapping it opens the
 * group's detail screen. A separate request can fetch the star ranking and hand it to
 * starRankAdapter.
 */
package com.fx.hxq.ui.group.topic;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.group.CircleDetailActivity;
import com.fx.hxq.ui.group.StarRankAdapter;
import com.fx.hxq.ui.group.bean.GroupInfo;
import com.fx.hxq.ui.group.bean.StarHotInfo;
import com.fx.hxq.ui.group.bean.StarResp;
import com.talrarel.helper.recycle.SRecycleAdapter;
import com.talrarel.helper.server.EasyHttp;
import com.talrarel.helper.server.RequestCallback;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.Logs;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.NRecycleView;

import java.util.List;

public class TopicImgAdapter extends SRecycleAdapter {
	/**
	 * String resource id that HeaderHolder reads to fill its title.
	 */
	int titleHeader;

	public TopicImgAdapter(Context context, int titleHeader) {
		super(context);
		this.titleHeader = titleHeader;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
			int viewType) {
		View view = LayoutInflater.from(context).inflate(R.layout.item_group,
				parent, false);
		return new TabViewHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// Position 0 is skipped, so items are read at position - 1; the first item appears at
		// position 1 with rank 1.
		if (holder instanceof TabViewHolder && position > 0) {
			final TabViewHolder hd = (TabViewHolder) holder;
			final GroupInfo info = (GroupInfo) items.get(position - 1);
			SUtils.setNotEmptText(hd.tvTitle, info.getxRealname());
			hd.tvJoin.setText("粉丝数" + info.getSupportTotalValue());
			String attention = "";
			// Counts above 100000 are shown as the quotient by 10000 followed by 万, so an integer
			// count of 250000 becomes 25万; exactly 100000 is not above the limit and prints as
			// 100000.
			if (info.getAttentions() > 100000) {
				attention = info.getAttentions() / 10000 + "万";
			} else {
				attention = info.getAttentions() + "";
			}
			String popular = "";
			// Same shortening as the fan count above.
			if (info.getPopularTotalValue() > 100000) {
				popular = info.getPopularTotalValue() / 10000 + "万";
			} else {
				popular = info.getPopularTotalValue() + "";
			}
			hd.tvJoin.setText("粉丝" + attention + " | 人气" + popular);
			SUtils.setPic(hd.ivIcon, info.getHeadImg(), false);
			// The listener is set again on each bind so that a recycled holder opens the detail
			// screen of the item it now shows, keyed by that item's xUserId.
			hd.rlParent.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					JumpTo.getInstance().commonJump(context,
							CircleDetailActivity.class, info.getxUserId());
				}
			});
			// Cleared first because holders are reused: the top three rows show only a badge image
			// and must not keep a number from an earlier row.
			hd.tvDesc.setText("");
			// 第一个
			if (position == 1) {
				hd.tvDesc.setBackgroundResource(R.drawable.circle_icon_one);
			} else if (position == 2) {
				hd.tvDesc.setBackgroundResource(R.drawable.circle_icon_two);
			} else if (position == 3) {
				hd.tvDesc.setBackgroundResource(R.drawable.circle_icon_three);
			} else {
				// Ranks 4 and below get a transparent background and a text rank; 4 to 9 are
				// padded to two digits (7 shows as 07), while 10 and up print as they are.
				hd.tvDesc.setBackgroundResource(R.drawable.trans);
				String po = position + "";
				if (position > 3 && position < 10) {
					po = 0 + "" + position;
				}
				hd.tvDesc.setText(po + "");
			}
		}

	}

	@Override
	public int getItemCount() {
		// A null list gives zero rows, not even the leading position 0.
		return items != null ? (items.size() + 1) : 0;
	}

	/**
	 * 请求头部数据
	 */
	private void initHeaderData() {
		// Fetches the star ranking from Server.STAR_RANK with sortType 1. When the response and
		// its list are both non-null, the list is passed to starRankAdapter; errors are ignored.
		SummerParameter params = Const.getBasicParameters();
		params.put("sortType", 1);
		EasyHttp.get(context, Server.STAR_RANK, StarResp.class, params,
				new RequestCallback<StarResp>() {
					@Override
					public void done(StarResp bannerResp) {
						if (bannerResp != null) {
							List<StarHotInfo> infos = bannerResp.getDatas();
							if (infos != null) {
								Logs.i("xia", infos + "");
								starRankAdapter.notifyDataChanged(infos);
							}
						}
					}

					@Override
					public void onError(int errorCode, String errorStr) {
					};
				});
	}

	/**
	 * Adapter that receives the ranking list from initHeaderData.
	 */
	StarRankAdapter starRankAdapter;

	/**
	 * 头标签
	 */
	private class HeaderHolder extends RecyclerView.ViewHolder {
		private NRecycleView nvTabs;

		public HeaderHolder(View itemView) {
			super(itemView);
			TextView tvTitle = (TextView) itemView
					.findViewById(R.id.tv_header_title);
			// titleHeader must be a string resource id, because it is passed to getString.
			tvTitle.setText(context.getString(titleHeader));
		}
	}

	/**
	 * 条目布局
	 */
	private class TabViewHolder extends RecyclerView.ViewHolder {
		private ImageView ivIcon;
		private TextView tvTitle;
		private TextView tvDesc;
		private TextView tvJoin;
		private TextView tvStatues;
		private LinearLayout rlParent;

		public TabViewHolder(View itemView) {
			super(itemView);
			// The row views are looked up once here so binding does not search the view tree
			// again.
			ivIcon = (ImageView) itemView.findViewById(R.id.iv_nav);
			tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
			tvDesc = (TextView) itemView.findViewById(R.id.tv_desc);
			tvJoin = (TextView) itemView.findViewById(R.id.tv_join);
			tvStatues = (TextView) itemView.findViewById(R.id.tv_status);
			rlParent = (LinearLayout) itemView.findViewById(R.id.ll_parent);
		}
	}
}
