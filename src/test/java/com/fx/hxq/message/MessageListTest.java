/*
 * Drives the message centre screen after a login. One test waits for rows from both the system and
 * the comment tabs, then taps a comment row and checks that the topic detail screen opens with the
 * topic id. The other test confirms the clear dialog, then checks the category it sends and that
 * the tab's rows disappear.
 */
package com.fx.hxq.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.fx.hxq.R;
import com.fx.hxq.ui.mine.MessageListActivity;
import com.fx.hxq.ui.group.topic.TopicDetActivity;
import com.talrarel.helper.utils.JumpTo;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;

/** MessageListActivity (mine tab "message centre"): the system and comment message tabs and clearing. */
public class MessageListTest extends ScreenJob {

    @Test
    public void messageListShowsSystemAndCommentMessagesAndRoutesAComment() throws Exception {
        login();
        MessageListActivity activity = start(MessageListActivity.class);
        // The expected time uses the JVM's default zone and the row's MM-dd HH:mm pattern, so the
        // text still matches on machines in other zones.
        String time = new SimpleDateFormat("MM-dd HH:mm").format(new Date(1700000000000L));
        see(activity, "Your star war opened", "星战", time, "A vote has ended", "投票");
        see(activity, "Nice topic", "Ann", "评论了您发的话题", "Good news", "评论了您发的情报");

        clickText(activity, "Nice topic");
        // nextIntent consumes the started intent, so a later check reads only what a later tap
        // starts.
        Intent intent = nextIntent(TopicDetActivity.class);
        assertEquals("401", intent.getStringExtra(JumpTo.TYPE_STRING));
    }

    @Test
    public void clearingEmptiesTheShownTab() throws Exception {
        login();
        MessageListActivity activity = start(MessageListActivity.class);
        see(activity, "Your star war opened");
        click(activity, R.id.btn_right);
        confirmDialog();
        // The clear request carries the category as a string parameter, here "1" for the tab on
        // screen.
        assertEquals("1", request("message/clear").params.get("category"));
        waitFor(() -> !screenText(activity).contains("Your star war opened"));
        // The second system row must be gone as well, which shows the whole tab was emptied and
        // not only one row.
        assertFalse(screenText(activity).contains("A vote has ended"));
    }
}
