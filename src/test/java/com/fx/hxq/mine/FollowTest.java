/*
 * Covers the follow-related screens with a logged-in session. It checks the follows and fans
 * counts and lists, following users from the fans list and the recommended list, the user's own
 * topic list and saving an avatar pendant. followIn locates a user's row by the shown name and
 * taps that row's own follow button. Each follow check then reads the target user id from the
 * recorded request.
 */
package com.fx.hxq.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.fx.hxq.R;
import com.fx.hxq.common.type.HxqUser;
import com.fx.hxq.ui.mine.AttentionActivity;
import com.fx.hxq.ui.mine.HangingActivity;
import com.fx.hxq.ui.mine.MyTopicActivity;
import com.fx.hxq.ui.mine.RecommendActivity;

import org.junit.Test;

import java.util.Map;

/** Follows and fans, recommended users, my topics and the avatar pendant. */
public class FollowTest extends MineJobTest {

    /** Taps the follow button in the row of the user shown by name. */
    private void followIn(android.app.Activity activity, String name) {
        // The search starts at the name's text view, since the follow button sits beside it in the
        // row.
        View row = findText(activity.getWindow().getDecorView(), name);
        // Climbing until an ancestor contains a tv_follow stops at the smallest container with a
        // button, which is that user's row, so no other row's button is tapped.
        while (row.findViewById(R.id.tv_follow) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.tv_follow).performClick();
        settle();
    }

    @Test
    public void followsAndFansTabsShowTheirCountsAndLists() throws Exception {
        login();
        AttentionActivity attention = start(AttentionActivity.class);
        // Each tab title ends with its count in brackets: 2 follows and 12 fans.
        waitForText(attention, string(R.string.title_follow) + "(2)");
        waitForText(attention, string(R.string.title_fans) + "(12)");
        waitForText(attention, "Kai");
        // The expected text puts name, description and follow label on consecutive lines, which
        // ties the followed label to Leo's row.
        waitFor(() -> screenText(attention).contains("Leo\nFan of Lin\n已关注"));
        String screen = screenText(attention);
        assertTrue(screen, screen.contains("Leo\nFan of Lin\n已关注"));
        assertTrue(screen, screen.contains("Zoe"));
        assertTrue(screen, screen.contains("Ada"));
        followIn(attention, "Kai");
        Map<String, String> sent = request("user/socialRelation/attentionUser").params;
        assertEquals("2005", sent.get("attentionUserId"));
        // The follow request carries type "1" together with the target user id.
        assertEquals("1", sent.get("type"));
        // After the follow, Kai's row shows the followed label under the description.
        waitForText(attention, "Kai\nNew fan\n已关注");
    }

    @Test
    public void recommendedUsersCanBeFollowed() throws Exception {
        login();
        RecommendActivity recommend = start(RecommendActivity.class);
        waitForText(recommend, "Ivy");
        assertTrue(screenText(recommend).contains("Ray"));
        followIn(recommend, "Ray");
        assertEquals("2003", request("user/socialRelation/attentionUser").params.get("attentionUserId"));
        // Following from the recommended list likewise turns the row's label into the followed
        // one.
        waitFor(() -> screenText(recommend).contains("已关注"));
    }

    @Test
    public void myTopicsListMyPosts() throws Exception {
        login();
        MyTopicActivity topics = start(MyTopicActivity.class);
        waitForText(topics, "My second post");
        String screen = screenText(topics);
        assertTrue(screen, screen.contains("My first post"));
        assertTrue(screen, screen.contains("07-14"));
        // The topic list is fetched with a GET request, unlike the form posts checked elsewhere.
        assertEquals("GET", request("user/topic/myList").method);
    }

    @Test
    public void aPendantIsChosenAndSaved() throws Exception {
        login();
        HangingActivity hanging = start(HangingActivity.class);
        waitForText(hanging, "Wings");
        assertTrue(screenText(hanging).contains("永久"));
        clickText(hanging, "Wings");
        click(hanging, R.id.btn_save);
        // The chosen pendant's image path goes into the update request and afterwards into
        // HxqUser.USER_HANGING.
        assertTrue(request("user/home/updateUserInfo").params.get("hangingImg").endsWith("img/blue.png"));
        waitFor(() -> string(R.string.tip_save_success).equals(lastToast()));
        assertTrue(HxqUser.USER_HANGING.endsWith("img/blue.png"));
        assertTrue(hanging.isFinishing());
    }
}
