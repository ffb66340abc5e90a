/*
 * Drives the top panel of a two-sided vote screen. It inflates a left card and a right card into a
 * container, then redraws counts, hint text, prop images, covers or video marks, titles and a
 * status-dependent button row each time initData receives a StarWarInfo. That object is held in
 * starWarInfo and shared by click handlers, socket pushes and the voting request, which change it
 * and call initData again. Props are fetched once at construction through the inherited
 * requestData and arrive in dealDatas. During status 2 a CountDownTimer writes the remaining time,
 * and when it finishes it asks a StarWarDetailActivity host to reload.
 */
package com.fx.hxq.ui.starwar;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.common.type.HxqUser;
import com.fx.hxq.module.album.ViewBigPhotoActivity;
import com.fx.hxq.resp.BaseResp;
import com.fx.hxq.server.CodeRespondUtils;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.base.CommonHelper;
import com.fx.hxq.ui.helper.BaseUtils;
import com.fx.hxq.ui.starwar.bean.SocketBetInfo;
import com.fx.hxq.ui.starwar.bean.SocketPropInfo;
import com.fx.hxq.ui.starwar.bean.StarPropInfo;
import com.fx.hxq.ui.starwar.bean.StarWarInfo;
import com.talrarel.helper.db.CommonService;
import com.talrarel.helper.server.EasyHttp;
import com.talrarel.helper.server.RequestCallback;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.BitmapUtils;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.Logs;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.CustomScrollView;
import com.talrarel.helper.view.resize.RImageView;
import com.talrarel.helper.view.resize.RRelativeLayout;
import com.talrarel.helper.view.resize.RTextView;
import com.talrarel.helper.view.resize.RView;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.List;

public class StarTopViewHelper extends CommonHelper {
	ViewGroup view;
	RRelativeLayout rlMainTop;// 整个顶部布局
	RTextView tvStatus;
	TextView tvContenTitle;// 内容标题
	RelativeLayout rlVoteContainer;// 清空上次更改状态
	RRelativeLayout leftSupport;
	RRelativeLayout rightSupport;
	TextView tvRemainTime;// 剩余时间
	TextView tvTimer;
	LinearLayout llProp;
	List<StarPropInfo> props;
	TextView tvStarwarHint;
	Context context;
	Resources resource;
	int mainRed;
	int mainBlue;
	int mainWhite;
	TextView leftBetTitle;
	TextView rightBetTitle;
	StarWarInfo starWarInfo;;
	View progress1;
	View progress2;
	TimerCount timerCount;
	/**
	 * The info object the running timer was started for. handleStatus compares it by reference, so
	 * calling initData again with the same object keeps the timer instead of restarting it.
	 */
	private StarWarInfo timerInfo;
	boolean fromSubject;
	String subjectId;
	
    /**
     * Hint texts picked in initData. Vote type 1 uses index 0 or 3, and vote type 2 uses index 1
     * or 2; the later index of each pair is used when getResultType() is 2.
     */
    String[] resultType={"根据事实判定胜负","客观星战，胜方获得负方全部积分","积分高的一方获得负方全部积分","票数多的一方获胜"};

	RRelativeLayout teenOnLeft;
	ImageView ivLeftCover;
	ImageView ivLeftVideoMark;
	ImageView ivRightCover;
	ImageView ivRightVideoMark;
	RRelativeLayout teemOnRight;
	RTextView leftSupportCount;
	RTextView rightSupportCount;
	OnVoteListener listener;

	CommonService mService;
	/**
	 * Prop drawables indexed by the position getImageView derives from a prop code, so this order
	 * must match that switch. Its six entries allow positions 0 to 5.
	 */
	int[] PROPS = { R.drawable.xingzhan_tenman, R.drawable.xingzhan_cuizu,
			R.drawable.xingzhan_taohua, R.drawable.xingzhan_cai, R.drawable.xingzhan_jidan, R.drawable.xingzhan_zhizhuwang };

	MyHandler myHandler;
	
	final int REQUST_PROP=0;

	/**
	 * Runs work for the helper on the handler's thread and holds it only through a WeakReference,
	 * so a queued message does not keep the helper alive. what 0 redraws from the current
	 * starWarInfo, what 1 passes a BaseResp to CodeRespondUtils, and any other value is ignored.
	 */
	private static class MyHandler extends Handler {
		private final WeakReference<StarTopViewHelper> mActivity;

		public MyHandler(StarTopViewHelper activity) {
			mActivity = new WeakReference<StarTopViewHelper>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			StarTopViewHelper activity = mActivity.get();
			// Once the helper has been collected, the message is dropped.
			if (activity != null) {
				switch (msg.what) {
				case 0:
					activity.initData(activity.starWarInfo);
					break;
				case 1:
					new CodeRespondUtils(activity.context, (BaseResp) msg.obj);
					break;

				default:
					break;
				}
			}
		}
	}

