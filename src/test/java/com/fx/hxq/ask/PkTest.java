/*
 * Tests the PK screens under Robolectric. The bet screen leads to the friend list, an invite goes
 * to the server, and the invitation screen accepts or rejects. The battle itself runs over the
 * socket, followed by the result screen. In the battle test the test acts as the game server: it
 * pushes JSON messages to the room topic, where the type field picks the event, and reads the SEND
 * frames that the app sends back to /app/quest destinations. Every assertion before the battle is
 * on intents, toasts, dialogs or request parameters.
 */
package com.fx.hxq.ask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fx.hxq.R;
import com.fx.hxq.standin.StandInServer;
import com.fx.hxq.standin.StandInSocket;
import com.fx.hxq.ui.ask.ArenaWaitRoomActivity;
import com.fx.hxq.ui.ask.FriendsActivity;
import com.fx.hxq.ui.ask.PkQuestionActivity;
import com.fx.hxq.ui.ask.PkReultActivity;
import com.fx.hxq.ui.ask.SelectBetActivity;
import com.fx.hxq.ui.ask.bean.LibraryInfo;
import com.fx.hxq.ui.ask.bean.RoomShortInfo;
import com.fx.hxq.ui.home.ShowPkInviteActivity;
import com.fx.hxq.ui.mine.account.LoginActivity;
import com.talrarel.helper.utils.JumpTo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;

/**
 * PK battles: the bet, the friend to invite, the invitation, the battle over the socket, the result.
 * Conscrypt stays off: as the first security provider it breaks the JDK's TLS, which the socket
 * stand-in (wss) and the app's STOMP client use.
 */
public class PkTest extends AskJob {

    /**
     * Topic of room 9001 built by room(): the app subscribes to it, and the test publishes the
     * game server's messages there.
     */
    private static final String ROOM_TOPIC = "/topic/quest/9001";

    /**
     * Invitation used by the invitation and battle tests: room 9001, opponent 2001, stake 50, and
     * the text the dialog shows.
     */
    private static RoomShortInfo room() {
        RoomShortInfo room = new RoomShortInfo();
        room.setRoomNo(9001);
        room.setBeInviter(2001);
        room.setBetValue(50);
        room.setContent("Leo challenges you on Lib One");
        return room;
    }

    @Test
    public void selectBetActivity() throws IOException {
        login();
        SelectBetActivity activity = start(SelectBetActivity.class, library(41, "Lib One"));
        // The stake list comes from the server; 50, 100 and 2000 are the stakes these tests tap or
        // read.
        show(activity, "Stake 100 points");
        String text = screenText(activity);
        assertTrue(text, text.contains("Stake 50 points"));
        assertTrue(text, text.contains("Win to get 90 points"));
        assertTrue(text, text.contains("My points: 1200"));

        // A bet above the balance stops at the recharge tip.
        clickText(activity, "Stake 2000 points");
        // The 2000 stake is above the 1200 shown, so the tip dialog opens and no screen starts.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(app).getNextStartedActivity());

        clickText(activity, "Stake 50 points");
        // A stake within the balance moves on to the friend list, carrying the stake 50 and
        // library 41.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(FriendsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(50, next.getIntExtra(JumpTo.TYPE_INT, 0));
        assertEquals(41L, ((LibraryInfo) next.getSerializableExtra(JumpTo.TYPE_OBJECT)).getId());
    }

