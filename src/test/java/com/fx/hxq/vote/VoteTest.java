/*
 * Exercises the vote screen and the vote list using votes 9201 and 9202. Vote 9201 has several
 * options, points per vote and vote cards; vote 9202 is free, allows a single vote and is open to
 * members only. Tests choose options by their text and press the vote controls. They then check
 * the parameters of user/vote/voting and of the rank request, or check that no vote was sent.
 * Expected percentages are truncated, not rounded: 200 of 300 votes shows 66% and 100 of 300 shows
 * 33%.
 */
package com.fx.hxq.vote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fx.hxq.fun.FunJob;
import com.fx.hxq.R;
import com.fx.hxq.ui.mine.account.LoginActivity;
import com.fx.hxq.ui.vote.VoteActivity;
import com.fx.hxq.ui.vote.VoteListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** A vote: options, continuous votes, vote cards, comments and the contribution rank; the vote list. */
public class VoteTest extends FunJob {

    @Test
    public void voteActivity() throws Exception {
        login();
        VoteActivity activity = start(VoteActivity.class, 9201L);
        see(activity, "Best stage");
        see(activity, "B is better");
        String text = screenText(activity);
        assertTrue(text, text.contains("Stage A\n200票 (66%)"));
        assertTrue(text, text.contains("Stage B\n100票 (33%)"));
        assertTrue(text, text.contains("每票10积分"));

        // Both options, ten times each: 2 x 10 x 10 points.
        clickText(activity, "Stage A");
        clickText(activity, "Stage B");
        // Continuous voting opens a dialog, and btn_two picks the count later sent as
        // continueVoteCount 10.
        activity.findViewById(R.id.btn_continuous).performClick();
        settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_two).performClick();
        assertEquals("200积分投票", ((TextView) activity.findViewById(R.id.btn_vote)).getText().toString());
        // The two vote cards held take 2 x 10 points off.
        waitFor(() -> activity.findViewById(R.id.btn_use_card).getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.btn_use_card).performClick();
        assertEquals("180积分投票", ((TextView) activity.findViewById(R.id.btn_vote)).getText().toString());

        activity.findViewById(R.id.btn_vote).performClick();
        java.util.Map<String, String> vote = request("user/vote/voting").params;
        // Both chosen options go out as one comma-joined list, A's id before B's.
        assertEquals("92011,92012", vote.get("optionIds"));
        assertEquals("10", vote.get("continueVoteCount"));
        assertEquals("true", vote.get("useCard"));
        // The reward toast comes after the vote response, so the test polls for it. String.valueOf
        // turns a null toast into "null", so endsWith cannot throw.
        waitFor(() -> String.valueOf(lastToast()).endsWith("+20"));

        // The contribution rank tab.
        clickText(activity, "贡献榜");
        // The rank tab loads user/vote/rank for this vote and lists each user's votes.
        see(activity, "ID1003:票数30");
        assertEquals("9201", server.last("user/vote/rank").params.get("voteId"));
    }

    @Test
    public void aVoteTheServerRefusesShowsItsMessage() throws Exception {
        login();
        VoteActivity activity = start(VoteActivity.class, 9201L);
        see(activity, "Stage B");
        // Voting needs a choice first.
        activity.findViewById(R.id.btn_vote).performClick();
        // With no option chosen, pressing vote only shows the tip toast and sends no request.
        assertEquals(activity.getString(R.string.tip_select), lastToast());
        assertNull(server.last("user/vote/voting"));

        clickText(activity, "Stage B");
        activity.findViewById(R.id.btn_vote).performClick();
        request("user/vote/voting");
        // The server's refusal text comes back to the user as a toast.
        waitFor(() -> "Voting closed".equals(lastToast()));
    }

    @Test
    public void voteCardDialog() throws Exception {
        login();
        VoteActivity activity = start(VoteActivity.class, 9201L);
        see(activity, "Best stage");
        activity.findViewById(R.id.tv_my_card).performClick();
        // Polls until the latest dialog exists and also holds the ticket count view.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_ticket_num) != null);
        Dialog cards = latestDialog();
        // Only the card that is held counts.
        assertTrue(((TextView) cards.findViewById(R.id.tv_ticket_num)).getText().toString().endsWith("2"));
    }

    @Test
    public void singleVoteAndItsGates() throws Exception {
        VoteActivity guest = start(VoteActivity.class, 9202L);
        see(guest, "Birthday wall");
        String text = screenText(guest);
        // Single-vote progress: 150 of 200 votes gives 75%.
        assertTrue(text, text.contains("75%"));
        assertTrue(text, text.contains("票数：150/200"));
        assertTrue(text, text.contains("已投3票"));
        assertTrue(text, text.contains("免费投票，限投1票"));
        guest.findViewById(R.id.btn_vote).performClick();
        // A guest's vote opens login.
        assertEquals(LoginActivity.class.getName(), nextStarted());

        // A vote for members only sends a user who is none to the membership page.
        login();
        VoteActivity activity = start(VoteActivity.class, 9202L);
        see(activity, "Birthday wall");
        activity.findViewById(R.id.btn_vote).performClick();
        // A logged-in user who is not a member is sent to the membership page, matched by class
        // name.
        assertEquals("com.fx.hxq.ui.web.VipIntroActivity", nextStarted());
        settle();
        // settle runs before the check, so a vote sent late would still be caught.
        assertNull(server.last("user/vote/voting"));
    }

    @Test
    public void voteListActivity() {
        VoteListActivity activity = start(VoteListActivity.class);
        see(activity, "Birthday wall");
        String text = screenText(activity);
        assertTrue(text, text.contains("Best stage"));
        assertTrue(text, text.contains("42人参加"));
        assertTrue(text, text.contains("进行中"));
        assertTrue(text, text.contains("已结束"));
        clickText(activity, "Birthday wall");
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(VoteActivity.class.getName(), next.getComponent().getClassName());
        // Opening a list row passes the vote id 9202 as a long extra.
        assertEquals(9202L, next.getLongExtra("TYPE_LONG", 0));
    }
}
