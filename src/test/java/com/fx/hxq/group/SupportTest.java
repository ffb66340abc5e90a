/*
 * Drives the support hub of star 7 and each screen it opens. These are coupon support, giving
 * flowers, the award rules dialog, the share card and the fans' contribution rank. It also checks
 * the guest path to login and that the flower screen opens with no requests. Most tests start from
 * hub(), which logs in first. Each test then checks the request sent, or the toast shown when the
 * balance is short, together with the balance shown after a gift.
 */
package com.fx.hxq.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.standin.StandInServer;
import com.fx.hxq.common.type.ShareModule;
import com.fx.hxq.ui.dialog.PastSelectDialog;
import com.fx.hxq.ui.dialog.rule.AwardRuleDialog;
import com.fx.hxq.ui.group.support.FansContriRankActivity;
import com.fx.hxq.ui.group.support.GiveFlowerActivity;
import com.fx.hxq.ui.group.support.SelectSupportActivity;
import com.fx.hxq.ui.group.support.ShareSupportActivity;
import com.fx.hxq.ui.group.support.SupportFlowerActivity;
import com.fx.hxq.ui.group.support.SupportStarActivity;
import com.fx.hxq.ui.mine.account.LoginActivity;
import com.talrarel.helper.view.TextSelectView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

/** Supporting a star: the hub's entries (support on the rank, flowers, fans' rank, share card, award rules). */
public class SupportTest extends GroupJobBase {

    /** The support hub of star 7, as a joined circle opens it, logged in. */
    private SupportStarActivity hub() throws IOException {
        // The hub's header texts must show before any tap, so the hub's data has loaded.
        login();
        SupportStarActivity hub = start(SupportStarActivity.class, 7L);
        see(hub, "Lin Star", "Linners 23,456", "本周人气榜第3名");
        return hub;
    }

    private View row(RecyclerView list, int position) {
        // Returns null for a row that is not laid out; the tall screen set in GroupJobBase keeps
        // these rows on screen.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void selectSupportSpendsCouponsOnTheStar() throws IOException {
        hub().findViewById(R.id.tv_support).performClick();
        SelectSupportActivity activity = launch(SelectSupportActivity.class);
        // The balance is 60 coupons, and the first option costs 50.
        see(activity, "点券: 60", "x50", "点券200", "积分100");
        RecyclerView options = activity.findViewById(R.id.nv_tabs);
        // The first option spends 50 of the 60 coupons, so the doTask request goes out with point
        // 50 and type 1.
        row(options, 0).findViewById(R.id.tv_support).performClick();
        StandInServer.Request sent = request("xuser/support/doTask");
        assertEquals("50", sent.params.get("point"));
        assertEquals("1", sent.params.get("type"));
        assertEquals("7", sent.params.get("xUserId"));
    }

    @Test
    public void selectSupportRefusesMoreCouponsThanTheBalance() throws IOException {
        hub().findViewById(R.id.tv_support).performClick();
        SelectSupportActivity activity = launch(SelectSupportActivity.class);
        see(activity, "点券: 60");
        // The second option asks for more than the 60 coupons held.
        row((RecyclerView) activity.findViewById(R.id.nv_tabs), 1).findViewById(R.id.tv_support).performClick();
        // Settles first, so that a late doTask would show in the null check.
        settle();
        assertEquals("点券不足", lastToast());
        assertNull(server.last("xuser/support/doTask"));
    }

