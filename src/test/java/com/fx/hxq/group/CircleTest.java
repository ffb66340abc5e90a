/*
 * Covers a star's circle, both as CircleDetailActivity and as the circle tab of MainActivity,
 * against the test server. The tests read the header, topics and fans, then the empty and closed
 * cases. After that come the actions behind login: joining, the reward dialog, releasing a topic
 * and lighting the circle. The circle id picks the case from the server data. MainHelper's static
 * dialog flags are cleared after each test, so no test starts with them set.
 */
package com.fx.hxq.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.fx.hxq.R;
import com.fx.hxq.module.thirdpart.DialogShare;
import com.fx.hxq.standin.StandInServer;
import com.fx.hxq.ui.MainActivity;
import com.fx.hxq.ui.dialog.GroupRewardDialog;
import com.fx.hxq.ui.group.CircleDetailActivity;
import com.fx.hxq.ui.group.topic.ReleaseActivity;
import com.fx.hxq.ui.helper.MainHelper;
import com.fx.hxq.ui.mine.account.LoginActivity;
import com.talrarel.helper.utils.JumpTo;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

/** A star's circle: CircleDetailActivity and the circle tab of MainActivity. */
public class CircleTest extends GroupJobBase {

    @After
    public void closeMainDialogs() {
        MainHelper.isUpgradeDialogShowing = false;
        MainHelper.isADDialogShowing = false;
    }

    @Test
    public void circleDetailShowsHeaderTopicsAndFans() {
        CircleDetailActivity activity = start(CircleDetailActivity.class, 7L);
        // Fan rows join the fan count and the savings in one text, and numbers of a thousand or
        // more show with a comma.
        see(activity, "Lin Star", "NO.3", "2345", "加入圈子", "话题", "粉丝会", "Circle notice", "Circle event",
                "First topic text", "1,200", "Second topic text", "粉丝12 储蓄3,400", "Fan Two");
        assertEquals("7", server.last("xuser/quan/detail").params.get("xUserId"));
        assertEquals("7", server.last("fansGroup/list").params.get("xUserId"));
        ImageView avatar = activity.findViewById(R.id.iv_avatar);
        // The avatar image arrives after the texts, so it is waited for on its own.
        waitFor(() -> avatar.getDrawable() != null);
    }

    @Test
    public void circleTabOfMainShowsTheCircle() {
        // The circle tab has no star id of its own and asks for the detail with xUserId 0.
        MainActivity activity = start(MainActivity.class, MainActivity.TAB_CIRCLE);
        see(activity, "NO.1", "5000", "Tab topic one", "Tab topic two");
        assertEquals("0", server.last("xuser/quan/detail").params.get("xUserId"));
    }

    @Test
    public void circleWithoutTopicsShowsTheEmptyView() {
        // Circle 10 has no topics in the server data; the topic list is still requested with its
        // id.
        CircleDetailActivity activity = start(CircleDetailActivity.class, 10L);
        see(activity, "Lin Star", "暂无数据");
        assertEquals("10", server.last("user/topic/list").params.get("xUserId"));
    }

    @Test
    public void closedCircleShowsTheServersMessage() {
        CircleDetailActivity activity = start(CircleDetailActivity.class, 9L);
        see(activity, "This circle is closed");
        // The closed answer shows its message in the empty view, which must be visible.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.view_empty).getVisibility());
    }

    @Test
    public void joiningTheCircleSendsAttention() throws IOException {
        login();
        CircleDetailActivity activity = start(CircleDetailActivity.class, 7L);
        see(activity, "加入圈子");
        // Tapping the join text sends attention true for circle 7.
        activity.findViewById(R.id.tv_joined).performClick();
        StandInServer.Request sent = request("xuser/attention");
        assertEquals("true", sent.params.get("attention"));
        assertEquals("7", sent.params.get("xUserId"));
    }

    @Test
    public void guestTappingRewardGoesToLogin() {
        CircleDetailActivity activity = start(CircleDetailActivity.class, 7L);
        see(activity, "Lin Star");
        // A guest tapping the reward entry is sent to LoginActivity.
        activity.findViewById(R.id.ll_reward).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted());
    }

    @Test
    public void rewardIsReceivedThroughItsDialog() throws IOException {
        login();
        CircleDetailActivity activity = start(CircleDetailActivity.class, 7L);
        see(activity, "Lin Star");
        // For a logged-in user, the reward entry becomes visible only after loading, so the test
        // waits for it before tapping.
        waitFor(() -> activity.findViewById(R.id.ll_reward).getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.ll_reward).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof GroupRewardDialog);
        GroupRewardDialog dialog = (GroupRewardDialog) latestDialog();
        String prizes = dialogText();
        assertTrue(prizes, prizes.contains("Rose x5") && prizes.contains("Points x20"));
        dialog.findViewById(R.id.tv_receive).performClick();
        // Receiving sends reward 31, and the reward entry then hides.
        assertEquals("31", request("reward/activity/giving").params.get("rewardId"));
        waitFor(() -> activity.findViewById(R.id.ll_reward).getVisibility() == View.GONE);
    }

    @Test
    public void nonMemberIsAskedToJoinBeforeReleasing() throws IOException {
        login();
        CircleDetailActivity activity = start(CircleDetailActivity.class, 7L);
        see(activity, "Lin Star");
        // A user who has not joined circle 7 only gets the join prompt when releasing, and no
        // screen is started.
        activity.findViewById(R.id.btn_release).performClick();
        assertTrue(dialogText().contains("加入圈子后就能发布话题啦！"));
        assertNull(nextStarted());
    }

    @Test
    public void memberLightsTheCircleReleasesAndShares() throws IOException {
        login();
        // Circle 8 is one the user has joined. Lighting it sends its id, moves the count from 3 to
        // 4 and shows the +1 toast.
        CircleDetailActivity activity = start(CircleDetailActivity.class, 8L);
        see(activity, "Ko Star", "已点亮 3 次", "已守护12天", "应援");
        activity.findViewById(R.id.ll_light_click).performClick();
        assertEquals("8", request("xuser/light").params.get("xUserId"));
        see(activity, "已点亮 4 次");
        assertEquals("点亮次数+1", lastToast());

        activity.findViewById(R.id.btn_release).performClick();
        // Release opens ReleaseActivity with circle id 8 in TYPE_LONG.
        Intent release = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReleaseActivity.class.getName(), release.getComponent().getClassName());
        assertEquals(8L, release.getLongExtra(JumpTo.TYPE_LONG, 0));

        // Settling first makes the share dialog the latest dialog shown when the check runs.
        settle();
        activity.findViewById(R.id.iv_share).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogShare);
    }
}
