/*
 * Sends feedback from AcFeedBack and reads a reply in FeedbackReplyActivity against server data.
 * The tests check the order of the field checks and that whitespace is stripped before sending. A
 * successful send ends in a thanks dialog whose confirm closes the screen. A server error is
 * toasted while the screen stays open.
 */
package com.fx.hxq.mine.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.message.ScreenJob;
import com.fx.hxq.standin.StandInServer;
import com.fx.hxq.ui.mine.AcFeedBack;
import com.fx.hxq.ui.mine.FeedbackReplyActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** AcFeedBack (mine tab "feedback") and FeedbackReplyActivity (a feedback notice of the message centre). */
public class FeedbackTest extends ScreenJob {

    @Test
    public void feedbackSendsContentAndContactThenThanks() throws Exception {
        login();
        AcFeedBack activity = start(AcFeedBack.class);
        type(activity, R.id.edt_content, "Please add dark mode");
        type(activity, R.id.edt_contact, "wx 123");
        // The counter is length over limit: 'Please add dark mode' is 20 of 100 characters.
        assertEquals("20/100", ((TextView) activity.findViewById(R.id.tv_limit)).getText().toString());
        click(activity, R.id.btn_right);
        StandInServer.Request sent = request("user/feedback/commit");
        // All spaces are removed from both fields before sending. contract and platfrom are the
        // parameter names sent, with platform 2.
        assertEquals("Pleaseadddarkmode", sent.params.get("content"));
        assertEquals("wx123", sent.params.get("contract"));
        assertEquals("2", sent.params.get("platfrom"));

        // The thanks dialog shows only after the answer, so the test waits for a showing dialog
        // that has a title view.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_title) != null);
        Dialog thanks = latestDialog();
        assertEquals(activity.getString(R.string.feedback_title),
                ((TextView) thanks.findViewById(R.id.tv_title)).getText().toString());
        confirmDialog();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyFieldsAreRefusedAndAnErrorAnswerIsShown() throws Exception {
        login();
        AcFeedBack activity = start(AcFeedBack.class);
        // Blank content counts as empty, and content is checked before the contact.
        type(activity, R.id.edt_content, "   ");
        click(activity, R.id.btn_right);
        assertEquals("反馈内容不能为空", lastToast());
        type(activity, R.id.edt_content, "Crashes on start");
        click(activity, R.id.btn_right);
        assertEquals("联系方式不能为空", lastToast());
        assertNull(server.last("user/feedback/commit"));

        type(activity, R.id.edt_contact, "busy");
        click(activity, R.id.btn_right);
        request("user/feedback/commit");
        // The server's error message becomes the toast, and the screen does not finish.
        waitFor(() -> "Too many feedbacks today".equals(lastToast()));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void feedbackReplyShowsTheFeedbackAndItsReply() throws Exception {
        login();
        // 55 is the feedback id extra. The screen fetches that item and shows both the feedback
        // and its reply.
        FeedbackReplyActivity activity = start(FeedbackReplyActivity.class, 55L);
        see(activity, "Please add dark mode", "Dark mode comes next month");
        assertEquals("55", server.last("user/feedback/get").params.get("id"));
    }
}
