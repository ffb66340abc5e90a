/*
 * Exercises the star-war screens: the two-tab list, the fans list with its login and start gates,
 * starting a war, answering one, reporting one and the rules page. Tests open screens with start
 * and tap views. They read outgoing requests from the recording server and started intents from
 * the application's shadow, with extras under TYPE_LONG, TYPE_OBJECT, TYPE_STRING and TYPE_INT.
 * Picking media goes through the real type dialog. pickImage then answers the album request
 * directly, while the video test drives AlbumActivity against a media-store provider built in the
 * test. fab and row find views by their place in the hierarchy rather than by id.
 */
package com.fx.hxq.starwar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.fx.hxq.R;
import com.fx.hxq.fun.FunJob;
import com.fx.hxq.module.album.AlbumActivity;
import com.fx.hxq.module.album.util.ImageItem;
import com.fx.hxq.ui.fun.GuessDetailActivity;
import com.fx.hxq.ui.home.bean.MarsInfo;
import com.fx.hxq.ui.mine.account.LoginActivity;
import com.fx.hxq.ui.starwar.FansStarwarActivity;
import com.fx.hxq.ui.starwar.ReportActivity;
import com.fx.hxq.ui.starwar.ReportDialogActivity;
import com.fx.hxq.ui.starwar.ResponseStarwarActivity;
import com.fx.hxq.ui.starwar.StarwarRuleActivity;
import com.fx.hxq.ui.starwar.StarwarsActivity;
import com.fx.hxq.ui.starwar.StirupStarwarActivity;

import com.talrarel.helper.utils.JumpTo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Map;

/** Star-war lists, starting one, answering one, reporting one, the rules. */
public class StarwarsTest extends FunJob {

    @Test
    public void starwarsActivity() {
        StarwarsActivity activity = start(StarwarsActivity.class);
        see(activity, "Older war");
        String text = screenText(activity);
        assertTrue(text, text.contains("Newest war"));
        assertTrue(text, text.contains("投票星战"));
        assertTrue(text, text.contains("积分星战"));
        assertTrue(text, text.contains("星战状态: 已结束"));
        // Both tabs load at once, the hottest too.
        see(activity, "Hottest war");
        // The hottest list is checked by searching the whole request log for sort=hot, not only
        // the last request.
        assertTrue(server.requests().toString().contains("sort=hot"));

        clickText(activity, "Newest war");
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(GuessDetailActivity.class.getName(), next.getComponent().getClassName());
        // A tapped row opens the guess detail with the war's id 9321 as a long extra. The default
        // is 0, so an id that is missing fails the assert.
        assertEquals(9321L, next.getLongExtra("TYPE_LONG", 0));
    }

    @Test
    public void fansStarwarActivity() throws Exception {
        FansStarwarActivity guest = start(FansStarwarActivity.class);
        see(guest, "Fans war two");
        String text = screenText(guest);
        assertTrue(text, text.contains("红方 : Red fans sing better"));
        assertTrue(text, text.contains("积分 : 2000"));
        // Starting a star war needs a login ...
        fab(guest).performClick();
        // The guest's tap on the floating button opens login rather than the start screen.
        assertEquals(LoginActivity.class.getName(), nextStarted());

        login();
        FansStarwarActivity activity = start(FansStarwarActivity.class);
        see(activity, "Fans war one");
        // ... and 500 points, which the user has.
        fab(activity).performClick();
        // After login, the same tap opens the start screen directly.
        assertEquals(StirupStarwarActivity.class.getName(), nextStarted());

        // Answering: the war is locked for the user, then the answer screen opens with it.
        row(activity, "Fans war one").findViewById(R.id.riv_right_cover).performClick();
        // Tapping the right cover first sends the lock request with the war id. The answer screen
        // starts only after that request, which is why the test waits for a started activity.
        assertEquals("9331", request("guess/fans/lock").params.get("eventId"));
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent answer = shadowOf(app).getNextStartedActivity();
        assertEquals(ResponseStarwarActivity.class.getName(), answer.getComponent().getClassName());
        // The answer screen receives the whole MarsInfo as a serializable extra, not just its id.
        assertEquals(9331L, ((MarsInfo) answer.getSerializableExtra("TYPE_OBJECT")).getId());

        // Reporting from the row's panel.
        android.view.View row = row(activity, "Fans war two");
        // ll_more opens the row's panel, and settle lets the panel show before its report entry is
        // tapped.
        row.findViewById(R.id.ll_more).performClick();
        settle();
        clickText(row, "举报");
        Intent report = shadowOf(app).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("9332", report.getStringExtra("TYPE_STRING"));
        // The report screen gets the war id as a string and the event type 6 as an int, the same
        // two arguments reportActivity starts it with.
        assertEquals(6, report.getIntExtra("TYPE_INT", 0));
    }

