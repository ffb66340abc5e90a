/*
 * Checks the task page of a logged-in user against server data: the header figures, and task
 * titles carrying done/total counts, rewards and button labels. It then checks what each go button
 * starts. goButton finds a row's button from its title, so a test presses the right row without
 * knowing the list layout. A guest opening the task list is sent to login instead.
 */
package com.fx.hxq.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.ui.MainActivity;
import com.fx.hxq.ui.mine.account.BindPhoneActivity;
import com.fx.hxq.ui.mine.account.LoginActivity;
import com.fx.hxq.ui.mine.task.MyTaskActivity;
import com.fx.hxq.ui.mine.task.UserTaskActivity;
import com.fx.hxq.ui.web.WebActivity;
import com.talrarel.helper.utils.JumpTo;

import org.junit.Test;

/** The task page: its header, the daily, new-user and special task tabs, their go buttons and check-in. */
public class TaskTest extends MineJobTest {

    /** The go button of the task row whose title shows the text. */
    private TextView goButton(Activity activity, String title) {
        // The title view's ancestors are climbed to the first one holding a tv_finish. That view
        // is the row, so the button returned sits beside this title and not in another row.
        TextView name = findText(activity.getWindow().getDecorView(), title);
        assertNotNull(title + " in:\n" + screenText(activity), name);
        View row = name;
        while (row.findViewById(R.id.tv_finish) == null) {
            row = (View) row.getParent();
        }
        return (TextView) row.findViewById(R.id.tv_finish);
    }

    @Test
    public void tasksShowTheirProgressAndCheckInOpensTheCheckInPage() throws Exception {
        login();
        UserTaskActivity tasks = start(UserTaskActivity.class);
        waitForText(tasks, "每日签到(0/1)");
        waitForText(tasks, "点券+500");
        waitForText(tasks, "约30点券/篇");
        String screen = screenText(tasks);
        // Title, reward and button label are adjacent lines of one row, and a task at 1/3 still
        // offers '去完成'.
        assertTrue(screen, screen.contains("参与星战(1/3)\n积分+5\n去完成"));
        assertTrue(screen, screen.contains("发布话题(2/2)\n点券+8\n"));
        assertTrue(screen, screen.contains("填写昵称\n积分+20\n已完成"));
        assertEquals("Mia", ((TextView) tasks.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals("12", ((TextView) tasks.findViewById(R.id.tv_all_sign)).getText().toString());
        assertEquals("60", ((TextView) tasks.findViewById(R.id.tv_coupon)).getText().toString());
        // A zero height would mean the header left no room for the task tabs.
        assertTrue("the task tabs have room below the header", tasks.findViewById(R.id.vp_nested).getHeight() > 0);

        goButton(tasks, "每日签到(0/1)").performClick();
        // Check-in first calls user/sign/in. The web page opens only after the answer, so the
        // start is awaited before it is read.
        request("user/sign/in");
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent checkIn = shadowOf(app).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), checkIn.getComponent().getClassName());
        assertTrue(checkIn.getStringExtra(JumpTo.TYPE_STRING).contains("checkin?auto="));
    }

    @Test
    public void goButtonsOpenTheTaskScreens() throws Exception {
        login();
        UserTaskActivity tasks = start(UserTaskActivity.class);
        waitForText(tasks, "点券+500");
        goButton(tasks, "绑定手机").performClick();
        assertEquals(BindPhoneActivity.class.getName(), nextStarted());
        waitForText(tasks, "参与星战(1/3)");
        goButton(tasks, "参与星战(1/3)").performClick();
        assertEquals(MainActivity.class.getName(), nextStarted());
        // Joining a star war goes back to MainActivity and also sends a DESTINATION_GUESS
        // broadcast.
        assertNotNull(lastBroadcast("DESTINATION_GUESS"));
    }

    @Test
    public void myTasksSendAGuestToLogin() {
        // Started without a login, MyTaskActivity finishes at once and opens LoginActivity.
        MyTaskActivity tasks = start(MyTaskActivity.class);
        assertTrue(tasks.isFinishing());
        assertEquals(LoginActivity.class.getName(), nextStarted());
    }
}
