/*
 * Robolectric tests for WebActivity and the screens built on it. Each test starts an activity on a
 * URL, replays the fetched page with playPage so that the page script's bridge calls reach the
 * app, and then checks the title, views, started intents, broadcasts and loaded URLs that follow.
 * playPage reads the page over HTTP from the URL the web view last loaded, hands its title to the
 * chrome client, and calls each name.method('arg') it finds by reflection on the registered
 * interface, running the main looper after each call. The server, app, start, login, waitFor,
 * request, lastToast and lastBroadcast members are inherited. wechatAnswer builds the intent that
 * delivers a WeChat payment reply, so WXPayEntryActivity can be started with it.
 */
package com.fx.hxq.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import com.fx.hxq.JobTest;
import com.fx.hxq.R;
import com.fx.hxq.common.type.ShareModule;
import com.fx.hxq.module.album.ViewBigPhotoActivity;
import com.fx.hxq.module.thirdpart.DialogShare;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.discover.IntelligenceDetailActivity;
import com.fx.hxq.ui.mine.account.LoginActivity;
import com.fx.hxq.ui.shop.GoodsDetailActivity;
import com.fx.hxq.ui.web.HxquanJavascriptInterface;
import com.fx.hxq.ui.web.MineStockActivity;
import com.fx.hxq.ui.web.ShoppingMallDescActivity;
import com.fx.hxq.ui.web.StarIndexActivity;
import com.fx.hxq.ui.web.StarIndexWebActivity;
import com.fx.hxq.ui.web.VipHomeActivity;
import com.fx.hxq.ui.web.VideoHandleJavascriptInterface;
import com.fx.hxq.ui.web.VipIntroActivity;
import com.fx.hxq.ui.web.WebActivity;
import com.fx.hxq.wxapi.WXPayEntryActivity;
import com.talrarel.helper.utils.JumpTo;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** WebActivity and its family: the page they load from the server, and what the page asks of the app. */
public class WebTest extends JobTest {

    /**
     * The lazy group takes the text between the first <title> and the next </title>. Without
     * DOTALL, a title that spans lines is not matched.
     */
    private static final Pattern TITLE = Pattern.compile("<title>(.*?)</title>");
    /**
     * Matches a call such as hxquan.share('x'): group 1 is the object name, group 2 the method and
     * group 3 the single-quoted argument. Inside the argument a backslash escapes the next
     * character, so in a.b('it\'s') group 3 is it\'s. Calls with no argument or with a
     * double-quoted argument are not matched.
     */
    private static final Pattern CALL = Pattern.compile("(\\w+)\\.(\\w+)\\('((?:[^'\\\\]|\\\\.)*)'\\)");

