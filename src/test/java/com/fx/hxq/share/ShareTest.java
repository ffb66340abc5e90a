/*
 * Drives the article share sheet (DialogShare), the article's inline share bar, WeiboShareActivity
 * and WXEntryActivity against the test server. The tests check toasts, started intents, the
 * clipboard and whether an api/user/share request was recorded. Sheet items are reached by adapter
 * position, so openSheet must idle the main looper to lay the grid out before tapItem looks up
 * view holders. For WeChat's answers, the test writes the group type and id that WXEntryActivity
 * reads back from SUtils, then builds the activity from an intent made by WebTest.wechatAnswer.
 */
package com.fx.hxq.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.fx.hxq.JobTest;
import com.fx.hxq.R;
import com.fx.hxq.WeiboShareActivity;
import com.fx.hxq.common.constant.SharePreConst;
import com.fx.hxq.common.type.ShareModule;
import com.fx.hxq.module.thirdpart.DialogShare;
import com.fx.hxq.module.thirdpart.bean.ShareEntity;
import com.fx.hxq.ui.discover.IntelligenceDetailActivity;
import com.fx.hxq.ui.mine.account.LoginActivity;
import com.fx.hxq.ui.starwar.ReportActivity;
import com.fx.hxq.ui.web.WebActivity;
import com.fx.hxq.web.WebTest;
import com.fx.hxq.wxapi.WXEntryActivity;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.SUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Sharing: the share sheet (DialogShare), the inline share bar (ShareRequest), Weibo, and WeChat's answer. */
public class ShareTest extends JobTest {

    /**
     * The article headline with a bracketed prefix in front. This is the title that shares carry,
     * as the ShareEntity and the Weibo text show, while the page itself shows the bare headline.
     */
    private static final String ARTICLE_TITLE = "【火星圈特供】Tour dates announced";

    @Test
    public void shareSheetWithoutTheAppsTellsTheUserAndRecordsNothing() {
        IntelligenceDetailActivity article = openArticle();
        DialogShare sheet = openSheet(article);
        // Robolectric's package manager has no WeChat installed, so item 0 answers with a toast
        // and the sheet stays open.
        tapItem(sheet, 0);
        assertEquals("请下载微信后重试!", lastToast());
        assertTrue(sheet.isShowing());

        // Item 2 closes the sheet and starts WeiboShareActivity. That activity finishes itself
        // when no com.sina.weibo package is installed; the third test installs one to reach the
        // sending path.
        tapItem(sheet, 2);
        assertFalse(sheet.isShowing());
        WeiboShareActivity weibo = launch(WeiboShareActivity.class);
        assertEquals("请先安装微博客户端", lastToast());
        assertTrue(weibo.isFinishing());

        tapItem(openSheet(article), 3);
        settle();
        // Item 3 leaves no share record even after settle lets posted work run.
        assertNull(server.last("api/user/share"));
    }

