/*
 * Tests the quiz screens under Robolectric against the server helper inherited from JobTest. Each
 * test opens one activity, waits for text that the server's replies put on screen, then checks the
 * parameters the server received and the intent the app started next. Screens chain by intents, so
 * most tests assert the class and extras that a tap produces instead of opening the next screen.
 * Some tests call login() first and the rest run without it. Timed behaviour is driven by
 * advancing the main looper's clock, not by sleeping.
 */
package com.fx.hxq.ask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.standin.StandInServer;
import com.fx.hxq.ui.ask.AllLibrarySelectActivity;
import com.fx.hxq.ui.ask.AskActivity;
import com.fx.hxq.ui.ask.AskHistoryActivity;
import com.fx.hxq.ui.ask.ChooseLeveBeforeResponseActivity;
import com.fx.hxq.ui.ask.QuestionDetailActivity;
import com.fx.hxq.ui.ask.QuestionReultActivity;
import com.fx.hxq.ui.ask.RankUpdateDialog;
import com.fx.hxq.ui.ask.ResponseQuestionActivity;
import com.fx.hxq.ui.ask.SelectBetActivity;
import com.fx.hxq.ui.ask.SubmitQuestionActivity;
import com.fx.hxq.ui.ask.bean.AskHistoryInfo;
import com.fx.hxq.ui.ask.bean.LibraryInfo;
import com.fx.hxq.view.SubmitQuestionItemView;
import com.talrarel.helper.utils.JumpTo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

/** Quizzes: the quiz home, the ladder (level, answering, result), the user's questions and the question form. */
public class AskTest extends AskJob {