	/**
	 * The root view's context must be an Activity, because it is cast without a check here, in
	 * addRightView and in TimerCount.
	 */
	public StarTopViewHelper(ViewGroup view) {
		super(view.getContext());
		this.view = view;
		context = view.getContext();
		resource = context.getResources();
		mainRed = resource.getColor(R.color.yellow_78);
		mainBlue = resource.getColor(R.color.blue_04);
		mainWhite = resource.getColor(R.color.white);
		Activity activity = ((Activity) context);
		if (activity instanceof StarWarDetailActivity) {
			fromSubject = false;
		}
		myHandler = new MyHandler(this);
		mService = new CommonService(context);

		// initView must run before any initData, because initData writes into the views looked up
		// there.
		initView();
		reqeustProp();
	}

	/**
	 * Looks up the views under the root, adds both cards to the container and hides the prop
	 * button. The button becomes visible only when handleStatus sees status 2.
	 */
	public void initView() {
		progress1 = view.findViewById(R.id.progress1);
		progress2 = view.findViewById(R.id.progress2);
		rlMainTop = (RRelativeLayout) view.findViewById(R.id.rl_top_parent);
		tvStatus = (RTextView) rlMainTop.findViewById(R.id.tv_status);
		rlWar = (RRelativeLayout) view.findViewById(R.id.ll_war);
		rlVoteContainer = (RelativeLayout) view
				.findViewById(R.id.rl_vote_container);
		RelativeLayout llContainer = (RelativeLayout) view
				.findViewById(R.id.ll_top_container);
		// Both cards are added to the same RelativeLayout with MATCH_PARENT params. The left card
		// is added first, and their placement comes from the reLayout calls inside each method.
		addLeftView(llContainer);
		addRightView(llContainer);

		tvContenTitle = (TextView) view.findViewById(R.id.tv_content_title);
		tvStarwarHint = (TextView) view.findViewById(R.id.tv_starwar_hint);
		llProp = (LinearLayout) view.findViewById(R.id.ll_more);
		llProp.setVisibility(View.GONE);
		llProp.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showPropDialog();
			}
		});
		tvRemainTime = (TextView) view.findViewById(R.id.tv_remain_time);
	}

	// 选择道具dialog
	private void showPropDialog() {
		// Opens the prop picker only when props has loaded, an info is shown and
		// BaseUtils.jumpToLogin returns false. A betResult of -1 shows a toast instead. Any other
		// betResult opens the dialog only while status is 2, and nothing happens in other
		// statuses. The dialog receives this helper so it can call showProp back.
		if (props == null) {
			BaseUtils.showReportDialog(context, "暂无可用道具!", false);
			return;
		}
		if (starWarInfo != null && !BaseUtils.jumpToLogin(context)) {

			int betResult = starWarInfo.getBetResult();
			if (betResult == -1) {
				SUtils.makeToast(context, R.string.hint_prop_unvote);;
			} else if (starWarInfo.getStatus() == 2) {
				// The analytics event name depends on fromSubject, and the event value is the info
				// id as a string.
				if (fromSubject) {
					MobclickAgent.onEvent(context, "subject_prop", starWarInfo.getId()+"");
				} else {
					MobclickAgent.onEvent(context, "starwar_prop", starWarInfo.getId()+"");
				}
				SelectPropDialog propDialog = new SelectPropDialog(context,
						betResult, props, starWarInfo,this);
				propDialog.show();
			}
		}
	    
  		
	}

	//选择道具后反馈
	public void showProp(int position,StarPropInfo propInfo) {
		// Paints the chosen prop onto one card. With betResult 1, a category-21 prop goes on the
		// left card and any other category on the right; with betResult 0 this is reversed. Any
		// other betResult, or a null code, changes nothing, and position is not used. Example:
		// betResult 0, category 21, code X008 draws PROPS[2] on rightSupport.
		if (starWarInfo != null) {
			int betResult = starWarInfo.getBetResult();
			int propCategory= propInfo.getCategory();
			Logs.i("betResult:"+betResult+",,,"+propCategory);
			String propCode = propInfo.getCode();
			if (propCode == null) {
				return;
			}
			if (betResult == 1) {
				if (propCategory == 21) {
					getImageView(leftSupport, propCode);
				} else {
					getImageView(rightSupport, propCode);
				}
			} else if (betResult == 0) {
				if (propCategory == 21) {
					getImageView(rightSupport, propCode);
				} else {
					getImageView(leftSupport, propCode);
				}
			}
		}
	}

	/**
	 * Maps a prop code to an index into PROPS, sets that drawable on the card's iv_cover and
	 * returns the image view. The local view hides the root field of the same name. Codes outside
	 * X007 to X012 keep pos 0, so they draw the same image as X009. Example: X011 gives pos 5,
	 * which is xingzhan_zhizhuwang.
	 */
	private ImageView getImageView(ViewGroup parentView, String propCode) {
		ImageView view;
		// This check is needed because a switch on a null String throws NullPointerException.
		if (propCode == null) {
			view = null;
			return view;
		}
		view = (ImageView) parentView.findViewById(R.id.iv_cover);
		int pos=0;
		switch (propCode) {
		case "X007":
			pos = 1;
			break;
		case "X008":
			pos = 2;
			break;
		case "X009":
			pos = 0;
			break;
		case "X010":
			pos = 3;
			break;
		case "X011":
			pos = 5;
			break;
		case "X012":
			pos = 4;
			break;
		}
		BitmapUtils.getInstance().setPic(view, PROPS[pos],
				"STAR_PROP");
		return view;
	}

	/**
	 * Builds the left card with its count in mainRed. Its marker opens the true-side media:
	 * ShowVideoDialog when a true video is set, otherwise ViewBigPhotoActivity with the true
	 * image.
	 */
	private void addLeftView(ViewGroup llContainer) {
		leftSupport = (RRelativeLayout) LayoutInflater.from(context).inflate(
				R.layout.include_startop_content, null);
		android.widget.RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		leftSupport.setLayoutParams(params);
		llContainer.addView(leftSupport);
		leftSupport.reLayout(170, 197, 12, 19);
		teenOnLeft = (RRelativeLayout) leftSupport
				.findViewById(R.id.tv_teemon_left);
		teenOnLeft.reLayout(152, 117, 0, 0);
		leftSupportCount = (RTextView) leftSupport
				.findViewById(R.id.tv_support_count);
		leftSupportCount.setTextColor(mainRed);
		// 内容图片
		ivLeftCover = (ImageView) leftSupport
				.findViewById(R.id.iv_content_img);
		// 视频标记
		ivLeftVideoMark = (ImageView) leftSupport
				.findViewById(R.id.iv_video_play);
		leftBetTitle = (TextView) leftSupport.findViewById(R.id.tv_be_title);

		teenOnLeft.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// starWarInfo is read when the click happens, so the marker follows the latest
				// info. Before the first initData a click does nothing.
				if (starWarInfo != null) {
					String falseVideo = starWarInfo.getTrueVideo();
					if (TextUtils.isEmpty(falseVideo)) {
						JumpTo.getInstance().commonJump(
								context,
								ViewBigPhotoActivity.class,
								starWarInfo.getTrueImage());

					} else {
						JumpTo.getInstance().commonJump(context,
								ShowVideoDialog.class, falseVideo);

					}
				}
			}
		});
	}

	/**
	 * Mirrors addLeftView for the false side, using mainBlue and the false image or video. It uses
	 * the same layout and the same tv_teemon_left id inside the second inflated card.
	 */
	private void addRightView(RelativeLayout llContainer) {
		rightSupport = (RRelativeLayout) LayoutInflater.from(context).inflate(
				R.layout.include_startop_content, null);
		android.widget.RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		rightSupport.setLayoutParams(params);
		// The margin is written into the params object already given to rightSupport, so it still
		// applies when that card is laid out.
		params.rightMargin = SUtils.getSWidth((Activity) context, 8);
		llContainer.addView(rightSupport);
		rightSupport.reLayout(170, 197, 193, 19);
		// 内容图片
		ivRightCover = (ImageView) rightSupport
				.findViewById(R.id.iv_content_img);
		// 视频标记
		ivRightVideoMark = (ImageView) rightSupport
				.findViewById(R.id.iv_video_play);
		// 标记
		teemOnRight = (RRelativeLayout) rightSupport
				.findViewById(R.id.tv_teemon_left);
		teemOnRight.reLayout(152, 117, 0, 0);
		rightSupportCount = (RTextView) rightSupport
				.findViewById(R.id.tv_support_count);
		rightSupportCount.setTextColor(mainBlue);

		rightBetTitle = (TextView) rightSupport.findViewById(R.id.tv_be_title);

		teemOnRight.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (starWarInfo != null) {
					String falseVideo = starWarInfo.getFalseVideo();
					if (TextUtils.isEmpty(falseVideo)) {
						JumpTo.getInstance().commonJump(
								context,
								ViewBigPhotoActivity.class,
								starWarInfo.getFalseImage());

					} else {
						JumpTo.getInstance().commonJump(context,
								ShowVideoDialog.class, falseVideo);

					}
				}
			}
		});
	}

	/**
	 * Posts a stand with betValue 0 for the shown event, where betResult true means the left side.
	 * The vote button calls this only for vote type 1; type 2 goes through VotingDialog.
	 * starWarInfo is used without a null check because the click handler has already checked it.
	 */
	private void voting(final boolean leftOrRight) {
		SummerParameter params = Const.getPostParameters();
		params.put("betResult", leftOrRight);
		params.put("betValue", 0);
		params.put("eventId", starWarInfo.getId());
		EasyHttp.post(context, Server.USER_STAND, BaseResp.class, params,
				new RequestCallback<BaseResp>() {
					@Override
					public void done(BaseResp baseResp) {
						if (baseResp != null) {

							// Every non-null response sets result to 1 for left or -1 for right,
							// before the response code is checked.
							if(leftOrRight){
								starWarInfo.setResult(1);
							}
							else{
								starWarInfo.setResult(-1);
							}
							// Code "0" marks success. betResult becomes 1 for left or 0 for right,
							// and that side's user count goes up by one locally before the redraw.
							// Example: left with trueBetUserCounts 41 redraws as 42人.
							if ("0".equals(baseResp.getCode())) {

								if (leftOrRight) {
									starWarInfo.setBetResult(1);
									starWarInfo.setTrueBetUserCounts(starWarInfo
											.getTrueBetUserCounts() + 1);
								} else {
									starWarInfo.setFalseBetUserCounts(starWarInfo
											.getFalseBetUserCounts() + 1);
									starWarInfo.setBetResult(0);
								}

								initData(starWarInfo);

								Activity activity = ((Activity) context);
								if (activity instanceof StarWarDetailActivity) {
								}
								if(listener!=null){
								}
							} else {
								// Any other code is passed through myHandler as what 1, so
								// CodeRespondUtils handles it on the handler's thread.
								myHandler.obtainMessage(1, baseResp)
										.sendToTarget();
							}
						}
					}

					@Override
					public void onError(int errorCode, String errorStr) {
						// A transport error only shows the error text as a toast; the info is not
						// changed.
						SUtils.makeToast(context, errorStr);
					}
				});

	}


	public void setScrollView(CustomScrollView scrollView) {
	}

	RRelativeLayout rlWar;

	public void setSubjectId(String subjectId) {
		this.subjectId = subjectId;
	}

	@Override
	protected void handleMsg(int position, Object object) {
	}

	//请求道具数据
	public void reqeustProp() {
		// Requests the prop list with category 2 only when HxqUser.USER_ID is non-zero. The result
		// returns through dealDatas under REQUST_PROP. With a user id of 0, props stays null and
		// the prop button shows the no-prop dialog.
		if(HxqUser.USER_ID!=0){
			SummerParameter parameter = Const.getBasicParameters();
			parameter.put("category", 2);
			parameter.putLog("星战道具");
			requestData(REQUST_PROP, StarPropInfo.class, parameter, Server.with("prop/getProps"), true) ;
	 }
  }

	@Override
	protected void dealDatas(int requestCode, Object reqResult) {
		switch (requestCode) {
		case REQUST_PROP:
			// An unchecked cast of the result list; each load replaces the previous list.
			props = (List<StarPropInfo>) reqResult;
			break;

		default:
			break;
		}
	}

	@Override
	protected void dealErrors(int requstCode, String requestType,
			String errCode, boolean isCommonError) {
		
	}

	/**
	 * Applies a pushed bet update only when an info is shown and the event ids match. It copies
	 * the sums, user counts and vote type, then redraws everything. A pushed status of 0 means no
	 * status and keeps the current one. Example: a push with status 3 while status 2 is shown
	 * makes handleStatus stop the countdown.
	 */
	public void initSocketData(SocketBetInfo data) {

		if (starWarInfo == null) {
			return;
		}
		if (data != null && data.getEventId() == starWarInfo.getId()) {

			Logs.i("Stomp"+data.getTrueBetSum());
			starWarInfo.setFalseBetSum(data.getFalseBetSum());
			starWarInfo.setFalseBetUserCounts(data.getFalseBetUserCounts());
			starWarInfo.setTrueBetSum(data.getTrueBetSum());
			starWarInfo.setTrueBetUserCounts(data.getTrueBetUserCounts());
			starWarInfo.setVoteType(data.getVoteType());
			if(data.getStatus()!=0){
				starWarInfo.setStatus(data.getStatus());
			}
			initData(starWarInfo);
			

		}

	}

	/**
	 * Uses the same id check, replaces both prop codes and redraws, so getImageView repaints both
	 * cards.
	 */
	public void initSocketPropData(SocketPropInfo data) {
		if (starWarInfo == null) {
			return;
		}
		if (data != null && data.getEventId() == starWarInfo.getId()) {

			starWarInfo.setFalsePropCode(data.getFalseCode());
			starWarInfo.setTruePropCode(data.getTrueCode());
			initData(starWarInfo);
		}

	}

	/**
	 * The central redraw. It stores info as the shared starWarInfo, so info must not be null, and
	 * rebuilds the progress bars with a new ProgressHelper. It then fills counts, hint and tvVoted
	 * by vote type, followed by props, covers, titles and status. Vote types other than 1 and 2
	 * leave counts, hint and tvVoted as they were.
	 */
	public void initData(StarWarInfo info) {
		starWarInfo = info;
		int betResult = starWarInfo.getBetResult();
		new ProgressHelper(view).handleProgress(info);
		// 判断是人数票还是币票,进而显示人数还是币数
		int voteType = info.getVoteType();
		// Vote type 1 shows user counts with 人. Type 2 shows sums with 积分 and adds the user's own
		// bet value to tvVoted. Example: type 2, betResult 1, userBetValue 50 shows 已支持:50 in
		// mainRed.
		if (voteType == 1) {
			leftSupportCount.setText(info.getTrueBetUserCounts() + "人");
			rightSupportCount.setText(info.getFalseBetUserCounts() + "人");
			
			if(info.getResultType()==2){
				tvStarwarHint.setText(resultType[3]);
			}
			else{
				tvStarwarHint.setText(resultType[0]);
			}

			RTextView tvVoted = (RTextView) view.findViewById(R.id.tv_voted);
			starWarInfo.getUserBetValue();
			// tvVoted changes only for betResult 0 or 1: blue for the right side, red for the
			// left. Any other value keeps the earlier text.
			if (betResult == 0) {
				tvVoted.setTextColor(mainBlue);
				tvVoted.setText("已支持");
				tvVoted.reLayout(0, 0, 280, 0);

			} else if (betResult == 1) {
				tvVoted.setTextColor(mainRed);
				tvVoted.setText("已支持");
				tvVoted.reLayout(0, 0, 30, 0);

			}
		} else if (voteType == 2) {
			leftSupportCount.setText(info.getTrueBetSum() + "积分");
			rightSupportCount.setText(info.getFalseBetSum() + "积分");

			if(info.getResultType()==2){
				tvStarwarHint.setText(resultType[2]);
			}
			else{
				tvStarwarHint.setText(resultType[1]);
			}
			
			
			RTextView tvVoted = (RTextView) view.findViewById(R.id.tv_voted);
			int betCount=starWarInfo.getUserBetValue();
			
			if (betResult == 0) {
				tvVoted.setTextColor(mainBlue);
				tvVoted.setText("已支持:"+betCount);
				tvVoted.reLayout(0, 0, 250, 0);

			} else if (betResult == 1) {
				tvVoted.setTextColor(mainRed);
				tvVoted.setText("已支持:"+betCount);
				tvVoted.reLayout(0, 0, 30, 0);
			}
		}
		// 道具
		getImageView(leftSupport, starWarInfo.getTruePropCode());
		getImageView(rightSupport, starWarInfo.getFalsePropCode());
		// 左右图片
		showImgOrVideo(info);

		// 勾选文字
		SUtils.setNotEmptText(leftBetTitle, info.getTrueTitle());
		SUtils.setNotEmptText(rightBetTitle, info.getFalseTitle());
		SUtils.setNotEmptText(tvContenTitle, info.getTitle());
		// Status handling runs last, so the button row it rebuilds reads the starWarInfo stored
		// above.
		handleStatus(info);

	}

	// 状态判断
	private void handleStatus(StarWarInfo info) {
		// Status 2 adds the live button row, starts or keeps the countdown and shows the prop
		// button. Statuses 3, 4 and 5 stop the timer, drop it, show the finish time and build
		// their status view. Statuses 1 and 6 change nothing here.
		int status = info.getStatus();
		switch (status) {
		case 1:
			// 等待开始,
			break;
		case 2:
			// 星战中
			addStatusView(status);
			// A betSeconds of 0 starts no countdown. Otherwise, for example, 90 s becomes a 90000
			// ms timer ticking every 1000 ms. A running timer is kept while the same info object is
			// shown; otherwise it is cancelled first so only one updates tvRemainTime.
			if (starWarInfo.getBetSeconds() != 0 && (timerCount == null || timerInfo != info)) {
				if (timerCount != null) {
					timerCount.cancel();
				}
				timerCount = new TimerCount(starWarInfo.getBetSeconds() * 1000,
						1000);
				timerInfo = info;
				timerCount.start();
				

			}
			llProp.setVisibility(View.VISIBLE);
			break;
		case 3:

			// 要发奖
			cancelTimer();
			// Nulling the timer means the next status-2 info always starts a fresh countdown, and
			// resumeTimer has nothing to restart.
			timerCount = null;
			setRemainTime();
			addStatusView(status);
			break;
		case 4:

			// 已发奖,显示情况
			cancelTimer();
			timerCount = null;
			setRemainTime();
			addStatusView(status);
			break;
		case 5:
			cancelTimer();
			timerCount = null;
			setRemainTime();
			addStatusView(5);
			// 已失效
			break;
		case 6:
			// 超时流局
			break;

		}
	}

	/**
	 * getFinishedTime() is treated as epoch milliseconds by the Date constructor and shown as
	 * month-day hour:minute.
	 */
	private void setRemainTime() {

		String remainTime = SUtils.getDayWithFormat("MM-dd HH:mm", new Date(
				starWarInfo.getFinishedTime()));;
		tvRemainTime.setText("截止时间:" + remainTime);
	}

	/**
	 * Loads both cover images with a placeholder. When a side has a video, its cover is replaced
	 * with the video's cover through BaseUtils.setVideoCover and its play mark is shown. New
	 * listeners are attached on every call and capture the current URLs; a side without a video
	 * has its mark set to GONE, so the mark cannot be tapped.
	 */
	private void showImgOrVideo(StarWarInfo info) {

		// 左右图片
		SUtils.setPicWithHolder(ivLeftCover, info.getTrueImage(),
				R.drawable.default_icon_triangle);
		SUtils.setPicWithHolder(ivRightCover, info.getFalseImage(),
				R.drawable.default_icon_triangle);

		final String trueVideo = info.getTrueVideo();
		final String falseVideo = info.getFalseVideo();
		if (!TextUtils.isEmpty(trueVideo)) {
			BaseUtils.setVideoCover(ivLeftCover, trueVideo);
			ivLeftVideoMark.setVisibility(View.VISIBLE);

		} else {
			ivLeftVideoMark.setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(falseVideo)) {
			BaseUtils.setVideoCover(ivRightCover, falseVideo);
			ivRightVideoMark.setVisibility(View.VISIBLE);

		} else {
			ivRightVideoMark.setVisibility(View.GONE);
		}

		ivLeftVideoMark.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				JumpTo.getInstance().commonJump(context, ShowVideoDialog.class,
						trueVideo);

			}
		});
		ivRightVideoMark.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				JumpTo.getInstance().commonJump(context, ShowVideoDialog.class,
						falseVideo);

			}
		});
	}

	/**
	 * Splits a millisecond count into days, hours, minutes and seconds, padding the last three to
	 * two digits, and adds a day prefix only when some smaller unit is non-zero. Example: 90061000
	 * gives 1天 01:01:01, 3725000 gives 01:02:05 and 59000 gives 00:00:59. An exact 86400000,
	 * anything under a second, or a negative input all give 00:00:00.
	 */
	public static String getOverTimeString(long endTime) {
		
		 String overTime = "00:00:00";
		try {
			long remainTime = endTime;
			long day = remainTime / (24 * 60 * 60 * 1000);// 天
			long hour = (remainTime / (60 * 60 * 1000) - day * 24);// 时
			long minute = ((remainTime / (60 * 1000)) - day * 24 * 60 - hour * 60);// 分钟
			long second = (remainTime / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - minute * 60);// 秒
			String ms = second + "";
			if (second < 10) {
				ms = "0" + ms;
			}
			String mhour = hour + "";
			if (hour < 10) {
				mhour = "0" + mhour;
			}
			String mMinute = minute + "";
			if (minute < 10) {
				mMinute = "0" + mMinute;
			}
			if (hour > 0) {

				if (day > 0) {
					overTime = day + "天 " + mhour + ":" + mMinute + ":" + ms;
				} else {
					overTime = mhour + ":" + mMinute + ":" + ms;
				}

			} else if (minute > 0) {
				if (day > 0) {
					overTime = day + "天 " + mhour + ":" + mMinute + ":" + ms;
				} else {
					overTime = mhour + ":" + mMinute + ":" + ms;
				}

			} else if (second > 0) {

				if (day > 0) {
					overTime = day + "天 " + mhour + ":00:" + ms;
				} else {
					overTime = mhour + ":00:" + ms;
				}

			}

		} catch (Exception e) {
			e.printStackTrace();
			overTime = "00:00:00";
		}
		return overTime;
	}

	 /**
	  * Stops the countdown but keeps the object, unlike handleStatus, which also nulls it.
	  */
	 public void cancelTimer() {
		 if (timerCount!=null) {
	           timerCount.cancel();
				}
	}
	 /**
	  * CountDownTimer.start counts again from the full duration given at construction, not from
	  * where cancel stopped it.
	  */
	 public void resumeTimer(){
		 if (timerCount!=null) {
			 timerCount.start();
				}
		
		 
	 }
	
	/**
	 * An inner class, so it can write the owning helper's tvRemainTime and read its context. Each
	 * tick shows the formatted remaining time. On finish, a StarWarDetailActivity host is asked to
	 * requestData; other hosts get no call.
	 */
	class TimerCount extends CountDownTimer {

		public TimerCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			timerCount.cancel();
			Activity activity = ((Activity) context);
			if (activity instanceof StarWarDetailActivity) {
				StarWarDetailActivity mainActivity = (StarWarDetailActivity) context;
				mainActivity.requestData();
			}

		}

		@Override
		public void onTick(long millisUntilFinished) {
			String hms = getOverTimeString(millisUntilFinished);
			tvRemainTime.setText("倒计时: " + hms);

		}
	}

	/**
	 * Clears the button row and resets tvStatus styling on every call, so no view from an earlier
	 * status stays. Statuses 1 to 3 add both support buttons, status 4 adds result badges, status
	 * 5 adds nothing, and status 6 adds a draw badge. Status 2 swaps the orange background for
	 * blue.
	 */
	private void addStatusView(int status) {
		rlVoteContainer.removeAllViews();
		tvStatus.setGravity(Gravity.CENTER);
		tvStatus.setPadding(SUtils.getDip(context, 8), 0, 0, 0);

		tvStatus.setBackgroundResource(R.drawable.so_orange04_left45);
		tvStatus.setTextColor(Color.WHITE);
		tvStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		tvStatus.reLayout(59, 27, 317, 56);

		switch (status) {
		case 1:
			tvStatus.setText(context.getString(R.string.status_waiting));
			addSupportRImageView(true, status);
			addSupportRImageView(false, status);
			break;
		case 2:
			tvStatus.setText(context.getString(R.string.status_warring));
			tvStatus.setBackgroundResource(R.drawable.so_blue04_left45);
			addSupportRImageView(true, status);
			addSupportRImageView(false, status);
			break;
		case 3:
			tvStatus.setText(context.getString(R.string.status_warreward));
			addSupportRImageView(true, status);
			addSupportRImageView(false, status);
			break;
		case 4:
			tvStatus.setText(context.getString(R.string.status_rewarded));
			addResultRImageView(true);
			addResultRImageView(false);

			break;

		case 5:
			tvStatus.setText(context.getString(R.string.status_finished));
			break;
		case 6:
			tvStatus.setText(context.getString(R.string.status_rewarded));
			addNoResultView();
			break;
		}

	}

	// 投票阶段,显示支持红发
	private void addSupportRImageView(final boolean isLeft, final int status) {
		// Adds one side's vote button. Outside status 2, or when the user backed the other side,
		// the side shows its bukebiaobai image. Otherwise, in vote type 2 a side already backed
		// shows its zhuijiajifen image and an unbacked side shows biaobai. In other types a backed
		// side shows bukebiaobai. Example: type 2 with betResult 1 gives zhuijiajifen_hongfa on
		// the left and bukebiaobai_lanfang on the right.
		if (starWarInfo == null) {
			return;
		}
		final int betResult = starWarInfo.getBetResult();
		RImageView rivLeftSupport = new RImageView(context);
		rlVoteContainer.addView(rivLeftSupport);
		int voteType=starWarInfo.getVoteType();
		
		if (isLeft) {// 左边
			rivLeftSupport.reLayout(156, 62, 22, 0);
			if (betResult == 0 || status != 2) {
				SUtils.setPicWithHolder(rivLeftSupport, null,
						R.drawable.xingzhan_anniu_bukebiaobai_hongfang);

			} else {
				if(voteType==2){
					int id=betResult==1?R.drawable.xingzhan_zhuijiajifen_hongfa:R.drawable.xingzhan_anniu_biaobaihongfang;
					SUtils.setPicWithHolder(rivLeftSupport,
							null,id);	
				}else{
					int id=betResult==1?R.drawable.xingzhan_anniu_bukebiaobai_hongfang:R.drawable.xingzhan_anniu_biaobaihongfang;
					SUtils.setPicWithHolder(rivLeftSupport,
							null,id);
					
				}
			}
		} else {
			if (betResult == 1 || status != 2) {
				SUtils.setPicWithHolder(rivLeftSupport, null,
						R.drawable.xingzhan_anniu_bukebiaobai_lanfang);
			} else {
				if(voteType==2){
					int id=betResult==0?R.drawable.xingzhan_zhuijiajifen_lanfang:R.drawable.xingzhan_anniu_biaobailanfang;
					SUtils.setPicWithHolder(rivLeftSupport,
							null,id);	
				}else{
					int id=betResult==0?R.drawable.xingzhan_anniu_bukebiaobai_lanfang:R.drawable.xingzhan_anniu_biaobailanfang;
					SUtils.setPicWithHolder(rivLeftSupport,
							null,id);
					
				}
			}
			rivLeftSupport.reLayout(156, 62, 197, 0);
		}// 右边
		// Login and status are checked again against starWarInfo at click time, but betResult is
		// the value captured when the button was built. A side opposite an earlier bet is refused
		// with hint_vote_reverse. Type 1 votes at once, and type 2 opens VotingDialog with this
		// helper.
		rivLeftSupport.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (starWarInfo != null) {
					if(BaseUtils.jumpToLogin(context)){//用户身份检查
						return;
					}
					if (starWarInfo.getStatus() != 2) {
						return;
					}
					if (isLeft&&betResult == 0) {
						SUtils.makeToast(context, R.string.hint_vote_reverse);
						return;
					} else if (!isLeft && betResult == 1) {
						SUtils.makeToast(context, R.string.hint_vote_reverse);
						return;
					}
					if (fromSubject) {
						MobclickAgent.onEvent(context, "subject_vote", starWarInfo.getId()+"");
					} else {
						MobclickAgent.onEvent(context, "starwar_vote", starWarInfo.getId()+"");
					}
					if (starWarInfo.getVoteType() == 1) {

						voting(isLeft);
					} else if (starWarInfo.getVoteType() == 2) {
						VotingDialog votingDialog = new VotingDialog(context,
								isLeft, starWarInfo, StarTopViewHelper.this);
						votingDialog.show();
					}
				}

			}
		});

	}

	// 投票阶段结束,已发奖,显示结果图片

	private void addResultRImageView(boolean isLeft) {
		// Reads getResult, not getBetResult. A result of -1 shows hongfangshibai on the left and
		// lanfangshenli on the right. A result of 1 shows lanfangshibai on the right and
		// hongfangshenli on the left. Any other value, such as 0, shows the shenli image on both
		// sides.
		if (starWarInfo == null) {
			return;
		}
		int betResult = starWarInfo.getResult();
		RImageView rivLeftSupport = new RImageView(context);
		rlVoteContainer.addView(rivLeftSupport);

		if (isLeft) {// 左边
			rivLeftSupport.reLayout(100, 75, 46, 10);
			if (betResult == -1) {
				SUtils.setPicWithHolder(rivLeftSupport, null,
						R.drawable.xingzhan_icon_hongfangshibai);
			} else {

				SUtils.setPicWithHolder(rivLeftSupport, null,
						R.drawable.xingzhan_icon_hongfangshenli);
			}
		} else {
			if (betResult == 1) {

				SUtils.setPicWithHolder(rivLeftSupport, null,
						R.drawable.xingzhan_icon_lanfangshibai);
			} else {
				SUtils.setPicWithHolder(rivLeftSupport, null,
						R.drawable.xingzhan_icon_lanfangshenli);
			}
			rivLeftSupport.reLayout(100, 75, 229, 10);
		}// 右边
	}

	/**
	 * Adds the pingju badge between two one-unit-high white lines. addStatusView calls this only
	 * for status 6.
	 */
	private void addNoResultView() {
		RImageView rivLeftSupport = new RImageView(context);
		rlVoteContainer.addView(rivLeftSupport);
		rivLeftSupport.reLayout(100, 75, 138, 10);
		SUtils.setPicWithHolder(rivLeftSupport, null,
				R.drawable.xingzhan_icon_pingju);
		RView lineLeft = new RView(context);
		rlVoteContainer.addView(lineLeft);

		lineLeft.reLayout(108, 1, 11, 43);
		lineLeft.setBackgroundColor(mainWhite);
		RView lineRight = new RView(context);
		rlVoteContainer.addView(lineRight);
		lineRight.reLayout(108, 1, 251, 43);
		lineRight.setBackgroundColor(mainWhite);
	}



	
	/**
	 * Stores the listener that voting checks after a successful vote.
	 */
	public void setOnVoteListener(OnVoteListener listener){
		this.listener=listener;
		
	}
	

}
