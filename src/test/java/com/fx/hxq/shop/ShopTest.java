/*
 * Drives the shop tab, goods detail, order confirm, exchange success and the order list and detail
 * against the test server. Each test logs in when it needs a user, starts a screen with its
 * extras, and waits for server text before acting. Clicks go through ShopJobTest.click so posted
 * work runs. Checks read sent request parameters, started intents, toasts, dialogs and the
 * clipboard. Forward navigation is checked with peekNextStartedActivity before launch, so the
 * intent is not consumed early.
 */
package com.fx.hxq.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.fx.hxq.R;
import com.fx.hxq.ui.MainActivity;
import com.fx.hxq.ui.mine.AddressEditActivity;
import com.fx.hxq.ui.mine.ReceivingListActivity;
import com.fx.hxq.ui.mine.account.LoginActivity;
import com.fx.hxq.ui.mine.bean.AddressInfo;
import com.fx.hxq.ui.shop.ExchangeSuccessActivity;
import com.fx.hxq.ui.shop.GoodsDetailActivity;
import com.fx.hxq.ui.shop.OrderConfirmActivity;
import com.fx.hxq.ui.shop.OrderDetailActivity;
import com.fx.hxq.ui.shop.OrdersActivity;
import com.fx.hxq.ui.shop.bean.GoodsDetail;
import com.fx.hxq.ui.web.VipIntroActivity;
import com.fx.hxq.view.viewpager.ConvenientBanner;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.view.SRecycleView;
import com.talrarel.helper.view.TipTextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Map;

/** The shop tab, goods, exchange orders and the order list and detail. */
public class ShopTest extends ShopJobTest {


    @Test
    public void shopTabShowsBannerGoodsAndOrderBadge() throws Exception {
        // Login matters here: the guest test shows that countFlag is not asked for without a user,
        // so the order badge and tab dot depend on it.
        login();
        MainActivity main = start(MainActivity.class, MainActivity.TAB_SHOP);
        waitForText(main, "Tour hoodie");
        String text = screenText(main);
        // The assertion message is the screen text with newlines turned into bars, so a failure
        // prints the whole screen on one line.
        assertTrue(text.replace('\n', '|'), text.contains("Photo book") && text.contains("2000积分") && text.contains("会员价：1600积分")
                && text.contains("800积分+30点券"));
        // The first goods tab asks with showType "1". Choosing the 票务 tab at the end sends "2".
        assertEquals("1", server.last("api/product/page").params.get("showType"));
        // The picture is found through the parent of the name's TextView, so iv_nav must sit in
        // the same item layout as the name.
        ImageView picture = ((View) withText(main.getWindow().getDecorView(), "Tour hoodie").getParent()).findViewById(R.id.iv_nav);
        waitFor(() -> picture.getDrawable() instanceof GlideBitmapDrawable);
        TipTextView myOrder = main.findViewById(R.id.tv_my_order);
        // The badge text "2" comes from the order count. The dot on tab index 4 must be visible at
        // the same time.
        waitFor(() -> "2".equals(myOrder.getTipText()));
        RecyclerView tabs = main.findViewById(R.id.nv_tabs);
        assertEquals(View.VISIBLE, tabs.getChildAt(4).findViewById(R.id.v_main_tab_dot).getVisibility());
        click(myOrder);
        assertEquals(OrdersActivity.class.getName(), nextStarted());

        // The banner is asked for a moment after the tab shows; a tap on a goods banner opens it.
        waitFor(() -> sent("api/ad/show", "spaceId", "3"));
        ConvenientBanner<?> banner = main.findViewById(R.id.cb_container);
        waitFor(() -> banner.getViewPager().getChildCount() > 0);
        click(banner.getViewPager().getChildAt(0));
        Intent goods = shadowOf(main).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        long id = goods.getLongExtra(JumpTo.TYPE_LONG, 0);
        // Either of the two goods ads may be child 0 of the pager, so both ids 3101 and 3102 are
        // accepted.
        assertTrue(String.valueOf(id), id == 3101 || id == 3102);

        // The tickets tab asks for its own goods when it is chosen.
        click(withText(main.getWindow().getDecorView(), "票务"));
        waitFor(() -> sent("api/product/page", "showType", "2"));
    }

    @Test
    public void guestOrdersButtonGoesToLogin() {
        MainActivity main = start(MainActivity.class, MainActivity.TAB_SHOP);
        waitForText(main, "Tour hoodie");
        // Without login the order count is never requested, and the orders button leads to
        // LoginActivity instead of OrdersActivity.
        assertNull(server.last("api/product/record/countFlag"));
        click(main.findViewById(R.id.tv_my_order));
        assertEquals(LoginActivity.class.getName(), nextStarted());
    }

