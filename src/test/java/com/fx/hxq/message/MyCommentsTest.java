/*
 * Checks the my-comments screen after a login. One test waits for rows from both tabs, taps two of
 * them, and checks that each opens its detail screen with the expected long id. The other test
 * climbs from a reply's text to its row and taps that row's delete button. It then confirms the
 * dialog and checks the ids sent, the success toast and that the reply has left the screen.
 */
package com.fx.hxq.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import com.fx.hxq.R;
import com.fx.hxq.ui.discover.IntelligenceDetailActivity;
import com.fx.hxq.ui.mine.mycomment.MyCommentsActivity;
import com.fx.hxq.ui.vote.VoteActivity;
import com.talrarel.helper.utils.JumpTo;

import org.junit.Test;

/** MyCommentsActivity (mine tab "my comments"): my comments and the replies to me; tap routes, delete. */
public class MyCommentsTest extends ScreenJob {

    @Test
    public void myCommentsShowsBothTabsAndRoutesAComment() throws Exception {
        login();
        MyCommentsActivity activity = start(MyCommentsActivity.class);
        see(activity, "Loved the show", "Tour dates out", "Star news", "Count me in", "@Ann", "Who goes to Shanghai?");
        see(activity, "回复 Mia: Me too", "Best song vote", "回复 Mia: Agreed");

        clickText(activity, "Tour dates out");
        // Each tap's id arrives as a long extra under TYPE_LONG; the default of 0 makes a missing
        // extra fail the check.
        assertEquals(501L, nextIntent(IntelligenceDetailActivity.class).getLongExtra(JumpTo.TYPE_LONG, 0));
        clickText(activity, "Best song vote");
        assertEquals(503L, nextIntent(VoteActivity.class).getLongExtra(JumpTo.TYPE_LONG, 0));
    }

    @Test
    public void deletingAReplyToMeSendsItsMessageAndDropsTheRow() throws Exception {
        login();
        MyCommentsActivity activity = start(MyCommentsActivity.class);
        see(activity, "回复 Mia: Agreed");
        View row = findText(activity.getWindow().getDecorView(), "回复 Mia: Agreed");
        // The delete button sits inside the row container ll_parent, not in the text view, so the
        // walk goes up parent by parent until it reaches that id.
        while (row.getId() != R.id.ll_parent) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.btn_delete).performClick();
        // settle lets the delete tap raise its dialog before confirmDialog looks for the dialog
        // shown last.
        settle();
        confirmDialog();
        assertEquals("60", request("message/comment/clear").params.get("msgId"));
        // One request carries both the message id and the comment id, read back from the last
        // recorded call of that path.
        assertEquals("910", server.last("message/comment/clear").params.get("commentId"));
        waitFor(() -> !screenText(activity).contains("回复 Mia: Agreed"));
        assertEquals("删除成功", lastToast());
        // Searching for the shorter text shows that no other row still holds that reply.
        assertFalse(screenText(activity).contains("Agreed"));
    }
}