    @Test
    public void stirupStarwarActivity() throws Exception {
        login();
        StirupStarwarActivity activity = start(StirupStarwarActivity.class);
        // A launch with every field empty is refused with the empty-title toast. Once the title
        // and opinion are filled, the refusal moves on to the missing-video toast, so the checks
        // run title first, then video.
        launch(activity);
        assertEquals(activity.getString(R.string.title_empty), lastToast());
        ((EditText) activity.findViewById(R.id.edt_title)).setText("Who dances best?");
        ((EditText) activity.findViewById(R.id.edt_opinion)).setText("Our idol, of course");
        launch(activity);
        assertEquals(activity.getString(R.string.video_empty), lastToast());

        activity.findViewById(R.id.rl_select_int).performClick();
        settle();
        // Choosing 2000 in the points dialog sets the stake shown in tv_votevalue, which is later
        // sent as betValue.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "2000");
        assertEquals("2000", text(activity, R.id.tv_votevalue));
        pickImage(activity);
        launch(activity);

        Map<String, String> sent = request("guess/fans/publish").params;
        assertEquals("Who dances best?", sent.get("title"));
        assertEquals("Our idol, of course", sent.get("trueTitle"));
        assertEquals("2000", sent.get("betValue"));
        // The picture is uploaded before publishing. trueImage must be a .png URL on the local
        // test host under oss/test/xwar, with any port and any word-character file name.
        assertTrue(sent.get("trueImage"), sent.get("trueImage").matches("http://127\\.0\\.0\\.1:\\d+/oss/test/xwar/\\w+\\.png"));
        // When a picture was picked, no video URL is sent.
        assertNull(sent.get("trueVideo"));
        waitFor(activity::isFinishing);
        // Publishing finishes the start screen and opens ReportDialogActivity.
        assertEquals(ReportDialogActivity.class.getName(), nextStarted());
    }

