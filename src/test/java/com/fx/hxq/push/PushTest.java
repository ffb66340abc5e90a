/*
 * Exercises the app's push handling by sending the application the broadcasts JPush delivers, as
 * its receivers would get them. An opened notification carries a sourceType and a sourceValue in
 * its extra JSON. The tests check which screen that starts, the extras it carries, and any
 * broadcast sent instead. tapNotification clears the queue of started activities before each
 * broadcast, so the intent it returns belongs to that tap alone, or is null when nothing started.
 * Custom messages go through sendMessage and are then read back from the push message list, and
 * launch turns a returned intent into a running activity.
 */
package com.fx.hxq.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.fx.hxq.JobTest;
import com.fx.hxq.R;
import com.fx.hxq.common.type.ShareModule;
import com.fx.hxq.ui.MainActivity;
import com.fx.hxq.ui.ask.AskActivity;
import com.fx.hxq.ui.ask.bean.RoomShortInfo;
import com.fx.hxq.ui.discover.IntelligenceDetailActivity;
import com.fx.hxq.ui.discover.SubjectDetailActivity;
import com.fx.hxq.ui.discover.movement.MovementDetailActivity;
import com.fx.hxq.ui.fun.GuessDetailActivity;
import com.fx.hxq.ui.fun.rank.RankDetailActivity;
import com.fx.hxq.ui.group.CircleDetailActivity;
import com.fx.hxq.ui.group.NoticeDetActivity;
import com.fx.hxq.ui.group.journey.JourneyDetailActivity;
import com.fx.hxq.ui.helper.BaseUtils;
import com.fx.hxq.ui.mine.message.MessagePushMsgActivity;
import com.fx.hxq.ui.mine.message.MessageType;
import com.fx.hxq.ui.mine.recharge.RechargeActivity;
import com.fx.hxq.ui.news.PhotoNewsActivity;
import com.fx.hxq.ui.vote.VoteActivity;
import com.fx.hxq.ui.web.MineStockActivity;
import com.fx.hxq.ui.web.ShoppingMallDescActivity;
import com.fx.hxq.ui.web.WebActivity;
import com.talrarel.helper.utils.JumpTo;

import org.junit.Test;

import cn.jpush.android.api.JPushInterface;

/** The push receivers, sent the broadcasts JPush delivers, as the manifest registers them. */
public class PushTest extends JobTest {

    @Test
    public void tappedNotificationOpensTheScreenOfItsSourceType() {
        // Each row pairs a sourceType with the activity it must open. The web, shop, recharge and
        // PK types lead elsewhere and are covered by the tests below.
        Object[][] routes = {{1, CircleDetailActivity.class}, {2, GuessDetailActivity.class},
                {3, IntelligenceDetailActivity.class}, {4, RankDetailActivity.class}, {5, VoteActivity.class},
                {9, AskActivity.class}, {11, JourneyDetailActivity.class}, {12, SubjectDetailActivity.class},
                {13, MovementDetailActivity.class}, {20, PhotoNewsActivity.class}, {21, NoticeDetActivity.class}};
        for (Object[] route : routes) {
            // The value is padded with spaces, so every route must trim it: " 42 " has to arrive
            // as the string "42" and as the long 42.
            Intent opened = tapNotification(route[0] + "", " 42 ");
            assertEquals("type " + route[0], ((Class<?>) route[1]).getName(), opened.getComponent().getClassName());
            assertEquals("42", opened.getStringExtra(JumpTo.TYPE_STRING));
            assertEquals(42L, opened.getLongExtra(JumpTo.TYPE_LONG, 0));
        }
        // A type that is not a number falls back to the main screen.
        assertEquals(MainActivity.class.getName(), tapNotification("abc", "42").getComponent().getClassName());
    }

