/*
 * Runs a live two-player quiz match over a STOMP socket. On init it reads the room and the user
 * state passed in through JumpTo, requests both players' profiles and connects. It then re-checks
 * every 3 seconds until the server confirms the join. Every socket frame is posted to myHandlder
 * as MSG_DEAL_SOCKET_DATA and dispatched on its "type" field: 0 is the join acknowledgement, 2 a
 * score, 3 a question, 4 a room state and 5 a prop result. The flags isEntered, isFirstQuestion,
 * isSubmitQuestion and isPkFinished gate each step, and onDestroy leaves the room and clears every
 * pending message.
 */
package com.fx.hxq.ui.ask;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.fx.hxq.R;
import com.fx.hxq.common.listener.OnStompConnectListner;
import com.fx.hxq.common.type.HxqUser;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.ask.bean.AskUserInfo;
import com.fx.hxq.ui.ask.bean.PKResultInfo;
import com.fx.hxq.ui.ask.bean.PkPropResultInfo;
import com.fx.hxq.ui.ask.bean.QuestionItemInfo;
import com.fx.hxq.ui.ask.bean.RoomShortInfo;
import com.fx.hxq.ui.ask.view.ResponseQaItemView;
import com.fx.hxq.ui.helper.BaseUtils;
import com.fx.hxq.ui.helper.StompHelper;
import com.fx.hxq.view.VerticalProgressBar;
import com.talrarel.helper.server.RequestCallback;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.Logs;
import com.talrarel.helper.utils.SAnimUtils;
import com.talrarel.helper.utils.STextUtils;
import com.talrarel.helper.utils.SUtils;

import org.json.JSONObject;

public class PkQuestionActivity extends ResponseQuestionActivity implements OnStompConnectListner {
	@BindView(R.id.tv_name)
	TextView tvName;
	@BindView(R.id.tv_nick)
	TextView tvNick;

