/*
 * Robolectric tests of ChatActivity on top of RongIM's test hooks. loginAndReceive logs in, waits
 * for the chat connection, has user 2001 send a text, and waits until that user's info is cached.
 * openChatFromMessageCenter then taps the conversation in MessageCenterActivity and builds
 * ChatActivity from the VIEW intent it starts. The tests check what the chat shows and what RongIM
 * holds for the private conversation with 2001.
 */
package com.fx.hxq.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.ui.mine.chat.ChatActivity;
import com.fx.hxq.ui.mine.chat.IMHelper;
import com.fx.hxq.ui.mine.message.MessageCenterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/**
 * ChatActivity through the RongIM stand-in: the message centre's chat tab lists the conversation
 * of a user who wrote, a tap opens it (rong:// URI), it shows the messages and sends text and
 * emoji; blocking the other side drops their messages.
 */
public class ChatTest extends ScreenJob {

    @Before
    @After
    public void resetChat() {
        // Resetting both before and after every test keeps one test's messages and connection from
        // reaching another.
        RongIM.resetForTests();
    }

    /** Logs in (which connects the chat with the token of the server) and lets user 2001 write. */
    private void loginAndReceive(String text) throws Exception {
        login();
        // The incoming message is sent only after the connection made by login is up.
        waitFor(() -> IMHelper.getInstance().isConnected());
        RongIM.receive(Conversation.ConversationType.PRIVATE, "2001", TextMessage.obtain(text));
        // The sender's info has to be requested and cached so the conversation can be listed under
        // that user's name.
        request("getSimpleUserInfo");
        waitFor(() -> RongUserInfoManager.getInstance().getUserInfo("2001") != null);
    }

    private ChatActivity openChatFromMessageCenter() {
        MessageCenterActivity center = start(MessageCenterActivity.class);
        clickText(center, "Bob");
        // Takes the very next started intent without filtering, so tapping "Bob" must be the first
        // screen start; its URI names target 2001.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        Uri uri = intent.getData();
        assertEquals("2001", uri.getQueryParameter("targetId"));
        return Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
    }

    private static List<Message> conversation() {
        return RongIM.getMessages(Conversation.ConversationType.PRIVATE, "2001");
    }

    private static EditText findInput(View root) {
        // Depth-first search that returns the first EditText in the tree, or null when there is
        // none.
        if (root instanceof EditText) {
            return (EditText) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                EditText found = findInput(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void chatShowsTheConversationAndSendsText() throws Exception {
        loginAndReceive("Hello Mia");
        ChatActivity chat = openChatFromMessageCenter();
        see(chat, "Bob", "Hello Mia");

        findInput(chat.getWindow().getDecorView()).setText("See you at eight");
        // The label is given as a Unicode escape; clicking it sends the typed text, after which
        // the conversation holds the received message and the sent one.
        clickText(chat, "\u53D1\u9001");
        see(chat, "See you at eight");
        List<Message> messages = conversation();
        assertEquals(2, messages.size());
        // Index 1 is the message just sent, so it must be outgoing with sender id 1001.
        assertEquals(Message.MessageDirection.SEND, messages.get(1).getMessageDirection());
        assertEquals("1001", messages.get(1).getSenderUserId());
    }

    @Test
    public void emojiTabPutsAnEmojiInTheInput() throws Exception {
        loginAndReceive("Hello Mia");
        ChatActivity chat = openChatFromMessageCenter();
        EditText input = findInput(chat.getWindow().getDecorView());
        // Clicking this escaped label opens the emoji pages that firstEmoji searches; tapping a
        // key must put text into the input, and sending it adds a second message.
        clickText(chat, "\u263A");
        View emoji = firstEmoji(chat.getWindow().getDecorView(), input);
        emoji.performClick();
        assertTrue(input.getText().length() > 0);
        clickText(chat, "\u53D1\u9001");
        waitFor(() -> conversation().size() == 2);
    }

    /** The first key of the emoji pages (a text view with a tap listener, not the input or a button). */
    private static View firstEmoji(View root, EditText input) {
        // Buttons and the input are excluded because both are TextViews too, and requiring a click
        // listener and some text leaves the emoji keys; the search is depth-first and returns the
        // first match.
        if (root instanceof TextView && root != input && !(root instanceof android.widget.Button)
                && root.hasOnClickListeners() && ((TextView) root).getText().length() > 0) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = firstEmoji(((ViewGroup) root).getChildAt(i), input);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void blockingTheOtherSideDropsTheirMessages() throws Exception {
        loginAndReceive("Hello Mia");
        ChatActivity chat = openChatFromMessageCenter();
        settle();
        // btn_share opens a menu dialog. Its block entry is found by the shield_chat text and then
        // climbed to the first ancestor with a click listener, which takes the tap.
        click(chat, R.id.btn_share);
        Dialog menu = latestDialog();
        View block = findText(menu.getWindow().getDecorView(), chat.getString(R.string.shield_chat));
        while (!block.hasOnClickListeners()) {
            block = (View) block.getParent();
        }
        block.performClick();
        settle();
        // After blocking, receive returns null, the conversation keeps only the first message, and
        // the new text never reaches the screen.
        assertNull(RongIM.receive(Conversation.ConversationType.PRIVATE, "2001", TextMessage.obtain("Still there?")));
        assertEquals(1, conversation().size());
        assertFalse(screenText(chat).contains("Still there?"));
    }
}
