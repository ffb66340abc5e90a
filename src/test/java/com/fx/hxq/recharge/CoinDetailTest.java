/*
 * Checks the screens that list a logged-in user's coins, point coupons, points and props against
 * the test server's data. Each test starts one screen, waits for a text that appears only once the
 * list has loaded, then checks the rest of the screen text. Where a screen filters by tab, the
 * test also checks the parameter its request sent. The last test switches the server to a separate
 * data folder before logging in, to reach the prop list's empty view.
 */
package com.fx.hxq.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fx.hxq.R;
import com.fx.hxq.shop.ShopJobTest;
import com.fx.hxq.ui.mine.PropManagerActivity;
import com.fx.hxq.ui.mine.RechargeRecordsActivity;
import com.fx.hxq.ui.mine.StarCoinsDetListActivity;
import com.fx.hxq.ui.mine.coin.CashDetailActivity;
import com.fx.hxq.ui.mine.coin.IntegralDetailActivity;
import com.talrarel.helper.base.dialog.TipDialog;
import com.talrarel.helper.utils.SUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** The records and details of coins, point coupons, points and props. */
public class CoinDetailTest extends ShopJobTest {

    /**
     * Record times in epoch milliseconds, exactly one day apart (DAY2 − DAY1 = 86,400,000). They
     * are formatted with the same "yyyy-MM-dd HH:mm" pattern the screens use, so the expected text
     * follows the zone the test runs in.
     */
    private static final long DAY1 = 1715590800000L;
    private static final long DAY2 = 1715677200000L;

    @Test
    public void rechargeRecordsListAndOpenCoinDetails() throws Exception {
        login();
        RechargeRecordsActivity records = start(RechargeRecordsActivity.class);
        waitForText(records, "充值300星币");
        String text = screenText(records);
        // Newlines are turned into bars only in the failure message, so a failing screen's text
        // reads on one line.
        assertTrue(text.replace('\n', '|'), text.contains("充值60星币") && text.contains("￥6.00") && text.contains("￥30.00")
                && text.contains(SUtils.getDayWithFormat("yyyy-MM-dd HH:mm", DAY1)));
        click(records.findViewById(R.id.btn_right));
        // The right-hand title button leads to the star coin detail list.
        assertEquals(StarCoinsDetListActivity.class.getName(), nextStarted());
    }

    @Test
    public void starCoinDetailsShowIncomeAndSpending() throws Exception {
        login();
        StarCoinsDetListActivity coins = start(StarCoinsDetListActivity.class);
        // The first visit explains star coins once.
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof TipDialog && d.isShowing()));
        waitForText(coins, "Exchange points");
        waitForText(coins, "-20星币");
        String text = screenText(coins);
        assertTrue(text.replace('\n', '|'), text.contains("+60星币") && text.contains("-20星币")
                && text.contains(SUtils.getDayWithFormat("yyyy-MM-dd HH:mm", DAY2)));
        // A dynamicType of 0 is what the first page requests.
        assertTrue(sent("recharge/diamound/details", "dynamicType", "0"));
    }

    @Test
    public void cashDetailShowsIncomeTab() throws Exception {
        login();
        CashDetailActivity cash = start(CashDetailActivity.class);
        waitForText(cash, "+10");
        String text = screenText(cash);
        assertTrue(text.replace('\n', '|'), text.contains("Sign in") && text.contains("+10") && text.contains("+5"));
        // Type 0 is the filter sent for the income tab named in the test.
        assertTrue(sent("user/account/cashpoint/record", "type", "0"));
    }

    @Test
    public void integralDetailShowsAllTab() throws Exception {
        login();
        IntegralDetailActivity points = start(IntegralDetailActivity.class);
        waitForText(points, "Support");
        waitForText(points, "-500");
        String text = screenText(points);
        assertTrue(text.replace('\n', '|'), text.contains("+2000") && text.contains("-500"));
        // Type 2 is the filter sent for the all tab named in the test.
        assertTrue(sent("user/account/integral/record", "type", "2"));
    }

    @Test
    public void propManagerListsMyProps() throws Exception {
        login();
        PropManagerActivity props = start(PropManagerActivity.class);
        waitForText(props, "Double card");
        String text = screenText(props);
        assertTrue(text.replace('\n', '|'), text.contains("Vote card") && text.contains("One extra vote") && text.contains("x3"));
    }

    @Test
    public void noPropsShowsTheEmptyView() throws Exception {
        // The empty-props data is put in place before login and before the screen starts, so the
        // prop request is answered from it.
        server.use(new File("src/test/resources/server-empty-props"), TEST_DATA);
        login();
        PropManagerActivity props = start(PropManagerActivity.class);
        waitForText(props, "暂无数据");
    }
}
