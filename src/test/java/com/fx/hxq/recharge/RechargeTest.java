/*
 * Drives the recharge screen's coin-charge and points-exchange pages, the VIP purchase, and the
 * pages shown after a payment, all against the test server. Payments go through the Alipay
 * PayTask, whose result for tests is cleared after every test. With no result set, a payment ends
 * in a failure toast; setting resultStatus 9000 lets it reach a success screen. payBox taps a pay
 * button until a dialog shows, page finds one fragment's view, and option picks a card from that
 * page's option list. Together they let the tests compare prices, request parameters and the
 * activity started.
 */
package com.fx.hxq.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.fx.hxq.R;
import com.fx.hxq.shop.ShopJobTest;
import com.fx.hxq.ui.mine.FirstRechargeDetailActivity;
import com.fx.hxq.ui.mine.PaySuccessActivity;
import com.fx.hxq.ui.mine.VipSuccessActivity;
import com.fx.hxq.ui.mine.account.LoginActivity;
import com.fx.hxq.ui.mine.coin.VipChargeActivity;
import com.fx.hxq.ui.mine.dialog.FirstRechargeSuccessDialog;
import com.fx.hxq.ui.mine.recharge.ChargeFragment;
import com.fx.hxq.ui.mine.recharge.DrawActivity;
import com.fx.hxq.ui.mine.recharge.IntegralExchangeFragment;
import com.fx.hxq.ui.mine.recharge.RechargeActivity;
import com.talrarel.helper.base.dialog.TipDialog;
import com.talrarel.helper.utils.JumpTo;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

/** Recharge (coins and points exchange), VIP purchase and the pages after a payment. */
public class RechargeTest extends ShopJobTest {

    @After
    public void unpaid() {
        // Clears the pay result so a success set by one test does not carry into the next.
        PayTask.setResultForTests(null);
    }

    /** Taps until the pay box shows: a tap before the pay channels have arrived opens nothing. */
    private Dialog payBox(View button) {
        // waitFor reruns the lambda, so each poll is one more tap, until latestDialog returns any
        // dialog.
        waitFor(() -> {
            click(button);
            return latestDialog() != null;
        });
        return latestDialog();
    }

    @Test
    public void rechargeWithAlipayStaysUnpaidUntilPaid() throws Exception {
        login();
        RechargeActivity recharge = start(RechargeActivity.class);
        waitForText(recharge, "60星币");
        waitForText(recharge, "剩余抽奖次数2");
        String text = screenText(recharge);
        assertTrue(text.replace('\n', '|'), text.contains("60星币") && text.contains("￥6.00") && text.contains("满赠")
                && text.contains("剩余抽奖次数2"));
        assertEquals("7", request("chargeLottery/winnerRecord/roll").params.get("activityId"));
        // The charge and exchange pages use the same ids (nv_option, btn_ok, tv_obtain), so
        // lookups go through the fragment's own view.
        View charge = page(recharge, ChargeFragment.class);
        request("recharge/paylist");
        // Option 0 is the 60-coin pack at ￥6.00. The button then shows that price, and the obtain
        // line shows 6000 points for it.
        click(option(charge, 0));
        assertEquals("确定  ￥6.00", ((TextView) charge.findViewById(R.id.btn_ok)).getText().toString());
        assertEquals("自动兑换6000积分", ((TextView) charge.findViewById(R.id.tv_obtain)).getText().toString());

        Dialog pay = payBox(charge.findViewById(R.id.btn_ok));
        assertEquals("需付金额：￥6.00", ((TextView) pay.findViewById(R.id.text_pay_result_det)).getText().toString());
        click(pay.findViewById(R.id.btn_ok));
        // goodsId 11 is the chosen pack, and exchangeValue "true" goes with the automatic exchange
        // shown above.
        assertEquals("11", request("pay/alipay/order").params.get("goodsId"));
        assertEquals("true", server.last("pay/alipay/order").params.get("exchangeValue"));
        // With no result set the payment fails: a failure toast appears, the dialog title asks the
        // user to pay again, and no screen starts.
        waitFor(() -> "支付失败".equals(lastToast()));
        assertEquals("尚未支付成功，请重新支付", ((TextView) pay.findViewById(R.id.text_title)).getText().toString());
        assertNull(shadowOf(app).getNextStartedActivity());

        // A resultStatus of 9000 is Alipay's success status; the same dialog button must now start
        // PaySuccessActivity.
        PayTask.setResultForTests(Collections.singletonMap("resultStatus", "9000"));
        click(pay.findViewById(R.id.btn_ok));
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent success = shadowOf(app).getNextStartedActivity();
        assertEquals(PaySuccessActivity.class.getName(), success.getComponent().getClassName());
        // The flags are expected to be false, true, true. Each default is the opposite of its
        // expected value, so a missing extra fails the check.
        assertTrue(!success.getBooleanExtra(JumpTo.TYPE_BOOLEAN, true) && success.getBooleanExtra(JumpTo.TYPE_BOOLEAN2, false)
                && success.getBooleanExtra(JumpTo.TYPE_BOOLEAN3, false));
    }

