/*
 * Robolectric tests of the message centre screens, each logged in first. storePush writes a push
 * into the local database through CommonService before a screen starts, so MessageCenterActivity
 * and MessagePushMsgActivity list it alongside the server's categories. Taps are checked through
 * the intents they start.
 */
package com.fx.hxq.message;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.fx.hxq.ui.mine.FeedbackReplyActivity;
import com.fx.hxq.ui.mine.message.MessageCategoryActivity;
import com.fx.hxq.ui.mine.message.MessageCenterActivity;
import com.fx.hxq.ui.mine.message.MessagePushMsgActivity;
import com.fx.hxq.ui.web.WebActivity;
import com.talrarel.helper.bean.PushMsgBean;
import com.talrarel.helper.db.CommonService;
import com.talrarel.helper.utils.JumpTo;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * MessageCenterActivity (ResourceData's message centre): the categories of the server and the
 * latest stored push; a category opens MessageCategoryActivity, the push entry
 * MessagePushMsgActivity, and their notices route to the detail screens.
 */
public class MessageCenterTest extends ScreenJob {

    /**
     * Only time, title, content and extra are set; extra is the JSON that decides where a push
     * leads when tapped.
     */
    private void storePush(long time, String title, String content, String extra) {
        PushMsgBean bean = new PushMsgBean();
        bean.setTime(time);
        bean.setTitle(title);
        bean.setContent(content);
        bean.setExtra(extra);
        new CommonService(app).insertPushMsg(bean);
    }

    @Test
    public void messageCenterListsCategoriesAndOpensOne() throws Exception {
        login();
        storePush(1700000500000L, "Hi", "New photos are up", "{\"sourceType\":14,\"sourceValue\":\"http://a.b/c\"}");
        MessageCenterActivity activity = start(MessageCenterActivity.class);
        // The expected time is formatted from 1700000000000L, not from the stored push's time,
        // with SimpleDateFormat in the JVM's default zone.
        String time = new SimpleDateFormat("MM-dd HH:mm").format(new Date(1700000000000L));
        see(activity, "Star wars", "Your star war opened", time, "Mars Ada", "Welcome aboard",
                "通知", "New photos are up");

        clickText(activity, "Star wars");
        Intent intent = nextIntent(MessageCategoryActivity.class);
        assertEquals("Star wars", intent.getStringExtra(JumpTo.TYPE_STRING));
        // The category number 2 passed here is the one the category screen later sends as
        // itemCategory.
        assertEquals(2, intent.getIntExtra(JumpTo.TYPE_INT, 0));
    }

    @Test
    public void messageCategoryListsNoticesAndRoutesOne() throws Exception {
        login();
        // Started with the same title and number the centre passes for this category.
        MessageCategoryActivity activity = start(MessageCategoryActivity.class, "Star wars", 2);
        see(activity, "Star wars", "We replied to your feedback", "Feedback reply", "Points arrived");
        assertEquals("2", request("message/system/item").params.get("itemCategory"));

        clickText(activity, "View");
        // The notice's "View" link opens FeedbackReplyActivity with id 55.
        assertEquals(55L, nextIntent(FeedbackReplyActivity.class).getLongExtra(JumpTo.TYPE_LONG, 0));
    }

    @Test
    public void pushMessagesListStoredPushesAndRoutesOne() throws Exception {
        login();
        // Two pushes with different extras; tapping the one with sourceType 14 opens WebActivity
        // with its sourceValue as the address.
        storePush(1700000000000L, "Hi", "New photos are up", "{\"sourceType\":14,\"sourceValue\":\"http://a.b/c\"}");
        storePush(1700000500000L, "Hey", "Vote closes soon", "{\"sourceType\":5,\"sourceValue\":\"77\"}");
        MessagePushMsgActivity activity = start(MessagePushMsgActivity.class, "通知", 7);
        see(activity, "New photos are up", "Hi", "Vote closes soon", "Hey");

        clickText(activity, "New photos are up");
        assertEquals("http://a.b/c", nextIntent(WebActivity.class).getStringExtra(JumpTo.TYPE_STRING));
    }
}
