/*
 * Shows a user's profile page and, for the viewer's own profile, lets them change the cover image.
 * init resolves which user to show, binds the header holder, sets up the photo helper and calls
 * loadData. The response to request 0 fills userDetailInfo, userBaseInfo and userHobbits, which
 * injectDataToView then draws. Request code 1 is shared by the cover update and the follow-text
 * toggle in dealDatas. Subclasses plug in through the empty hooks initUserFragmentPager,
 * returnName and onAlbumReturn.
 */
package com.fx.hxq.ui.mine.user;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fx.hxq.R;
import com.fx.hxq.common.type.HxqUser;
import com.fx.hxq.module.album.ViewBigPhotoActivity;
import com.fx.hxq.module.album.util.ImageItem;
import com.fx.hxq.resp.BaseResp;
import com.fx.hxq.server.CUtils;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.base.BaseNestedFragmentActivity;
import com.fx.hxq.ui.dialog.BottomListDialog;
import com.fx.hxq.ui.group.FollowHelper;
import com.fx.hxq.ui.helper.AvatarHangingHelper;
import com.fx.hxq.ui.helper.BaseUtils;
import com.fx.hxq.ui.mine.SelectPhotoHelper;
import com.fx.hxq.ui.mine.bean.UserBaseInfo;
import com.fx.hxq.ui.mine.bean.UserDetailInfo;
import com.fx.hxq.ui.mine.bean.UserTagInfo;
import com.fx.hxq.ui.mine.chat.IMHelper;
import com.fx.hxq.ui.mine.user.view.TagGroup;
import com.fx.hxq.ui.starwar.ReportActivity;
import com.fx.hxq.ui.web.VipIntroActivity;
import com.fx.hxq.view.BlueVipImageView;
import com.talrarel.helper.listener.OnResponseListener;
import com.talrarel.helper.listener.OnSimpleClickListener;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.Logs;
import com.talrarel.helper.utils.STextUtils;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.LoadingDialog;
import com.talrarel.helper.view.PagerSlidingTabStrip;
import com.talrarel.helper.view.ScrollableLayout;

import java.util.ArrayList;
import java.util.List;

public class UserDetailBaseActivity extends BaseNestedFragmentActivity implements View.OnClickListener {
	@Override
	@OnClick({R.id.ll_back, R.id.btn_share, R.id.btn_edit_profile, R.id.rl_pk_layout})
	public void onClick(View v) {
		// The avatar case is reached through setOnClickListener(this) in initUserView, since the
		// avatar id is not in the @OnClick list.
		switch (v.getId()) {
			case R.id.iv_user_avatar:
				if (userBaseInfo != null) {
					JumpTo.getInstance().commonJump(context, ViewBigPhotoActivity.class, userBaseInfo.getUserImg());
				}
				break;
			case R.id.ll_back:
				onBackClick();
				break;
			case R.id.btn_share:
				// Builds a two-entry bottom list: position 0 opens ReportActivity for this user
				// with extra value 10, and any other position just closes the dialog.
				final BottomListDialog selectTypeDialog = new BottomListDialog(context);
				String content = "举报";
				String[] titles = {content, "取消"};
				selectTypeDialog.setDatas(titles);
				selectTypeDialog.setStringType();
				selectTypeDialog.showTopContent(View.GONE);
				selectTypeDialog.showBottomContent(View.GONE);
				selectTypeDialog.show();
				selectTypeDialog.setListener(new OnSimpleClickListener() {
					@Override
					public void onClick(int position) {
						if (position == 0) {
							JumpTo.getInstance().commonJump(context, ReportActivity.class, "" + userID, 10);
							selectTypeDialog.cancelDialog();
						} else {
							selectTypeDialog.cancelDialog();
						}
					}
				});
				break;
			case R.id.btn_edit_profile:
				CUtils.onClick("user_edit_profile");
				JumpTo.getInstance().commonJump(context, UserInfoActivity.class, userDetailInfo);
				break;
			case R.id.rl_pk_layout:
				// The click is logged with the viewed user's id before chat is opened.
				CUtils.onClick("user_detail_chat", userID);
				openChatActivity();
				break;
		}
	}
	