    @Test
    public void webPageLoadsShowsItsTitleAndShares() throws Exception {
        WebActivity activity = start(WebActivity.class, server.host() + "h5/share.html");
        WebView webView = activity.findViewById(R.id.webview);
        View share = activity.findViewById(R.id.btn_share);
        // The share button stays gone until the page has finished loading.
        assertEquals(View.GONE, share.getVisibility());

        playPage(webView);
        assertEquals("Fan day", activity.getTitle().toString());
        assertTrue(screenText(activity).contains("Fan day"));
        // After the page plays, the activity answers by loading a javascript: URL that tells the
        // page the device is android.
        assertEquals("javascript:hxquanOutward('onDevice','android')", shadowOf(webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, share.getVisibility());

        share.performClick();
        DialogShare dialog = (DialogShare) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        settle();
        assertTrue(screenText(dialog.getWindow().getDecorView()).contains("Copy link"));
    }

    @Test
    public void webFamilyOpensItsPages() {
        // Activities that take no URL build their page from Server.MAIN_HOST or
        // ShareModule.INDEX_STOCK. Any extra given to start is added as a path part, so "42" gives
        // mall/order/42.
        String host = Server.MAIN_HOST;
        assertEquals(host + "user/member-center", loaded(start(VipHomeActivity.class)));
        assertEquals(host + "user/member-center/detail/zxtq",
                loaded(start(VipIntroActivity.class, VipIntroActivity.ZHUIXINGTEQUAN)));
        assertEquals(host + "user/stocks", loaded(start(MineStockActivity.class)));
        assertEquals(host + "mall/order/42", loaded(start(ShoppingMallDescActivity.class, "42")));
        assertEquals(ShareModule.INDEX_STOCK, loaded(start(StarIndexActivity.class)));
        assertEquals(ShareModule.INDEX_STOCK + "/?tabIndex=1", loaded(start(StarIndexWebActivity.class)));
    }

    @Test
    public void pageLoginOpensLoginAndComesBackToThePage() throws Exception {
        String page = server.host() + "h5/login.html";
        WebActivity activity = start(WebActivity.class, page);
        playPage(activity.findViewById(R.id.webview));
        // The page's script asks for login, so the next started activity is LoginActivity.
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        login();
        idle();
        // After login the web view reloads, and a new WebActivity is started on the same page URL,
        // carried in the JumpTo.TYPE_STRING extra.
        assertTrue(shadowOf((WebView) activity.findViewById(R.id.webview)).getReloadInvocations() > 0);
        Intent back = shadowOf(app).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(page, back.getStringExtra(JumpTo.TYPE_STRING));
    }

    @Test
    public void pageRedirectNamesTheNextPageAndCanStopWebBack() throws Exception {
        WebActivity activity = start(WebActivity.class, server.host() + "h5/redirect.html");
        WebView webView = activity.findViewById(R.id.webview);
        playPage(webView);
        // redirect.html makes the right button visible.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_right).getVisibility());

        webView.loadUrl(server.host() + "h5/share.html");
        shadowOf(webView).setCanGoBack(true); // reached by a link: the browser has a page to go back to
        playPage(webView);
        assertEquals("Order 7", activity.getTitle().toString());
        // The web view can go back, yet the key finishes the activity and goBack is never called;
        // the test ties this to what redirect.html asked.
        activity.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(0, shadowOf(webView).getGoBackInvocations());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pageShareAsksAGuestToLogInFirst() throws Exception {
        WebActivity guest = start(WebActivity.class, server.host() + "h5/invite.html");
        playPage(guest.findViewById(R.id.webview));
        // For a guest, the invite page's share request opens LoginActivity instead of DialogShare.
        // After login, a fresh activity on the same page shows the dialog.
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertFalse(ShadowDialog.getLatestDialog() instanceof DialogShare);

        login();
        WebActivity user = start(WebActivity.class, server.host() + "h5/invite.html");
        playPage(user.findViewById(R.id.webview));
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogShare);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void exchangeMallExplainsItselfAndLianLianPayPostsItsForm() {
        WebActivity mall = start(WebActivity.class, Server.EXCHANGE_SHOPPING_MALL);
        Button explain = mall.findViewById(R.id.btn_right);
        assertEquals(View.VISIBLE, explain.getVisibility());
        assertEquals("说明", explain.getText().toString());
        explain.performClick();
        // The exchange mall's right button opens the bundled asset page shoppingmall_desc.html.
        assertEquals("file:///android_asset/shoppingmall_desc.html",
                shadowOf(app).getNextStartedActivity().getStringExtra(JumpTo.TYPE_STRING));

        // For the LianLianPay URL, the second extra (the request JSON) is not loaded as a URL. It
        // is posted by an HTML form given to loadDataWithBaseURL, with its quotes written as
        // &quot; inside the req_data value.
        WebActivity pay = start(WebActivity.class, "https://wap.lianlianpay.com/payment.htm", "{\"no_order\":\"NO79\"}");
        String form = shadowOf((WebView) pay.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data;
        assertTrue(form, form.contains("action=\"https://wap.lianlianpay.com/payment.htm\""));
        assertTrue(form, form.contains("value='{&quot;no_order&quot;:&quot;NO79&quot;}' name=\"req_data\""));
    }

    @Test
    public void pageJumpsOpenTheirScreens() throws Exception {
        WebActivity activity = start(WebActivity.class, server.host() + "h5/jump.html");
        playPage(activity.findViewById(R.id.webview));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(IntelligenceDetailActivity.class.getName(), next.getComponent().getClassName());
        // jump.html asks to open item 501. IntelligenceDetailActivity gets 501 as its long extra,
        // and the click is reported to api/ad/click with id=501.
        assertEquals(501L, next.getLongExtra(JumpTo.TYPE_LONG, 0));
        assertEquals("501", request("api/ad/click").params.get("id"));
    }

    @Test
    public void pagePaymentsByAlipayOrWechatStayUnpaid() throws Exception {
        // Payment pages need a signed-in user; the return URLs below expect userid=1001.
        login();
        WebActivity activity = start(WebActivity.class, server.host() + "h5/pay.html");
        WebView webView = activity.findViewById(R.id.webview);
        playPage(webView);
        // The Alipay result arrives later, so the test waits until the web view is sent to the
        // return URL. With an unpaid answer, result_code is FAIL and a toast is shown.
        waitFor(() -> shadowOf(webView).getLastLoadedUrl().startsWith("https://pay.example/back"));
        assertEquals("https://pay.example/back?userid=1001&out_trade_no=NO77&total_fee=30&result_code=FAIL",
                shadowOf(webView).getLastLoadedUrl());
        assertEquals("支付失败", lastToast());

        WebActivity wechat = start(WebActivity.class, server.host() + "h5/wxpay.html");
        WebView wechatView = wechat.findViewById(R.id.webview);
        playPage(wechatView);
        PayResp declined = new PayResp();
        declined.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // A declined WeChat reply is delivered by starting WXPayEntryActivity with the intent the
        // SDK channel uses. The page is then sent to its return URL with FAIL.
        Robolectric.buildActivity(WXPayEntryActivity.class, wechatAnswer(declined, WXPayEntryActivity.class)).setup();
        assertEquals("https://pay.example/back?userid=1001&out_trade_no=NO78&total_fee=30&result_code=FAIL",
                shadowOf(wechatView).getLastLoadedUrl());
        // The default is true, so a broadcast without the extra fails this check rather than
        // passing it.
        assertFalse(lastBroadcast("NOITFY_PAY_RETURN_RESULT").getBooleanExtra("isPaySuccess", true));
    }

    @Test
    public void onlyTheAppsOwnPagesAreGivenTheUserToken() throws Exception {
        login();
        WebActivity activity = start(WebActivity.class, server.host() + "h5/share.html");
        WebView view = activity.findViewById(R.id.webview);
        // The interface registered as hxquan serves app values to the page. getAndroidValue("1")
        // contains the token only while the page last started is under server.host().
        HxquanJavascriptInterface bridge = (HxquanJavascriptInterface) shadowOf(view).getJavascriptInterface("hxquan");
        // onPageStarted is called directly to set the current page without loading it.
        shadowOf(view).getWebViewClient().onPageStarted(view, server.host() + "h5/share.html", null);
        assertTrue(bridge.getAndroidValue("1"), bridge.getAndroidValue("1").contains("\"value\":\"" + Const.TOKEN + "\""));
        shadowOf(view).getWebViewClient().onPageStarted(view, "https://elsewhere.example/h5/share.html", null);
        assertFalse(bridge.getAndroidValue("1"), bridge.getAndroidValue("1").contains(Const.TOKEN));
    }

    @Test
    public void pagePaidNotifiesAndCloses() throws Exception {
        WebActivity activity = start(WebActivity.class, server.host() + "h5/paid.html");
        playPage(activity.findViewById(R.id.webview));
        // The default is false here, so only an explicit true passes; the activity must also
        // finish.
        assertTrue(lastBroadcast("NOITFY_PAY_RETURN_RESULT").getBooleanExtra("isPaySuccess", false));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void contentPicturesVideoAndLinksOpenThroughImagelistner() throws Exception {
        GoodsDetailActivity activity = start(GoodsDetailActivity.class, 3150L);
        WebView intro = activity.findViewById(R.id.wv_goods_intro);
        // The goods intro HTML comes from the server and is loaded with loadDataWithBaseURL, so
        // the test waits for it.
        waitFor(() -> shadowOf(intro).getLastLoadDataWithBaseURL() != null);
        String content = shadowOf(intro).getLastLoadDataWithBaseURL().data;
        // onPageFinished makes the activity inject script that sends each image click to
        // imagelistner.openImage.
        shadowOf(intro).getWebViewClient().onPageFinished(intro, "");
        assertTrue(shadowOf(intro).getLastLoadedUrl().contains("imagelistner.openImage(this.src)"));

        VideoHandleJavascriptInterface bridge = (VideoHandleJavascriptInterface) shadowOf(intro).getJavascriptInterface("imagelistner");
        bridge.openImage(server.host() + "img/blue.png");
        ViewBigPhotoActivity photos = launch(ViewBigPhotoActivity.class);
        // Opening an image launches ViewBigPhotoActivity, whose screen is expected to show 2/2.
        assertTrue(screenText(photos).contains("2/2"));

        // The content's own bridge calls are read with CALL: first a video, then a link. Group 3
        // is passed as it stands, without the unescaping that playPage does.
        Matcher call = CALL.matcher(content);
        assertTrue(call.find());
        bridge.openVideo(call.group(3));
        // A video opens an activity given its URL in JumpTo.TYPE_STRING; a link opens WebActivity
        // on that URL.
        assertEquals(server.host() + "v/clip.mp4", shadowOf(app).getNextStartedActivity().getStringExtra(JumpTo.TYPE_STRING));
        assertTrue(call.find());
        bridge.openUrl(call.group(3));
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(server.host() + "h5/share.html", web.getStringExtra(JumpTo.TYPE_STRING));
    }

    /**
     * WeChat's answer, sent to the app's entry activity the way WeChat sends it (through the
     * SDK's own message channel); returns the intent that starts that activity.
     */
    public static Intent wechatAnswer(BaseResp resp, Class<?> entry) {
        Bundle bundle = new Bundle();
        // The response is written into the bundle in the SDK's own serialized form.
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = entry.getName();
        args.bundle = bundle;
        // Earlier started activities are cleared, so the intent read back is the one this send
        // starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        // send asks the application to start the entry activity. Robolectric records that intent
        // instead of running it, and it is returned for Robolectric.buildActivity.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private String loaded(WebActivity activity) {
        // This is the URL last passed to loadUrl on the activity's web view, or null if none was
        // loaded.
        return shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    /**
     * Plays the page the web view loaded, as a browser would: fetched from the stand-in server, its
     * title goes to the page's chrome client, and each bridge call of its script
     * (name.method('argument')) is made on the object the app registered under that name.
     */
    public static void playPage(WebView webView) throws Exception {
        // The page is read from the last loaded URL, so it must be an http URL. The redirect test
        // calls loadUrl again before a second play, because after a play the last URL can be a
        // javascript: call.
        String html = fetch(shadowOf(webView).getLastLoadedUrl());
        // Progress 100 is reported before the title, as at the end of a load.
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        Matcher title = TITLE.matcher(html);
        if (title.find()) {
            shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, title.group(1));
        }
        Matcher call = CALL.matcher(html);
        // Calls run in page order. Each call may start activities, dialogs or loads that later
        // calls and the test's checks depend on.
        while (call.find()) {
            Object bridge = shadowOf(webView).getJavascriptInterface(call.group(1));
            // getMethod finds only a public method taking one String; any other signature makes it
            // throw NoSuchMethodException.
            Method method = bridge.getClass().getMethod(call.group(2), String.class);
            // Backslash escapes are undone before the call, so the page text a\'b reaches the
            // method as a'b.
            method.invoke(bridge, call.group(3).replaceAll("\\\\(.)", "$1"));
            // The main looper runs for 100 ms after each call, so posted answers and UI changes
            // finish before the next call.
            idle();
        }
    }

    static String fetch(String url) throws IOException {
        // try-with-resources closes the stream even when a read throws.
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // read returns -1 at end of stream. It never returns 0 here, because the buffer is not
            // empty.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            // The bytes are decoded as UTF-8 whatever charset the server declares.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    static void idle() {
        // Advances the main looper's clock by 100 ms and runs the tasks due within it; tasks
        // posted for later stay queued.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    static String screenText(View root) {
        // Collects the text of each visible TextView under root, depth first, one per line.
        // Buttons are included because they extend TextView.
        StringBuilder into = new StringBuilder();
        collect(root, into);
        return into.toString();
    }

    private static void collect(View view, StringBuilder into) {
        // A view that is not VISIBLE hides its whole subtree, so its children are never visited.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof android.widget.TextView) {
            into.append(((android.widget.TextView) view).getText()).append('\n');
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), into);
            }
        }
    }
}