    @Test
    public void goodsDetailExchangeLooksUpAddressAndOpensConfirm() throws Exception {
        login();
        GoodsDetailActivity detail = start(GoodsDetailActivity.class, 3101L);
        waitForText(detail, "立即兑换");
        String text = screenText(detail);
        assertTrue(text.replace('\n', '|'), text.contains("Tour hoodie") && text.contains("库存12件") && text.contains("价格：2000积分")
                && text.contains("会员：1600积分") && text.contains("每人限购：2件"));
        assertEquals("3101", server.last("api/product/detail").params.get("id"));

        // The exchange button first looks up the default address. Confirm opens only once that
        // answer is handled, hence the wait on a queued intent.
        click(detail.findViewById(R.id.btn_bottom));
        request("api/user/address/getDefaulted");
        // peekNextStartedActivity leaves the intent queued, so launch can still start
        // OrderConfirmActivity from it.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        OrderConfirmActivity confirm = launch(OrderConfirmActivity.class);
        assertTrue(screenText(confirm).contains("1 Garden Rd"));
    }

    @Test
    public void goodsGatesStopTheExchange() throws Exception {
        login();
        // Members-only goods send a non-member to the VIP page.
        GoodsDetailActivity detail = start(GoodsDetailActivity.class, 3102L);
        waitForText(detail, "Member tee");
        assertEquals(View.GONE, detail.findViewById(R.id.tv_nor_price).getVisibility());
        click(detail.findViewById(R.id.btn_bottom));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(VipIntroActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("sczszk", next.getStringExtra(JumpTo.TYPE_STRING));

        // Sold-out goods can not be exchanged.
        GoodsDetailActivity soldOut = start(GoodsDetailActivity.class, 3103L);
        waitForText(soldOut, "已售罄");
        click(soldOut.findViewById(R.id.btn_bottom));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(server.last("api/user/address/getDefaulted"));
    }

    @Test
    public void goodsWithoutDefaultAddressAsksForOne() throws Exception {
        // Swaps in the server-no-address data set, where the default-address answer has no
        // address, so the app starts AddressEditActivity instead of confirm.
        server.use(new File("src/test/resources/server-no-address"), TEST_DATA);
        login();
        GoodsDetailActivity detail = start(GoodsDetailActivity.class, 3101L);
        waitForText(detail, "立即兑换");
        click(detail.findViewById(R.id.btn_bottom));
        request("api/user/address/getDefaulted");
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent edit = shadowOf(detail).getNextStartedActivity();
        assertEquals(AddressEditActivity.class.getName(), edit.getComponent().getClassName());
        // The new address comes back under the "k_a" extra and opens confirm. The screen joins the
        // area and the street: "Beijing Haidian 5 Lake Ave".
        shadowOf(detail).receiveResult(edit, Activity.RESULT_OK, new Intent().putExtra("k_a", address(43, "5 Lake Ave")));
        OrderConfirmActivity confirm = launch(OrderConfirmActivity.class);
        assertTrue(screenText(confirm).contains("Beijing Haidian 5 Lake Ave"));
    }

    @Test
    public void orderConfirmSendsAddressAndOpensSuccess() throws Exception {
        login();
        // The goods and address are built locally, so no detail request is needed. The count is 1
        // and the total shown is 2000 from credits.
        OrderConfirmActivity confirm = start(OrderConfirmActivity.class, goods(), address(41, "1 Garden Rd"));
        String text = screenText(confirm);
        assertTrue(text.replace('\n', '|'), text.contains("件数：1") && text.contains("共计：2000积分") && text.contains("Beijing Haidian 1 Garden Rd"));

        // Another address picked in the address list replaces the default one.
        click(confirm.findViewById(R.id.btn_address));
        Intent list = shadowOf(confirm).getNextStartedActivity();
        assertEquals(ReceivingListActivity.class.getName(), list.getComponent().getClassName());
        // The picked address replaces the one passed in, and its id, 42, is what the exchange
        // sends as addressId.
        shadowOf(confirm).receiveResult(list, Activity.RESULT_OK, new Intent().putExtra("k_a", address(42, "9 River St")));
        assertTrue(screenText(confirm).contains("Beijing Haidian 9 River St"));

        click(confirm.findViewById(R.id.btn_confirm));
        Map<String, String> sent = request("api/product/exchange").params;
        assertEquals("3101", sent.get("productId"));
        assertEquals("42", sent.get("addressId"));
        // mCredits goes out as 1600, the member price, while the screen total shows 2000.
        assertEquals("1600", sent.get("mCredits"));
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        ExchangeSuccessActivity success = launch(ExchangeSuccessActivity.class);
        assertTrue(screenText(success).contains("将尽快为您安排发货"));
        click(success.findViewById(R.id.btn_look));
        assertEquals(OrdersActivity.class.getName(), nextStarted());
    }

    @Test
    public void exchangeRefusedShowsServerMessage() throws Exception {
        login();
        GoodsDetail goods = goods();
        // The test server refuses the exchange for id 3199. Its message reaches the user as a
        // toast, and no screen starts.
        goods.setId(3199);
        OrderConfirmActivity confirm = start(OrderConfirmActivity.class, goods, address(41, "1 Garden Rd"));
        click(confirm.findViewById(R.id.btn_confirm));
        waitFor(() -> "积分不足".equals(lastToast()));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void ordersListBothTabsAndOpensDetail() throws Exception {
        login();
        OrdersActivity orders = start(OrdersActivity.class);
        waitForText(orders, "订单号: 9002");
        String text = screenText(orders);
        assertTrue(text.replace('\n', '|'), text.contains("订单号: 9001") && text.contains("待收货") && text.contains("交易成功"));
        // Both order tabs load: one request with going "false" and one with going "true".
        assertTrue(sent("product/record/page", "going", "false") && sent("product/record/page", "going", "true"));
        // SRecycleView wraps the real RecyclerView. Child 0 is order 9001, which opens
        // OrderDetailActivity with "9001" as a string extra.
        RecyclerView list = ((SRecycleView) orders.findViewById(R.id.sv_container)).getRefreshViewForTypeRecycleView();
        click(list.getChildAt(0));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("9001", next.getStringExtra(JumpTo.TYPE_STRING));
    }

    @Test
    public void orderDetailConfirmsReceipt() throws Exception {
        login();
        OrderDetailActivity detail = start(OrderDetailActivity.class, "9001");
        waitForText(detail, "确认收货");
        String text = screenText(detail);
        // Texts are matched exactly, including the four spaces between carrier and tracking
        // number.
        assertTrue(text.replace('\n', '|'), text.contains("待收货") && text.contains("还剩1天1时自动确认") && text.contains("SF    SF1001")
                && text.contains("共计：2000积分") && text.contains("订单编号：9001"));
        click(detail.findViewById(R.id.btn_confirm));
        // Confirming receipt goes through a tip dialog. Only that dialog's btn_confirm sends the
        // request with the order id.
        Dialog tip = latestDialog();
        click(tip.findViewById(R.id.btn_confirm));
        assertEquals("9001", request("api/product/record/confirmReceipt").params.get("id"));
        waitFor(() -> "确认收货成功".equals(lastToast()));
    }

    @Test
    public void closedOrderCopiesCodeAndDeletes() throws Exception {
        login();
        OrderDetailActivity detail = start(OrderDetailActivity.class, "9002");
        waitForText(detail, "删除订单");
        assertTrue(screenText(detail).contains("券码：CODE-77"));
        // The stamp code is copied as bare text, without its label.
        click(detail.findViewById(R.id.btn_stamp_code_copy));
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("CODE-77", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        click(detail.findViewById(R.id.btn_confirm));
        // Deleting is confirmed through a dialog as well. The detail finishes and then shows a
        // toast, so the test waits for isFinishing before reading the toast.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        assertEquals("9002", request("api/product/record/delete").params.get("id"));
        waitFor(detail::isFinishing);
        assertEquals("订单已删除", lastToast());
    }

    /**
     * Matches server goods 3101: category 1, credits 2000, a member price of 1600, and the flag
     * that a member price exists.
     */
    private static GoodsDetail goods() {
        GoodsDetail goods = new GoodsDetail();
        goods.setId(3101);
        goods.setName("Tour hoodie");
        goods.setCategory((short) 1);
        goods.setCredits(2000);
        goods.setHaveMemberPrice(true);
        goods.setMCredits(1600);
        return goods;
    }

    /**
     * The area is shown in front of the street, so a check for "Beijing Haidian 1 Garden Rd"
     * covers both fields.
     */
    private static AddressInfo address(long id, String street) {
        AddressInfo info = new AddressInfo();
        info.setId(id);
        info.setRealName("Mia Chen");
        info.setMobile("13800000001");
        info.setArea("Beijing Haidian");
        info.setAddress(street);
        return info;
    }
}
