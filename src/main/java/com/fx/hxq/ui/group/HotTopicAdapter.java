/*
 * Shows the hot-topic feed by extending the shared topic list adapter and changing only some of
 * its hooks. Avatar taps open the poster's profile. The time line also names the source group and
 * opens that group when tapped. The delete button is hidden. Sharing uses one of two paths chosen
 * by topic type, and a tap on an item opens a detail screen chosen by type. Every handler reads
 * from the adapter's shared `items` list and `context` held by the parent.
 */
package com.fx.hxq.ui.group;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.common.type.ShareModule;
import com.fx.hxq.server.CUtils;
import com.fx.hxq.ui.group.bean.TopicInfo;
import com.fx.hxq.ui.group.journey.JourneySceneDetailActivity;
import com.fx.hxq.ui.group.topic.TopicDetActivity;
import com.fx.hxq.ui.group.topic.TopicFragmentAdapter;
import com.fx.hxq.ui.helper.BaseUtils;
import com.fx.hxq.ui.helper.JourneyShareHelper;
import com.fx.hxq.ui.mine.util.BoxUtil;
import com.talrarel.helper.listener.OnSimpleClickListener;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.STextUtils;

public class HotTopicAdapter extends TopicFragmentAdapter {

    public HotTopicAdapter(Context context) {
        super(context);
    }

    public HotTopicAdapter(Context context, ViewGroup headerView) {
        super(context, headerView);
    }

    /**
     * Lets the parent bind the row first, then sets the avatar listener. Because setting a click
     * listener replaces any earlier one, this tap action is the one that stays on the view. The
     * tap logs an analytics event with the poster's id, then opens that user's page; the
     * fans-group flag is passed along to pick how the page opens.
     */
    @Override
    public void bindContentView(RecyclerView.ViewHolder holder, int position) {
        super.bindContentView(holder, position);
        final ViewHolder hd = (ViewHolder) holder;
        final TopicInfo topicInfo = (TopicInfo) items.get(position);
        hd.ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CUtils.onClick("GroupHP_Avatar", topicInfo.getUserId());
                BaseUtils.jumpToUser(context, topicInfo.isFansGroup(), topicInfo.getUserId());
            }
        });
    }

    /**
     * Puts the group name after the time, colors it, and makes the whole line a link to that
     * group.
     */
    @Override
    protected void setTimeView(TextView tvTime, String timeContent, final TopicInfo groupInfo) {
        tvTime.setText("" + timeContent);
        String content = STextUtils.spliceText(timeContent, "来自", groupInfo.getxUserRealname(), "圈子");
        // The span starts at timeContent.length() + 2, which counts on the joined text being the
        // time followed by the two-character prefix. For a 5-character time, the color runs from
        // index 7 to the end, covering the group name and the suffix.
        STextUtils.setSpannableView(content, tvTime, timeContent.length() + 2, (content).length(), getResourceColor(R.color.red_d4));
        tvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logs the group-link tap and opens the group page using the topic's xUserId, not
                // the poster's userId.
                CUtils.onClick("GroupHP_GroupLink", groupInfo.getxUserId());
                JumpTo.getInstance().commonJump(context, CircleDetailActivity.class, groupInfo.getxUserId());
            }
        });
    }

    /**
     * Hot topics never show a delete action, whoever posted them.
     */
    @Override
    protected void hideDelete(TextView btnDelete) {
        btnDelete.setVisibility(View.GONE);
    }

    @Override
    protected void onShare(TopicInfo topicInfo) {
        int type = topicInfo.getType();
        // Only type 1 goes through JourneyShareHelper. Its callback drops this topic from the list
        // and redraws the whole list.
        if (type == 1) {
            JourneyShareHelper helper = new JourneyShareHelper(context, new OnSimpleClickListener() {
                @Override
                public void onClick(int position) {
                    items.remove(topicInfo);
                    notifyDataSetChanged();
                }
            });
            helper.onShare(topicInfo);
        } else
            BoxUtil.showShare(context, "" + topicInfo.getId(), String.format("%s在【%s】圈子发布了一条话题，快来围观吧！", topicInfo.getUsername(), topicInfo.getxUserRealname()), topicInfo.getContent(), ShareModule.TOPIC + topicInfo.getId(), topicInfo.getxUserImg());
    }

    /**
     * Type 0 opens the topic detail screen. Any other type, 1 included, opens the journey scene
     * screen. Both get the topic id and the list position.
     */
    @Override
    protected void jumpTo(TopicInfo topicInfo, int position) {
        JumpTo.getInstance().commonJump(context, topicInfo.getType() == 0 ? TopicDetActivity.class : JourneySceneDetailActivity.class, topicInfo.getId(), position);
    }
}