    @Test
    public void askActivity() {
        AskActivity activity = start(AskActivity.class);
        show(activity, "Lib Four");
        show(activity, "Star Beta");
        show(activity, "Mia");
        // Read once after the waits, so every contains check below works on the same snapshot of
        // the screen.
        String text = screenText(activity);
        assertTrue(text, text.contains("Gold Fan"));
        assertTrue(text, text.contains("还差40得分升级"));
        assertTrue(text, text.contains("65%"));
        assertTrue(text, text.contains("Lib One"));
        // server.last gives the most recent call to that path; the home screen must ask for nine
        // libraries.
        assertEquals("9", server.last("qus/question/getQuestionRepositorys").params.get("count"));

        // Selecting Star Beta makes it the library that the ladder and invite buttons pass on. The
        // ladder intent carries it both as the object and as the long 32, so 32 is that library's
        // id.
        clickText(activity, "Star Beta");
        activity.findViewById(R.id.rl_ask_ladder).performClick();
        // getNextStartedActivity removes the intent it returns, so the read after the invite tap
        // sees only that tap's intent.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ChooseLeveBeforeResponseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Star Beta", ((LibraryInfo) next.getSerializableExtra(JumpTo.TYPE_OBJECT)).getRepositoryName());
        assertEquals(32L, next.getLongExtra(JumpTo.TYPE_LONG, 0));

        activity.findViewById(R.id.rl_invite).performClick();
        next = shadowOf(app).getNextStartedActivity();
        assertEquals(SelectBetActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(32L, ((LibraryInfo) next.getSerializableExtra(JumpTo.TYPE_OBJECT)).getId());
    }

    /** Tapping the same library item again closes the panel its first tap opened. */
    @Test
    public void askLibraryItemTappedTwiceClosesItsPanel() {
        AskActivity activity = start(AskActivity.class);
        show(activity, "Lib One");
        // Climbs from the label to the first ancestor holding ll_ask_other, which is the panel of
        // that row rather than of another library.
        View row = findText(activity.getWindow().getDecorView(), "Lib One");
        while (row.findViewById(R.id.ll_ask_other) == null) {
            row = (View) row.getParent();
        }
        // The panel is fetched once, before any tap, so both visibility checks look at the same
        // view.
        View panel = row.findViewById(R.id.ll_ask_other);

        clickText(activity, "Lib One");
        assertEquals(View.VISIBLE, panel.getVisibility());
        clickText(activity, "Lib One");
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void chooseLeveBeforeResponseActivity() {
        // Opened for library 41; the level list must be requested with repositoryId 41.
        ChooseLeveBeforeResponseActivity activity = start(ChooseLeveBeforeResponseActivity.class, library(41, "Lib One"), 41L);
        show(activity, "Hard");
        String text = screenText(activity);
        assertTrue(text, text.contains("Easy"));
        assertTrue(text, text.contains("Lib One"));
        assertTrue(text, text.contains("今日剩余次数: 3"));
        assertEquals("41", server.last("qus/person/getDifficultys").params.get("repositoryId"));

        // Tapping Hard must pass level code 2 and library id 41 on to the answering screen, and
        // the chooser then finishes itself.
        clickText(activity, "Hard");
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ResponseQuestionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra(JumpTo.TYPE_INT, 0));
        assertEquals(41L, next.getLongExtra(JumpTo.TYPE_LONG, 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void responseQuestionActivity() throws IOException {
        login();
        // Level 2 for library 41, logged in so that the points line shows the user's balance.
        ResponseQuestionActivity activity = start(ResponseQuestionActivity.class, 2, library(41, "Lib One"), 41L);
        show(activity, "Who sang Moon?");
        show(activity, "2个");
        String text = screenText(activity);
        assertTrue(text, text.contains("Dan"));
        assertTrue(text, text.contains("出题者:Quizzer"));
        assertTrue(text, text.contains("50积分"));
        assertTrue(text, text.contains("剩余积分: 1200"));
        // The start call sends level code 2 and yields serial S100, which the question fetch then
        // sends as serNum.
        assertEquals("2", server.last("qus/person/start").params.get("code"));
        assertEquals("S100", server.last("qus/person/getQuestion").params.get("serNum"));

        // The erase prop from stock clears the options the server names, at no cost.
        activity.findViewById(R.id.ll_erase).performClick();
        // The removal waits on the server's reply to the prop, so the test polls until option Bob
        // is gone.
        waitFor(() -> !screenText(activity).contains("Bob"));
        assertEquals("N001", server.last("qus/person/useProp").params.get("code"));
        assertTrue(screenText(activity).contains("剩余积分: 1200"));

        clickText(activity, "Ann");
        StandInServer.Request submit = request("qus/person/submitAnswer");
        assertEquals("Ann", submit.params.get("answer"));
        assertEquals("501", submit.params.get("questionId"));
        // The result screen must receive serial S100 and level code 2 from the answering screen.
        Intent result = nextStarted();
        assertEquals(QuestionReultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("S100", result.getStringExtra(JumpTo.TYPE_STRING));
        assertEquals(2, result.getIntExtra("levelCode", 0));
    }

    /** A paid prop the server refuses costs nothing, so a prop from stock used after it leaves the points as they were. */
    @Test
    public void responseQuestionRefusedPaidPropCostsNothing() throws IOException {
        login();
        ResponseQuestionActivity activity = start(ResponseQuestionActivity.class, 2, library(41, "Lib One"), 41L);
        show(activity, "Who sang Moon?");
        show(activity, "50积分");

        // The double-gain prop N002 is a paid one, and the server refuses it; the refusal shows as
        // a toast.
        activity.findViewById(R.id.ll_double_gain).performClick();
        waitFor(() -> "Prop unavailable".equals(lastToast()));
        assertEquals("N002", server.last("qus/person/useProp").params.get("code"));

        activity.findViewById(R.id.ll_erase).performClick();
        waitFor(() -> !screenText(activity).contains("Bob"));
        assertEquals("N001", server.last("qus/person/useProp").params.get("code"));
        // The balance is still 1200 after both the refused paid prop and the stock prop.
        String text = screenText(activity);
        assertTrue(text, text.contains("剩余积分: 1200"));
    }

    /** Rules of answering: an unanswered question goes in empty at the end of its 15 s; a refused start shows why. */
    @Test
    public void responseQuestionTimesOutAndShowsRefusal() {
        // No login here; the answering flow still fetches and submits.
        ResponseQuestionActivity activity = start(ResponseQuestionActivity.class, 2, library(41, "Lib One"), 41L);
        show(activity, "Who sang Moon?");
        TextView time = (TextView) activity.findViewById(R.id.tv_time);
        // Steps the clock one second at a time until the countdown shows 1, for at most 20 steps,
        // so the next check runs just before time is up.
        for (int i = 0; i < 20 && !"1".contentEquals(time.getText()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // While a second remains, no answer has been sent.
        assertNull(server.last("qus/person/submitAnswer"));
        // Two more seconds take the countdown past its end, which must submit an empty answer for
        // question 501 and open the result screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        StandInServer.Request submit = request("qus/person/submitAnswer");
        assertEquals("", submit.params.get("answer"));
        assertEquals("501", submit.params.get("questionId"));
        assertEquals(QuestionReultActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Level 1 is the case the server refuses, and the refusal message must appear as a toast.
        start(ResponseQuestionActivity.class, 1, library(41, "Lib One"), 41L);
        waitFor(() -> "No tries left today".equals(lastToast()));
    }

    @Test
    public void questionReultActivityAndRankUpdateDialog() throws IOException {
        login();
        // Built directly because the screen reads the named extra levelCode besides the JumpTo
        // keys.
        Intent intent = new Intent(app, QuestionReultActivity.class)
                .putExtra("levelCode", 2).putExtra(JumpTo.TYPE_STRING, "S100").putExtra(JumpTo.TYPE_OBJECT, library(41, "Lib One"));
        QuestionReultActivity activity = Robolectric.buildActivity(QuestionReultActivity.class, intent).setup().get();
        show(activity, "Lib One");
        String text = screenText(activity);
        assertTrue(text, text.contains("Mia"));
        assertTrue(text, text.contains("120/200"));
        assertTrue(text, text.contains("+20"));
        assertTrue(text, text.contains("Star Fan"));

        // An upgrade opens the rank dialog over the result.
        Dialog dialog = latestDialog();
        assertTrue(dialog instanceof RankUpdateDialog);
        String dialogText = viewText(dialog.getWindow().getDecorView());
        assertTrue(dialogText, dialogText.contains("Silver Fan"));
        assertTrue(dialogText, dialogText.contains("Total points: 120"));
        assertTrue(dialogText, dialogText.contains("Unlocked: Hard"));

        // Closes the dialog and runs pending work before the continue tap on the activity
        // underneath.
        dialog.findViewById(R.id.tv_sure).performClick();
        settle();
        activity.findViewById(R.id.ll_continue).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        // Continue returns to level choice for the same library, id 41.
        assertEquals(ChooseLeveBeforeResponseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(41L, ((LibraryInfo) next.getSerializableExtra(JumpTo.TYPE_OBJECT)).getId());
    }

    @Test
    public void askHistoryActivity() {
        // The list must show questions 701 and 702 with their review notes.
        AskHistoryActivity activity = start(AskHistoryActivity.class, 0);
        show(activity, "题目ID: 702");
        String text = screenText(activity);
        assertTrue(text, text.contains("审核通过，奖励5点券"));
        assertTrue(text, text.contains("审核通过，奖励8点券"));

        // Tapping a row passes that whole history item, here id 701, to the detail screen.
        clickText(activity, "题目ID: 701");
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(QuestionDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(701L, ((AskHistoryInfo) next.getSerializableExtra(JumpTo.TYPE_OBJECT)).getId());
    }

    @Test
    public void questionDetailActivity() {
        // Built locally as rejected: status 2 with a reason that the screen appends to the
        // rejection prefix. The title, answers and library come from the server's detail for id
        // 703.
        AskHistoryInfo rejected = new AskHistoryInfo();
        rejected.setId(703);
        rejected.setStatus(2);
        rejected.setReason("Too easy");
        QuestionDetailActivity activity = start(QuestionDetailActivity.class, rejected);
        show(activity, "Who sang Moon?");
        String text = screenText(activity);
        assertTrue(text, text.contains("审核不通过，Too easy"));
        assertTrue(text, text.contains("Lib One"));
        assertTrue(text, text.contains("Cat"));
        // The expected date is formatted in the JVM's default time zone, so the screen must use
        // that zone too.
        assertTrue(text, text.contains(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(1700000000000L))));
        assertEquals("703", server.last("qus/question/getQuestionDetail").params.get("id"));

        // Re-editing opens the question form filled with this question.
        activity.findViewById(R.id.tv_reedit).performClick();
        SubmitQuestionActivity form = launch(SubmitQuestionActivity.class);
        assertEquals("Who sang Moon?", field(form, R.id.edt_title).getContent());
        assertEquals("Ann", field(form, R.id.edt_right).getContent());
        assertEquals("Dan", field(form, R.id.edt_error3).getContent());
        // When re-editing, the library picker row must be hidden.
        assertEquals(View.GONE, form.findViewById(R.id.ll_choose_star).getVisibility());
    }

    @Test
    public void submitQuestionActivity() {
        SubmitQuestionActivity activity = start(SubmitQuestionActivity.class);
        // An empty form is refused with the "请填写完整" toast and nothing is sent.
        activity.findViewById(R.id.tv_submit).performClick();
        assertEquals("请填写完整", lastToast());

        field(activity, R.id.edt_title).setContent("Best song?");
        field(activity, R.id.edt_right).setContent("Ann");
        field(activity, R.id.edt_error1).setContent("Bob");
        // Repeating Ann, the right answer, as a wrong one triggers the duplicate-answer toast.
        field(activity, R.id.edt_error2).setContent("Ann");
        field(activity, R.id.edt_error3).setContent("Dan");
        settle();
        activity.findViewById(R.id.tv_submit).performClick();
        assertEquals("答案不可重复", lastToast());

        // No library chosen yet.
        field(activity, R.id.edt_error2).setContent("Cat");
        settle();
        activity.findViewById(R.id.tv_submit).performClick();
        assertEquals("请填写完整", lastToast());
        assertEquals(null, server.last("qus/user/addQuestion"));

        settle();
        activity.findViewById(R.id.ll_choose_star).performClick();
        // The picker is started for a result, and receiveResult hands library 41 back as if the
        // user had picked it.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(AllLibrarySelectActivity.class.getName(), pick.getComponent().getClassName());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra(JumpTo.TYPE_OBJECT, library(41, "Lib One")));
        assertTrue(screenText(activity).contains("Lib One"));

        settle();
        activity.findViewById(R.id.tv_submit).performClick();
        StandInServer.Request sent = request("qus/user/addQuestion");
        // The sent options list the three wrong answers and then the right one, joined by commas:
        // Bob,Cat,Dan,Ann.
        assertEquals("Bob,Cat,Dan,Ann", sent.params.get("answerOptions"));
        assertEquals("Ann", sent.params.get("correctAnswer"));
        assertEquals("41", sent.params.get("repositoryId"));
        assertEquals("Best song?", sent.params.get("title"));
        // A dialog showing after the send marks the submission as accepted.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    /** A tap on the question's character count locks the four answers and leaves the question editable. */
    @Test
    public void submitQuestionCountTapLocksTheAnswers() {
        SubmitQuestionActivity activity = start(SubmitQuestionActivity.class);
        // 0/50 is the title's character counter while the title is empty.
        clickText(activity, "0/50");
        assertTrue(editable(activity, R.id.edt_title));
        assertFalse(editable(activity, R.id.edt_right));
        assertFalse(editable(activity, R.id.edt_error1));
        assertFalse(editable(activity, R.id.edt_error2));
        assertFalse(editable(activity, R.id.edt_error3));
    }

    /** Whether the field's text box takes input. */
    private static boolean editable(Activity activity, int id) {
        // Reads the first child of the item view, which this check takes to be its text box;
        // isEnabled tells whether it takes input.
        return ((ViewGroup) field(activity, id)).getChildAt(0).isEnabled();
    }

    private static SubmitQuestionItemView field(Activity activity, int id) {
        return (SubmitQuestionItemView) activity.findViewById(id);
    }
}