	/**
	 * Request code compared against in onActivityResult to route album picks.
	 */
	public static final int ALBUM_PHOTO = 2001;
	@BindView(R.id.ll_bottom_layout)
	LinearLayout llBottomLayout;
	@BindView(R.id.rl_message_task_layout)
	LinearLayout rlMessageTaskLayout;
	@BindView(R.id.view_bottom_line)
	View viewBottomLine;
	@BindView(R.id.rl_pk_layout)
	LinearLayout rlPkLayout;
	@BindView(R.id.iv_follow_mark)
	ImageView ivFollowMark;
	@BindView(R.id.tv_community_task)
	TextView tvCommunityTask;
	/**
	 * Id of the profile being shown; set in init and reused for requests, reporting and chat.
	 */
	long userID;
	UserBaseInfo userBaseInfo;
	UserDetailInfo userDetailInfo;
	List<UserTagInfo> userHobbits;
	ViewHolder vh;
	SelectPhotoHelper selectPhotoHelper;
	/**
	 * Message code sent to myHandlder when a cover upload fails and matched in handleMsg.
	 */
	final int LOAD_IMG_ERROR = 0;
	
	@Override
	protected void loadData() {
		SummerParameter parameter = Const.getPostParameters();
		// Asks for the base, interest and affinity sections in a single call; dealDatas reads base
		// and interest from the result.
		parameter.put("type", "base,interest,affinity");
		parameter.put("userId", userID);
		parameter.putLog("用户详情");
		requestData(0, UserDetailInfo.class, parameter, Server.SERVER + "user/home/getUserInfoByParam", true);
	}
	
	@Override
	protected int setTitleId() {
		return R.string.user_page;
	}
	
	@Override
	protected void init() {
		// An id of 0 means none was passed, so the page falls back to the signed-in user's own
		// profile.
		userID = JumpTo.getLong(this);
		// The holder binds against containerView, so getContainerView must already have inflated
		// it.
		vh = new ViewHolder(containerView);
		if (userID == 0) {
			userID = HxqUser.USER_ID;
		}
		initUserView();
		initBroadcast("GETUSERINFO", "NOTIFY_ALBUM_LIKE", "NOTIFY_ALBUM_DELETE", "NOITFY_FABULOUS", "REFRESH_GROUP");
		
		selectPhotoHelper = new SelectPhotoHelper(context, new OnResponseListener() {
			@Override
			public void succeed(final String path) {
				uploadedPath = path;
				runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						updateUserInfo("bgImg", uploadedPath);
					}
				});
				
			}
			