    @Test
    public void webNotificationsOpenTheirPage() {
        String page = server.host() + "h5/share.html";
        Intent opened = tapNotification("14", page);
        // Type 14 carries a page address rather than an id, so no long extra may be set; the web
        // view must then load exactly that address.
        assertFalse(opened.hasExtra(JumpTo.TYPE_LONG));
        WebActivity web = launch(opened);
        assertEquals(page, shadowOf((android.webkit.WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());

        // Type 18 with an empty value still passes the share module's index-stock key as its
        // string extra.
        assertEquals(ShareModule.INDEX_STOCK, tapNotification("18", "").getStringExtra(JumpTo.TYPE_STRING));
        assertEquals(MineStockActivity.class.getName(), tapNotification("19", "").getComponent().getClassName());
    }

    @Test
    public void shopAndRechargeNotificationsSendGuestsToTheMineTab() throws Exception {
        for (String type : new String[]{"6", "8", "10"}) {
            Intent opened = tapNotification(type, "42");
            assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
            // Index 3 selects the fourth tab of the main screen. The same index is also broadcast
            // under JUMPT_FRAGMENT, and launching the intent must end with the third content
            // container visible.
            assertEquals(3, opened.getIntExtra(JumpTo.TYPE_INT, 0));
        }
        assertEquals(3, lastBroadcast("JUMPT_FRAGMENT").getIntExtra(JumpTo.TYPE_INT, 0));
        MainActivity main = launch(tapNotification("6", "42"));
        waitFor(() -> main.findViewById(R.id.home_content3).getVisibility() == View.VISIBLE);

        // After login, types 6 and 10 open the shop and recharge screens instead of the main
        // screen.
        login();
        assertEquals(ShoppingMallDescActivity.class.getName(), tapNotification("6", "42").getComponent().getClassName());
        assertEquals(RechargeActivity.class.getName(), tapNotification("10", "42").getComponent().getClassName());
    }

    @Test
    public void pkInviteBecomesItsBroadcastUnlessAPkIsGoingOn() {
        String room = "{\"type\":15,\"roomNo\":88,\"beInviter\":1002,\"betValue\":200}";
        // A PK invite starts no screen, so the returned intent is null; the invite becomes a
        // RESPONSE_FROM_INVITER broadcast carrying the room info, with the alert text as its
        // content.
        assertNull(tapNotification("15", room, "Lin invites you"));
        Intent invite = lastBroadcast("RESPONSE_FROM_INVITER");
        RoomShortInfo info = (RoomShortInfo) invite.getSerializableExtra(JumpTo.TYPE_OBJECT);
        assertEquals(200, info.getBetValue());
        assertEquals("Lin invites you", info.getContent());
        // Type 15 gives 2 in the int extra and type 16 gives 1. Room 88 comes as a string under
        // the long key.
        assertEquals(2, invite.getIntExtra(JumpTo.TYPE_INT, 0));
        assertEquals("88", invite.getStringExtra(JumpTo.TYPE_LONG));

        // Only the type inside the room JSON changes, from ":15" to ":16"; the room stays the
        // same.
        tapNotification("16", room.replace(":15", ":16"), "again");
        assertEquals(1, lastBroadcast("RESPONSE_FROM_INVITER").getIntExtra(JumpTo.TYPE_INT, 0));

        // With the PK state saved as on, the invite must be dropped. Earlier broadcasts are
        // cleared first so an old one cannot fail the null check, and the state is switched off
        // again at the end.
        BaseUtils.savePkState(app, true);
        shadowOf(app).clearBroadcastIntents();
        tapNotification("15", room, "during a PK");
        assertNull(lastBroadcast("RESPONSE_FROM_INVITER"));
        BaseUtils.savePkState(app, false);
    }

    @Test
    public void customMessagesAreStoredAndListed() {
        sendMessage("Vote opens", "The city vote starts now", "{\"sourceType\":\"5\",\"sourceValue\":\"91\"}");
        sendMessage("Tour news", "Two more cities", "{\"sourceType\":\"3\",\"sourceValue\":\"501\"}");
        // A message with an empty title must not be listed.
        sendMessage("", "no title is dropped", "{}");
        MessagePushMsgActivity list = start(MessagePushMsgActivity.class, "推送", MessageType.MSG_PUSH.type);
        // Waits for the last message sent, then checks the first message and confirms that the
        // untitled one is absent.
        waitForText(list, "Two more cities");
        String shown = screenText(list);
        assertTrue(shown, shown.contains("Vote opens") && shown.contains("The city vote starts now"));
        assertFalse(shown.contains("no title is dropped"));
    }

    private Intent tapNotification(String type, String value) {
        return tapNotification(type, value, "alert");
    }

    /** The broadcast JPush sends when the user taps a notification; returns the screen started. */
    private Intent tapNotification(String type, String value, String alert) {
        // Clearing first makes getNextStartedActivity return what this tap started, not an
        // activity left over from an earlier call.
        shadowOf(app).clearNextStartedActivities();
        Intent intent = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED);
        intent.putExtra(JPushInterface.EXTRA_ALERT, alert);
        // The value goes through JSON.toJSONString so it is quoted and escaped as a JSON string:
        // 42 becomes "42", and the PK room JSON arrives as a string that holds JSON.
        intent.putExtra(JPushInterface.EXTRA_EXTRA,
                "{\"sourceType\":\"" + type + "\",\"sourceValue\":" + com.alibaba.fastjson.JSON.toJSONString(value) + "}");
        app.sendBroadcast(intent);
        settle();
        return shadowOf(app).getNextStartedActivity();
    }

    private void sendMessage(String title, String message, String extra) {
        Intent intent = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED);
        intent.putExtra(JPushInterface.EXTRA_TITLE, title);
        intent.putExtra(JPushInterface.EXTRA_MESSAGE, message);
        intent.putExtra(JPushInterface.EXTRA_EXTRA, extra);
        app.sendBroadcast(intent);
        settle();
    }

    @SuppressWarnings("unchecked")
    private <T extends android.app.Activity> T launch(Intent intent) {
        try {
            // The activity class is looked up from the intent's component name. A missing class
            // becomes an AssertionError, so the test fails instead of erroring.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return org.robolectric.Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
