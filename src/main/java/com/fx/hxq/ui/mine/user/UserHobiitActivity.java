/*
 * Screen for editing a user's interest tags, built in code inside flContainer. The current tags
 * come from the launching intent. Recommended tags arrive from request 0 and are marked selected
 * when their name matches a current tag. Tapping a recommended tag adds a clone to the current
 * list, up to four. Deleting a current tag unselects recommended tags with the same name. Save
 * sends the ids as request 1, returns the current list to the caller and finishes.
 */
package com.fx.hxq.ui.mine.user;

import android.content.Intent;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.common.listener.OnReturnTagListener;
import com.fx.hxq.resp.BaseResp;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.base.BaseActivity;
import com.fx.hxq.ui.mine.bean.UserTagInfo;
import com.fx.hxq.ui.mine.user.view.TagGroup;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.Logs;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.utils.SViewUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
public class UserHobiitActivity extends BaseActivity {
	TagGroup recTagView, mineTagView;
	List<UserTagInfo> recTags;
	List<UserTagInfo> mineTags;
	TextView recContent;
	/**
	 * EMPTY_CONTENT fills the current-tag area while it is empty; FULL_TOAST is shown when a fifth
	 * tag is tapped.
	 */
	protected String EMPTY_CONTENT = "请在下方添加兴趣~", FULL_TOAST = "只能有4个爱好哦~";
	TextView tvMineTitle, tvRecTitle;

	@Override
	protected int setContentView() {
		return 0;
	}

	@Override
	protected int setTitleId() {
		return R.string.title_hobbit;
	}

