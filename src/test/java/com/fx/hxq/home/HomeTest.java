/*
 * Robolectric tests of the home tab of MainActivity and of screens reached from it. Each test
 * starts a screen against the test server and waits with see or waitLong until the expected text
 * appears. It then clicks and checks what followed: intents taken from the started-activity queue,
 * requests recorded by the server, and dialogs recorded by ShadowDialog. Some tests swap the
 * server's data set with server.use or log in before starting, and that order decides what the
 * screen loads. nextIntent and shadowNoneStarted both consume the started-activity queue, so each
 * check only sees screens started after the one before it.
 */
package com.fx.hxq.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.fx.hxq.R;
import com.fx.hxq.ui.MainActivity;
import com.fx.hxq.ui.TestActivity;
import com.fx.hxq.ui.ask.PkQuestionActivity;
import com.fx.hxq.ui.ask.bean.RoomShortInfo;
import com.fx.hxq.ui.dialog.CommonDialog;
import com.fx.hxq.ui.dialog.HomeReleaseDialog;
import com.fx.hxq.ui.dialog.IntegralIntroDialog;
import com.fx.hxq.ui.discover.IntelligenceMoreActivity;
import com.fx.hxq.ui.discover.SubjectActivity;
import com.fx.hxq.ui.discover.SubjectDetailActivity;
import com.fx.hxq.ui.group.AllGroupActivity;
import com.fx.hxq.ui.group.topic.ReleaseActivity;
import com.fx.hxq.ui.home.MarsMoreActivity;
import com.fx.hxq.ui.home.ShowPkInviteActivity;
import com.fx.hxq.ui.mine.account.BindPhoneActivity;
import com.fx.hxq.ui.mine.account.LoginActivity;
import com.fx.hxq.ui.news.ChannelMoreActivity;
import com.fx.hxq.ui.news.SingleChannelActivity;
import com.fx.hxq.ui.vote.VoteActivity;
import com.fx.hxq.ui.web.WebActivity;
import com.fx.hxq.view.viewpager.ConvenientBanner;
import com.talrarel.helper.base.dialog.TipDialog;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.STimeUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

/** The home tab of MainActivity, the shell's dialogs and the screens of the home family. */
public class HomeTest extends ScreenJob {

    @Test
    public void homeTabShowsBannerRankChannelsSubjectsAndArticlesWithFeedAd() {
        MainActivity main = start(MainActivity.class);
        // see waits for each text in turn, stepping the looper up to 300 times by 100 ms, so texts
        // that arrive at different times are all covered.
        see(main, "Tour dates announced", "New single tops chart", "120浏览", "Lin", "Observer: studio notes",
                "Photos", "Summer tour special", "Ten years on stage", "第12期", "Feed ad: tour special", "广告");
        // The article list is first loaded with sort "new" from fromId "0"; the hot-tab test below
        // checks that the sort then changes to "hot".
        assertEquals("new", server.last("article/list/new").params.get("sort"));
        assertEquals("0", server.last("article/list/new").params.get("fromId"));
        // The spaceId 9 ad request has already gone out once the feed shows, so a plain check is
        // enough. The spaceId 1 request is polled with waitLong because it may be sent later.
        assertTrue(sent("ad/show", "spaceId", "9"));
        waitLong(() -> sent("ad/show", "spaceId", "1"));
    }

    @Test
    public void feedWithOutsideAdsIsShownWhenTheAdServiceHasNone() {
        // Serves the server-no-ads data with the shared test data and stubs, so the ad service has
        // no ads; the feed must still show its articles and no ad marker text.
        server.use(new File("src/test/resources/server-no-ads"), TEST_DATA, new File("stubs/server/data"));
        MainActivity main = start(MainActivity.class);
        see(main, "Tour dates announced", "Concert photo set");
        assertFalse(screenText(main).contains("广告"));
    }

