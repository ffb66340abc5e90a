/*
 * Robolectric tests of MainActivity that start it against the test server and wait with waitFor
 * for each outcome. They cover the placeholder giving way to the tab bar and first tab, and tab
 * switches and the invite popup driven by broadcasts. They also cover the update and ad dialogs
 * under other server data, the update download with its install intent, the invite gift dot, and
 * the bind-phone prompt. getShownDialogs accumulates across starts within a test, which two tests
 * use to prove a dialog appeared only once.
 */
package com.fx.hxq.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.fx.hxq.JobTest;
import com.fx.hxq.R;
import com.fx.hxq.common.constant.BroadConst;
import com.fx.hxq.common.type.HxqUser;
import com.fx.hxq.common.type.ShareModule;
import com.fx.hxq.ui.MainActivity;
import com.fx.hxq.ui.ask.bean.RoomShortInfo;
import com.fx.hxq.ui.dialog.ADDialog;
import com.fx.hxq.ui.dialog.UpdateDialog;
import com.fx.hxq.ui.helper.MainHelper;
import com.fx.hxq.ui.home.ShowPkInviteActivity;
import com.talrarel.helper.base.dialog.TipDialog;
import com.talrarel.helper.utils.JumpTo;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** MainActivity: placeholder, then the tab bar and first tab; broadcasts switch tabs; update and home ad. */
public class MainActivityTest extends JobTest {

    @After
    public void closeDialogs() {
        // These flags are static and outlive the activity, so leaving them set would carry one
        // test's dialog state into the next.
        MainHelper.isUpgradeDialogShowing = false;
        MainHelper.isADDialogShowing = false;
    }

    @Test
    public void placeholderThenTabBarAndHomeTab() {
        MainActivity activity = start(MainActivity.class);
        View tabs = activity.findViewById(R.id.nv_tabs);
        // Right after start the tab bar is not visible yet; it and the fragment tagged "tab0"
        // appear later.
        assertTrue(tabs.getVisibility() != View.VISIBLE);
        waitFor(() -> tabs.getVisibility() == View.VISIBLE);
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("tab0") != null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.home_content).getVisibility());
        // Once the version update request has been made, the share download link is set to the
        // server host plus "h5/download.html".
        request("api/app/version/update");
        waitFor(() -> (server.host() + "h5/download.html").equals(ShareModule.DOWNLOAD));
    }

    @Test
    public void jumpFragmentBroadcastSwitchesTab() {
        MainActivity activity = start(MainActivity.class);
        waitFor(() -> activity.findViewById(R.id.nv_tabs).getVisibility() == View.VISIBLE);
        // The JUMPT_FRAGMENT broadcast with int 3 shows home_content3 and hides the first tab's
        // home_content.
        app.sendBroadcast(new Intent(BroadConst.JUMPT_FRAGMENT).putExtra(JumpTo.TYPE_INT, 3));
        waitFor(() -> activity.findViewById(R.id.home_content3).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.home_content).getVisibility());
    }

    @Test
    public void pkInvitationBroadcastOpensTheInvitePopup() {
        MainActivity activity = start(MainActivity.class);
        RoomShortInfo room = new RoomShortInfo();
        // The inviter response carries the room, the int 2 and a value under the long key;
        // MainActivity must pass the int on to ShowPkInviteActivity.
        app.sendBroadcast(new Intent(BroadConst.RESPONSE_FROM_INVITER).putExtra(JumpTo.TYPE_OBJECT, room)
                .putExtra(JumpTo.TYPE_INT, 2).putExtra(JumpTo.TYPE_LONG, "88"));
        // settle lets the broadcast be delivered before the started intent is read from the
        // activity's shadow.
        settle();
        Intent popup = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowPkInviteActivity.class.getName(), popup.getComponent().getClassName());
        assertEquals(2, popup.getIntExtra(JumpTo.TYPE_INT, 0));
    }

    @Test
    public void newerVersionShowsUpdateDialog() {
        // The server-update data set reports a newer version, which makes MainActivity show
        // UpdateDialog.
        server.use(new File("src/test/resources/server-update"), TEST_DATA, new File("stubs/server/data"));
        start(MainActivity.class);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void homePopupAdShowsADDialog() {
        server.use(new File("src/test/resources/server-ad"), TEST_DATA, new File("stubs/server/data"));
        start(MainActivity.class);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ADDialog);
        assertEquals("14", server.last("api/ad/show").params.get("spaceId"));
    }

    @Test
    public void updateNowDownloadsTheNewVersionAndAsksToInstallIt() {
        server.use(new File("src/test/resources/server-update"), TEST_DATA, new File("stubs/server/data"));
        // Storage permission is granted before start, so the download does not wait on a
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity activity = start(MainActivity.class);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        // Confirming starts the apk download. The resulting install intent is a VIEW of the apk
        // MIME type pointing at a non-empty downloaded file.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        request("download/app-2.0.apk");
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(new File(install.getData().getPath()).length() > 0);
    }

    @Test
    public void inviteGiftDotFollowsTheServerAndLogout() throws Exception {
        login();
        MainActivity activity = start(MainActivity.class);
        // The dot appears once hasDot has been requested, and the LOGOUT broadcast hides it again.
        request("user/invite/hasDot");
        waitFor(() -> activity.findViewById(R.id.cv_gift_indicator).getVisibility() == View.VISIBLE);
        app.sendBroadcast(new Intent(BroadConst.LOGOUT));
        waitFor(() -> activity.findViewById(R.id.cv_gift_indicator).getVisibility() == View.GONE);
    }

    @Test
    public void inviteGiftDotReachesATabBuiltLater() throws Exception {
        login();
        MainActivity activity = start(MainActivity.class);
        request("user/invite/hasDot");
        waitFor(() -> activity.findViewById(R.id.cv_gift_indicator).getVisibility() == View.VISIBLE);
        // The fun tab's fragment is built only when its tab is clicked, after the dot state is
        // already known, and its own indicator must still show.
        clickText(activity, app.getString(R.string.main_tab_fun));
        waitFor(() -> {
            View fun = activity.getSupportFragmentManager().findFragmentByTag("tab" + MainActivity.TAB_FUN).getView();
            return fun != null && fun.findViewById(R.id.cv_gift_indicator).getVisibility() == View.VISIBLE;
        });
    }

    @Test
    public void bindPhonePromptComesOnTheFirstStartOnly() throws Exception {
        login();
        // Clearing the phone makes the logged-in user one without a bound phone, which brings up
        // the TipDialog prompt.
        HxqUser.USER_PHONE = null;
        start(MainActivity.class);
        waitFor(() -> tipDialogs() == 1);
        // Screens are closed and recorded requests cleared, so the activate request awaited below
        // belongs to the second start.
        closeScreens();
        server.clear();
        start(MainActivity.class);
        // The prompt would show in the same step that asks for the app's activation.
        request("auth/mobile/activate");
        settle();
        // getShownDialogs still holds the first start's prompt, so a total of 1 means the second
        // start showed none.
        assertEquals(1, tipDialogs());
    }

    /**
     * Counts TipDialogs among all dialogs shown since the test began.
     */
    private static long tipDialogs() {
        return ShadowDialog.getShownDialogs().stream().filter(dialog -> dialog instanceof TipDialog).count();
    }
}
