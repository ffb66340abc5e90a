package com.fx.hxq.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.fx.hxq.JobTest;
import com.fx.hxq.R;
import com.fx.hxq.common.constant.BroadConst;
import com.fx.hxq.common.type.ShareModule;
import com.fx.hxq.ui.MainActivity;
import com.fx.hxq.ui.ask.bean.RoomShortInfo;
import com.fx.hxq.ui.dialog.ADDialog;
import com.fx.hxq.ui.dialog.UpdateDialog;
import com.fx.hxq.ui.helper.MainHelper;
import com.fx.hxq.ui.home.ShowPkInviteActivity;
import com.talrarel.helper.utils.JumpTo;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** MainActivity: placeholder, then the tab bar and first tab; broadcasts switch tabs; update and home ad. */
public class MainActivityTest extends JobTest {

    @After
    public void closeDialogs() {
        MainHelper.isUpgradeDialogShowing = false;
        MainHelper.isADDialogShowing = false;
    }

    @Test
    public void placeholderThenTabBarAndHomeTab() {
        MainActivity activity = start(MainActivity.class);
        View tabs = activity.findViewById(R.id.nv_tabs);
        assertTrue(tabs.getVisibility() != View.VISIBLE);
        waitFor(() -> tabs.getVisibility() == View.VISIBLE);
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("tab0") != null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.home_content).getVisibility());
        request("api/app/version/update");
        waitFor(() -> (server.host() + "h5/download.html").equals(ShareModule.DOWNLOAD));
    }

    @Test
    public void jumpFragmentBroadcastSwitchesTab() {
        MainActivity activity = start(MainActivity.class);
        waitFor(() -> activity.findViewById(R.id.nv_tabs).getVisibility() == View.VISIBLE);
        app.sendBroadcast(new Intent(BroadConst.JUMPT_FRAGMENT).putExtra(JumpTo.TYPE_INT, 3));
        waitFor(() -> activity.findViewById(R.id.home_content3).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.home_content).getVisibility());
    }

    @Test
    public void pkInvitationBroadcastOpensTheInvitePopup() {
        MainActivity activity = start(MainActivity.class);
        RoomShortInfo room = new RoomShortInfo();
        app.sendBroadcast(new Intent(BroadConst.RESPONSE_FROM_INVITER).putExtra(JumpTo.TYPE_OBJECT, room)
                .putExtra(JumpTo.TYPE_INT, 2).putExtra(JumpTo.TYPE_LONG, "88"));
        settle();
        Intent popup = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowPkInviteActivity.class.getName(), popup.getComponent().getClassName());
        assertEquals(2, popup.getIntExtra(JumpTo.TYPE_INT, 0));
    }

    @Test
    public void newerVersionShowsUpdateDialog() {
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
}
