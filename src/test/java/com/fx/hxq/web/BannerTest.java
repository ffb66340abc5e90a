/*
 * Checks how BannerHelper.handle routes each banner type. Detail types open a screen with a target
 * id, and screen types open a screen. Some types start nothing, web types open a URL, member types
 * depend on login, and page types act on the web page that hosts them. Each check builds a
 * BannerInfo with only type, id and url set, clears the started-activity queue, calls handle and
 * reads the next started intent, which is null when nothing started. Most taps come from one
 * WebActivity started lazily in each test, while the home-tab and page tests use their own host
 * screen.
 */
package com.fx.hxq.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fx.hxq.JobTest;
import com.fx.hxq.R;
import com.fx.hxq.common.type.ShareModule;
import com.fx.hxq.ui.MainActivity;
import com.fx.hxq.ui.ask.AskActivity;
import com.fx.hxq.ui.discover.IntelligenceDetailActivity;
import com.fx.hxq.ui.discover.SubjectDetailActivity;
import com.fx.hxq.ui.discover.movement.MovementDetailActivity;
import com.fx.hxq.ui.fun.GuessDetailActivity;
import com.fx.hxq.ui.fun.rank.RankUserTributeActivity;
import com.fx.hxq.ui.group.CircleDetailActivity;
import com.fx.hxq.ui.group.NoticeDetActivity;
import com.fx.hxq.ui.group.StarPopularityRankActivity;
import com.fx.hxq.ui.group.VideoDetailActivity;
import com.fx.hxq.ui.helper.BannerHelper;
import com.fx.hxq.ui.home.bean.BannerInfo;
import com.fx.hxq.ui.mine.NewsStateListActivity;
import com.fx.hxq.ui.mine.account.LoginActivity;
import com.fx.hxq.ui.mine.coin.VipChargeActivity;
import com.fx.hxq.ui.mine.user.UserDetailActivity;
import com.fx.hxq.ui.news.PhotoNewsActivity;
import com.fx.hxq.ui.shop.GoodsDetailActivity;
import com.fx.hxq.ui.vote.VoteActivity;
import com.fx.hxq.ui.web.HxquanJavascriptInterface;
import com.fx.hxq.ui.web.StarIndexWebActivity;
import com.fx.hxq.ui.web.VipHomeActivity;
import com.fx.hxq.ui.web.WebActivity;
import com.talrarel.helper.utils.JumpTo;

import org.junit.Test;

/** BannerHelper.handle(): each banner type opens its screen (map section 2). */
public class BannerTest extends JobTest {

    @Test
    public void detailBannersOpenTheirScreenWithTheTargetId() {
        // Each pair maps a banner type to the screen it must open, with the target id as
        // TYPE_LONG.
        Object[][] routes = {{1, CircleDetailActivity.class}, {2, SubjectDetailActivity.class},
                {3, IntelligenceDetailActivity.class}, {4, MovementDetailActivity.class}, {5, GuessDetailActivity.class},
                {10, VoteActivity.class}, {13, GoodsDetailActivity.class}, {16, UserDetailActivity.class},
                {18, PhotoNewsActivity.class}, {21, NoticeDetActivity.class}, {22, RankUserTributeActivity.class},
                {23, VideoDetailActivity.class}};
        for (Object[] route : routes) {
            // Detail banners take the target id from the url after trimming: " 42 " gives 42, and
            // the banner's own id 9 is not used.
            Intent opened = tap(host(), (Integer) route[0], 9L, " 42 ");
            assertEquals("type " + route[0], ((Class<?>) route[1]).getName(), opened.getComponent().getClassName());
            assertEquals(42L, opened.getLongExtra(JumpTo.TYPE_LONG, 0));
        }
        // An ad click is reported, and the id it carries is 42.
        assertEquals("42", request("api/ad/click").params.get("id"));
        // With an empty url, the banner's own id 9 is used instead.
        assertEquals(9L, tap(host(), 1, 9L, "").getLongExtra(JumpTo.TYPE_LONG, 0));
    }

    @Test
    public void screenBannersOpenTheirScreenAndEmptyTypesNothing() {
        Object[][] routes = {{11, AskActivity.class}, {15, MainActivity.class}, {19, NewsStateListActivity.class},
                {20, StarIndexWebActivity.class}, {26, StarPopularityRankActivity.class}, {111, VipChargeActivity.class}};
        for (Object[] route : routes) {
            assertEquals("type " + route[0], ((Class<?>) route[1]).getName(),
                    tap(host(), (Integer) route[0], 3L, null).getComponent().getClassName());
        }
        // These types start nothing, so the next started intent is null.
        for (int type : new int[]{6, 7, 8, 12, 28}) {
            assertNull("type " + type, tap(host(), type, 3L, null));
        }
    }