    @Test
    public void homeTabsAndEntriesOpenTheirLists() {
        MainActivity main = start(MainActivity.class);
        see(main, "Tour dates announced", "更多");
        // Switching to this tab reloads the article list, and the last list request must then
        // carry sort "hot".
        clickText(main.getWindow().getDecorView(), "火星强推");
        see(main, "Most read interview", "Behind the scenes");
        assertEquals("hot", server.last("article/list/new").params.get("sort"));

        clickText(main.getWindow().getDecorView(), "Photos");
        // Each nextIntent pops started intents until it reaches one of the asked type, so every
        // click here is checked before the next one; the "Photos" channel entry carries type 2.
        assertEquals(2, nextIntent(SingleChannelActivity.class).getIntExtra(JumpTo.TYPE_INT, 0));
        clickText(main.getWindow().getDecorView(), "更多");
        nextIntent(ChannelMoreActivity.class);
        clickText(main.getWindow().getDecorView(), string(R.string.subject));
        nextIntent(SubjectActivity.class);
        clickText(main.getWindow().getDecorView(), string(R.string.title_mars_observer));
        // next builds and sets up the started IntelligenceMoreActivity from its own intent, so its
        // list loads and can be checked with see.
        see(next(IntelligenceMoreActivity.class), "Observer: award night", "Observer: studio notes");

        clickText(main.getWindow().getDecorView(), "Summer tour special");
        assertEquals(601L, nextIntent(SubjectDetailActivity.class).getLongExtra(JumpTo.TYPE_LONG, 0));

        ConvenientBanner<?> banner = (ConvenientBanner<?>) main.findViewById(R.id.cb_container);
        // Stopping the auto-turn keeps the pager from moving between choosing a page and clicking
        // it.
        banner.stopTurning();
        ViewPager pages = banner.getViewPager();
        // Rounds the current position down to an even one without animation, e.g. 5 becomes 4 and
        // 6 stays 6; the assertion below expects that page to open subject 601.
        pages.setCurrentItem(pages.getCurrentItem() - pages.getCurrentItem() % 2, false);
        // The visible page is the child whose left edge equals the pager's scroll offset, and
        // clicking it stands for tapping the banner.
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (pages.getChildAt(i).getLeft() == pages.getScrollX()) {
                pages.getChildAt(i).performClick();
            }
        }
        assertEquals(601L, nextIntent(SubjectDetailActivity.class).getLongExtra(JumpTo.TYPE_LONG, 0));
    }

    @Test
    public void homeBannerTurnsAgainWhenItComesBackIntoView() {
        MainActivity main = start(MainActivity.class);
        see(main, "Tour dates announced");
        ConvenientBanner<?> banner = (ConvenientBanner<?>) main.findViewById(R.id.cb_container);
        // Waits until the banner is turning and has more than one page, since otherwise the page
        // could never change.
        waitFor(() -> banner.isTurning() && banner.getViewPager().getAdapter().getCount() > 1);
        ViewGroup parent = (ViewGroup) banner.getParent();
        int index = parent.indexOfChild(banner);
        // Removing the banner and adding it back at its old index takes it out of the window and
        // back in without changing the layout.
        parent.removeView(banner);
        parent.addView(banner, index);
        int page = banner.getViewPager().getCurrentItem();
        // Advances the main looper by 3100 ms of virtual time, during which the banner must move
        // to another page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertNotEquals(page, banner.getViewPager().getCurrentItem());
    }

    @Test
    public void releaseButtonShowsMyCirclesAndReleaseChoices() throws Exception {
        MainActivity main = start(MainActivity.class);
        see(main, "Tour dates announced");
        // As a guest the release button leads to LoginActivity; after login the same button opens
        // HomeReleaseDialog instead.
        releaseButton(main).performClick();
        nextIntent(LoginActivity.class);

        login();
        releaseButton(main).performClick();
        Dialog dialog = latestDialog();
        assertTrue(dialog instanceof HomeReleaseDialog);
        // The circles load after the dialog appears, hence the wait. Picking "Lin Star" opens
        // ReleaseActivity for circle id 7 and closes the dialog.
        waitLong(() -> dialogText(dialog).contains("Ko Star"));
        assertTrue(dialogText(dialog), dialogText(dialog).contains("发布话题"));
        clickText(dialog.getWindow().getDecorView(), "Lin Star");
        assertEquals(7L, nextIntent(ReleaseActivity.class).getLongExtra(JumpTo.TYPE_LONG, 0));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void releaseWithoutCirclesOffersAllCircles() throws Exception {
        // With the empty-lists data and login done before start, the user has no circles. The
        // dialog shows its empty view and hides nv_users, and tapping the empty view opens
        // AllGroupActivity.
        server.use(new File("src/test/resources/server-empty-lists"), TEST_DATA, new File("stubs/server/data"));
        login();
        MainActivity main = start(MainActivity.class);
        see(main, "Tour dates announced");
        releaseButton(main).performClick();
        Dialog dialog = latestDialog();
        View empty = dialog.findViewById(R.id.ll_group_empty);
        // Waits both for the empty view and for the circles request, so the nv_users check comes
        // after the list has been requested.
        waitLong(() -> empty.getVisibility() == View.VISIBLE && request("xuser/userAtten/list") != null);
        assertEquals(View.GONE, dialog.findViewById(R.id.nv_users).getVisibility());
        empty.performClick();
        nextIntent(AllGroupActivity.class);
    }

    @Test
    public void marsMoreListsStarWarsWithTimeAndState() {
        MarsMoreActivity mars = start(MarsMoreActivity.class);
        // The expected time text is produced by STimeUtils.getDayWithFormat from the raw timestamp
        // rather than written out.
        see(mars, "Who wins the duet battle?", "Best stage outfit", "星战状态:正在激战中", "星战状态:已结束",
                "星战时间:" + STimeUtils.getDayWithFormat("M-d HH:mm", 4102444800000L));
        assertEquals("0", request("guess/list").params.get("page"));
    }

    @Test
    public void pkInviteAcceptedWithEnoughPointsOpensTheRoom() throws Exception {
        login();
        // room(100) sets a bet of 100 points, which this user can cover; the int 1 passed along
        // must come back on the room intent.
        ShowPkInviteActivity invite = start(ShowPkInviteActivity.class, room(100), 1);
        Dialog dialog = latestDialog();
        // The popup looks up the inviter, whose id 2001 comes from the beInviter set in room.
        assertEquals("2001", request("user/getUserInfoAndGrade").params.get("userId"));
        assertTrue(dialogText(dialog).contains("Come and answer with me"));
        dialog.findViewById(R.id.tips_ok_tv).performClick();
        Intent room = nextIntent(PkQuestionActivity.class);
        assertEquals(77L, ((RoomShortInfo) room.getSerializableExtra(JumpTo.TYPE_OBJECT)).getRoomNo());
        assertEquals(1, room.getIntExtra(JumpTo.TYPE_INT, 0));
        assertTrue(invite.isFinishing());
    }

    @Test
    public void pkInviteWithTooFewPointsAsksToRechargeAndRejects() throws Exception {
        login();
        // A bet of 5000 is more than the user's points, so OK shows a TipDialog. Cancelling it
        // sends a reject for room 77, finishes the screen, and starts no PkQuestionActivity.
        ShowPkInviteActivity invite = start(ShowPkInviteActivity.class, room(5000), 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.tips_ok_tv).performClick();
        Dialog tip = latestDialog();
        assertTrue(tip instanceof TipDialog);
        tip.findViewById(R.id.btn_cancel).performClick();
        assertEquals("77", request("ws/qus/invite/reject").params.get("roomNo"));
        assertTrue(invite.isFinishing());
        // shadowNoneStarted drains the whole queue, so it has to be the last check on started
        // screens.
        assertTrue(shadowNoneStarted(PkQuestionActivity.class));
    }

    @Test
    public void pkInviteSendsAGuestToLogin() {
        // Without login, accepting the invite sends the guest to LoginActivity.
        start(ShowPkInviteActivity.class, room(100), 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.tips_ok_tv).performClick();
        nextIntent(LoginActivity.class);
    }

    @Test
    public void testScreenOpensTheTypedAddressOrRefusesAnEmptyOne() {
        TestActivity test = start(TestActivity.class);
        type(test, R.id.et_address, "http://example.org/a");
        // The typed address reaches WebActivity unchanged as the string extra; with the field
        // cleared, confirm shows the toast instead.
        click(test, R.id.btn_confirm);
        assertEquals("http://example.org/a", nextIntent(WebActivity.class).getStringExtra(JumpTo.TYPE_STRING));
        click(test, R.id.btn_clear);
        click(test, R.id.btn_confirm);
        assertEquals("请输入正确地址", lastToast());
    }

    @Test
    public void pointsIntroShowsOnTheFirstVoteOnly() {
        // The first start may show several dialogs, so the intro is searched for among all shown
        // dialogs rather than taken as the latest.
        start(VoteActivity.class, 5L);
        Dialog intro = ShadowDialog.getShownDialogs().stream()
                .filter(dialog -> dialog instanceof IntegralIntroDialog).findFirst().orElse(null);
        assertTrue(String.valueOf(ShadowDialog.getShownDialogs()), intro instanceof IntegralIntroDialog);
        assertTrue(dialogText(intro).contains(string(R.string.integral_intro_title)));
        start(VoteActivity.class, 5L);
        // getShownDialogs keeps the dialogs of both starts, so a count of 1 means the second start
        // with the same id showed no intro.
        int intros = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            intros += dialog instanceof IntegralIntroDialog ? 1 : 0;
        }
        assertEquals(1, intros);
    }

    @Test
    public void registeredPhoneDialogLetsTheNumberBeChanged() throws Exception {
        login();
        BindPhoneActivity bind = start(BindPhoneActivity.class);
        type(bind, R.id.edit_phone, "13800000002");
        click(bind, R.id.btn_send_check_code);
        // The registered-number answer comes from a request, so waitLong polls until a
        // CommonDialog is the latest dialog.
        waitLong(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog);
        Dialog dialog = latestDialog();
        assertTrue(dialogText(dialog).contains(string(R.string.tip_phone_registered)));
        // Cancel closes the dialog and empties the phone field, so a new number can be typed.
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("", ((android.widget.TextView) bind.findViewById(R.id.edit_phone)).getText().toString());
    }

    /**
     * Builds the invite payload. Room 77 and inviter 2001 are the values the tests assert on, and
     * bet decides whether the user has enough points.
     */
    private static RoomShortInfo room(int bet) {
        RoomShortInfo info = new RoomShortInfo();
        info.setRoomNo(77);
        info.setBeInviter(2001);
        info.setBetValue(bet);
        info.setContent("Come and answer with me");
        return info;
    }

    private static View releaseButton(MainActivity main) {
        // The release button is taken as the third child of the tab RecyclerView, so this depends
        // on every tab being laid out as a direct child in order.
        RecyclerView tabs = (RecyclerView) main.findViewById(R.id.nv_tabs);
        return tabs.getChildAt(2);
    }

    private boolean shadowNoneStarted(Class<?> type) {
        // Pops started intents and returns false at the first one of the given class; true means
        // none of the remaining intents was of that class.
        Intent intent;
        while ((intent = org.robolectric.Shadows.shadowOf(app).getNextStartedActivity()) != null) {
            if (type.getName().equals(intent.getComponent().getClassName())) {
                return false;
            }
        }
        return true;
    }
}
