/*
 * Exercises the writer's hut against server data: the list of submissions by state, their detail
 * screens, deleting a rejected one, writing a new one, and the upload service. SubmitNewsActivity
 * only checks the fields and hands a NewsStateInfo to SubmitNewsService in the uploadValue extra.
 * The service then uploads each picture and publishes the post with the picture URLs, and a
 * failure in either step ends in the same failure toast. upload builds that intent, picture makes
 * a small local file to upload, and published finds the publish request sent for a title.
 */
package com.fx.hxq.mine.writer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.fx.hxq.R;
import com.fx.hxq.message.ScreenJob;
import com.fx.hxq.module.album.AlbumActivity;
import com.fx.hxq.module.album.util.ImageItem;
import com.fx.hxq.standin.StandInServer;
import com.fx.hxq.ui.discover.IntelligenceDetailActivity;
import com.fx.hxq.ui.mine.NewsDetailActivity;
import com.fx.hxq.ui.mine.NewsStateListActivity;
import com.fx.hxq.ui.mine.SubmitNewsActivity;
import com.fx.hxq.ui.mine.SubmitNewsNoticeActivity;
import com.fx.hxq.ui.mine.SubmitNewsService;
import com.fx.hxq.ui.mine.bean.NewsStateInfo;
import com.talrarel.helper.db.CommonService;
import com.talrarel.helper.utils.JumpTo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * The writer's hut (mine tab): NewsStateListActivity with its released / under review / rejected
 * tabs, NewsDetailActivity, SubmitNewsNoticeActivity, and SubmitNewsActivity with the
 * SubmitNewsService upload that follows.
 */
public class WriterHutTest extends ScreenJob {

    @Test
    public void writerHutShowsTheTabsWithCountsAndOpensItems() throws Exception {
        login();
        NewsStateListActivity hut = start(NewsStateListActivity.class);
        // Only the under-review and rejected tabs carry counts. The date is formatted in the
        // default time zone, as the list shows it.
        see(hut, "已发布", "审核中(1)", "未通过(2)", "Concert night recap",
                new SimpleDateFormat("yyyy-MM-dd").format(new Date(1700000000000L)), "Airport photos",
                "New album teaser", "Fan meeting rumor", "退稿原因：No source", "退稿原因：Repeated");

        clickText(hut, "Concert night recap");
        // A released item opens IntelligenceDetailActivity with its id as a string, while an item
        // under review opens NewsDetailActivity.
        assertEquals("601", nextIntent(IntelligenceDetailActivity.class).getStringExtra(JumpTo.TYPE_STRING));
        clickText(hut, "New album teaser");
        assertEquals("31", nextIntent(NewsDetailActivity.class).getStringExtra(JumpTo.TYPE_STRING));
        clickText(hut, "投稿须知");
        nextIntent(SubmitNewsNoticeActivity.class);
        // The notice page is built without the recorded intent, and it still shows its text.
        SubmitNewsNoticeActivity notice = Robolectric.buildActivity(SubmitNewsNoticeActivity.class).setup().get();
        assertTrue(screenText(notice).contains("一：版权保护"));
    }

    @Test
    public void newsDetailShowsTheItem() throws Exception {
        login();
        NewsDetailActivity detail = start(NewsDetailActivity.class, "31");
        see(detail, "New album teaser");
        assertEquals("31", server.last("user/submission/details").params.get("id"));
        String text = screenText(detail);
        // Author and source are shown on one line.
        assertTrue(text, text.contains("作者:Mia ") && text.contains(" Weibo"));
    }

