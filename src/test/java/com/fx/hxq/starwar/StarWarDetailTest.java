/*
 * Drives the star-war detail screen through three tests: the fetched detail and live updates
 * pushed over a socket topic, the guest-to-login gate and the rule that a prop needs a vote first,
 * and the points dialog with its tribute rank. Each test starts the activity with an event id and
 * waits on a known text before reading the screen. It then checks the parameters of the request
 * the screen sent to the recording server. supportButton finds a side's button by its position
 * among the clickable children of the vote container, so the tests do not depend on the buttons'
 * view ids.
 */
package com.fx.hxq.starwar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.fun.FunJob;
import com.fx.hxq.ui.mine.account.LoginActivity;
import com.fx.hxq.ui.starwar.StarWarDetailActivity;
import com.talrarel.helper.recycle.ScollViewRefreshLayout;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** A star war's detail: both sides, comments, the live bets and comments over the socket, votes and props. */
public class StarWarDetailTest extends FunJob {

    /**
     * Socket topic for event 9301. The test waits for the screen to subscribe before it sends
     * anything, so the screen is listening when the pushes arrive.
     */
    private static final String TOPIC = "/topic/event/9301";

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void starWarDetailActivity() {
        StarWarDetailActivity activity = start(StarWarDetailActivity.class, 9301L);
        see(activity, "Red or blue?");
        see(activity, "Blue wins");
        String text = screenText(activity);
        assertTrue(text, text.contains("3人"));
        assertTrue(text, text.contains("Red all the way"));
        assertEquals("9301", server.last("guess/detail").params.get("eventId"));
        // The danmaku is closed, and the comments are scrolled to.
        activity.findViewById(R.id.iv_danmaku).performClick();
        ScollViewRefreshLayout scroll = activity.findViewById(R.id.sv_parent);
        // The offset is 150 dp converted to pixels with the screen density, so it moves the same
        // distance at any density; the Config qualifiers fix the screen at 360 by 640 dp.
        scroll.getScrollView().scrollTo(0, (int) (150 * activity.getResources().getDisplayMetrics().density));

        // The game server tells of new bets ...
        waitFor(() -> socket.isSubscribed(TOPIC));
        // The bet push carries the counts 8 and 5 for the two sides, and the two see calls after
        // it read them back from the screen.
        socket.send(TOPIC, "{\"code\":\"0\",\"datas\":{\"betInfo\":{\"eventId\":9301,\"voteType\":1,"
                + "\"trueBetUserCounts\":8,\"falseBetUserCounts\":5,\"trueBetSum\":800,\"falseBetSum\":500}}}");
        see(activity, "8人");
        see(activity, "5人");
        // ... and of a new comment, which comes first.
        socket.send(TOPIC, "{\"code\":\"0\",\"datas\":{\"comment\":{\"id\":9319,\"eventId\":9301,"
                + "\"userId\":1009,\"realname\":\"Eve\",\"content\":\"Live from the stage\"}}}");
        see(activity, "Live from the stage");
        text = screenText(activity);
        // The pushed comment must come before the fetched one in the screen text, which shows it
        // was put at the top of the list rather than at the end.
        assertTrue(text, text.indexOf("Live from the stage") < text.indexOf("Red all the way"));
    }

    @Test
    public void supportASideThenUseAProp() throws Exception {
        StarWarDetailActivity guest = start(StarWarDetailActivity.class, 9301L);
        see(guest, "Red or blue?");
        supportButton(guest, 0).performClick();
        // A guest's tap on a side opens login and sends no bet.
        assertEquals(LoginActivity.class.getName(), nextStarted());

        login();
        StarWarDetailActivity activity = start(StarWarDetailActivity.class, 9301L);
        see(activity, "Red or blue?");
        // A prop needs a vote first.
        activity.findViewById(R.id.ll_more).performClick();
        // With no vote yet, tapping the prop entry only shows the hint toast.
        assertEquals(activity.getString(R.string.hint_prop_unvote), lastToast());

        supportButton(activity, 0).performClick();
        Map<String, String> vote = request("guess/bet").params;
        assertEquals("true", vote.get("betResult"));
        // A support tap sends a bet of value 0 for the red side (betResult true), and the side's
        // count label then reads "4人".
        assertEquals("0", vote.get("betValue"));
        assertEquals("9301", vote.get("eventId"));
        see(activity, "4人");

        activity.findViewById(R.id.ll_more).performClick();
        settle();
        Dialog props = latestDialog();
        clickText(props.getWindow().getDecorView(), "100积分");
        // Choosing the 100-point item turns the send button into "使用" before it is tapped; the use
        // request then names prop X009 and the event.
        assertEquals("使用", ((TextView) props.findViewById(R.id.btn_send)).getText().toString());
        props.findViewById(R.id.btn_send).performClick();
        Map<String, String> use = request("guess/prop/use").params;
        assertEquals("X009", use.get("code"));
        assertEquals("9301", use.get("eventId"));
    }

    @Test
    public void votingDialog() throws Exception {
        login();
        StarWarDetailActivity activity = start(StarWarDetailActivity.class, 9302L);
        see(activity, "Points for the duet");
        supportButton(activity, 0).performClick();
        settle();
        Dialog voting = latestDialog();
        // A support tap on event 9302 opens a points dialog that shows the red side's title.
        assertTrue(dialogText(), dialogText().contains("红方: Red duet"));
        clickText(voting.getWindow().getDecorView(), "500积分");
        voting.findViewById(R.id.btn_send).performClick();
        Map<String, String> bet = request("guess/bet").params;
        assertEquals("500", bet.get("betValue"));
        assertEquals("true", bet.get("betResult"));
        // 500 on the red side's 2,000 points.
        waitFor(() -> dialogText().contains("红方优势扩大25%"));
        assertTrue(dialogText(), dialogText().contains("Mia砸了500积分支持红方!"));

        // Points wars rank their supporters.
        clickText(activity, activity.getString(R.string.rank_tribute));
        // The tribute tab fetches the supporter rank for 9302, and the screen then shows the red
        // side's list with a contribution of 1500.
        assertEquals("9302", request("guess/bet/sort").params.get("eventId"));
        see(activity, "红方贡献榜");
        see(activity, "贡献: 1500");
    }

    /** The support buttons of the two sides, left (red) first. */
    private static View supportButton(StarWarDetailActivity activity, int index) {
        ViewGroup container = activity.findViewById(R.id.rl_vote_container);
        int found = 0;
        for (int i = 0; i < container.getChildCount(); i++) {
            // found++ is a post-increment, so the comparison sees the count before this button.
            // With index 1, the first clickable child compares 0 == 1 and fails, and the second
            // compares 1 == 1 and is returned. Children without click listeners are skipped and do
            // not advance the count.
            if (container.getChildAt(i).hasOnClickListeners() && found++ == index) {
                return container.getChildAt(i);
            }
        }
        // Reached when the container has fewer than index + 1 clickable children; the test then
        // fails and names the index it asked for.
        throw new AssertionError("no support button " + index);
    }
}
