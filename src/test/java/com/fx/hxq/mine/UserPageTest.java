/*
 * Covers user pages as seen by a logged-in user. UserDetailActivity loads a user by the long id it
 * is started with and picks its layout from the answer. Following is a request that flips the
 * button label, and a fan club's id sends the page on to FansGroupActivity. The album viewer is
 * started with a list of ImageItem and sends likes by photo id.
 */
package com.fx.hxq.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.module.album.util.ImageItem;
import com.fx.hxq.ui.starwar.ReportActivity;
import com.fx.hxq.ui.mine.user.FansGroupActivity;
import com.fx.hxq.ui.mine.user.UserDetailActivity;
import com.fx.hxq.ui.mine.user.UserInfoActivity;
import com.fx.hxq.ui.mine.user.ViewAlbumPhotoActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Map;

/** A user's page with its tabs and follow button, a fan club's page, and the album photo viewer. */
public class UserPageTest extends MineJobTest {

    @Test
    public void userPageShowsTheUserAndTabsAndFollows() throws Exception {
        login();
        // 2001 is another user in the server data, and the header joins age and name on one line.
        UserDetailActivity page = start(UserDetailActivity.class, 2001L);
        waitForText(page, "25岁 Leo");
        waitForText(page, "Ko Star");
        String screen = screenText(page);
        assertTrue(screen, screen.contains("Fan of Lin"));
        assertTrue(screen, screen.contains("Quiz"));
        assertTrue(screen, screen.contains("Travel"));
        // The four tab titles appear in this order.
        assertTrue(screen, screen.contains("圈子\n相册\n话题\n足迹"));
        assertTrue(screen, screen.contains("Lin Star"));
        waitForText(page, "Leo's second post");
        // The album tab asks for the viewed user's photos, not the logged-in user's.
        assertEquals("2001", request("user/home/album/list").params.get("userId"));

        click(page, R.id.rl_message_task_layout);
        Map<String, String> sent = request("user/socialRelation/attentionUser").params;
        assertEquals("2001", sent.get("attentionUserId"));
        // type 1 is the follow action, and the label turns to '已关注' once the server answers.
        assertEquals("1", sent.get("type"));
        waitFor(() -> "已关注".contentEquals(((TextView) page.findViewById(R.id.tv_community_task)).getText()));
    }

    @Test
    public void myOwnPageOffersEditingTheProfile() throws Exception {
        login();
        // 1001 is the logged-in user, so the page hides its bottom bar and offers profile editing.
        UserDetailActivity page = start(UserDetailActivity.class, 1001L);
        waitForText(page, "Hello there");
        assertEquals(View.GONE, page.findViewById(R.id.ll_bottom_layout).getVisibility());
        click(page, R.id.btn_edit_profile);
        assertEquals(UserInfoActivity.class.getName(), nextStarted());
    }

    @Test
    public void fanClubUsersOpenTheirFanClubPage() throws Exception {
        login();
        UserDetailActivity page = start(UserDetailActivity.class, 3001L);
        // The server answers 3001 as a fan club, so the page closes itself and starts
        // FansGroupActivity.
        request("user/home/getUserInfoByParam");
        waitFor(page::isFinishing);
        FansGroupActivity club = next(FansGroupActivity.class);
        waitForText(club, "Lin Fan Club");
        waitForText(club, "Zoe");
        String screen = screenText(club);
        assertTrue(screen, screen.contains("储蓄\n话题\n活动\n相册"));
        assertTrue(screen, screen.contains("5200积分"));
        // Members are listed with their points on the line below their names.
        assertTrue(screen, screen.contains("Leo\n3000积分"));

        clickText(club, "活动");
        waitForText(club, "活动时间 11-14 至 11-21");
    }

    @Test
    public void pointsAreSavedIntoTheFanClub() throws Exception {
        login();
        FansGroupActivity club = start(FansGroupActivity.class, 3001L);
        waitForText(club, "5200积分");
        click(club, R.id.btn_saving);
        // Picking an amount in the dialog and sending it posts the club's id and the points.
        clickInDialog("100积分");
        latestDialog().findViewById(R.id.btn_send).performClick();
        Map<String, String> sent = request("fansGroup/support").params;
        assertEquals("3001", sent.get("userId"));
        assertEquals("100", sent.get("point"));
        waitFor(() -> "储蓄成功".equals(lastToast()));
    }

    @Test
    public void albumPhotoIsLikedAndReported() throws Exception {
        login();
        ArrayList<ImageItem> photos = new ArrayList<>();
        for (long id : new long[]{801, 802}) {
            ImageItem item = new ImageItem();
            item.setId(id);
            item.setImg(server.host() + "img/red.png");
            // Only photo 801 has likes, 12, so one like must raise the count to 13.
            item.setBepraiseCounts(id == 801 ? 12 : 0);
            photos.add(item);
        }
        ViewAlbumPhotoActivity viewer = start(ViewAlbumPhotoActivity.class, photos, false, 0);
        // The count shown is photo 801's, so the viewer opens on the first item.
        waitForText(viewer, "12人点赞");
        clickText(viewer, "点赞");
        Map<String, String> sent = request("user/like").params;
        assertEquals("801", sent.get("thirdId"));
        assertEquals("true", sent.get("likeFlag"));
        waitForText(viewer, "13人点赞");
        assertTrue(screenText(viewer).contains("已赞"));
        // A NOTIFY_ALBUM_LIKE broadcast goes out as well.
        assertNotNull(lastBroadcast("NOTIFY_ALBUM_LIKE"));

        click(viewer, R.id.btn_share);
        // Report sits in the share dialog and opens ReportActivity.
        clickInDialog("举报");
        assertEquals(ReportActivity.class.getName(), nextStarted());
    }
}
