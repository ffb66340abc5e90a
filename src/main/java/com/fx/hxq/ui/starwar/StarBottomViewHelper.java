/*
 * Drives one bottom list that shows one of three feeds: comments loaded through the injected
 * CommentHelper, red or blue side rankings fetched through BaseHelper, and an intelligence feed
 * fetched directly with EasyHttp. BaseHelper replies arrive on MyHandler, which sends them by
 * request code into dealDatas. dealDatas then posts follow-up messages back to the same handler: 1
 * rebuilds the ranking list, 3 ends the refresh and 4 shows the list end. pageIndex is read by all
 * three feeds and must be set by callers through setPageIndex or initRefresh before each request,
 * with page 0 replacing content and higher pages appending. Ranking pages are cached per side, so
 * page 0 can be redrawn without a request.
 */
package com.fx.hxq.ui.starwar;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.fx.hxq.resp.BaseResp;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.DBType;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.base.BaseHelper;
import com.fx.hxq.ui.discover.bean.ExclusiveInfo;
import com.fx.hxq.ui.discover.bean.ExclusiveResp;
import com.fx.hxq.ui.helper.CommentHelper;
import com.fx.hxq.ui.home.AreaMarAdapter;
import com.fx.hxq.ui.home.bean.MarsInfo;
import com.fx.hxq.ui.starwar.bean.StarCommentInfo;
import com.fx.hxq.ui.starwar.bean.TributeInfo;
import com.talrarel.helper.db.CommonService;
import com.talrarel.helper.listener.OnSimpleClickListener;
import com.talrarel.helper.recycle.SRecycleMoreAdapter;
import com.talrarel.helper.recycle.ScollViewRefreshLayout;
import com.talrarel.helper.server.EasyHttp;
import com.talrarel.helper.server.RequestCallback;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.Logs;
import com.talrarel.helper.view.LoadingDialog;
import com.talrarel.helper.view.NRecycleView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class StarBottomViewHelper {
	NRecycleView bottomList;
	Context context;

	ScollViewRefreshLayout topLayout;
	LoadingDialog loadingDialog;

	private List<StarCommentInfo> commentInfos;
	private List<MarsInfo> marsInfos;
	private List<TributeInfo> tributeInfos;
	private List<TributeInfo> redTributes;
	private List<TributeInfo> blueTributes;
	/**
	 * Paging cursor for comments, holding the id of the last comment received; initRefresh resets
	 * it to null, and appending a comment page requires it to be set.
	 */
	private String fromId = null;
	CommentDialog commentDialog;
	CommentHelper commentHelper;
	BaseHelper baseHelper;
	String eventId;
	long topicID;
	/**
	 * Also sent as the betResult request parameter, and chooses which side cache (redTributes or
	 * blueTributes) is read and written.
	 */
	boolean whichway = true;// 是否是红方的排名
	// 是否是第一次请求信息
	boolean firstRequestComment;
	/**
	 * Last own-ranking entry received for each side, so page 0 can pin it before the own-ranking
	 * request returns.
	 */
	TributeInfo redMyTribute;
	TributeInfo blueMyTribute;

	AreaMarAdapter bottomAdapter;
	TributeRankdapter starRankAdapter;
	int pageIndex;
	MyHandler myHandler;
	CommonService mService;
	boolean isFastClick = false;

	/**
	 * The context comes from the list view, and the handler is created before BaseHelper because
	 * BaseHelper posts its results to it.
	 */
	public StarBottomViewHelper(NRecycleView recyclerView,
			ScollViewRefreshLayout scollViewRefreshLayout) {
		this.bottomList = recyclerView;
		topLayout = scollViewRefreshLayout;
		context = recyclerView.getContext();
		myHandler = new MyHandler(this);
		mService = new CommonService(context);
		baseHelper = new BaseHelper(context, myHandler);
	}

	public void setTopicID(long topicID) {
		this.topicID = topicID;
	}

	public void setCommentHelper(CommentHelper commentHelper) {
		this.commentHelper = commentHelper;
	}

	public void initRefresh() {
		fromId = null;
		pageIndex = 0;
	}

	public void setFromId(String fromID) {
		this.fromId = fromID;
	}

	public void requestCommentData() {
		// Page 0 first resets the comment helper's paging, then hands it this list before
		// requesting.
		if (pageIndex == 0) {
			commentHelper.initRefresh();
		}
		commentHelper.withNReceylerView(bottomList);
		commentHelper.requestCommentsData();
	}

	/**
	 * 请求排名
	 */
	public void requestTributeRankData() {
		// Turns off the adapter's own-entry display before any load; notifyTributeAdapter pins the
		// current side's entry again when its index is above 10.
		if (starRankAdapter != null) {
			starRankAdapter.setShowMine(false);
		}
		requestTribute();
	}

	private void requestTribute() {
		// A fresh page for a side already fetched is served from its cache. The cache is cut to
		// its first 20 rows, then messages 1 and 3 redraw the list and end the refresh without a
		// network call. Example: a cached red list of 45 rows becomes 20, and since 20 % 20 == 0
		// the list offers more again.
		if (pageIndex == 0) {
			topLayout.setPullUpRefreshable(true);
			if (whichway) {
				if (redTributes != null) {
					if (redTributes.size() > 20) {
						redTributes = redTributes.subList(0,
								20);
					}
					tributeInfos = redTributes;
					myHandler.sendEmptyMessage(1);
					myHandler.sendEmptyMessage(3);
					return;
				}
			} else {
				if (blueTributes != null) {
					if (blueTributes.size() > 20) {
						blueTributes = blueTributes.subList(0,
								20);
					}
					tributeInfos = blueTributes;
					myHandler.sendEmptyMessage(1);
					myHandler.sendEmptyMessage(3);
					return;
				}

			}
		}

		Logs.i("pageIndex:" + pageIndex);
		SummerParameter parameter = Const.getPostParameters();
		parameter.put("eventId", topicID);
		parameter.put("page", pageIndex);
		parameter.put("betResult", whichway);
		parameter.put("count", 20);
		// Request code 2 routes the reply to the ranking branch of dealDatas; each page asks for
		// 20 rows.
		baseHelper.requestData(2, TributeInfo.class, parameter,
				Server.STARWAR_TRIBUTE, true);
	}

	/**
	 * Builds the ranking adapter once, and on page 0 pins the stored own entry for the current
	 * side and asks for the user's own ranking again before redrawing.
	 */
	private void notifyTributeAdapter() {
		if (tributeInfos == null) {
			tributeInfos = new ArrayList<TributeInfo>();
		}
		if (starRankAdapter == null) {
			starRankAdapter = new TributeRankdapter(context,
					new OnSimpleClickListener() {

						@Override
						public void onClick(int postion) {
							// Tab 0 selects red and any other tab selects blue. The page resets to
							// 0, so the switch is served from that side's cache when one exists.
							starRankAdapter.setMineTribute(null);
							isFastClick = true;
							starRankAdapter.setSelectIndex(postion);
							starRankAdapter.notifyDataChanged(tributeInfos);
							whichway = postion == 0 ? true : false;
							pageIndex = 0;
							requestTributeRankData();
						}
					});
			starRankAdapter.showEmptyView();
		}

		if (pageIndex == 0) {
			// 更新自己的信息
			if (whichway) {
				// The own entry is pinned only when its index is above 10.
				if (redMyTribute != null
						&& redMyTribute.getIndex() > 10) {
					starRankAdapter.setMineTribute(redMyTribute);
				}
			} else {
				if (blueMyTribute != null
						&& blueMyTribute.getIndex() > 10) {
					starRankAdapter.setMineTribute(blueMyTribute);
				}
			}
			// 请求我的排行
			SummerParameter parameter = Const.getPostParameters();
			parameter.put("eventId", topicID);
			// Request code 1 routes the reply to the own-ranking branch of dealDatas.
			baseHelper.requestData(1, 2000, TributeInfo.class, parameter,
					Server.STARWAR_MINE, true);
		}

		bottomList.setAdapter(starRankAdapter);
		// More rows are offered when the count is a whole multiple of the page size. 40 rows gives
		// true and 37 gives false; an empty list also gives true, since 0 % 20 == 0.
		boolean showMore = tributeInfos.size() % 20 == 0;
		Logs.i("whichWay:" + whichway + "showMore:" + showMore + ",,,,"
				+ tributeInfos.size());
		starRankAdapter.notifyDataChanged(tributeInfos, showMore);
	}

	/**
	 * Drops null payloads and any BaseResp whose code is empty or not "0". Other payloads go on to
	 * dealDatas with msg.arg1 as the request code. Replies marked as stored (what -4) leave
	 * pageIndex at 0 afterwards.
	 */
	private void handleRequest(Message msg, boolean frompreDatas) {
		Object object = msg.obj;
		if (object != null) {
			if (object instanceof BaseResp) {
				BaseResp resp = (BaseResp) object;
				String code = resp.getCode();
				if (TextUtils.isEmpty(code) || !code.equals("0")) {
					return;
				}
			}
			dealDatas(msg.arg1, msg.obj);
			if (frompreDatas) {
				pageIndex = 0;
			}
		}
	}

	private void dealDatas(int requestCode, Object object) {
		switch (requestCode) {

		case 0:
			List<StarCommentInfo> comments = (List<StarCommentInfo>) object;
			// 评论数据
			if (comments != null && comments.size() > 0) {

				// A comment page is appended only when paging past 0 with a cursor and an existing
				// list; otherwise it replaces the list.
				if (pageIndex != 0 && fromId != null && commentInfos != null) {
					commentInfos.addAll(comments);
				} else {
					commentInfos = comments;
				}

				// Fewer than 20 comments in total means there is nothing more to pull up.
				if (commentInfos.size() < 20) {
					topLayout.setPullUpRefreshable(false);
				}
				// The cursor becomes the id of the last comment in this reply.
				fromId = comments.get(comments.size() - 1).getId() + "";

				myHandler.obtainMessage(0, eventId).sendToTarget();
			} else {
				// 请求没有更多数据
				if (pageIndex > 0) {
					topLayout.setPullUpRefreshable(false);
					myHandler.sendEmptyMessage(4);
				} else {
					commentInfos = null;
				}
			}

			// No comments on page 0: the stored comments for eventId are deleted, and an empty
			// list is shown with the end marker.
			if (commentInfos == null) {
				mService.commonDeleteData(DBType.STARWAR_COMMENTS, eventId);
				// 失败
				commentInfos = new ArrayList<StarCommentInfo>();
				myHandler.obtainMessage(0, eventId).sendToTarget();
				myHandler.sendEmptyMessage(4);

			}
			firstRequestComment = true;
			myHandler.sendEmptyMessage(3);
			break;
		case 1:// 我自己的排名
			TributeInfo tributeInfo = (TributeInfo) object;
			// The own rank is kept only when betResult is nonzero and its side matches the side on
			// display, so a reply for the other tab is ignored.
			if (tributeInfo != null && tributeInfo.getBetResult() != 0
					&& tributeInfo.isAgree() == whichway) {
				tributeInfo.setMine(true);
				// 保存信息。
				if (tributeInfo.isAgree()) {
					redMyTribute = tributeInfo;
				} else {
					blueMyTribute = tributeInfo;
				}
				if (tributeInfo.isAgree() == whichway
						&& tributeInfo.getIndex() > 10) {
					starRankAdapter.setMineTribute(tributeInfo);
				}
			}
			break;
		case 2:// 排名列表
			List<TributeInfo> infos = (List<TributeInfo>) object;
			if (infos != null && infos.size() > 0) {
				// Later pages append to the current side's list. A total under 20 rows turns
				// pull-up off.
				if (pageIndex > 0 && tributeInfos != null) {
					tributeInfos.addAll(infos);
				} else {
					tributeInfos = infos;
				}
				if (tributeInfos.size() < 20) {
					topLayout.setPullUpRefreshable(false);
				}
				myHandler.sendEmptyMessage(1);
			} else {
				// 请求没有更多数据
				if (pageIndex > 0) {
					topLayout.setPullUpRefreshable(false);
					myHandler.sendEmptyMessage(4);
				} else {
					// An empty first page becomes an empty list. Because it is still cached below,
					// switching back to this side shows it without a new request.
					tributeInfos = new ArrayList<TributeInfo>();
				}
			}
			// The result is stored as the current side's cache, which requestTribute reads for
			// page 0.
			if (whichway) {
				redTributes = tributeInfos;
			} else {
				blueTributes = tributeInfos;
			}
			Logs.i("fdslkfjdlsfjdsjflds" + whichway);
			myHandler.sendEmptyMessage(1);
			myHandler.sendEmptyMessage(3);

		default:
			break;
		}

	}

	/**
	 * 显示底部到底了
	 */
	private void showBottomView() {
		((SRecycleMoreAdapter) bottomList.getAdapter()).setBottomViewVisible();
	}

	/**
	 * 取消弹窗
	 */
	private void cancelDialog() {
		if (commentDialog != null) {
			commentDialog.cancel();
		}

		if (loadingDialog != null) {
			loadingDialog.cancelLoading();
		}
	}

	// 智瞰
	public void showStarWarExclusive(long xUserId) {
		// Fetches 10 entries per page at the current pageIndex. A successful reply with a body
		// sets up the adapter and merges the data, and both outcomes end the refresh.
		SummerParameter summerParameter = Const.getBasicParameters();
		summerParameter.put("xUserId", xUserId);
		summerParameter.put("page", pageIndex);
		summerParameter.put("count", 10);
		EasyHttp.get(context, Server.STARWAR_INTELLIGENCE, ExclusiveResp.class,
				summerParameter, new RequestCallback<ExclusiveResp>() {

					@Override
					public void done(ExclusiveResp bannerResp) {
						if (bannerResp != null) {
							setIntelligenceAdapter();
							List<ExclusiveInfo> bannerInfos = bannerResp
									.getDatas();
							handleData(bottomAdapter, bannerInfos);
						}
						finishLoad();
					}

					@Override
					public void onError(int errorCode, String errorStr) {
						// showEmptyView does nothing until the intelligence adapter has been
						// created.
						showEmptyView(bottomAdapter);
						finishLoad();
					}
				});
	}

	private void setIntelligenceAdapter() {
		// Only page 0 creates the adapter (once) and attaches it, so later pages append to the
		// adapter already on screen.
		if (pageIndex <= 0) {
			if (bottomAdapter == null) {
				bottomAdapter = new AreaMarAdapter(context);
			}
			bottomList.setAdapter(bottomAdapter);
			bottomAdapter.setShowEmptyView();
		}
	}

	@SuppressWarnings("unchecked")
	private void handleData(SRecycleMoreAdapter bottomAdapter, List infos) {
		if (infos != null && infos.size() > 0) {
			int onceCount = infos.size();
			if (pageIndex > 0 && bottomAdapter.items != null) {
				bottomAdapter.items.addAll(infos);
			} else {
				marsInfos = infos;
			}
			topLayout.setPullUpRefreshable(onceCount == 10);
			bottomAdapter.notifyDataChanged(marsInfos,
					onceCount < 10 ? false : true);
		} else {
			// 请求没有更多数据
			if (pageIndex > 0) {
				showNomoreView(bottomAdapter);
			} else {
				bottomAdapter.showNEmptyView();
			}
		}
	}

	private void showEmptyView(SRecycleMoreAdapter bottomAdapter) {
		if (bottomAdapter != null) {
			topLayout.setPullUpRefreshable(false);
			bottomAdapter.setShowEmptyView();
			bottomAdapter.notifyDataChanged(new ArrayList(), true);
		}
	}

	private void showNomoreView(SRecycleMoreAdapter bottomAdapter) {
		topLayout.setPullUpRefreshable(false);
		bottomAdapter.setBottomViewVisible();
	}

	/**
	 * Ends whichever gesture started the load: page 0 means pull-down, and any other page means
	 * pull-up.
	 */
	private void finishLoad() {
		if (pageIndex == 0)
			topLayout.finishPullDownRefresh();
		else
			topLayout.finishPullUpRefresh();
	}

	/**
	 * Holds the helper through a weak reference, so messages that arrive after the helper is
	 * collected are ignored.
	 */
	public static class MyHandler extends Handler {
		private final WeakReference<StarBottomViewHelper> mActivity;

		public MyHandler(StarBottomViewHelper activity) {
			mActivity = new WeakReference<StarBottomViewHelper>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			StarBottomViewHelper activity = mActivity.get();
			if (activity != null) {
				switch (msg.what) {
				case -1: // 网络连接失败
					Logs.i("requestCode:" + msg.arg1 + ",,," + msg.arg2);
					break;
				case -2:// 请求网络返回
					activity.handleRequest(msg, false);
					break;
				case -3:// 请求结束
					activity.baseHelper.cancelLoading();
					activity.finishLoad();
					break;

				// Handled like -2, but pageIndex is reset to 0 afterwards.
				case -4:// 请求网络成功并存储返回
					activity.handleRequest(msg, true);
					break;
				case 0:
					Object object = msg.obj;
					if (object != null) {
						String eventId = (String) object;
					}
					break;
				// 更新排行榜
				case 1:
					activity.notifyTributeAdapter();
					break;
				// 取消对话窗
				case 2:
					activity.cancelDialog();
					break;

				case 3:// 结束加载
					activity.finishLoad();
					break;
				case 4:// 显示底部
					activity.showBottomView();
					break;

				}
			}
		}
	}

	public int getPageIndex() {
		return pageIndex;
	}

	/**
	 * Callers set this before each request; every loader reads it to choose between replacing and
	 * appending.
	 */
	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}
}