			@Override
			public void failure() {
				myHandlder.sendEmptyMessage(LOAD_IMG_ERROR);
			}
		});
		// Only the owner can tap the cover: a VIP gets the photo picker, others are sent to the
		// VIP intro page.
		if (HxqUser.USER_ID == userID) {
			if (HxqUser.ISVIP)
				selectPhotoHelper.setTargetView(vh.ivUserCover, "user_cover_change");
			else {
				vh.ivUserCover.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						JumpTo.getInstance().commonJump(context, VipIntroActivity.class, "fmgxhdz");
					}
				});
			}
		}
		// Passes the 375 by 200 ratio to the photo helper.
		selectPhotoHelper.setAspectY(375, 200);
		// Visibility must be set before loadData, so the bottom bar and buttons are right before
		// data arrives.
		checkWhoIs();
		removeTitle();
		setLayoutFullscreen(true);
		loadData();
	}
	
	private void initUserView() {
		vh.tgMark.setNormalBackground(R.drawable.so_white77_45);
		vh.tgHobbit.setNormalBackground(R.drawable.so_white77_45);
		vh.ivUserAvatar.setOnClickListener(this);
	}
	
	@Override
	protected int setContentView() {
		return R.layout.activity_base_userdetail;
	}
	
	@Override
	public void handleMsg(int position, Object object) {
		super.handleMsg(position, object);
		switch (position) {
			case LOAD_IMG_ERROR:
				SUtils.makeToast(context, "上传图片失败，请重试！");
				break;
		}
	}
	
	/**
	 * Posts a single field update, here bgImg with the uploaded path, under request code 1; the
	 * return value is always false.
	 */
	private boolean updateUserInfo(String updateType, String updateValue) {
		SummerParameter summerParameter = Const.getPostParameters();
		summerParameter.put(updateType, updateValue);
		requestData(1, BaseResp.class, summerParameter, Server.SERVER + "user/home/updateUserInfo", true);
		return false;
	}
	
	private void checkWhoIs() {
		// Owner: edit button shown, bottom bar and share hidden. Any other user gets the reverse.
		if (userID == HxqUser.USER_ID) {
			showBtnEidt(View.VISIBLE);
			llBottomLayout.setVisibility(View.GONE);
			viewBottomLine.setVisibility(View.GONE);
			showBtnShare(View.GONE);
		} else {
			viewBottomLine.setVisibility(View.VISIBLE);
			llBottomLayout.setVisibility(View.VISIBLE);
			showBtnEidt(View.GONE);
			showBtnShare(View.VISIBLE);
		}
	}
	
	private void injectDataToView() {
		// The pager hook runs before the null check, so subclasses get it even when the base
		// section is missing.
		initUserFragmentPager(viewpager, pagerStrip, scrollableLayout);
		if (userBaseInfo != null) {
			AvatarHangingHelper.getInstance().setAvatarHangingWithAvatarSize(vh.ivUserAvatar, userBaseInfo.getUserImg(), userBaseInfo.getHangingImg(), 200);
			vh.ivUserAvatar.setFansGroup(userBaseInfo.isFansGroup());
			STextUtils.setNotEmptText(vh.tvUserName, userBaseInfo.getRealName());
			returnName(userBaseInfo.getRealName());
			String contestellation = userBaseInfo.getConstellation();
			// Builds the age line by splicing age and constellation, e.g. age 20 with no
			// constellation gives "20岁 " followed by an empty part.
			STextUtils.setSpliceText(vh.tvAge, userBaseInfo.getAge() + "岁 ", contestellation == null ? "" : contestellation);
			STextUtils.setNotEmptText(vh.tvSignature, userBaseInfo.getSign());
			// Sex 0 leaves the icon untouched; 2 shows the female icon and any other non-zero
			// value the male icon.
			if (userBaseInfo.getSex() != 0) {
				SUtils.setPicResource(vh.ivSex, userBaseInfo.getSex() == 2 ? R.drawable.icon_female : R.drawable.icon_male);
			}
			SUtils.setPicWithHolder(vh.ivUserCover, userBaseInfo.getBgImg(), 300, R.drawable.default_cover);
			String userTag = userBaseInfo.getTag();
			parseTag(userTag, vh.tgMark);
			int realtion = userBaseInfo.getRelation();
			// A new FollowHelper is made on every injection; its callback and the initial check
			// both drive setFollowView.
			followHelper = new FollowHelper(rlMessageTaskLayout, realtion, userID);
			followHelper.setListener(new FollowHelper.OnUserFollowedListener() {
				@Override
				public void onFollowed(boolean isFollowed, long userID) {
					setFollowView(isFollowed);
				}
			});
			
			setFollowView(followHelper.checkIsFollowed(realtion));
			
			int isVip = userBaseInfo.getHasMember();
			
			// Only a hasMember value of 1 shows the VIP icon and yellow name; everything else
			// hides it and uses black.
			if (isVip == 1) {
				vh.ivVip.setVisibility(View.VISIBLE);
				SUtils.setPicResource(vh.ivVip, R.drawable.xufeihuiyuan_icon);
				vh.tvUserName.setTextColor(getResColor(R.color.yellow_ff9));
			} else {
				vh.tvUserName.setTextColor(getResColor(R.color.black));
				vh.ivVip.setVisibility(View.GONE);
			}
		}
		// Runs even when the base section is null, so hobby tags still show.
		vh.tgHobbit.setTags(userHobbits);
	}
	
	FollowHelper followHelper;
	String uploadedPath;
	
	/**
	 * Empty hook; subclasses build their tab pager here.
	 */
	protected void initUserFragmentPager(ViewPager viewpager, PagerSlidingTabStrip pagerStrip, ScrollableLayout scrollableLayout) {
	}
	
	/**
	 * Empty hook receiving the user's real name once data is shown.
	 */
	protected void returnName(String realName) {
	}
	
	/**
	 * Followed hides the mark and shows "已关注"; not followed shows the mark and "关注".
	 */
	private void setFollowView(boolean followed) {
		if (followed) {
			ivFollowMark.setVisibility(View.GONE);
			tvCommunityTask.setText("已关注");
		} else {
			ivFollowMark.setVisibility(View.VISIBLE);
			tvCommunityTask.setText("关注");
		}
	}
	
	/**
	 * Splits the comma-separated tag string into tag items, e.g. "a,b" gives a and b. String.split
	 * drops trailing empties, so "a,b," also gives two, but ",a" gives an empty tag and a. An
	 * empty or null string clears the group.
	 */
	private void parseTag(String userTag, TagGroup tagMark) {
		if (!TextUtils.isEmpty(userTag)) {
			List<UserTagInfo> userTagInfos = new ArrayList<UserTagInfo>();
			if (!userTag.contains(",")) {
				UserTagInfo userTagInfo = new UserTagInfo();
				userTagInfo.setName(userTag);
				userTagInfos.add(userTagInfo);
			} else {
				String[] tags = userTag.split(",");
				for (String tag : tags) {
					UserTagInfo userTagInfo = new UserTagInfo();
					userTagInfo.setName(tag);
					userTagInfos.add(userTagInfo);
				}
			}
			tagMark.setTags(userTagInfos);
		} else {
			tagMark.setTags(new ArrayList<UserTagInfo>());
		}
		
	}
	
	View containerView;
	
	@Override
	public View getContainerView() {
		// Inflated with no parent and stored so init can bind the header holder to it.
		containerView = LayoutInflater.from(context).inflate(R.layout.activity_user_details, null);
		
		return containerView;
	}
	
	@Override
	protected void dealDatas(int requstCode, Object object) {
		final int NOT_LOVE_TO_FOLLOW = R.string.title_follow;
		// Loading is finished before branching, so every request code ends the loading state.
		finishLoad();
		switch (requstCode) {
			case 0:
				userDetailInfo = (UserDetailInfo) object;
				// userDetailInfo is assumed non-null here; base may be null and is checked before
				// fansGroup is read.
				userBaseInfo = userDetailInfo.getBase();
				userHobbits = userDetailInfo.getInterest();
				if (userBaseInfo != null) {
					fansGroup = userBaseInfo.isFansGroup();
				}
				injectDataToView();
				break;
			case 1:
				// Re-enables the follow layout and swaps the label between the follow and followed
				// strings.
				rlMessageTaskLayout.setEnabled(true);
				tvCommunityTask.setText(tvCommunityTask.getText().equals(R.string.title_follow) ? R.string.title_followed : NOT_LOVE_TO_FOLLOW);
				break;
			default:
				break;
		}
	}
	
	/**
	 * Copied from the base section on each load and left for subclasses to read.
	 */
	protected boolean fansGroup = false;
	
	private void openChatActivity() {
		// Chat continues only when BaseUtils.jumpToLogin returns false, and only once profile data
		// has loaded.
		if (!BaseUtils.jumpToLogin(context)) {
			if (userBaseInfo != null) {
				// The chat button stays disabled while a connection is pending and is re-enabled
				// on success, on failure, or right away if already connected.
				rlPkLayout.setEnabled(false);
				final IMHelper helper = IMHelper.getInstance();
				// Connects only when IM is neither connecting nor connected; otherwise the chat
				// screen opens at once.
				if (!helper.isConnecting() && !helper.isConnected()) {
					if (mLoadingDialog == null) {
						mLoadingDialog = new LoadingDialog(context);
					}
					mLoadingDialog.startLoading();
					helper.setConnectListener(new IMHelper.OnConnectListener() {
						@Override
						public void onConnectSuccess() {
							// Clearing the listener on both outcomes keeps later connects from
							// reopening this chat.
							helper.setConnectListener(null);
							rlPkLayout.setEnabled(true);
							mLoadingDialog.cancelLoading();
							IMHelper.getInstance().openIMUI(context, "" + userID, userBaseInfo.getRealName(), userBaseInfo
									.getUserImg());
						}
						
						@Override
						public void onConnectFail() {
							helper.setConnectListener(null);
							rlPkLayout.setEnabled(true);
							mLoadingDialog.cancelLoading();
							SUtils.makeToast(context, R.string.tip_data_exception);
						}
					});
					helper.connect();
				} else {
					rlPkLayout.setEnabled(true);
					IMHelper.getInstance().openIMUI(context, "" + userID, userBaseInfo.getRealName(), userBaseInfo
							.getUserImg());
				}
			}
		}
	}
	
	private LoadingDialog mLoadingDialog;
	
	@Override
	protected void dealErrors(int requstCode, String requestType, String errString, boolean requestCode) {
		super.dealErrors(requstCode, requestType, errString, requestCode);
		// Errors also end loading; for request 1 the follow layout is re-enabled so the user can
		// retry.
		finishLoad();
		switch (requstCode) {
			case 1:
				rlMessageTaskLayout.setEnabled(true);
				break;
			default:
				break;
		}
	}
	
	
	/**
	 * Header views bound by ButterKnife from containerView at construction.
	 */
	static class ViewHolder {
		@BindView(R.id.iv_user_cover)
		ImageView ivUserCover;
		@BindView(R.id.iv_user_avatar)
		BlueVipImageView ivUserAvatar;
		@BindView(R.id.tg_hobbit)
		TagGroup tgHobbit;
		@BindView(R.id.tg_mark)
		TagGroup tgMark;
		@BindView(R.id.tv_user_name)
		TextView tvUserName;
		@BindView(R.id.tv_age)
		TextView tvAge;
		@BindView(R.id.tv_signature)
		TextView tvSignature;
		@BindView(R.id.iv_sex)
		ImageView ivSex;
		@BindView(R.id.iv_vip)
		ImageView ivVip;
		
		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Logs.i("requstCode:" + resultCode + ",,," + requestCode);
		// Only successful results are handled. The photo helper sees every request code first,
		// then album picks go to onAlbumReturn only while curPosition is 1.
		if (resultCode == RESULT_OK) {
			selectPhotoHelper.handleRequestCode(requestCode, data);
			switch (requestCode) {
				case ALBUM_PHOTO:// 相册选择
					@SuppressWarnings("unchecked")
					List<ImageItem> imageItems = (ArrayList<ImageItem>) data.getSerializableExtra(JumpTo.TYPE_OBJECT);
					if (curPosition == 1) {
						onAlbumReturn(imageItems);
					}
					break;
				default:
					break;
			}
		}
	}
	
	/**
	 * Empty hook receiving the images chosen in the album.
	 */
	protected void onAlbumReturn(List<ImageItem> imageItems) {
		
	}
	
	int curPosition;
}
