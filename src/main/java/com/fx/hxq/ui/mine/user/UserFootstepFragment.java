/*
 * Shows a user's activity statistics as labelled rows in three groups. initView reads the user id
 * from the arguments, builds all rows, and only then calls loadData. The footmark response fills
 * each row's value text, and the scroll view is handed to the base class.
 */
package com.fx.hxq.ui.mine.user;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.fx.hxq.R;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.group.BaseGroupFragment;
import com.fx.hxq.ui.mine.bean.UserFootStepInfo;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.STextUtils;

/**
 * 名称: 用户足迹
 */
public class UserFootstepFragment extends BaseGroupFragment {
	
	@Override
	protected int setContentView() {
		return R.layout.fragment_footstep;
	}
	
	@BindView(R.id.ll_containr1)
	LinearLayout llContainr1;
	@BindView(R.id.ll_containr2)
	LinearLayout llContainr2;
	@BindView(R.id.ll_containr3)
	LinearLayout llContainr3;
	@BindView(R.id.sv_container)
	ScrollView svContainer;
	/**
	 * Each field is the value text returned by addUserNameView for one row; injectDataToView
	 * writes into them.
	 */
	TextView tvSeriCheck;// 连续签到
	TextView tvAllCheck;//  累计签到
	TextView tvTopic;//  发布话题
	TextView tvSubmit;//  成功投稿
	TextView tvQuestion;//  成功出题
	TextView tvSeriAnswer;//  问答排名
	TextView tvAllAnser;//  问答胜率
	TextView tvJoinStarwar;//  参与星战
	TextView tvVote;//  参与投票
	TextView tvStockTrade;//  星指数交易
	/**
	 * Read from the fragment arguments under JumpTo.TYPE_LONG; Bundle.getLong gives 0 if the key
	 * is absent.
	 */
	long xUserId;
	
	@Override
	protected void initView(View view) {
		// getArguments() must be non-null here, or this line throws.
		xUserId = getArguments().getLong(JumpTo.TYPE_LONG);
		// The true flag hides the divider, and it is passed only for tvAllCheck and tvStockTrade.
		tvSeriCheck = addUserNameView(llContainr1, "连续签到", false);
		tvAllCheck = addUserNameView(llContainr1, "累计签到", true);
		tvTopic = addUserNameView(llContainr2, "发布话题", false);
		tvSubmit = addUserNameView(llContainr2, "成功投稿", false);
		tvQuestion = addUserNameView(llContainr2, "成功出题", false);
		tvSeriAnswer = addUserNameView(llContainr3, "问答排名", false);
		tvAllAnser = addUserNameView(llContainr3, "问答胜率", false);
		tvJoinStarwar = addUserNameView(llContainr3, "参与星战", false);
		tvVote = addUserNameView(llContainr3, "参与投票", false);
		tvStockTrade = addUserNameView(llContainr3, "星指数交易", true);
		// Called after every row exists, so the response can fill them all.
		loadData();
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
	
	@Override
	public void loadData() {
		SummerParameter summerParameter = Const.getPostParameters();
		summerParameter.put("userId", xUserId);
		summerParameter.putLog("足迹");
		// Request code 0 is the only code dealDatas handles.
		requestData(0, UserFootStepInfo.class, summerParameter, Server.SERVER + "user/home/footmark", true);
	}
	
	@Override
	protected void dealDatas(int requstCode, Object object) {
		switch (requstCode) {
			case 0:
				UserFootStepInfo userFootStepInfo = (UserFootStepInfo) object;
				injectDataToView(userFootStepInfo);
				break;
			default:
				break;
		}
	}
	
	private void injectDataToView(UserFootStepInfo userFootStepInfo) {
		// A null response leaves every row's value text unchanged.
		if (userFootStepInfo != null) {
			// Each value is spliced with its unit, e.g. a serial sign count of 5 shows "5" then
			// "天".
			STextUtils.setSpliceText(tvSeriCheck, "" + userFootStepInfo.getSerialSign(), "天");
			STextUtils.setSpliceText(tvAllCheck, "" + userFootStepInfo.getTotalSign(), "天");
			STextUtils.setSpliceText(tvTopic, "" + userFootStepInfo.getTopic(), "篇");
			STextUtils.setSpliceText(tvSubmit, "" + userFootStepInfo.getArticle(), "篇");
			STextUtils.setSpliceText(tvQuestion, "" + userFootStepInfo.getQuestion(), "题");
			int rank = userFootStepInfo.getQusRank();
			// A rank of -1 is shown as "--" instead of a number.
			STextUtils.setSpliceText(tvSeriAnswer, rank == -1 ? "--" : "" + rank);
			STextUtils.setSpliceText(tvAllAnser, "" + userFootStepInfo.getQusWinRate(), "%");
			STextUtils.setSpliceText(tvJoinStarwar, "" + userFootStepInfo.getBetEvent(), "场");
			STextUtils.setSpliceText(tvVote, "" + userFootStepInfo.getVote(), "场");
			STextUtils.setSpliceText(tvStockTrade, "" + userFootStepInfo.getStockTradeCount(), "次");
		}
	}
	
	/**
	 * Inflates one item with no parent, adds it to the group, sets its label and divider, and
	 * returns its content view for later filling.
	 */
	private TextView addUserNameView(LinearLayout avatarViewParent, String addName, boolean hideLine) {
		View inflate;
		inflate = LayoutInflater.from(context).inflate(R.layout.view_footstep_item, null);
		avatarViewParent.addView(inflate);
		TextView tvName = (TextView) inflate.findViewById(R.id.tv_name);
		tvName.setText(addName);
		TextView tvContent = (TextView) inflate.findViewById(R.id.tv_content);
		View line = inflate.findViewById(R.id.line);
		line.setVisibility(hideLine ? View.GONE : View.VISIBLE);
		return tvContent;
	}
	
	@Override
	public View getScrollableView() {
		return svContainer;
	}
}