    @Test
    public void selectBetSendsGuestToLogin() {
        SelectBetActivity activity = start(SelectBetActivity.class, library(41, "Lib One"));
        show(activity, "Stake 50 points");
        // Without login, the same tap goes to the login screen instead.
        clickText(activity, "Stake 50 points");
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void friendsActivity() throws IOException {
        login();
        // The library 41 and stake 50 given here must reappear in the invite request.
        FriendsActivity activity = start(FriendsActivity.class, library(41, "Lib One"), 50);
        show(activity, "Zoe");
        show(activity, "Ray");
        String text = screenText(activity);
        assertTrue(text, text.contains("Leo"));
        assertTrue(text, text.contains("Fan of Star Alpha"));
        assertTrue(text, text.contains("Ivy"));
        assertTrue(text, text.contains("Follow"));

        // Leo is friend 2001, the beInviter the invite must carry; the success toast appears only
        // after the server answers.
        clickInviteOf(activity, "Leo");
        StandInServer.Request invite = request("ws/qus/invite");
        assertEquals("2001", invite.params.get("beInviter"));
        assertEquals("41", invite.params.get("repoId"));
        assertEquals("50", invite.params.get("betValue"));
        waitFor(() -> "已邀请成功，请保持火星圈打开，等待好友应战！".equals(lastToast()));
    }

    /** Clicks the invite button of the friend's row. */
    private static void clickInviteOf(FriendsActivity activity, String name) {
        // Climbs from the name's text to the first ancestor containing tv_right, which is that
        // friend's row and not another's.
        View row = findText(activity.getWindow().getDecorView(), name);
        while (row.findViewById(R.id.tv_right) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.tv_right).performClick();
    }

    @Test
    public void askInviteDialog() throws IOException {
        login();
        ShowPkInviteActivity activity = start(ShowPkInviteActivity.class, room(), 1);
        Dialog dialog = latestDialog();
        // The dialog is shown at start, but its text arrives later, hence the wait for Leo.
        waitFor(() -> viewText(dialog.getWindow().getDecorView()).contains("Leo"));
        String text = viewText(dialog.getWindow().getDecorView());
        assertTrue(text, text.contains("Leo challenges you on Lib One"));
        assertTrue(text, text.contains("Stake: 50 points"));
        assertTrue(text, text.contains("Winner gets 90 points"));
        assertTrue(text, text.contains("Silver Fan"));

        // OK starts the battle with room 9001 and the int 1 this screen was given, and closes the
        // invitation screen.
        dialog.findViewById(R.id.tips_ok_tv).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(PkQuestionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(9001L, ((RoomShortInfo) next.getSerializableExtra(JumpTo.TYPE_OBJECT)).getRoomNo());
        assertEquals(1, next.getIntExtra(JumpTo.TYPE_INT, 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void askInviteDialogRejects() throws IOException {
        login();
        ShowPkInviteActivity activity = start(ShowPkInviteActivity.class, room(), 1);
        // Cancel reports the rejection with room number 9001, closes the screen and starts
        // nothing.
        ShadowDialog.getLatestDialog().findViewById(R.id.tips_cancel_tv).performClick();
        StandInServer.Request reject = request("ws/qus/invite/reject");
        assertEquals("9001", reject.params.get("roomNo"));
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** OK with too few points for the stake leaves the recharge tip up; the invitation's countdown no longer closes the screen. */
    @Test
    public void askInviteDialogAcceptedOutlivesItsCountdown() throws IOException {
        login();
        RoomShortInfo room = room();
        // A 2000 stake is more than the user's points, so OK must open the "积分不足" tip instead of
        // the battle.
        room.setBetValue(2000);
        ShowPkInviteActivity activity = start(ShowPkInviteActivity.class, room, 1);
        latestDialog().findViewById(R.id.tips_ok_tv).performClick();
        Dialog tip = latestDialog();
        assertTrue(viewText(tip.getWindow().getDecorView()).contains("积分不足"));

        // Advances the clock 61 seconds; the screen must stay open and the tip must remain.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertFalse(activity.isFinishing());
        assertTrue(tip.isShowing());
    }

    @Test
    public void arenaWaitRoomActivity() throws IOException {
        login();
        ArenaWaitRoomActivity activity = start(ArenaWaitRoomActivity.class);
        // The arena waiting room shows the logged-in user, Mia, with the rank Gold Fan.
        show(activity, "Gold Fan");
        assertTrue(screenText(activity).contains("Mia"));
    }

    @Test
    public void pkQuestionActivity() throws IOException {
        login();
        PkQuestionActivity activity = start(PkQuestionActivity.class, room(), 1);
        show(activity, "Winner gets 90 points");
        // Waiting for the subscription makes sure the app receives the messages that follow.
        waitFor(() -> socket.isSubscribed(ROOM_TOPIC));

        // The game server confirms the room; the app then reports that it entered (state 2).
        socket.send(ROOM_TOPIC, "{\"type\":0}");
        // sentTo polls, so the state frame is found even if the app sends it after the type 0
        // message is handled.
        JSONObject entered = JSON.parseObject(sentTo("/app/quest/state").body);
        assertEquals(2, entered.getIntValue("state"));
        assertEquals("9001", entered.getString("roomNo"));

        // Type 3 carries a question: id 601, with its four options as one comma-separated string.
        socket.send(ROOM_TOPIC, "{\"type\":3,\"data\":{\"id\":601,\"title\":\"Which year?\","
                + "\"answerOptions\":\"2001,2002,2003,2004\",\"authorName\":\"Quizzer\"}}");
        show(activity, "Which year?");
        show(activity, "Leo");
        assertTrue(screenText(activity).contains("出题者:Quizzer"));

        // A prop goes to the game server, whose answer clears the options it names.
        activity.findViewById(R.id.ll_erase).performClick();
        // The prop request names code N001 and question 601; the app clears nothing until the
        // reply.
        JSONObject prop = JSON.parseObject(sentTo("/app/quest/prop").body);
        assertEquals("N001", prop.getString("code"));
        assertEquals(601L, prop.getLongValue("qusId"));
        // Type 5 with code "0" is the prop reply for user 1001, telling the app to clear option
        // 2003; the balance line then reads 1150.
        socket.send(ROOM_TOPIC, "{\"type\":5,\"code\":\"0\",\"data\":{\"userId\":1001,\"clearOptions\":[\"2003\"]}}");
        waitFor(() -> !screenText(activity).contains("2003"));
        assertTrue(screenText(activity).contains("剩余积分: 1150"));

        clickText(activity, "2002");
        // The answer frame carries the chosen text, question 601 and room 9001.
        JSONObject answer = JSON.parseObject(sentTo("/app/quest/answer").body);
        assertEquals("2002", answer.getString("answer"));
        assertEquals(601L, answer.getLongValue("qusId"));
        assertEquals(9001L, answer.getLongValue("roomNo"));

        // Both players' scores come back; each goes to its own side.
        socket.send(ROOM_TOPIC, "{\"type\":2,\"data\":{\"userId\":1001,\"score\":20,\"corrected\":true}}");
        socket.send(ROOM_TOPIC, "{\"type\":2,\"data\":{\"userId\":2001,\"score\":10,\"corrected\":false}}");
        TextView mine = (TextView) activity.findViewById(R.id.tv_mine_score);
        TextView other = (TextView) activity.findViewById(R.id.tv_other_score);
        waitFor(() -> "20".contentEquals(mine.getText()) && "10".contentEquals(other.getText()));

        // Type 4 with state 3 ends the game, and the result screen opens with the room number as
        // its serNum.
        socket.send(ROOM_TOPIC, "{\"type\":4,\"data\":{\"state\":3}}");
        Intent result = nextStarted();
        assertEquals(PkReultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("9001", result.getStringExtra("serNum"));
    }

    /** Waits for the frame the app sent to the destination. */
    private StandInSocket.Frame sentTo(String destination) {
        // A one-element array lets the lambda store the frame. The loop keeps the last matching
        // SEND, so a destination sent to twice yields the newest frame.
        StandInSocket.Frame[] found = new StandInSocket.Frame[1];
        waitFor(() -> {
            for (StandInSocket.Frame frame : socket.received()) {
                if ("SEND".equals(frame.command) && destination.equals(frame.headers.get("destination"))) {
                    found[0] = frame;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void pkReultActivity() throws IOException {
        login();
        // Opened directly with the serNum the battle passes, an empty libraryId and style 1.
        Intent intent = new Intent(app, PkReultActivity.class).putExtra("serNum", "9001")
                .putExtra("libraryId", "").putExtra("style", 1);
        PkReultActivity activity = Robolectric.buildActivity(PkReultActivity.class, intent).setup().get();
        show(activity, "Lib One");
        String text = screenText(activity);
        assertTrue(text, text.contains("Leo"));
        assertTrue(text, text.contains("+15"));
        assertTrue(text, text.contains("135/200"));
        assertTrue(text, text.contains("90"));

        // Continue leads back to bet selection for library 41, although the libraryId extra was
        // empty.
        activity.findViewById(R.id.ll_continue).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SelectBetActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(41L, ((LibraryInfo) next.getSerializableExtra(JumpTo.TYPE_OBJECT)).getId());
    }
}
