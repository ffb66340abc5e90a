/*
 * Drives GuessDetailActivity for guess 9101 against the test server. The first test logs in,
 * checks the options, opinions, countdown and contribution rank, then bets 500 points on option 2
 * through the support dialog. The second test shows the gates before a bet: a guest is sent to
 * login, and a user who chooses more points than they hold gets the balance tip and no bet
 * request.
 */
package com.fx.hxq.fun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.fx.hxq.R;
import com.fx.hxq.ui.fun.GuessDetailActivity;
import com.fx.hxq.ui.mine.account.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** A guess: its options, the bet behind the login and points gates, comments and contribution rank. */
public class GuessTest extends FunJob {

    @Test
    public void guessDetailActivity() throws Exception {
        login();
        GuessDetailActivity activity = start(GuessDetailActivity.class, 9101L);
        see(activity, "Who sings the duet?");
        see(activity, "Two wins");
        see(activity, "ID1004:贡献700积分");
        String text = screenText(activity);
        assertTrue(text, text.contains("观点1\n"));
        assertTrue(text, text.contains("观点2\n"));
        assertTrue(text, text.contains("ID1003:贡献1500积分"));
        assertTrue(text, text.contains("Option one for sure"));
        // 3,723 s left: a countdown from one hour, two minutes and three seconds.
        assertTrue(text, java.util.regex.Pattern.compile("倒计时：01:0[12]:\\d\\d").matcher(text).find());
        assertEquals("9101", server.last("guess/detail").params.get("eventId"));

        // Supporting option 2 with 500 of the 1,200 points.
        View support = activity.findViewById(R.id.nv_option);
        // Child 1 of the option list is option 2's row, so the 支持 found inside it is that option's
        // button.
        clickText(((android.view.ViewGroup) support).getChildAt(1), "支持");
        // Settling lets the bet dialog show before it is taken as the latest dialog.
        settle();
        Dialog bet = latestDialog();
        clickText(bet.getWindow().getDecorView(), "500积分");
        bet.findViewById(R.id.btn_support).performClick();
        assertEquals("500", request("guess/bet").params.get("betValue"));
        // 91012 is the id the server data gives option 2 of this guess.
        assertEquals("91012", server.last("guess/bet").params.get("optionId"));
        // The success text shows in a dialog of its own, and the bet dialog must have closed.
        waitFor(() -> dialogText().contains("砸了500积分支持观点2"));
        assertTrue(!bet.isShowing());
    }

    @Test
    public void betGates() throws Exception {
        GuessDetailActivity guest = start(GuessDetailActivity.class, 9101L);
        see(guest, "支持");
        // A guest tapping the first 支持 starts LoginActivity.
        clickText(guest.findViewById(R.id.nv_option), "支持");
        assertEquals(LoginActivity.class.getName(), nextStarted());

        login();
        GuessDetailActivity activity = start(GuessDetailActivity.class, 9101L);
        see(activity, "支持");
        clickText(activity.findViewById(R.id.nv_option), "支持");
        settle();
        Dialog bet = latestDialog();
        clickText(bet.getWindow().getDecorView(), "5000积分");
        bet.findViewById(R.id.btn_support).performClick();
        // 5,000 is more than the 1,200 points held: the exchange tip shows, nothing is bet.
        assertTrue(dialogText(), dialogText().contains("你的积分余额不足5000"));
        // Settling first makes the check cover any late call: no bet request may be recorded.
        settle();
        assertNull(server.last("guess/bet"));
    }
}