    @Test
    public void deletingARejectedItemDropsItAndRecounts() throws Exception {
        login();
        NewsStateListActivity hut = start(NewsStateListActivity.class);
        see(hut, "Fan meeting rumor");
        View row = findText(hut.getWindow().getDecorView(), "Fan meeting rumor");
        // The delete button sits in the row's btn_layout, reached by climbing from the title.
        while (row.getId() != R.id.btn_layout) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.text_delete).performClick();
        settle();
        // Clearing the recorded requests here means the getCount looked up below is the one sent
        // after the delete, not the one from the first load.
        server.clear();
        confirmDialog();
        assertEquals("41", request("user/submission/delete").params.get("id"));
        waitFor(() -> !screenText(hut).contains("Fan meeting rumor"));
        // After a delete the count is fetched again with status 3, the status of this rejected
        // item's tab.
        assertEquals("3", request("user/submission/getCount").params.get("status"));
        assertTrue(screenText(hut).contains("Old news"));
    }

    @Test
    public void twoPostsUploadingAtOnceEachKeepTheirOwnPictures() throws Exception {
        login();
        // One service instance receives two starts, with start ids 1 and 2, so both uploads run at
        // the same time.
        ServiceController<SubmitNewsService> service = Robolectric.buildService(SubmitNewsService.class,
                upload("First post", picture("201").getImagePath() + "," + picture("202").getImagePath())).create();
        service.startCommand(0, 1);
        service.withIntent(upload("Second post", picture("203").getImagePath())).startCommand(0, 2);
        waitFor(() -> published("First post") != null && published("Second post") != null);
        // Each post publishes only its own pictures: two URLs for the first post and one for the
        // second.
        assertEquals(2, published("First post").params.get("images").split(",").length);
        assertEquals(1, published("Second post").params.get("images").split(",").length);
    }

    @Test
    public void aFailedUploadOrPostIsToldAndLetsTheNotificationGo() throws Exception {
        login();
        // A path that does not exist makes the picture upload fail, so no publish follows.
        Robolectric.buildService(SubmitNewsService.class, upload("Lost pictures", "/nowhere/missing.png")).create().startCommand(0, 1);
        waitFor(() -> app.getString(R.string.tip_send_fail).equals(lastToast()));
        assertNull(published("Lost pictures"));
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // No notification is left behind, and the service stops itself.
        assertEquals(0, shadowOf(notifications).size());
        assertEquals(SubmitNewsService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());

        // Old toasts are cleared, so the wait below can match only this upload's failure.
        ShadowToast.reset();
        // The server now also reads the server-no-upload directory, so the picture upload fails.
        server.use(new File("src/test/resources/server-no-upload"), TEST_DATA, new File("stubs/server/data"));
        Robolectric.buildService(SubmitNewsService.class, upload("No upload", picture("204").getImagePath())).create().startCommand(0, 2);
        waitFor(() -> app.getString(R.string.tip_send_fail).equals(lastToast()));
        assertNull(published("No upload"));

        ShadowToast.reset();
        // With no pictures the post is published directly. The server refuses it and the same
        // toast appears.
        Robolectric.buildService(SubmitNewsService.class, upload("Refused", "")).create().startCommand(0, 3);
        waitFor(() -> app.getString(R.string.tip_send_fail).equals(lastToast()));
        assertEquals("Refused", published("Refused").params.get("title"));
    }

    /** The intent SubmitNewsActivity starts the upload service with. */
    private Intent upload(String title, String images) {
        NewsStateInfo info = new NewsStateInfo();
        info.setTitle(title);
        info.setSource("Weibo");
        info.setContent("Day one in Shanghai");
        info.setImages(images);
        // SubmitNewsService takes the post from the uploadValue extra.
        return new Intent(app, SubmitNewsService.class).putExtra("uploadValue", info);
    }

    private StandInServer.Request published(String title) {
        // Searches every recorded request and returns null when no publish has this title.
        for (StandInServer.Request request : server.requests()) {
            if (request.path.endsWith("user/submission/publish") && title.equals(request.params.get("title"))) {
                return request;
            }
        }
        return null;
    }

    private static ImageItem picture(String id) throws Exception {
        // The service reads the file from its path, so a real file is needed. Its .png name
        // carries through to the uploaded URL.
        File file = File.createTempFile("news-picture-", ".png");
        Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        ImageItem item = new ImageItem();
        item.setImageId(id);
        item.setImagePath(file.getAbsolutePath());
        return item;
    }

    @Test
    public void submittingNewsChecksItThenUploadsPicturesAndPosts() throws Exception {
        login();
        // Reading storage is granted so the album picker can open.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        NewsStateListActivity hut = start(NewsStateListActivity.class);
        see(hut, "New album teaser");
        click(hut, R.id.btn_press);
        ShadowActivity.IntentForResult press = shadowOf(hut).getNextStartedActivityForResult();
        SubmitNewsActivity submit = Robolectric.buildActivity(SubmitNewsActivity.class, press.intent).setup().get();

        // Each field's check: title 5-20, source 1-20, content 5-2000 characters.
        type(submit, R.id.edit_title, "Hi");
        click(submit, R.id.btn_right);
        // Errors go on the failing field, and 'Hi' is too short for a title.
        assertEquals("标题应在5~20个字", ((EditText) submit.findViewById(R.id.edit_title)).getError().toString());
        type(submit, R.id.edit_title, "My tour diary");
        click(submit, R.id.btn_right);
        // With the title valid, the empty source is the next failure.
        assertEquals("来源应在20个字内", ((EditText) submit.findViewById(R.id.edit_news_source)).getError().toString());
        type(submit, R.id.edit_news_source, "Weibo");
        type(submit, R.id.edit_content, "ok");
        click(submit, R.id.btn_right);
        assertEquals("内容应在5~2000个字", ((EditText) submit.findViewById(R.id.edit_content)).getError().toString());
        assertFalse(submit.isFinishing());
        type(submit, R.id.edit_content, "Day one in Shanghai");

        // Two pictures picked in the album.
        GridView grid = (GridView) submit.findViewById(R.id.grid_view);
        // The first grid cell is the add button.
        grid.getChildAt(0).findViewById(R.id.ima).performClick();
        ShadowActivity.IntentForResult album = shadowOf(submit).getNextStartedActivityForResult();
        assertEquals(AlbumActivity.class.getName(), album.intent.getComponent().getClassName());
        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(picture("101"));
        picked.add(picture("102"));
        shadowOf(submit).receiveResult(album.intent, Activity.RESULT_OK, new Intent().putExtra(JumpTo.TYPE_OBJECT, picked));
        settle();
        // Two pictures plus the add cell make 3.
        assertEquals(3, grid.getAdapter().getCount());

        click(submit, R.id.btn_right);
        // Submitting finishes the screen at once and starts SubmitNewsService instead of posting
        // from the screen.
        assertTrue(submit.isFinishing());
        Intent upload = shadowOf(app).getNextStartedService();
        assertEquals(SubmitNewsService.class.getName(), upload.getComponent().getClassName());

        // Back in the hut, the draft shows at the top of "under review" until the server has it.
        shadowOf(hut).receiveResult(press.intent, shadowOf(submit).getResultCode(), shadowOf(submit).getResultIntent());
        see(hut, "My tour diary");

        // The recorded service intent is run to do the upload and the publish.
        Robolectric.buildService(SubmitNewsService.class, upload).create().startCommand(0, 1);
        StandInServer.Request sent = request("user/submission/publish");
        assertEquals("My tour diary", sent.params.get("title"));
        assertEquals("Weibo", sent.params.get("source"));
        assertEquals("Day one in Shanghai", sent.params.get("content"));
        String[] images = sent.params.get("images").split(",");
        assertEquals(2, images.length);
        // Picture URLs point under the server's oss/test/topic/ path.
        assertTrue(images[0], images[0].startsWith(server.host() + "oss/test/topic/") && images[1].endsWith(".png"));
        // On success, CommonService no longer holds data under 1019, so getListData returns null.
        waitFor(() -> new CommonService(app).getListData(1019) == null);
    }

    @Test
    public void leavingSubmitNewsKeepsADraftThatIsOfferedNextTime() throws Exception {
        login();
        SubmitNewsActivity first = start(SubmitNewsActivity.class, 0L);
        type(first, R.id.edit_title, "Half written");
        type(first, R.id.edit_content, "To be continued");
        // Going back with unfinished text keeps it, and the screen still closes.
        first.onBackPressed();
        assertTrue(first.isFinishing());

        SubmitNewsActivity again = start(SubmitNewsActivity.class, 0L);
        settle();
        // The next start asks whether to continue, and confirming refills the title and content.
        assertEquals("是否继续编辑未完成的内容", ((android.widget.TextView) ShadowDialog.getLatestDialog()
                .findViewById(R.id.tv_content)).getText().toString());
        confirmDialog();
        assertEquals("Half written", ((EditText) again.findViewById(R.id.edit_title)).getText().toString());
        assertEquals("To be continued", ((EditText) again.findViewById(R.id.edit_content)).getText().toString());
    }
}
