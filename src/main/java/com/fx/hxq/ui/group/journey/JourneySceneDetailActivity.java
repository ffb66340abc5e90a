/*
 * Detail screen for one journey scene post, reusing TopicDetActivity with journey-specific
 * settings. init sets the comment and like type codes, the server URL and the broadcast action.
 * initShare builds a share entry from the loaded topic. onShare runs JourneyShareHelper and closes
 * the screen when the helper's callback fires.
 */
package com.fx.hxq.ui.group.journey;

import com.fx.hxq.R;
import com.fx.hxq.common.type.ShareModule;
import com.fx.hxq.module.thirdpart.bean.ShareEntity;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.group.topic.TopicDetActivity;
import com.fx.hxq.ui.helper.JourneyShareHelper;
import com.talrarel.helper.listener.OnSimpleClickListener;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.STextUtils;

public class JourneySceneDetailActivity extends TopicDetActivity{
	String journeyName;

	@Override
	protected int setTitleId() {
		return R.string.title_journey_scene;
	}

	@Override
	protected void init() {
		COMMENT_TYPE = 8;
		LIKE_TYPE = 6;
		// Reads the journey name passed through JumpTo's string extra.
		journeyName = JumpTo.getString(this);
		mServerUrl = Server.STARCHASER_COURSE;
		BRODCOST = "REFRESH_JOURNEYSCENE_AFTER_FOLLOWED";
	}

	@Override
	public void onShare() {
		// Neither share path does anything until topicInfo is loaded.
		if (topicInfo != null) {
			JourneyShareHelper helper = new JourneyShareHelper(context,
					new OnSimpleClickListener() {

						@Override
						public void onClick(int postion) {
							// Any callback from the share helper closes this screen.
							finish();
						}
					});
			helper.onShare(topicInfo);
			setShareViewHelperShareEntify(helper.getShareEntity());
		}
	}

	@Override
	protected void initShare() {
		if (topicInfo != null) {
			// With realname A and title B, the title reads 【A】行程【B】现场记录.
			String title = STextUtils.spliceText("【", topicInfo.getxUserRealname(), "】行程【", topicInfo.getTitle(), "】现场记录");
			ShareEntity shareEntity = new ShareEntity().withTitle(title).withContent(
					STextUtils.spliceText("来自用户'", topicInfo.getUsername(),
							"'在火星圈的分享")).withUrl(ShareModule.JOURNEY_SCENE_DETAIL + topicInfo.getId());
			shareEntity.withIconUrl(topicInfo.getxUserImg());
			shareEntity.setContentId(""+topicInfo.getId());
			shareEntity.setReportType(9);
			setShareViewHelperShareEntify(shareEntity);
		}
	}

	final int REQUEST_DELETE = 100;
	@Override
	protected void dealDatas(int requestCode, Object obj) {
		super.dealDatas(requestCode, obj);
	}
}