    @Test
    public void shareSheetCopiesTheLinkCancelsAndReports() {
        IntelligenceDetailActivity article = openArticle();
        tapItem(openSheet(article), 5);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link is ShareModule.INTELLIGENCE followed by the article id, for example
        // prefix + "501".
        assertEquals(ShareModule.INTELLIGENCE + "501", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied", lastToast());

        DialogShare sheet = openSheet(article);
        TextView cancel = sheet.findViewById(R.id.tv_right);
        assertEquals("Cancel", cancel.getText().toString());
        cancel.performClick();
        assertFalse(sheet.isShowing());

        // Item 6 starts ReportActivity with the id "501" as a string extra and 2 as the int extra.
        // The share record for this article uses the same type number.
        tapItem(openSheet(article), 6);
        Intent report = shadowOf(app).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("501", report.getStringExtra(JumpTo.TYPE_STRING));
        assertEquals(2, report.getIntExtra(JumpTo.TYPE_INT, 0));
    }

    @Test
    public void weiboShareSendsTheTextAndRecordsTheShare() {
        // Registering a bare PackageInfo under this package name is enough for the Weibo path to
        // go ahead and send.
        PackageInfo weibo = new PackageInfo();
        weibo.packageName = "com.sina.weibo";
        shadowOf(app.getPackageManager()).installPackage(weibo);
        IntelligenceDetailActivity article = openArticle();
        tapItem(openSheet(article), 2);
        WeiboShareActivity share = launch(WeiboShareActivity.class);
        Intent send = shadowOf(share).getNextStartedActivity();
        assertEquals("com.sina.weibo", send.getPackage());
        // The text is the prefixed title, a space, the summary "Ten cities", a space, and then the
        // link.
        assertEquals(ARTICLE_TITLE + " Ten cities " + ShareModule.INTELLIGENCE + "501", send.getStringExtra(Intent.EXTRA_TEXT));
        // The record pairs targetId "501" with type "2".
        assertEquals("501", request("api/user/share").params.get("targetId"));
        assertEquals("2", server.last("api/user/share").params.get("type"));
    }

    @Test
    public void shareBarGoesThroughShareRequest() {
        IntelligenceDetailActivity article = openArticle();
        // The inline bar reuses the sheet's rules. WeChat still shows the toast, Weibo starts
        // WeiboShareActivity with a ShareEntity serialized under TYPE_OBJECT, and QQ records
        // nothing.
        article.findViewById(R.id.v_wechat).performClick();
        assertEquals("请下载微信后重试!", lastToast());
        article.findViewById(R.id.v_weibo).performClick();
        Intent weibo = shadowOf(app).getNextStartedActivity();
        assertEquals(WeiboShareActivity.class.getName(), weibo.getComponent().getClassName());
        assertEquals(ARTICLE_TITLE, ((ShareEntity) weibo.getSerializableExtra(JumpTo.TYPE_OBJECT)).getTitle());
        article.findViewById(R.id.v_qq).performClick();
        settle();
        assertNull(server.last("api/user/share"));
    }

    @Test
    public void wechatAnswerRecordsTheShareAndTellsThePage() throws Exception {
        // Here the share button sits on a WebActivity page, so a successful share can be reported
        // back to the page through a JavaScript URL.
        WebActivity page = start(WebActivity.class, server.host() + "h5/share.html");
        WebView webView = page.findViewById(R.id.webview);
        WebTest.playPage(webView);
        openSheet(page);
        // What DialogShare leaves behind when it hands a share to WeChat.
        SUtils.saveIntegerData(app, SharePreConst.WECHAT_SHARE_GROUP_TYPE, 2);
        // The saved id and type are what the success answer below sends as targetId and type.
        SUtils.saveStringData(app, SharePreConst.WECHAT_SHARE_GROUP_ID, "501");

        // A cancelled answer still finishes the entry activity, but it sends no share record.
        assertTrue(wechatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL).isFinishing());
        settle();
        assertNull(server.last("api/user/share"));

        wechatAnswers(BaseResp.ErrCode.ERR_OK);
        assertEquals("501", request("api/user/share").params.get("targetId"));
        assertEquals("2", server.last("api/user/share").params.get("type"));
        settle();
        // After the record is sent, the page receives the callback
        // hxquanOutward('shareSuccess',''), loaded as a javascript: URL into the WebView.
        assertEquals("javascript:hxquanOutward('shareSuccess','')", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void wechatSignInAnswerLogsInOrBindsWithItsCode() {
        SendAuth.Resp signIn = new SendAuth.Resp();
        signIn.code = "wx-code-1";
        signIn.state = "login";
        // With state "login" the code is sent to doauth. With LoginActivity.WX_STATE_BIND the same
        // kind of answer goes to bindDoAuth instead.
        Robolectric.buildActivity(WXEntryActivity.class, WebTest.wechatAnswer(signIn, WXEntryActivity.class)).setup();
        assertEquals("wx-code-1", request("api/auth/openuser/doauth").params.get("code"));

        signIn.code = "wx-code-2";
        signIn.state = LoginActivity.WX_STATE_BIND;
        Robolectric.buildActivity(WXEntryActivity.class, WebTest.wechatAnswer(signIn, WXEntryActivity.class)).setup();
        assertEquals("wx-code-2", request("api/auth/openuser/bindDoAuth").params.get("code"));
    }

    /**
     * Builds a SendMessageToWX.Resp with the given error code and wraps it in an entry intent
     * through WebTest.wechatAnswer. It runs WXEntryActivity through setup and returns the activity
     * so callers can check isFinishing.
     */
    private WXEntryActivity wechatAnswers(int errCode) {
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = errCode;
        return Robolectric.buildActivity(WXEntryActivity.class, WebTest.wechatAnswer(resp, WXEntryActivity.class)).setup().get();
    }

    private IntelligenceDetailActivity openArticle() {
        // The id 501 is what the clipboard link, the report extras and the share record all
        // repeat.
        IntelligenceDetailActivity article = start(IntelligenceDetailActivity.class, 501L);
        waitForText(article, "Tour dates announced");
        return article;
    }

    /**
     * Takes the latest dialog as DialogShare, so a different dialog on top would fail the cast.
     * Idling the main looper lets the grid bind its items before tapItem asks for them.
     */
    private static DialogShare openSheet(Activity activity) {
        activity.findViewById(R.id.btn_share).performClick();
        DialogShare sheet = (DialogShare) ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return sheet;
    }

    /** Taps the share sheet's item at this position. */
    private void tapItem(DialogShare sheet, int position) {
        RecyclerView grid = sheet.findViewById(R.id.nv_share);
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, so this
        // relies on the idle done in openSheet.
        View item = grid.findViewHolderForAdapterPosition(position).itemView;
        // Checks that the holder's root is the item layout, not some inner view, before clicking
        // it.
        assertEquals(R.id.ll_parent, item.getId());
        item.performClick();
        settle();
    }
}