    @Test
    public void wechatPayWithoutWechatAsksForAnotherWay() throws Exception {
        login();
        RechargeActivity recharge = start(RechargeActivity.class);
        waitForText(recharge, "60星币");
        View charge = page(recharge, ChargeFragment.class);
        request("recharge/paylist");
        click(option(charge, 1));
        Dialog pay = payBox(charge.findViewById(R.id.btn_ok));
        ViewGroup ways = pay.findViewById(R.id.layout_list);
        // Row 1's mark is hidden at first; clicking that row hides row 0's mark.
        assertEquals(View.GONE, ways.getChildAt(1).findViewById(R.id.ima_pay_select).getVisibility());
        click(ways.getChildAt(1));
        assertEquals(View.GONE, ways.getChildAt(0).findViewById(R.id.ima_pay_select).getVisibility());
        click(pay.findViewById(R.id.btn_ok));
        // With no WeChat client, the payment is refused with a toast and no order request is sent.
        assertEquals("您未安装微信客户端，请选择其他支付方式!", lastToast());
        assertNull(server.last("pay/weixin/order"));
    }

    @Test
    public void guestRechargeGoesToLoginAndSetsUpAfterIt() throws Exception {
        RechargeActivity recharge = start(RechargeActivity.class);
        // A guest is sent to login and no recharge list is requested; logging in afterwards is
        // enough for the same screen to load its options.
        assertEquals(LoginActivity.class.getName(), nextStarted());
        settle();
        assertNull(server.last("recharge/getRechargeList"));
        login();
        waitForText(recharge, "60星币");
    }