    @Test
    public void supportHubSendsAGuestToLogin() {
        // Without login, a tap on support starts LoginActivity instead of the select screen.
        SupportStarActivity hub = start(SupportStarActivity.class, 7L);
        see(hub, "Lin Star");
        hub.findViewById(R.id.tv_support).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted());
    }

    @Test
    public void giveFlowerGivesFromTheStarsFlowerTasks() throws IOException {
        hub().findViewById(R.id.tv_flower).performClick();
        // The hub asks for the flower task list and only then starts GiveFlowerActivity, so the
        // test waits for that request before launching.
        request("xuser/support/flowerTaskList");
        GiveFlowerActivity activity = launchWhenStarted(GiveFlowerActivity.class);
        see(activity, "我的鲜花：5", "消耗2朵鲜花", "+20应援值", "消耗10朵鲜花");
        RecyclerView options = activity.findViewById(R.id.nv_options);
        // The second task costs 10 flowers but only 5 are held, so a toast appears and nothing is
        // sent.
        row(options, 1).findViewById(R.id.btn_give).performClick();
        assertEquals("鲜花不足", lastToast());
        // The first task costs 2 of the 5 flowers and is sent with its task id 41.
        row(options, 0).findViewById(R.id.btn_give).performClick();
        StandInServer.Request sent = request("xuser/support/flowerTask");
        assertEquals("41", sent.params.get("taskId"));
        assertEquals("7", sent.params.get("xUserId"));
    }

    @Test
    public void giveFlowerShowsTheBalanceLeftAfterTheGift() throws IOException {
        hub().findViewById(R.id.tv_flower).performClick();
        request("xuser/support/flowerTaskList");
        GiveFlowerActivity activity = launchWhenStarted(GiveFlowerActivity.class);
        see(activity, "我的鲜花：5", "消耗2朵鲜花");
        row((RecyclerView) activity.findViewById(R.id.nv_options), 0).findViewById(R.id.btn_give).performClick();
        request("xuser/support/flowerTask");
        // After the gift of 2, the balance reads 5 - 2 = 3.
        see(activity, "我的鲜花：3");
    }

    @Test
    public void awardRulesShowInTheirDialog() throws IOException {
        hub().findViewById(R.id.tv_rule).performClick();
        // The rules dialog appears only after its data arrives, so the test waits until the latest
        // dialog is an AwardRuleDialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AwardRuleDialog);
        String rules = dialogText();
        assertTrue(rules, rules.contains("Top 1") && rules.contains("Silver badge"));
    }

    @Test
    public void shareSupportShowsTheCardAndSharesItsPicture() throws IOException {
        hub().findViewById(R.id.tv_share).performClick();
        ShareSupportActivity activity = launch(ShareSupportActivity.class);
        see(activity, "Lin Star", "Singer and actor", "NO.3", "98765", "1200");
        // DOWNLOAD is static and shared, so its value is saved here and restored in finally, so
        // that later tests see the old value.
        String download = ShareModule.DOWNLOAD;
        ShareModule.DOWNLOAD = "https://m.app-share.example/download"; // as the share config sets it
        try {
            activity.findViewById(R.id.ll_support).performClick();
            settle();
        } finally {
            ShareModule.DOWNLOAD = download;
        }
        // Sharing sends a multiple-send intent that holds exactly one stream, the card's picture.
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        assertEquals(1, share.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
    }

    @Test
    public void fansRankListsFansAndPastWeeks() throws IOException {
        hub().findViewById(R.id.tv_rank_list).performClick();
        FansContriRankActivity activity = launch(FansContriRankActivity.class);
        // "我  Mia" is the logged-in user's own row, shown above the other fans.
        see(activity, "Lin Star", "本周贡献", "我  Mia", "贡献: 300", "Fan One", "贡献: 9000", "Fan Two");
        // The current week's rank is asked for with type 1.
        assertTrue(sent("xuser/support/rank", "type", "1"));
        activity.findViewById(R.id.ll_history).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PastSelectDialog);
        PastSelectDialog dialog = (PastSelectDialog) latestDialog();
        ((TextSelectView) dialog.findViewById(R.id.sv_content)).setHighlightPosition(1);
        dialog.findViewById(R.id.btn_confirm).performClick();
        see(activity, "第12期", "Old Fan");
        assertEquals("12", server.last("xuser/support/rank").params.get("weekId"));
    }

    @Test
    public void supportFlowerOpensEmpty() {
        // Started with no extras, this screen sends no request at all and stays open.
        SupportFlowerActivity activity = start(SupportFlowerActivity.class);
        settle();
        assertFalse(activity.isFinishing());
        assertTrue(server.requests().isEmpty());
    }

    /**
     * Waits until the app's next started activity is this class, then builds it.
     * peekNextStartedActivity leaves the intent in place, so launch can still take it. This is
     * needed where the start happens only after a server answer.
     */
    private <T extends android.app.Activity> T launchWhenStarted(Class<T> type) {
        waitFor(() -> {
            Intent next = shadowOf(app).peekNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(type.getName());
        });
        return launch(type);
    }
}
