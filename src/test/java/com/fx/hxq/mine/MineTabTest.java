/*
 * Tests the main screen's mine tab, opened as MainActivity with tab 3. It checks the user header
 * and points and that the tab's entries open their screens. It also covers a guest being sent to
 * login, points lowered by supporting a guess, and the red dots for unread messages and comments.
 * logInFromTheTab logs in through the login screen that a guest's tap opens. dot reads the
 * visibility of a category row's red point.
 */
package com.fx.hxq.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.fx.hxq.R;
import com.fx.hxq.ui.MainActivity;
import com.fx.hxq.ui.fun.GuessDetailActivity;
import com.fx.hxq.ui.mine.MessageListActivity;
import com.fx.hxq.ui.mine.AttentionActivity;
import com.fx.hxq.ui.mine.account.AccountSettingActivity;
import com.fx.hxq.ui.mine.account.LoginActivity;
import com.fx.hxq.ui.mine.account.SystemSettingActivity;
import com.fx.hxq.ui.mine.mycomment.MyCommentsActivity;
import com.fx.hxq.ui.mine.task.MyTaskActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** MainActivity's mine tab: the user header and the entries of ResourceData and MineCategoryAdapter. */
public class MineTabTest extends MineJobTest {

    @Test
    public void mineTabShowsTheUserAndOpensItsEntries() throws Exception {
        login();
        // The push receiver opens the personal centre as MainActivity with tab 3.
        MainActivity main = start(MainActivity.class, 3);
        waitForText(main, "Mia");
        // The start argument 3 must select TAB_MINE.
        assertEquals(MainActivity.TAB_MINE, main.getCurrentTab());
        waitForText(main, string(R.string.mine_integral, 1200));
        clickText(main, string(R.string.mine_follow));
        // nextStarted consumes the started intent, so each check reads only the screen opened by
        // the tap just before it.
        assertEquals(AttentionActivity.class.getName(), nextStarted());
        clickText(main, string(R.string.user_task));
        assertEquals(MyTaskActivity.class.getName(), nextStarted());
        clickText(main, string(R.string.account_settings));
        assertEquals(AccountSettingActivity.class.getName(), nextStarted());
    }

    @Test
    public void guestIsSentToLoginAndTheTabShowsTheUserAfterwards() {
        MainActivity main = start(MainActivity.class, 3);
        waitForText(main, string(R.string.mine_login_register));
        // System settings opens for a guest without asking for a login.
        clickText(main, string(R.string.system_setting));
        assertEquals(SystemSettingActivity.class.getName(), nextStarted());
        logInFromTheTab(main, "13800000001");
        waitForText(main, "Mia");
    }

    @Test
    public void pointsSpentOnAGuessShowOnTheTab() throws Exception {
        login();
        MainActivity main = start(MainActivity.class, 3);
        waitForText(main, string(R.string.mine_integral, 1200));
        // The main screen stays alive while the guess screen runs, so the point change must reach
        // the existing tab.
        GuessDetailActivity guess = start(GuessDetailActivity.class, 9101L);
        waitForText(guess, "支持");
        clickText(guess, "支持");
        // clickInDialog climbs from the option's text to the nearest ancestor with a click
        // listener.
        clickInDialog("500积分");
        latestDialog().findViewById(R.id.btn_support).performClick();
        // Supporting with 500 points lowers the tab's points from 1200 to 700.
        waitForText(main, string(R.string.mine_integral, 700));
    }

    @Test
    public void unreadMessagesAndCommentsAreMarked() {
        MainActivity main = start(MainActivity.class, 3);
        // Logging in with this number gives the user Kai, whose data marks both entries as unread.
        logInFromTheTab(main, "13800000003");
        waitForText(main, "Kai");
        assertEquals(View.VISIBLE, dot(main, R.string.my_message));
        assertEquals(View.VISIBLE, dot(main, R.string.mycomment));

        clickText(main, string(R.string.mycomment));
        // Opening my comments clears the comment flag, but the dot only changes when the tab
        // checks again.
        next(MyCommentsActivity.class);
        // Leaving the message list tells the tab to look at the flags again.
        clickText(main, string(R.string.my_message));
        Robolectric.buildActivity(MessageListActivity.class, shadowOf(app).getNextStartedActivity()).setup().pause().stop();
        waitFor(() -> dot(main, R.string.mycomment) == View.GONE);
        // Only the comment dot goes; the message dot stays visible after the list was opened and
        // left.
        assertEquals(View.VISIBLE, dot(main, R.string.my_message));
    }

    /** An entry that needs a login opens the login screen, where the user logs in. */
    private void logInFromTheTab(MainActivity main, String phone) {
        // The follow entry needs a login, so a guest's tap opens the login screen.
        clickText(main, string(R.string.mine_follow));
        LoginActivity login = next(LoginActivity.class);
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_password, "secret1");
        click(login, R.id.btn_login);
    }

    /** The red point of the category row with this title. */
    private int dot(MainActivity main, int title) {
        // Searching only inside nv_mine_category keeps other views with the same title out; the
        // title's parent is the row that holds ima_point.
        View row = (View) findText(main.findViewById(R.id.nv_mine_category), string(title)).getParent();
        return row.findViewById(R.id.ima_point).getVisibility();
    }
}
