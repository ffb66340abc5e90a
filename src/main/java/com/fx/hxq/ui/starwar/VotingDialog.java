/*
 * Bottom dialog where the user stakes points on one side of a star-war event. The constructor
 * fixes the side, the event and the starting bet sums. initView builds the stake grid, progress
 * display and vote button, then refreshes the balance from the server. A vote goes through
 * voting(), whose callback posts to mHandler: 0 refreshes the header, shows a result dialog and
 * reloads the detail screen; 1 redraws the balance; 2 toasts an error. Balance values live in the
 * static HxqUser fields.
 */
package com.fx.hxq.ui.starwar;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.common.type.HxqUser;
import com.fx.hxq.resp.BaseResp;
import com.fx.hxq.server.CUtils;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.mine.bean.CustomerInfo;
import com.fx.hxq.ui.mine.bean.CustomerResp;
import com.fx.hxq.ui.mine.bean.UserDetailTopResp;
import com.fx.hxq.ui.starwar.bean.StarWarInfo;
import com.talrarel.helper.base.dialog.BaseBottomDialog;
import com.talrarel.helper.listener.OnSimpleClickListener;
import com.talrarel.helper.server.EasyHttp;
import com.talrarel.helper.server.RequestCallback;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.Logs;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.NRecycleView;

/**
 * 投票
 */
public class VotingDialog extends BaseBottomDialog {
	StarWarInfo info;
	Context context;
	/**
	 * true votes for the red side (trueTitle, betResult 1); false votes for the blue side
	 * (falseTitle, betResult -1).
	 */
	boolean leftOrRight;
	StarTopViewHelper viewHelper;
	/**
	 * Stake in points. It starts at 50, which is the first grid option and the balance minimum
	 * checked in initView.
	 */
	int votingValue=50;
	public VotingDialog(Context context, boolean leftOrRight, StarWarInfo info, StarTopViewHelper viewHelper) {
		super(context);
		this.context=context;
		this.info=info;
		this.leftOrRight=leftOrRight;
		this.viewHelper=viewHelper;
		// Side totals as of construction; showVotedDialog computes its percentage from these.
		defaultLeft=info.getTrueBetSum();
		defaultRight=info.getFalseBetSum();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}
	
	@Override
	public int setContainerView() {
		return R.layout.dialog_voting;
	}
	
