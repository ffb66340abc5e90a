package com.fx.hxq.mine;

import static org.junit.Assert.assertEquals;

import com.fx.hxq.R;
import com.fx.hxq.ui.MainActivity;
import com.fx.hxq.ui.mine.AttentionActivity;
import com.fx.hxq.ui.mine.account.AccountSettingActivity;
import com.fx.hxq.ui.mine.account.LoginActivity;
import com.fx.hxq.ui.mine.account.SystemSettingActivity;
import com.fx.hxq.ui.mine.task.MyTaskActivity;

import org.junit.Test;

/** MainActivity's mine tab: the user header and the entries of ResourceData and MineCategoryAdapter. */
public class MineTabTest extends MineJobTest {

    @Test
    public void mineTabShowsTheUserAndOpensItsEntries() throws Exception {
        login();
        // The push receiver opens the personal centre as MainActivity with tab 3.
        MainActivity main = start(MainActivity.class, 3);
        waitForText(main, "Mia");
        assertEquals(MainActivity.TAB_MINE, main.getCurrentTab());
        waitForText(main, string(R.string.mine_integral, 1200));
        clickText(main, string(R.string.mine_follow));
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
        clickText(main, string(R.string.system_setting));
        assertEquals(SystemSettingActivity.class.getName(), nextStarted());
        clickText(main, string(R.string.mine_follow));
        LoginActivity login = next(LoginActivity.class);
        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_password, "secret1");
        click(login, R.id.btn_login);
        waitForText(main, "Mia");
    }
}