    @Test
    public void webBannersOpenTheirUrl() {
        String page = server.host() + "h5/share.html";
        // Type 1 with a full URL passes the URL through as TYPE_STRING. settle then lets any click
        // report go out before the check that no api/ad/click request carried id 3.
        assertEquals(page, tap(host(), 1, 3L, page).getStringExtra(JumpTo.TYPE_STRING));
        settle();
        assertTrue(server.requests().stream().noneMatch(r -> r.path.endsWith("api/ad/click") && "3".equals(r.params.get("id"))));
        // Types 9 and 14 open WebActivity with the url unchanged, even when it is relative.
        for (int type : new int[]{9, 14}) {
            Intent opened = tap(host(), type, 3L, "h5/page");
            assertEquals(WebActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals("h5/page", opened.getStringExtra(JumpTo.TYPE_STRING));
        }
    }

    @Test
    public void memberBannersSendGuestsToLogin() throws Exception {
        // Types 25 and 27 send a guest to login.
        assertEquals(LoginActivity.class.getName(), tap(host(), 25, 3L, null).getComponent().getClassName());
        assertEquals(LoginActivity.class.getName(), tap(host(), 27, 3L, null).getComponent().getClassName());
        login();
        shadowOf(app).clearNextStartedActivities();
        assertEquals(VipHomeActivity.class.getName(), tap(host(), 25, 3L, null).getComponent().getClassName());
        // Once logged in, type 27 starts a screen with ShareModule.INDEX_STOCK as TYPE_STRING.
        assertEquals(ShareModule.INDEX_STOCK, tap(host(), 27, 3L, null).getStringExtra(JumpTo.TYPE_STRING));
    }

    @Test
    public void homeBannerInsideMainSwitchesToTheHomeTab() {
        MainActivity main = start(MainActivity.class);
        waitFor(() -> main.findViewById(R.id.nv_tabs).getVisibility() == View.VISIBLE);
        // The broadcast first moves the main screen to tab 3, so the banner has a tab to switch
        // away from.
        app.sendBroadcast(new Intent("JUMPT_FRAGMENT").putExtra(JumpTo.TYPE_INT, 3));
        waitFor(() -> main.findViewById(R.id.home_content3).getVisibility() == View.VISIBLE);
        // Inside MainActivity, type 15 starts no activity; it shows home_content and hides
        // home_content3 instead. From the other hosts the same type opens MainActivity.
        assertNull(tap(main, 15, 0L, null));
        assertEquals(View.VISIBLE, main.findViewById(R.id.home_content).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.home_content3).getVisibility());
    }

    @Test
    public void pageBannersCloseThePageOrAskForLogin() {
        String page = server.host() + "h5/share.html";
        WebActivity web = start(WebActivity.class, page);
        BannerInfo login = banner(101, 0L, null);
        // Type 101 reads its target from the JSON in data, not from url.
        login.setData("{\"targetUrl\":\"" + page + "#after\"}");
        new BannerHelper(web, login).handle();
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The target is kept in the static JUMP_URL while login is started. The test resets it to
        // null because a static field outlives this test.
        assertEquals(page + "#after", HxquanJavascriptInterface.JUMP_URL);
        HxquanJavascriptInterface.JUMP_URL = null;

        new BannerHelper(web, banner(110, 0L, null)).handle();
        // Type 110 finishes the page it was handled in.
        assertTrue(web.isFinishing());
    }

    /** The screen the banners sit in: the app's banners are tapped in its screens. */
    private WebActivity host() {
        // JUnit creates a new test instance for each test method, so host starts as null in each
        // test and one WebActivity then serves all of that test's taps.
        if (host == null) {
            host = start(WebActivity.class, server.host() + "h5/share.html");
        }
        return host;
    }

    private WebActivity host;

    private Intent tap(Context context, int type, long id, String url) {
        // Clearing first means the returned intent comes only from this banner.
        shadowOf(app).clearNextStartedActivities();
        new BannerHelper(context, banner(type, id, url)).handle();
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * data and the other fields stay unset; the page test sets data itself.
     */
    private static BannerInfo banner(int type, long id, String url) {
        BannerInfo info = new BannerInfo();
        info.setType(type);
        info.setId(id);
        info.setUrl(url);
        return info;
    }
}
