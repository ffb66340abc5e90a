/*
 * One adapter serves three NewsStateInfo lists, chosen by tag. Tag 2 lists released articles and
 * opens them by articleId. Tag 3 shows a rejection reason and deletes items on the server after a
 * confirm dialog. Tag 1 shows items that may still be uploading. An unreleased tag-1 item saved
 * more than two minutes ago shows a failure panel with retry, which resubmits it through
 * SubmitNewsService and moves it to the top, and local delete, which removes its UNPOST_NEWS
 * database row. A server delete reports back by casting the context to NewsStateListActivity, so
 * this adapter must be created with that activity as its context.
 */
package com.fx.hxq.ui.mine.fragments.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.resp.BaseResp;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.DBType;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.discover.IntelligenceDetailActivity;
import com.fx.hxq.ui.mine.NewsDetailActivity;
import com.fx.hxq.ui.mine.NewsStateListActivity;
import com.fx.hxq.ui.mine.SubmitNewsService;
import com.fx.hxq.ui.mine.bean.NewsStateInfo;
import com.fx.hxq.ui.mine.util.BoxUtil;
import com.fx.hxq.ui.mine.util.HttpRequestListener;
import com.fx.hxq.ui.mine.util.HttpUtil;
import com.talrarel.helper.db.CommonService;
import com.talrarel.helper.recycle.SRecycleMoreAdapter;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.Logs;
import com.talrarel.helper.utils.SUtils;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class NewsStateListAdapter extends SRecycleMoreAdapter {

	/**
	 * Age limit in milliseconds (120000 ms = 2 minutes) after which an unreleased tag-1 item
	 * counts as a failed upload.
	 */
	final long distanceTime = 120000; // 2分钟
	/**
	 * Selects the list mode (1, 2 or 3); the constructor's value always replaces this default.
	 */
	int tag = 1;

	public NewsStateListAdapter(Context mContext, int tag) {
		super(mContext);
		this.tag = tag;
	}

	@Override
	public RecyclerView.ViewHolder setContentView(ViewGroup parent) {
		return new MyHodlerView(LayoutInflater.from(context).inflate(R.layout.item_news_state_list, parent, false));
	}

	@Override
	public void bindContentView(RecyclerView.ViewHolder holder, final int position) {
		holder.setIsRecyclable(false);
		MyHodlerView hd = (MyHodlerView) holder;
		final NewsStateInfo info = (NewsStateInfo) items.get(position);

		// Released items show their server creation date; items not yet on the server show when
		// they were saved locally.
		String formatTime = new SimpleDateFormat("yyyy-MM-dd").format(new Date(info.isReleased() ? info.getCreatedTime() : info.getSaveLocalTime()));
		hd.text_date.setText(formatTime);
		hd.text_title.setText(info.getTitle());
		// Only rejected items (tag 3) get a delete button.
		hd.text_delete.setVisibility(tag == 3 ? View.VISIBLE : View.GONE);
		hd.btn_layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Unreleased items in tags 1 and 3 cannot be opened yet and only show a waiting
				// toast.
				if (tag == 2) {
					JumpTo.getInstance().commonJump(context, IntelligenceDetailActivity.class, String.valueOf(info.getArticleId()));
					MobclickAgent.onEvent(context, "writers_hut_item_released", String.valueOf(info.getArticleId()));
				} else {
					if (info.isReleased()) {
						JumpTo.getInstance().commonJump(context, NewsDetailActivity.class, String.valueOf(info.getId()));
						MobclickAgent.onEvent(context, tag == 1 ? "writers_hut_item_audit" : "writers_hut_item_not_pass", String.valueOf(info.getId()));
					} else {
						SUtils.makeToast(context, "在发布中稍等。。。");
					}
				}
			}
		});

		if (tag == 2) {
			hd.text_content.setText(info.getContent());
			hd.text_content.setMaxLines(2);
		} else if (tag == 1) {
			hd.text_content.setText(info.getContent());
			hd.text_content.setMaxLines(2);
			// The age is computed only when the row is bound. An item saved 150000 ms ago and not
			// released exceeds 120000, so the panel shows; at 60000 ms it stays hidden until the
			// row is bound again.
			long tempDistanceTime = new Date().getTime() - info.getSaveLocalTime();
			Logs.i("请求查看时间" + info.getSaveLocalTime() + "=" + tempDistanceTime + "   ,   " + distanceTime + "      ==");
			if (info.isReleased() || tempDistanceTime <= distanceTime) {
				hd.layout_fail.setVisibility(View.GONE);
			} else {
				hd.layout_fail.setVisibility(View.VISIBLE);
				// The 1 and 2 passed here are action codes (1 retry, 2 delete local copy), not
				// list tags.
				setClickRetryOrDeleteLocalNews(hd.btn_retry, 1, info, position);
				setClickRetryOrDeleteLocalNews(hd.btn_delete_local_news, 2, info, position);
			}
		} else if (tag == 3) {
			hd.text_content.setText("退稿原因：" + info.getReason());
			hd.text_delete.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The server delete runs only if the dialog is confirmed; cancel does nothing.
					BoxUtil.showConfirmDialog(context, "马上删除", "取消", "温馨提示", "你确定要删除？", new BoxUtil.OnConfirmDialogClickListener() {
						@Override
						public void onConfirmClick() {
							delete(info.getId(), position);
						}

						@Override
						public void onCancelClick() {
						}
					});
				}
			});
		}
	}

	/**
	 * Deletes a rejected item on the server. The item object is captured before the request, so on
	 * success it is removed by identity even if positions have shifted meanwhile. On failure the
	 * row simply stays.
	 */
	private void delete(long id, final int index) {
		SummerParameter params = Const.getPostParameters();
		params.put("id", String.valueOf(id));
		params.putLog("删除未通过稿子");
		final Object item = items.get(index);
		HttpUtil.postRequest(context, Server.DELETE_NEWS, params, BaseResp.class, true, new HttpRequestListener() {
			@Override
			public void onComplete(Object object) {
				items.remove(item);
				// After the list redraws, the hosting activity recounts list 3.
				notifyDataSetChanged();
				((NewsStateListActivity) context).getListCount(3);
			}

			@Override
			public void onFail(Object object) {

			}
		});
	}

	/**
	 * The action parameter shadows the field tag. index is the position captured at bind time and
	 * is used to find the row to update.
	 */
	private void setClickRetryOrDeleteLocalNews(TextView click, final int tag, final NewsStateInfo newsStateInfo, final int index) {
		click.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (tag == 1) {
					// The item is passed to the upload service through the "uploadValue" extra.
					Intent ii = new Intent(context, SubmitNewsService.class);
					ii.putExtra("uploadValue", newsStateInfo);
					context.startService(ii);
					NewsStateInfo info = (NewsStateInfo) items.get(index);
					info.setReleased(false);
					// Stamping the current time restarts the two-minute window, so the failure
					// panel hides until the item is old enough again.
					info.setSaveLocalTime(new Date().getTime());
					items.remove(index);
					ArrayList<NewsStateInfo> tempArr = new ArrayList<NewsStateInfo>();
					tempArr.add(newsStateInfo);
					// The item is moved to the top of the list by removing it from its old
					// position and inserting it at index 0.
					items.addAll(0, tempArr);
					notifyDataChanged(items);
				} else {
					// Local delete touches only the list and the local database; the returned row
					// count is just logged.
					items.remove(index);
					CommonService mService = new CommonService(context);
					int row = mService.commonDB.commonDeleteData(DBType.UNPOST_NEWS, String.valueOf(newsStateInfo.getId()));
					Logs.i("请求成功并且删除本地数据：" + row);
					notifyDataChanged(items);
				}
			}
		});
	}

	/**
	 * Holds the row's views, including the failure panel and its two buttons used only in tag 1.
	 */
	class MyHodlerView extends RecyclerView.ViewHolder {
		LinearLayout btn_layout;
		TextView text_date;
		TextView text_title;
		TextView text_delete;
		TextView text_content;
		LinearLayout layout_fail;
		TextView btn_retry;
		TextView btn_delete_local_news;

		public MyHodlerView(View itemView) {
			super(itemView);
			btn_layout = (LinearLayout) itemView.findViewById(R.id.btn_layout);
			text_date = (TextView) itemView.findViewById(R.id.text_date);
			text_title = (TextView) itemView.findViewById(R.id.text_title);
			text_delete = (TextView) itemView.findViewById(R.id.text_delete);
			text_content = (TextView) itemView.findViewById(R.id.text_content);
			layout_fail = (LinearLayout) itemView.findViewById(R.id.layout_fail);
			btn_retry = (TextView) itemView.findViewById(R.id.btn_retry);
			btn_delete_local_news = (TextView) itemView.findViewById(R.id.btn_delete_local_news);
		}
	}
}
