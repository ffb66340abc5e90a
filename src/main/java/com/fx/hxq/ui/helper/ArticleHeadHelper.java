/*
 * Fills an article header with an avatar, an author or source name, a publish time and a channel
 * label. Both constructors look up the same four views, one from a given view and one from the
 * activity's layout, and setInfo then binds them. A zero userId switches to a source line with no
 * avatar, and the channel label is made clickable only when its text is non-empty.
 */
package com.fx.hxq.ui.helper;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.ui.mine.user.UserDetailActivity;
import com.fx.hxq.ui.news.SingleChannelActivity;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.STextUtils;
import com.talrarel.helper.utils.SUtils;

/**
 * 头部的帮助类
 */
public class ArticleHeadHelper {

	private Context mContext;
	private ImageView ivAvatar;
	private TextView tvName;
	private TextView tvDate;
	private TextView tvDesc;

	/**
	 * 实例化view使用
	 * @param cx
	 * @param view
     */
	public ArticleHeadHelper(Context cx , View view){
		mContext = cx;
		ivAvatar = (ImageView) SUtils.findView(view,R.id.iv_avatar);
		tvName = (TextView) SUtils.findView(view, R.id.tv_name);
		tvDate = (TextView) SUtils.findView(view, R.id.tv_date);
		tvDesc = (TextView) SUtils.findView(view, R.id.tv_desc);
	}

	/**
	 * activty有该id才可以用的
	 * @param activity
     */
	public ArticleHeadHelper(Activity activity) {
		mContext = activity;
		ivAvatar = (ImageView) SUtils.findView(activity, R.id.iv_avatar);
		tvName = (TextView) SUtils.findView(activity, R.id.tv_name);
		tvDate = (TextView) SUtils.findView(activity, R.id.tv_date);
		tvDesc = (TextView) SUtils.findView(activity, R.id.tv_desc);
	}

	/**
	 * 设置头部基本属性
	 *
	 * @param userId
	 * @param avatar
	 * @param name
	 * @param date
	 * @param channelId
     */
	public void setInfo(final long userId, String avatar, String hanging, String name, long date, String from, String desc, final int channelId) {
		// userId 0 marks content with no user: the avatar is hidden and the name shows the
		// label_from prefix followed by from.
		if (userId == 0) {
			ivAvatar.setVisibility(View.GONE);

			String pre = mContext.getString(R.string.label_from);
			SpannableString str = new SpannableString(pre + from);
			// Only the prefix, characters 0 to pre.length() - 1, gets the grey span, so a
			// 3-character prefix colours indices 0 to 2; the next line also sets the whole text to
			// the same grey.
			str.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.grey_99)), 0, pre.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			tvName.setText(str);
			tvName.setTextColor(mContext.getResources().getColor(R.color.grey_99));
			// Removes a user-detail listener left by an earlier setInfo call on this helper.
			tvName.setOnClickListener(null);
		} else {
			ivAvatar.setVisibility(View.VISIBLE);

			AvatarHangingHelper.getInstance().setAvatarHanging(ivAvatar, avatar, hanging);

			tvName.setText(name);
			// One listener is shared by the avatar and the name, and both open the user's detail
			// screen with userId.
			View.OnClickListener listener = new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					JumpTo.getInstance().commonJump(mContext, UserDetailActivity.class,  userId);
				}
			};
			ivAvatar.setOnClickListener(listener);
			tvName.setOnClickListener(listener);
		}
		tvDate.setText(SUtils.parseSceneTime(date));
		tvDesc.setText(desc);
		// An empty desc leaves the label without a click action, so a tap opens nothing; otherwise
		// a tap opens the channel for channelId.
		if (STextUtils.isEmpty(desc)) {
			tvDesc.setOnClickListener(null);
		} else {
			tvDesc.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					JumpTo.getInstance().commonJump(mContext, SingleChannelActivity.class, channelId);
				}
			});
		}

	}
}