    @Test
    public void userInfoUpdateKeepsTheRechargeTabs() throws Exception {
        login();
        RechargeActivity recharge = start(RechargeActivity.class);
        waitForText(recharge, "60星币");
        // A profile screen tells of the updated user info.
        app.sendBroadcast(new Intent("GETUSERINFO"));
        settle();
        String text = screenText(recharge);
        assertTrue(text.replace('\n', '|'), text.contains("60星币") && text.contains("50000积分"));
        // The update must not add pages; there are still two fragments, charge and exchange.
        assertEquals(2, recharge.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void pointsExchangeChecksCoinsThenExchanges() throws Exception {
        login();
        RechargeActivity recharge = start(RechargeActivity.class);
        waitForText(recharge, "50000积分");
        View exchange = page(recharge, IntegralExchangeFragment.class);
        // 500 coins are more than the 300 the user has: a tip, no request.
        click(option(exchange, 5));
        click(exchange.findViewById(R.id.btn_ok));
        TipDialog tip = (TipDialog) latestDialog();
        assertEquals(recharge.getString(R.string.tip_insufficient_coins), tip.getContent());
        tip.dismiss();
        assertNull(server.last("xuser/diamond/exchange"));

        // Option 1 costs 20 coins, sent as "exchange" 20, for 2000 points, which is 100 points per
        // coin. The request goes out only from the confirm dialog's button.
        click(option(exchange, 1));
        assertEquals("本次兑换可获得2000积分", ((TextView) exchange.findViewById(R.id.tv_obtain)).getText().toString());
        click(exchange.findViewById(R.id.btn_ok));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        assertEquals("20", request("xuser/diamond/exchange").params.get("exchange"));
        waitFor(() -> "兑换成功".equals(lastToast()));
    }

    @Test
    public void vipChargeShowsPackagesAndPaysFirstPrice() throws Exception {
        login();
        VipChargeActivity vip = start(VipChargeActivity.class);
        waitForText(vip, "12 months");
        String text = screenText(vip);
        assertTrue(text.replace('\n', '|'), text.contains("1 month") && text.contains("￥7.5") && text.contains("￥15")
                && text.contains("￥99"));
        request("recharge/paylist");
        Dialog pay = payBox(vip.findViewById(R.id.btn_submit));
        // The first package's ￥7.5 is shown with two decimals in the pay box, as ￥7.50.
        assertEquals("需付金额：￥7.50", ((TextView) pay.findViewById(R.id.text_pay_result_det)).getText().toString());
        click(pay.findViewById(R.id.btn_ok));
        assertEquals("21", request("pay/alipay/order").params.get("goodsId"));
        // The VIP order uses the same Alipay order path as coins; here goodsId 21 and orderType 3
        // are checked.
        assertEquals("3", server.last("pay/alipay/order").params.get("orderType"));
        waitFor(() -> "支付失败".equals(lastToast()));
        assertNull(shadowOf(app).getNextStartedActivity());

        PayTask.setResultForTests(Collections.singletonMap("resultStatus", "9000"));
        // The second round opens the pay box with a single tap, since the pay channels have
        // already arrived.
        click(vip.findViewById(R.id.btn_submit));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        VipSuccessActivity success = launch(VipSuccessActivity.class);
        assertTrue(screenText(success).contains("成功续费火星圈会员"));
        click(success.findViewById(R.id.btn_right));
        assertTrue(success.isFinishing());
    }

    @Test
    public void firstRechargeDetailLoadsItsContent() {
        FirstRechargeDetailActivity detail = start(FirstRechargeDetailActivity.class, 5L);
        // The long id 5 is sent as the string "5".
        assertEquals("5", request("recharge/getFirstRechargeDetails").params.get("id"));
        WebView page = detail.findViewById(R.id.wb_content);
        // The content is loaded as HTML data with a base URL rather than as a page address, so the
        // shadow's last loadDataWithBaseURL is checked.
        waitFor(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("Double coins"));
        click(detail.findViewById(R.id.btn_recharge));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void paySuccessShowsRewardOrOpensDraw() {
        // With the flags true, true, false, the screen shows the coin message, its right button
        // opens the reward dialog, and cancelling that dialog closes the screen.
        PaySuccessActivity first = start(PaySuccessActivity.class, true, true, false);
        assertTrue(screenText(first).contains("星币将在24小时内到账"));
        click(first.findViewById(R.id.btn_right));
        Dialog reward = latestDialog();
        assertTrue(reward instanceof FirstRechargeSuccessDialog && reward.isShowing());
        click(reward.findViewById(R.id.btn_cancel));
        assertTrue(first.isFinishing());

        // With false, true, true, the points message shows instead, and the right button starts
        // the draw and closes the screen.
        PaySuccessActivity draw = start(PaySuccessActivity.class, false, true, true);
        assertTrue(screenText(draw).contains("积分将在24小时内到账"));
        click(draw.findViewById(R.id.btn_right));
        assertEquals(DrawActivity.class.getName(), nextStarted());
        assertTrue(draw.isFinishing());
    }

    /** The tappable card of a recharge or exchange option. */
    private static View option(View page, int position) {
        // getChildAt counts only rows laid out on screen, so the position must be one that is
        // already shown.
        return ((RecyclerView) page.findViewById(R.id.nv_option)).getChildAt(position).findViewById(R.id.ll_parent);
    }

    /** The view of the recharge screen's page holding that fragment. */
    private static View page(RechargeActivity activity, Class<? extends Fragment> type) {
        // Only fragments the manager holds are searched; a page whose fragment has not been added
        // ends in the AssertionError below.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