    @Test
    public void aStarWarStartedWithAVideoSendsTheUploadedVideo() throws Exception {
        login();
        StirupStarwarActivity activity = start(StirupStarwarActivity.class);
        ((EditText) activity.findViewById(R.id.edt_title)).setText("Who dances best?");
        ((EditText) activity.findViewById(R.id.edt_opinion)).setText("Watch this");
        File video = File.createTempFile("dance", ".mp4");
        // Three bytes make the temporary video a non-empty file on disk.
        Files.write(video.toPath(), new byte[]{1, 2, 3});
        // The provider is registered under the media-store authority, so every media-store query
        // the album makes returns this one video. Reading it needs the storage permission granted
        // on the next line.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, mediaStoreWith(video));
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        activity.findViewById(R.id.iv_select).performClick();
        settle();
        // Choosing the video entry in the type dialog starts the album for a result.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "视频");

        ShadowActivity.IntentForResult album = shadowOf(activity).getNextStartedActivityForResult();
        // The album is asked for .mp4 files through the TYPE_STRING extra.
        assertEquals(".mp4", album.intent.getStringExtra(JumpTo.TYPE_STRING));
        // AlbumActivity is built from the exact intent the start screen sent, so it sees the same
        // filter.
        AlbumActivity picker = Robolectric.buildActivity(AlbumActivity.class, album.intent).setup().get();
        RecyclerView grid = picker.findViewById(R.id.myGrid);
        settle();
        // The first grid cell is the single video row. Tapping it and then ok makes the album set
        // its result code and intent.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        picker.findViewById(R.id.ok_button).performClick();
        // The album's result is passed back to the start screen by hand with receiveResult, using
        // the same request intent.
        shadowOf(activity).receiveResult(album.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        settle();
        launch(activity);
        String sent = request("guess/fans/publish").params.get("trueVideo");
        // The uploaded video URL ends in .mp4 under the same test path as the pictures.
        assertTrue(sent, sent.matches("http://127\\.0\\.0\\.1:\\d+/oss/test/xwar/\\w+\\.mp4"));
    }

    /** The device's media store, holding the one video. */
    private static ContentProvider mediaStoreWith(File video) {
        // Read-only provider: only query returns data, while getType and insert return null and
        // delete and update return 0.
        return new ContentProvider() {
            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                // Every query gets the same single row whatever the uri, selection or order. The
                // projection must name exactly three columns, because MatrixCursor.addRow throws
                // IllegalArgumentException for a row of any other length.
                MatrixCursor cursor = new MatrixCursor(projection);
                cursor.addRow(new Object[]{1, video.getPath(), "Camera"});
                return cursor;
            }

            @Override
            public String getType(Uri uri) {
                return null;
            }

            @Override
            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            @Override
            public int delete(Uri uri, String selection, String[] args) {
                return 0;
            }

            @Override
            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return 0;
            }
        };
    }

    @Test
    public void responseStarwarActivity() throws Exception {
        login();
        // war(9331, 500) fills the answer screen, and the title, red statement and 500 stake are
        // shown as given.
        ResponseStarwarActivity activity = start(ResponseStarwarActivity.class, war(9331, 500));
        assertEquals("Fans war", text(activity, R.id.edt_title));
        assertEquals("Red says yes", text(activity, R.id.edt_opinion));
        assertEquals("500", text(activity, R.id.tv_votevalue));
        see(activity, "剩余编辑时间");
        ((EditText) activity.findViewById(R.id.edt_response)).setText("Blue says no");
        pickImage(activity);
        launch(activity);
        // The answer goes to guess/fans/battle with the event id, the blue statement as falseTitle
        // and the uploaded picture as falseImage.
        Map<String, String> sent = request("guess/fans/battle").params;
        assertEquals("9331", sent.get("eventId"));
        assertEquals("Blue says no", sent.get("falseTitle"));
        assertTrue(sent.get("falseImage"), sent.get("falseImage").endsWith(".png"));
        waitFor(activity::isFinishing);
        assertEquals(ReportDialogActivity.class.getName(), nextStarted());
    }

    @Test
    public void anAnswerTheServerRefusesShowsItsMessage() throws Exception {
        login();
        // JumpTo builds the start intent, and buildActivity with that intent keeps a controller so
        // the test can destroy the screen later.
        JumpTo.getInstance().commonJump(app, ResponseStarwarActivity.class, war(9332, 2000));
        ActivityController<ResponseStarwarActivity> controller = Robolectric.buildActivity(
                ResponseStarwarActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        ResponseStarwarActivity activity = controller.get();
        ((EditText) activity.findViewById(R.id.edt_response)).setText("Late answer");
        pickImage(activity);
        launch(activity);
        // The battle request must be sent before the refusal is checked; its parameters are not
        // needed here.
        request("guess/fans/battle");
        waitFor(() -> dialogText().contains("Someone answered first"));
        // A refused answer shows the server's message in a dialog and leaves the screen open.
        assertTrue(!activity.isFinishing());
        // Leaving unlocks the war for others.
        controller.destroy();
        // Destroying the screen through its controller sends the unlock request for war 9332.
        assertEquals("9332", request("guess/fans/unlock").params.get("eventId"));
    }

    @Test
    public void reportActivity() {
        ReportActivity activity = start(ReportActivity.class, "9301", 6);
        see(activity, "错误信息");
        // Nothing is sent before a reason is chosen.
        clickText(activity, "提交");
        settle();
        // settle lets any pending request go out before the check that none reached report/add.
        assertNull(server.last("report/add"));

        clickText(activity, "错误信息");
        clickText(activity, "提交");
        Map<String, String> sent = request("report/add").params;
        assertEquals("9301", sent.get("eventId"));
        assertEquals("6", sent.get("eventType"));
        assertEquals("4", sent.get("reportType"));
        // Choosing the reason 错误信息 sends reportType 4, with the reason's own text as remark.
        assertEquals("错误信息", sent.get("remark"));
        waitFor(activity::isFinishing);
        Intent done = shadowOf(app).getNextStartedActivity();
        assertEquals(ReportDialogActivity.class.getName(), done.getComponent().getClassName());
        // A successful report hands the result screen an empty message.
        assertEquals("", done.getStringExtra("TYPE_STRING"));

        ReportActivity again = start(ReportActivity.class, "9398", 6);
        see(again, "语言谩骂");
        clickText(again, "语言谩骂");
        clickText(again, "提交");
        waitFor(again::isFinishing);
        // The second report, for 9398, ends with the server's refusal message passed to the result
        // screen.
        assertEquals("Already reported", shadowOf(app).getNextStartedActivity().getStringExtra("TYPE_STRING"));
    }

    @Test
    public void starwarRuleActivity() {
        StarwarRuleActivity activity = start(StarwarRuleActivity.class);
        // The rule page shows the starwar_rule string resource.
        see(activity, activity.getString(R.string.starwar_rule));
    }

    /**
     * Builds the MarsInfo that opens the answer screen. The id and stake vary, while the title,
     * red statement and event type 2 stay fixed, and responseStarwarActivity reads them back from
     * the screen.
     */
    private static MarsInfo war(long id, int stake) {
        MarsInfo info = new MarsInfo();
        info.setId(id);
        info.setTitle("Fans war");
        info.setTrueTitle("Red says yes");
        info.setEventType(2);
        info.setStartBetValue(stake);
        return info;
    }

    /** Taps the launch button (ButterKnife takes one tap a frame). */
    private void launch(Activity activity) {
        activity.findViewById(R.id.btn_launch).performClick();
        settle();
    }

    /** Picks a picture as the user does: the type dialog, then the album's answer. */
    private void pickImage(Activity activity) throws Exception {
        // Granting the permission first means the tap on iv_select runs with storage access
        // already held.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        settle();
        activity.findViewById(R.id.iv_select).performClick();
        settle();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "相片");
        // Only the album's start intent is taken. The album itself never runs, and its answer is
        // built below.
        Intent album = shadowOf(activity).getNextStartedActivityForResult().intent;
        File picture = File.createTempFile("war", ".png");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        ImageItem item = new ImageItem();
        item.setImagePath(picture.getPath());
        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(item);
        // The answer copies what the album returns: RESULT_OK and an ArrayList holding one
        // ImageItem under TYPE_OBJECT. That item points at a three-byte temporary .png, so the
        // upload has a real file.
        shadowOf(activity).receiveResult(album, Activity.RESULT_OK, new Intent().putExtra("TYPE_OBJECT", picked));
        settle();
    }

    /** The button floating over the list that starts a star war. */
    private static android.view.View fab(FansStarwarActivity activity) {
        // The floating button is taken as the last child of sv_container's parent, so it must stay
        // the last view in that frame.
        android.view.ViewGroup frame = (android.view.ViewGroup) activity.findViewById(R.id.sv_container).getParent();
        return frame.getChildAt(frame.getChildCount() - 1);
    }

    /** The list row showing the title. */
    private static android.view.View row(Activity activity, String title) {
        android.view.View view = findText(activity.getWindow().getDecorView(), title);
        // Climbs from the text view to the child the RecyclerView holds directly, which is the
        // whole row. The title must lie inside a RecyclerView, or the climb runs past the root.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (android.view.View) view.getParent();
        }
        return view;
    }
}