	@Override
	protected void initData() {
		this.init();
		// The list may be null when no tags were passed; every later use checks for that.
		mineTags = (List<UserTagInfo>) JumpTo.getObject(this);

		ScrollView scrollView = new ScrollView(context);
		flContainer.addView(scrollView);
		LinearLayout llParent = new LinearLayout(context);
		llParent.setOrientation(LinearLayout.VERTICAL);
		llParent.setBackgroundColor(getResColor(R.color.grey_f1));
		scrollView.addView(llParent);

		tvMineTitle = addTitleView(llParent, "我的兴趣");
		mineTagView = addTagView(llParent);
		recContent = addContentView(llParent, EMPTY_CONTENT);
		// Starts hidden; setTags shows either the tag view or the placeholder text.
		mineTagView.setVisibility(View.GONE);
		setTags();

		tvRecTitle = addTitleView(llParent, "选择兴趣");
		recTagView = addTagView(llParent);
		// Stays empty until request 0 answers.
		recTags = new ArrayList<UserTagInfo>();
		recTagView.setTags(recTags);
		recTagView.addOnClickListener(onReturnObjectClickListener);
		mineTagView.setOnTagChangeListener(new TagGroup.OnTagChangeListener() {
			@Override
			public void onDelete(UserTagInfo tag) {
				if (recTags != null) {
					for (UserTagInfo ui : recTags) {
						// Matching is by name, not id, the same rule dealDatas uses to mark
						// selections.
						if (ui.getName().equals(tag.getName())) {
							ui.setSelected(false);
						}
					}
					recTagView.setTags(recTags);
					setTags();
				}
			}
		});
		// Called after the listeners are set, so the response renders into a wired-up recTagView.
		this.loadData();

		// 事件处理
		TextView tvRight = (TextView) findViewById(R.id.btn_right);
		tvRight.setVisibility(View.VISIBLE);
		tvRight.setText("保存");
		View.OnClickListener onClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				// The title is set to this text above, so the save request is sent before
				// finishing.
				if (tvMineTitle.getText().toString().equals("我的兴趣")) {
					String tagsIDs = parseToId();
					updateHobbit(tagsIDs);
				}
				// The caller gets the edited list right away, without waiting for the save
				// response.
				intent.putExtra(JumpTo.TYPE_OBJECT, (Serializable) mineTags);
				setResult(RESULT_OK, intent);
				finish();
			}
		};
		tvRight.setOnClickListener(onClickListener);
	}

	private String parseToId() {
		if (mineTags == null) {
			return "";
		} else {
			StringBuilder builder = new StringBuilder();
			int size = mineTags.size();
			// Joins ids with commas: ids 3 and 7 give "3,7"; an empty list gives "".
			for (int i = 0; i < size; i++) {
				builder.append(mineTags.get(i).getId() + "");
				if (i != size - 1) {
					builder.append(",");
				}
			}
			return builder.toString();
		}
	}

	private String parseToMark() {
		if (mineTags == null) {
			return "";
		} else {
			StringBuilder builder = new StringBuilder();
			int size = mineTags.size();
			// Same join over the names, separated by "、".
			for (int i = 0; i < size; i++) {
				builder.append(mineTags.get(i).getName());
				if (i != size - 1) {
					builder.append("、");
				}
			}
			return builder.toString();
		}
	}

	protected void init() {
	}

	private void setTags() {
		mineTagView.setTags(mineTags);
		Logs.i("mineTags:" + mineTags);
		// Null and empty both show the placeholder text instead of the tag view.
		if (mineTags != null && mineTags.size() > 0) {
			recContent.setVisibility(View.GONE);
			mineTagView.setVisibility(View.VISIBLE);
		} else {
			recContent.setVisibility(View.VISIBLE);
			mineTagView.setVisibility(View.GONE);
		}
	}

	// //////////////////////////////////////////////// 事件监听////////////////////////////////////////
	OnReturnTagListener onReturnObjectClickListener = new OnReturnTagListener() {
		@Override
		public boolean onClick(Object object) {
			// Returning false refuses the tap once four tags are chosen; otherwise it returns
			// true, even when cloning fails.
			if (mineTags != null && mineTags.size() == 4) {
				SUtils.makeToast(context, FULL_TOAST);
				return false;
			} else {
				UserTagInfo info = (UserTagInfo) object;
				try {
					// A clone lets the copy in the current list be deletable and unselected while
					// the tapped recommended entry keeps its own flags.
					UserTagInfo newInfo = (UserTagInfo) info.clone();
					newInfo.setDeletable(true);
					newInfo.setSelected(false);
					if (mineTags == null) {
						mineTags = new ArrayList<UserTagInfo>();
					}
					mineTags.add(newInfo);
					setTags();
				} catch (CloneNotSupportedException e) {
					e.printStackTrace();
				}
				return true;
			}
		}
	};

	// //////////////////////////////////////////////// 请求////////////////////////////////////////

	/**
	 * TagGroup加载布局创建
	 */
	private TagGroup addTagView(LinearLayout llParent) {
		TagGroup mineTagView = new TagGroup(context);
		int dip15 = SUtils.getDip(context, 15);
		mineTagView.setAddMoreRow();
		mineTagView.setPadding(dip15, 0, 0, 0);
		// With dip15 as 15dp, the view is at least 60dp tall even when it holds no tags.
		mineTagView.setMinimumHeight(dip15 * 4);
		mineTagView.setBackgroundColor(getResColor(R.color.white));
		mineTagView.setTextNormalColor(getResColor(R.color.grey_33));
		llParent.addView(mineTagView);
		return mineTagView;
	}

	/**
	 * 网络请求
	 */

	@Override
	protected void loadData() {
		SummerParameter parameter = Const.getPostParameters();
		parameter.putLog("兴趣标签");
		parameter.setShowVirtualData();
		// The last argument matches what the circle list passes; setShowVirtualData is set on the
		// parameters before the request.
		requestData(0, UserTagInfo.class, parameter, Server.SERVER + "user/home/getInterest", true);
	}

	protected List<UserTagInfo> getDatas(Object obj) {
		List<UserTagInfo> recTags = (List<UserTagInfo>) obj;
		return recTags;
	}

	/**
	 * 处理数据
	 */
	@Override
	protected void dealDatas(int requestCode, Object obj) {
		switch (requestCode) {
		case 0:
			recTags = getDatas(obj);
			// 标记已选择的标签
			if (mineTags != null) {
				int mineTagsCount = mineTags.size();
				int recTagsCount = recTags.size();
				// Every current tag is compared with every recommended tag: current [A] and
				// recommended [A, B] leave only A selected.
				for (int i = 0; i < mineTagsCount; i++) {
					for (int x = 0; x < recTagsCount; x++) {
						UserTagInfo mineInfo = mineTags.get(i);
						UserTagInfo recInfo = recTags.get(x);
						if (mineInfo.getName().equals(recInfo.getName())) {
							recInfo.setSelected(true);
						}
					}
				}
			}
			recTagView.setTags(recTags);
			break;
		case 1:
			SUtils.makeToast(context, "保存成功");
			// After a save, broadcasts "NOTIFY_NEWTASK".
			sendBroadcast(new Intent("NOTIFY_NEWTASK"));
			break;
		}
	}

	/**
	 * 标题栏设置
	 */
	private TextView addTitleView(ViewGroup llParent, String title) {
		TextView tvTitle = new TextView(context);
		llParent.addView(tvTitle);
		SViewUtils.setViewHeight(tvTitle, 36);
		tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		tvTitle.setPadding(SUtils.getDip(context, 15), 0, 0, 0);
		tvTitle.setGravity(Gravity.CENTER_VERTICAL);
		tvTitle.setTextColor(context.getResources().getColor(R.color.grey_66));
		tvTitle.setText(title);
		return tvTitle;
	}

	/**
	 * “我的爱好”内容设置
	 */
	private TextView addContentView(ViewGroup llParent, String title) {
		TextView tvTitle = new TextView(context);
		llParent.addView(tvTitle);
		SViewUtils.setViewHeight(tvTitle, 58);
		tvTitle.setBackgroundColor(getResColor(R.color.white));
		tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		tvTitle.setPadding(SUtils.getDip(context, 15), SUtils.getDip(context, 10), 0, 0);

		tvTitle.setTextColor(context.getResources().getColor(R.color.grey_99));
		tvTitle.setText(title);
		return tvTitle;
	}

	/**
	 * Posts the given comma-joined id string as "tags"; the result arrives in dealDatas as request
	 * 1, and the return value is always false.
	 */
	private boolean updateHobbit(String updateType) {// 保存用户兴趣
		SummerParameter parameter = Const.getPostParameters();
		parameter.put("tags", updateType);
		Logs.i("updateType:" + updateType);
		requestData(1, BaseResp.class, parameter, Server.SERVER + "user/home/updateInterest", true);
		return false;
	}
}