	ViewGroup view;
	@Override
	public void initView(View view) {
		Logs.i("votingValue:"+leftOrRight);
		setDialogBottom();		
		RelativeLayout parent=(RelativeLayout) view.findViewById(R.id.rl_parent);
		parent.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				cancelDialog();
			}
		});
		
		Button btnVote = (Button) view.findViewById(R.id.btn_send);
		boolean enable=true;
		// The button is disabled when the balance is under 50 or a nonzero betMaxCount has been
		// reached, and betMaxCount 0 means no cap: max 3 with count 3 disables it, max 0 with
		// count 5 does not. The listener stays attached, so onClick checks finalEnable.
		if(HxqUser.USER_INTEGRAL < 50||
				(info.getBetMaxCount()!=0&&
				  info.getBetMaxCount()==info.getBetCount()))
		{
			enable=false;
			btnVote.setBackgroundResource(R.drawable.so_greyca_45);
		}
		final boolean finalEnable=enable;
		btnVote.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if(finalEnable){
					CUtils.onClick("vote_sure",VotingDialog.this.info.getId());
					// The request is asynchronous, and its callback works through mHandler and
					// context, so cancelling this dialog right away does not stop the result
					// dialog or toast.
					voting();
					cancel();
				}
			}
		});
		
		NRecycleView nvTabs=(NRecycleView) view.findViewById(R.id.nv_tabs);
		nvTabs.setGridView(3);
		// Each grid tap parses the chosen label into votingValue and redraws the progress for that
		// stake.
		final String [] datas=new String[]{"50","100","500","1000","5000","10000"};
		VotingValueAdapter adapter=new VotingValueAdapter(context,datas,new OnSimpleClickListener() {
			@Override
			public void onClick(int position) {
				votingValue=Integer.parseInt(datas[position]);
				progressHelper.handleProgress(info);
			}
		});
		nvTabs.setAdapter(adapter);
		tvCoin = (TextView)view. findViewById(R.id.tv_name);
		mHandler.sendEmptyMessage(1);
		ImageView ivAvatar = (ImageView) view.findViewById(R.id.iv_avatar);
		SUtils.setPic(ivAvatar, HxqUser.USER_ICON);
		setCanceledOnTouchOutside(true);	
		progressHelper=new ProgressHelper((ViewGroup)view);
		progressHelper.handleProgress(info);	
		requestUserDatas();
		
		View viewClose = view.findViewById(R.id.view_close);
		viewClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				cancelDialog();
			}
		});
		
		TextView tvTitle=(TextView) view.findViewById(R.id.tv_title);
		if(leftOrRight){
			tvTitle.setText("红方: "+info.getTrueTitle());
		}else{
			tvTitle.setText("蓝方: "+info.getFalseTitle());
		}
		// For vote type 2 the label shows used and allowed supports; for example, 2 of 5 gives
		// 支持(2/5).
		if(info.getVoteType()==2){
			btnVote.setText("支持("+info.getBetCount()+"/"+info.getBetMaxCount()+")");
		}
	}
	ProgressHelper progressHelper;
	
	/**
	 * Only a reply with code "0" and both datas and detail present overwrites HxqUser's points and
	 * coins (truncated to int) and posts message 1. Any other outcome keeps the cached balance.
	 */
	public void requestUserDatas(){
		SummerParameter parameter = Const.getPostParameters();
		parameter.putLog("wx用户数据");
		EasyHttp.post(context, Server.USER_DETAIL, UserDetailTopResp.class, parameter, new RequestCallback<UserDetailTopResp>() {
			@Override
			public void done(UserDetailTopResp baseResp) {
				if (null != baseResp) {
					String code = baseResp.getCode();
					if (null != code && code.equals("0")) {
						CustomerResp customerResp = baseResp.getDatas();
						if(customerResp!=null){
							final CustomerInfo customerInfo = customerResp.getDetail();
							if (customerInfo != null) {
								HxqUser.USER_INTEGRAL=(int) customerInfo.getTotalXingValue();
								HxqUser.USER_COINS=(int) customerInfo.getTotalXingZhuan();
								mHandler.sendEmptyMessage(1);
							}
						}
					}
				}
			}
			@Override
			public void onError(int errorCode, String errorStr) {
			}
		});
	}
	TextView tvCoin;

	/**
	 * Builds a separate plain Dialog from context, so it still opens after this dialog is
	 * cancelled.
	 */
	private void showVotedDialog() {
		final Dialog dialog = new Dialog(context);
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_voted, null);
		dialog.setContentView(view);
		final TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
		tvContent.setText("我的积分余额: "+HxqUser.USER_INTEGRAL);
		TextView tvDesc=(TextView) view.findViewById(R.id.tv_desc);
		tvDesc.setText("我的积分余额: "+HxqUser.USER_INTEGRAL);
		int addValue = 0;
		// The both-sides total is the fallback, giving 100 when both sides are zero. A nonzero
		// total for the chosen side replaces it. With a stake of 50 on red: red 200 gives 25%; red
		// 0 with blue 400 gives 12%; red 10000 truncates to 0 and shows 1%.
		float total = defaultLeft + defaultRight;
		if(total==0){
			addValue=100;
		}else{
			addValue = (int) ((votingValue / total)*100);
		}
		if(leftOrRight){
			if(defaultLeft!=0){
				addValue = (int) ((votingValue / (float)defaultLeft)*100);
			}
			if(addValue==0)addValue=1;
			tvContent.setText("红方优势扩大" + addValue + "%");
			tvDesc.setText(HxqUser.USER_NAME + "砸了" + votingValue + "积分支持红方!");
		}else{
			if(defaultRight!=0){
				addValue = (int) ((votingValue / (float)defaultRight)*100);
			}
			if(addValue==0)addValue=1;
			tvContent.setText("蓝方优势扩大" + addValue + "%");
			tvDesc.setText(HxqUser.USER_NAME + "砸了" + votingValue + "积分支持蓝方!");
		}
		
		ImageView ivAvatar = (ImageView) view.findViewById(R.id.iv_avatar);
		SUtils.setPic(ivAvatar, HxqUser.USER_ICON);
		setCanceledOnTouchOutside(true);
		Button btnFinish = (Button) view.findViewById(R.id.btn_finish);
		btnFinish.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.cancel();
			}
		});
		try{
			dialog.show();
		}catch (Exception e){
			e.printStackTrace();
		}
	}
	float defaultLeft;
	float defaultRight;
	/**
	 * Any non-null reply records the side in info.betResult, even when the code is not "0". Code
	 * "0" then broadcasts NOTIFY_COINS and posts message 0. Other codes and transport errors post
	 * message 2 with their text, and a null reply does nothing.
	 */
	private void voting() {
		SummerParameter params = Const.getPostParameters();
		params.put("betResult", leftOrRight);
		params.put("betValue", votingValue);
		params.put("eventId", info.getId());
		EasyHttp.post(context, Server.USER_STAND, BaseResp.class, params, new RequestCallback<BaseResp>() {
			@Override
			public void done(BaseResp baseResp) {
				if(baseResp!=null){
					if(leftOrRight){
						info.setBetResult(1);
					}else{
						info.setBetResult(-1);
					}
					if ("0".equals(baseResp.getCode())) {
						context.sendBroadcast(new Intent("NOTIFY_COINS"));
						mHandler.sendEmptyMessage(0);
					} else {
						mHandler.obtainMessage(2, baseResp.getMessage()).sendToTarget();
					}
				}
			}
			@Override
			public void onError(int errorCode, String errorStr) {
				mHandler.obtainMessage(2, errorStr).sendToTarget();
			}
		});
	}

	/**
	 * Bound to the looper of the thread that builds the dialog; network callbacks route their UI
	 * work through it.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				viewHelper.initData(info);
				showVotedDialog();
				// context must be an Activity here, because the cast comes before the instanceof
				// check; only StarWarDetailActivity is asked to reload.
				Activity activity=(Activity)context;
				if(activity instanceof StarWarDetailActivity){
					((StarWarDetailActivity)context).requestData();
				}
				break;
			case 1:
				String content = "我的积分余额: "+HxqUser.USER_INTEGRAL+"积分";
				SUtils.setNotEmptText(tvCoin, content);
				break;
			case 2:
				SUtils.makeToast(context, (String) msg.obj);
				break;
			}
		}
	};
}