	@BindView(R.id.tv_other_score)
	TextView tvOtherScore;
	@BindView(R.id.tv_other_name)
	TextView tvOtherName;
	@BindView(R.id.tv_other_nick)
	TextView tvOtherNick;
	@BindView(R.id.tv_mine_score)
	TextView tvMineScore;
	@BindView(R.id.iv_cover)
	ImageView ivCover;
	@BindView(R.id.tv_page_count)
	TextView tvPageCount;
	@BindView(R.id.tv_cur_page)
	TextView tvCurPage;
	@BindView(R.id.rq_item1)
	ResponseQaItemView rqItem1;
	@BindView(R.id.rq_item2)
	ResponseQaItemView rqItem2;
	@BindView(R.id.rq_item3)
	ResponseQaItemView rqItem3;
	@BindView(R.id.rq_item4)
	ResponseQaItemView rqItem4;
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.tv_author)
	protected TextView tvAuther;
	@BindView(R.id.tv_double_gain)
	TextView tvDoubleGain;
	@BindView(R.id.tv_erase)
	TextView tvErase;

	@BindView(R.id.ll_double_gain)
	LinearLayout llDoubleGain;
	@BindView(R.id.ll_erase)
	LinearLayout llErase;
	@BindView(R.id.ll_progress)
	LinearLayout llProgress;
	@BindView(R.id.ll_right_progress)
	LinearLayout llRightProgress;

	@BindView(R.id.pb_left)
	VerticalProgressBar pbLeft;
	@BindView(R.id.pb_right)
	VerticalProgressBar pbRight;

	@BindView(R.id.iv_time)
	ImageView ivTime;
	@BindView(R.id.rl_time)
	RelativeLayout rlTime;

	@BindView(R.id.iv_finish)
	ImageView ivFinish;

	@BindView(R.id.tv_left_name)
	TextView tvLeftName;
	@BindView(R.id.tv_left_nick)
	TextView tvLeftNick;
	@BindView(R.id.tv_right_name)
	TextView tvRightName;
	@BindView(R.id.tv_right_nick)
	TextView tvRightNick;

	@BindView(R.id.iv_left_cover)
	ImageView ivLeftCover;
	@BindView(R.id.iv_right_cover)
	ImageView ivRightCover;

	@BindView(R.id.iv_avatar)
	ImageView ivAvatar;
	@BindView(R.id.iv_left_avatar)
	ImageView ivLeftAvatar;
	@BindView(R.id.iv_right_avatar)
	ImageView ivRightAvatar;
	@BindView(R.id.iv_other_avatar)
	ImageView ivOtherAvatar;
	@BindView(R.id.rl_waiting_room)
	RelativeLayout rlWaitingRoom;

	@BindView(R.id.iv_top_cover)
	ImageView ivTopCover;

	@BindView(R.id.iv_wait_cover)
	ImageView ivWaitCover;
	@BindView(R.id.tv_match_success)
	TextView tvMatchSuccess;
	@BindView(R.id.tv_wait_time)
	TextView tvWaitTime;
	@BindView(R.id.tv_win_integral)
	TextView tvWinIntegral;
	@BindView(R.id.tv_remain_score)
	TextView tvRemainScore;

	@BindView(R.id.rl_wait_time)
	RelativeLayout rlWaitTime;
	@BindView(R.id.ll_content)
    LinearLayout llContent;
	@BindView(R.id.rl_top)
    RelativeLayout rlTop;
	/**
	 * Request codes handed to requestData; dealDatas switches on them to tell the local profile
	 * from the opponent's.
	 */
	final int REUQEST_MINE = 5;
	final int REQUEST_OTHER = 6;
	AskUserInfo mineInfo;
	AskUserInfo otherInfo;
	StompHelper mStomper;
	/**
	 * Counts the join checks that found the room not yet entered.
	 */
	int reconnectIndex;
	RoomShortInfo roomInfo;
	/**
	 * Integer extra read from the launching intent in initWaitingRoom.
	 */
	int userState;
	final String ROOM_ID_SAVE = "ROOM_ID_SAVE";
	long inviterId;
	/**
	 * Set by the first type-0 frame. It ends the checkEnteredRoom loop and makes sure the join
	 * request is sent once.
	 */
	boolean isEntered;
	/**
	 * True from the first question until the waiting-room countdown reaches -1. While true,
	 * startPlay calls firstCount instead of startCount.
	 */
	boolean isFirstQuestion;
	boolean isPkFinished;
	/**
	 * Set when an answer is submitted and cleared by each new question, so props can only be used
	 * before answering.
	 */
	boolean isSubmitQuestion;
	String libraryName;
	private boolean mMyAnswerHaveResponsed;
	private String mOtherAnswer;
	private boolean mOtherCorrect;

	@Override
	protected void init() {
		// Marks a match as running; onDestroy writes false again.
		BaseUtils.savePkState(context, true);
		mStomper = new StompHelper();
		initWaitingRoom();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reconnects on return only when the helper reports a dropped link. The old connection is
		// torn down before subscribe opens a new one.
		if(mStomper!=null&&mStomper.isDisconected()){
			mStomper.disconnect();
			subscribe();
		}
	}
	private void initWaitingRoom() {
		AskHelper.setRepeatBitmap(ivWaitCover);
		SUtils.setPicResource(ivLeftCover, R.drawable.arena_cover_red);
		SUtils.setPicResource(ivRightCover, R.drawable.arena_cover_blue);

		userState = JumpTo.getInteger(this);
		roomInfo = (RoomShortInfo) JumpTo.getObject(this);
		// Without room info, roomId keeps its inherited value and no opponent profile is
		// requested.
		if (roomInfo != null) {
			// Fills the award text with the integral derived from the room's bet value.
			tvWinIntegral.setText(String.format(getString(R.string.title_victory_award),  AskHelper.getWinIntegral(roomInfo.getBetValue())));
			roomId=roomInfo.getRoomNo();
			inviterId = roomInfo.getBeInviter();
			requestUserInfo(inviterId, REQUEST_OTHER);
		}

		subscribe();
		requestUserInfo(HxqUser.USER_ID, REUQEST_MINE);
		enterRoom();
		if(userState==1){
		}
		// isEntered is still false here, so this call at once drops and reopens the connection
		// started above, then schedules the first 3-second re-check.
		checkEnteredRoom();
	}

	private void enterRoom() {
		// The left cover's translationY animation uses -500 dip and the right's +500 dip, so the
		// two covers move from opposite directions.
		SAnimUtils.showPropertyAnim(false, ivLeftCover, 0, "translationY",-SUtils.getDip(context, 500), 0.0f, 0.0f, 1500, null);
		SAnimUtils.showPropertyAnim(false, ivRightCover, 0, "translationY",SUtils.getDip(context, 500), 0.0f, 0.0f, 1500, null);
	}

	/**
	 * Writes the local user into both the waiting-room views and the in-match views, with the
	 * grade name shown as the nickname and 150 as the avatar size.
	 */
	private void initMineView(String name, String avatar, String hangeingImg,String nickName) {
		avatarHangingHelper.setAvatarHangingWithAvatarSize(ivLeftAvatar, avatar, hangeingImg, 150);
		avatarHangingHelper.setAvatarHangingWithAvatarSize(ivAvatar, avatar, hangeingImg, 150);

		STextUtils.setNotEmptText(tvName, name);
		STextUtils.setNotEmptText(tvNick, nickName);
		STextUtils.setNotEmptText(tvLeftName, name);
		STextUtils.setNotEmptText(tvLeftNick, nickName);
	}

	String friendName;

	/**
	 * Same for the opponent; only called when the first question arrives, so the opponent appears
	 * as the match starts. The name is also kept in friendName.
	 */
	private void initUserView(String name, String avatar, String hangeingImg,String nickName) {
		avatarHangingHelper.setAvatarHangingWithAvatarSize(ivRightAvatar, avatar, hangeingImg, 150);
		STextUtils.setNotEmptText(tvRightName, name);
		STextUtils.setNotEmptText(tvRightNick, nickName);

		avatarHangingHelper.setAvatarHangingWithAvatarSize(ivOtherAvatar, avatar, hangeingImg, 150);
		STextUtils.setNotEmptText(tvOtherName, name);
		STextUtils.setNotEmptText(tvOtherNick, nickName);

		friendName = name;
	}

	/**
	 * 请求用户信息
	 * 
	 * @param userId
	 */
	private void requestUserInfo(long userId, int requestType) {
		// The response comes back through dealDatas with requestType as its request code.
		SummerParameter parameter = Const.getPostParameters();
		parameter.put("userId", userId);
		parameter.putLog("用户详情");
		requestData(requestType, AskUserInfo.class, parameter, Server.SERVER + "user/getUserInfoAndGrade", true);
	}

	@Override
	protected void dealDatas(int requestCode, Object obj) {
		super.dealDatas(requestCode, obj);
		switch (requestCode) {
		case REUQEST_MINE:
			mineInfo = (AskUserInfo) obj;
			initMineView(mineInfo.getRealName(), mineInfo.getUserImg(),mineInfo.getHangingImg(),mineInfo.getGradeName());
			break;
		case REQUEST_OTHER:
			otherInfo = (AskUserInfo) obj;
			// Only stored here; the type-3 handler draws it once the match begins.
			break;
		default:
			break;
		}
	}

	/**
	 * Self-rescheduling loop: while no join acknowledgement has come, it reconnects and posts
	 * message 5 (MSG_CHECK_ENTER_ROOM) to run again after 3000 ms.
	 */
	private void checkEnteredRoom() {
		Logs.i("检查是否进入 房间");
		if (!isEntered) {
			reconnectIndex++;
			mStomper.disconnect();
			subscribe();
			myHandlder.sendEmptyMessageDelayed(5, 3000);
		}
	}

	@Override
	protected void loadData() {
		// The only data loaded up front is the prop state; questions are pushed by the server.
		reqeustProp();
	}

	private void startPlay(final QuestionItemInfo info) {
		// The question view is filled 200 ms later, while the countdown below starts at once.
		myHandlder.postDelayed(new Runnable() {
			public void run() {
				setQuestionView(info);
			}
		}, 200);
		if (isFirstQuestion) {
			firstCount();
		} else {
			startCount();
		}
	}

	@Override
	protected void onAnswerItemViewClicked(int position, ResponseQaItemView view) {
		super.onAnswerItemViewClicked(position, view);
	}



	@Override
	protected void onNextQuestion(QuestionItemInfo items) {
		super.onNextQuestion(items);
	}



	/**
	 * 请求下一道题目
	 */
	@Override
	protected void requestNextQuestion() {
	}

	@Override
	protected void requestSubmit(String content) {
		// The callbacks are empty; the outcome of a submit arrives as a type-2 score frame
		// instead.
		isSubmitQuestion=true;
			disableDoubleProp();
			disableEraseProp();
			mStomper.subscribeForSubmitQuestion(new RequestCallback<String>() {

				@Override
				public void onError(int errorCode, String errorStr) {
				}

				@Override
				public void done(String arg0) {
				}
			}, content, roomId, questionId);
	}

	@Override
	protected void useProp(String propCode) {
		// After this round's answer the prop is refused locally. Otherwise the request is sent and
		// its result arrives as a type-5 frame.
		if(isSubmitQuestion){
			SUtils.makeToast(context, "答题后道具不可用");
		}else{
			mStomper.subscribeForUseProp(new RequestCallback<String>() {

				@Override
				public void onError(int errorCode, String errorStr) {
				}

				@Override
				public void done(String arg0) {
				}
			}, questionId,roomId,propCode);
		}
	}

	@Override
	protected int setContentView() {
		return R.layout.view_pk;
	}
	private void subscribe() {
		// Passes the inner listener, not the activity's own connect/onErr, so a successful connect
		// leads to MSG_SUBSCRIBE.
		mStomper.connect(onStompConnectListner);
	}

	/**
	 * Handler message codes; MSG_CHECK_ENTER_ROOM matches the literal 5 posted by
	 * checkEnteredRoom.
	 */
	final int MSG_DEAL_SOCKET_DATA = 2;
	final int MSG_SOCKET_CONNECTED = 3;
	final int MSG_SUBSCRIBE = 4;
	final int MSG_CHECK_ENTER_ROOM = 5;
	final int MSG_COUNT_DOWN = 6;
	final int MSG_ENTER_ROOM = 7;

	/**
	 * On success it moves to the main thread through MSG_SUBSCRIBE. On error it waits 1000 ms,
	 * then disconnects and reconnects, retrying for as long as errors continue.
	 */
	OnStompConnectListner onStompConnectListner = new OnStompConnectListner() {

		@Override
		public void connect() {
			myHandlder.sendEmptyMessage(MSG_SUBSCRIBE);
		}

		@Override
		public void onErr() {
			Logs.i("Stomp:连接失败");
			Logs.i("Stomp is ready for reconnect" + context);
			// 延迟后断开并重新连接
			myHandlder.postDelayed(new Runnable() {
				@Override
				public void run() {
					mStomper.disconnect();
					subscribe();
				}
			}, 1000);
		}
	};

	@Override
	public void handleMsg(int position, Object object) {
		super.handleMsg(position, object);
		switch (position) {
		case MSG_DEAL_SOCKET_DATA:
			try {
				String jsonData = (String) object;
				// A frame without "type" (or a later missing key) throws, and the catch below
				// drops the whole frame.
				JSONObject jsonObject = new JSONObject(jsonData);
				int msgType = jsonObject.getInt("type");

				if (msgType == 3) {// 收到题目
					// A question that arrives while the waiting room is still shown is the first
					// one. It restarts the 3-second countdown from 3 and draws the opponent.
					if(rlWaitingRoom.getVisibility()==View.VISIBLE){
						myHandlder.removeMessages(MSG_COUNT_DOWN);
						countDownIndex = 3;
						countDown();
						if (otherInfo != null) {
							initUserView(otherInfo.getRealName(), otherInfo.getUserImg(),otherInfo.getHangingImg(),otherInfo.getGradeName());
						}
						isFirstQuestion=true;
					}
					// Each new question re-enables props and refreshes the integral before the old
					// timer messages are removed and play starts.
					isSubmitQuestion=false;
					updateIntegral();
					removeCountMsg();

					JSONObject data = jsonObject.getJSONObject("data");
					QuestionItemInfo questionInfo = JSON.parseObject(data.toString(), QuestionItemInfo.class);
					Logs.i("Stomp:" + questionInfo);
					startPlay(questionInfo);

				} else if (msgType == 2) {// 返回自己的分和对方的分
					JSONObject data = jsonObject.getJSONObject("data");
					PKResultInfo resultInfo = JSON.parseObject(data.toString(), PKResultInfo.class);
					if (resultInfo != null) {
						long userId = resultInfo.getUserId();
						// The user's own score also sets the answer's right/wrong state; the
						// opponent's only moves the right-hand bar. Both cases unlock clicking.
						if (userId == HxqUser.USER_ID) {
							Logs.i("Stomp:返回自己的分数");
							boolean correct = resultInfo.isCorrected();
							setCurViewState(correct);
							updateMineProgressBar(resultInfo.getScore());
						} else {
							updateOtherProgressBar(resultInfo.getScore());
						}
						setClickAble();
					}
				} else if (msgType == 4) {
					JSONObject data = jsonObject.getJSONObject("data");
					// State 3 ends the match; isPkFinished keeps a repeated frame from opening the
					// result screen twice.
					if (data != null && data.getInt("state") == 3 && !isPkFinished) {
						isPkFinished=true;
						finishPK();
					}
				} else if (msgType == 5) {// 返回道具使用的结果
					String code = jsonObject.getString("code");
					// Prop counts are refreshed whatever the outcome, and even for the opponent's
					// props.
					reqeustProp();
					JSONObject data = jsonObject.getJSONObject("data");
					if (data != null) {
						PkPropResultInfo resultInfo = JSON.parseObject(data.toString(), PkPropResultInfo.class);
						if (resultInfo != null) {
							long userId = resultInfo.getUserId();
							if (userId == HxqUser.USER_ID) {
								if (code != null && code.equals("0")) {
									SUtils.makeToast(context, "使用道具成功");
									// On code "0" the cached integral drops by 50 and each option
									// in clearOptions is erased from the current question.
									HxqUser.USER_INTEGRAL -= 50;
									updateIntegralOnly();
									String[] datas = resultInfo.getClearOptions();
									if (datas != null) {//答案排除
										for (String content : datas) {
											eraseAnswer(content);
										}
									}
								} else {
									SUtils.makeToast(context, "使用道具失败");
								}
							}
						}
					}

				} else if (msgType == 0) {
					Logs.i("Stomp加入房间成功");
					// Only the first join acknowledgement sends the join request; later ones are
					// ignored.
					if (!isEntered) {
						myHandlder.sendEmptyMessage(MSG_SOCKET_CONNECTED);
						isEntered = true;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case MSG_SOCKET_CONNECTED:
			// Sends action 2 with the room number; exitRoom uses action 1 for the same call.
			mStomper.subscribeForResponsePK(new RequestCallback<String>() {

				@Override
				public void onError(int errorCode, String errorStr) {
					SUtils.makeToast(context, "进入房间失败");
				}

				@Override
				public void done(String arg0) {
					Logs.i("Stomp" + arg0);
				}
			}, 2, roomId + "");
			myHandlder.removeMessages(MSG_SOCKET_CONNECTED);
			break;
		case MSG_SUBSCRIBE:
			Logs.i("重新注册");
			// Every frame on the room topic is handed to the main thread as a MSG_DEAL_SOCKET_DATA
			// message carrying the raw string.
			mStomper.subscribe("/topic/quest/" + roomId, new RequestCallback<String>() {
				@Override
				public void done(String arg0) {
					myHandlder.obtainMessage(MSG_DEAL_SOCKET_DATA, arg0).sendToTarget();
				}

				@Override
				public void onError(int errorCode, String errorStr) {
				}
			});
			// This is the activity's own connect, which only logs.
			connect();
			break;
		case MSG_CHECK_ENTER_ROOM:
			checkEnteredRoom();
			break;
		case MSG_COUNT_DOWN:
			countDown();
			break;
		default:
			break;
		}
	}

	int countDownIndex = 3;

	/**
	 * Starting from 3 it shows 3, 2, 1 and 0 about one second apart. After showing 0 the index is
	 * -1: the waiting room is hidden, first-question mode ends and the tick that was just queued
	 * is removed.
	 */
	private void countDown() {
		tvWaitTime.setText(countDownIndex + "");
		countDownIndex--;
		Logs.i("countDownIndex:STOMP:" + countDownIndex);
		myHandlder.sendEmptyMessageDelayed(MSG_COUNT_DOWN, 1000);
		if (countDownIndex == -1) {
			rlWaitingRoom.setVisibility(View.GONE);
			isFirstQuestion=false;
			myHandlder.removeMessages(MSG_COUNT_DOWN);
		}

	}

	/**
	 * Scores are drawn on a fixed scale of 100, so a score of 40 fills 40% of the bar. The left
	 * bar here is the inherited leftProgreeBar, not pbLeft.
	 */
	private void updateMineProgressBar(int curScore) {
		int targetScore = 100;
		leftProgreeBar.setMax(targetScore);
		leftProgreeBar.setProgress(curScore);
		tvMineScore.setText(curScore + "");
	}

	private void updateOtherProgressBar(int curScore) {
		int targetScore = 100;
		pbRight.setMax(targetScore);
		pbRight.setProgress(curScore);

		tvOtherScore.setText(curScore + "");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The leave request is sent before the final disconnect below, while the connection still
		// exists.
		exitRoom();
		BaseUtils.savePkState(context, false);
		// 取消订阅
		Logs.i("Stomp:页面关闭");
		// Pending handler messages are removed so that none of them reconnects or touches views
		// after destruction.
		mStomper.finialDisconnect();
		myHandlder.removeMessages(MSG_CHECK_ENTER_ROOM);
		myHandlder.removeMessages(MSG_SUBSCRIBE);
		myHandlder.removeMessages(MSG_SOCKET_CONNECTED);
		myHandlder.removeMessages(MSG_DEAL_SOCKET_DATA);
		myHandlder.removeMessages(MSG_COUNT_DOWN);
	}
	/**
	 * Sends action 1 for the room, then drops the room topic subscription.
	 */
	private void exitRoom() {
		// 退出房间
		mStomper.subscribeForResponsePK(new RequestCallback<String>() {

			@Override
			public void onError(int errorCode, String errorStr) {
			}

			@Override
			public void done(String arg0) {
			}
		}, 1, roomId + "");

		mStomper.unsubscribe("/topic/quest/" + roomId);
	}

	@Override
	protected void finishPK() {
		// Opens the result screen with the room number as serNum and style 1, then closes the
		// match.
		Intent intent = new Intent(context, PkReultActivity.class);
		intent.putExtra("serNum", roomId+"");
		intent.putExtra("libraryId", "");
		intent.putExtra("style", 1);
		context.startActivity(intent);
		finish();
	}

	@Override
	public void onErr() {
	}

	@Override
	public void connect() {
		Logs.i("Stomp:连接成功");
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void autoSubmit() {
		
	}
	@Override
    protected void netReConnected() {
    	// Recreates the helper if it is missing and reconnects only when it reports a dropped
    	// link.
    	if(mStomper==null){
    		mStomper=new StompHelper();
    	}
    	if(mStomper.isDisconected()){
    		mStomper.disconnect();
			subscribe();
    	}
    }
	@Override
	protected void setUserView(QuestionItemInfo items) {
		// Shows the question's author with a fixed label prefix.
		tvAuther.setText("出题者:" + items.getAuthorName());
	}
}
