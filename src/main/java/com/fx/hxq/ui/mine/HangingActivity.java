/*
 * Lets the user pick an avatar pendant and save it. On start it shows the current avatar with the
 * user's current pendant, puts a three-column grid in place, and fetches the user's pendants from
 * the server into the adapter. The adapter reports each pick through hangingChange, which updates
 * mHanging and redraws the preview. Save writes the pick to HxqUser and posts it to the user-info
 * endpoint. On success the screen shows a toast, returns RESULT_OK and closes; on an error the
 * save button works again.
 */
package com.fx.hxq.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fx.hxq.R;
import com.fx.hxq.common.type.HxqUser;
import com.fx.hxq.resp.BaseResp;
import com.fx.hxq.server.CUtils;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.base.BaseActivity;
import com.fx.hxq.ui.helper.AvatarHangingHelper;
import com.fx.hxq.ui.mine.adapter.HangingAdapter;
import com.fx.hxq.ui.mine.bean.HangingInfo;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.SRecycleView;

import java.util.List;

/**
 * 功能：编辑挂饰
 */
public class HangingActivity extends BaseActivity implements HangingAdapter.HangingChangeWatcher{
	private static final short REQUEST_MY_HANGING_LIST = 0;
	private static final short REQUEST_MODIFY_HANGING = 1;

	@BindView(R.id.btn_back) Button btnBack;
	@BindView(R.id.btn_save) Button btnSave;
	@BindView(R.id.sv_hanging) SRecycleView svHanging;
	@BindView(R.id.iv_avatar) ImageView ivAvatar;

	private HangingAdapter mAdapter;

	/**
	 * The pick waiting to be saved; it starts as the user's current pendant so that the preview
	 * and the adapter agree before any tap.
	 */
	private String mHanging; // 选中的挂饰地址

	private AvatarHangingHelper mHangingHelper;

	@Override
	protected int setTitleId() {
		return 0;
	}

	@Override
	protected int setContentView() {
		return R.layout.activity_hanging;
	}

	@Override
	protected void initData() {
		removeTitle();
		setLayoutFullscreen();
		setSRecyleViewForGrid(svHanging, 3);
		mHangingHelper = AvatarHangingHelper.getInstance();
		mHanging = HxqUser.USER_HANGING;
		changeAvatar();
		svHanging.setHintContent(R.string.tip_hanging_condition_tip);
		mAdapter = new HangingAdapter(context, this);
		svHanging.setAdapter(mAdapter);
		loadData();
	}

	@OnClick({ R.id.btn_save, R.id.btn_back })
	public void onClicked(View view) {
		switch (view.getId()) {
			case R.id.btn_save:
				CUtils.onClick("hanging_save", 0L);
				// Disabled to stop repeat submissions; it is re-enabled only by dealDatas on
				// success or by dealErrors on failure.
				btnSave.setEnabled(false);
				HxqUser.USER_HANGING = mHanging;
				modifyUserHanging(mHanging);
				break;

			case R.id.btn_back:
				this.finish();
				break;

			default:
				break;
		}
	}

	/**
	 * 修改用户挂饰
	 * @param hanging
	 */
	private void modifyUserHanging(String hanging) {
		SummerParameter parameter = Const.getPostParameters();
		parameter.put("hangingImg", hanging);
		requestData(REQUEST_MODIFY_HANGING, BaseResp.class, parameter, Server.UPDATE_USER_INFO, true);
	}

	@Override
	protected void loadData() {
		super.loadData();
		// The pendant list comes in one request, so a request for any page after the first just
		// ends the loading state.
		if (pageIndex > 0) {
			finishLoad();
		} else {
			SummerParameter params = Const.getPostParameters();
			params.putLog("我的挂饰列表");
			requestData(REQUEST_MY_HANGING_LIST, HangingInfo.class, params, Server.MY_HANGING_LIST, true);
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void dealDatas(int requestCode, Object obj) {
		switch (requestCode) {
			case REQUEST_MY_HANGING_LIST:
				// A result that is not a List is ignored, and the grid keeps whatever it showed
				// before.
				if (obj != null && obj instanceof List) {
					mAdapter.notifyDataChanged((List<HangingInfo>) obj);
				}
				break;

			case REQUEST_MODIFY_HANGING:
				btnSave.setEnabled(true);
				SUtils.makeToast(context, R.string.tip_save_success);
				setResult(RESULT_OK);
				this.finish();
				break;

			default:
				break;
		}
	}

	@Override
	protected void dealErrors(int requstCode, String requestType, String errString, boolean requestCode) {
		super.dealErrors(requstCode, requestType, errString, requestCode);
		btnSave.setEnabled(true);
	}

	private void changeAvatar() {
		// Draws the user's icon with the chosen pendant over it, using a 2dp size converted by
		// SUtils.getDip.
		mHangingHelper.setAvatarHanging(ivAvatar, HxqUser.USER_ICON, mHanging,
				SUtils.getDip(context, 2), -1);
	}

	@Override
	public void hangingChange(int position, HangingInfo bean) {
		mHanging = bean.getHangingImg();
		changeAvatar();
	}

	/**
	 * The adapter reads this through the watcher interface, so it follows the latest pick, not the
	 * saved value.
	 */
	@Override
	public String getCurrentHanging() {
		return mHanging;
	}
}
