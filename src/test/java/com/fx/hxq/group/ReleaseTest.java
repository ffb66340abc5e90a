/*
 * Releases a circle topic with one picture, and a journey scene, and then runs the upload service
 * the screen starts. The picture goes through the album result path. The release screen closes at
 * once, and the test builds and starts the service itself. The checks then look at the publish
 * request: its text, its owner id and, for topics, an image URL on the local OSS path. A text that
 * is too short is refused before any service starts.
 */
package com.fx.hxq.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.fx.hxq.R;
import com.fx.hxq.module.album.AlbumActivity;
import com.fx.hxq.module.album.util.ImageItem;
import com.fx.hxq.standin.StandInServer;
import com.fx.hxq.ui.group.CircleDetailActivity;
import com.fx.hxq.ui.group.journey.JourneyDetailActivity;
import com.fx.hxq.ui.group.journey.ReleaseJourneyActivity;
import com.fx.hxq.ui.group.journey.SendJourneyService;
import com.fx.hxq.ui.group.topic.ReleaseActivity;
import com.fx.hxq.ui.group.topic.SendTopicService;
import com.fx.hxq.view.HintEditTextView;
import com.talrarel.helper.utils.JumpTo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;

/** Releasing a circle topic or a journey scene with a picture, and the upload that follows. */
public class ReleaseTest extends GroupJobBase {

    /**
     * Logs in, opens circle 8 and waits until its name and a tab show, then taps release and
     * builds the ReleaseActivity that this starts.
     */
    private ReleaseActivity openReleaseOfCircle8() throws IOException {
        login();
        CircleDetailActivity circle = start(CircleDetailActivity.class, 8L);
        see(circle, "Ko Star", "应援");
        circle.findViewById(R.id.btn_release).performClick();
        return launch(ReleaseActivity.class);
    }

    /** Picks one picture through the album, as AlbumActivity answers. */
    private void pickPicture(Activity release) throws IOException {
        // The read-storage permission is granted before the tap, so that the next started activity
        // can be checked as the album.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        RecyclerView grid = release.findViewById(R.id.grid_view);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ima).performClick();
        // The first grid cell must start AlbumActivity for a result, and the later receiveResult
        // call answers that same intent.
        ShadowActivity.IntentForResult album = shadowOf(release).getNextStartedActivityForResult();
        assertEquals(AlbumActivity.class.getName(), album.intent.getComponent().getClassName());
        // Copies the test picture to a temp file, so the screen gets a real file path of its own
        // to upload from.
        File picture = File.createTempFile("h11", ".png");
        Files.copy(new File(TEST_DATA, "img/h11.png").toPath(), picture.toPath(), StandardCopyOption.REPLACE_EXISTING);
        ImageItem item = new ImageItem();
        item.setImagePath(picture.getPath());
        ArrayList<ImageItem> chosen = new ArrayList<>();
        chosen.add(item);
        // The picked items travel as an ArrayList of ImageItem under JumpTo.TYPE_OBJECT, in the
        // same form AlbumActivity returns them.
        shadowOf(release).receiveResult(album.intent, Activity.RESULT_OK, new Intent().putExtra(JumpTo.TYPE_OBJECT, chosen));
        // One picked picture grows the grid from its first cell to two cells.
        assertEquals(2, grid.getAdapter().getItemCount());
    }

    /**
     * Sets the post text through the hint view's inner EditText, then taps the right-hand button
     * to submit.
     */
    private void type(Activity release, String text) {
        ((HintEditTextView) release.findViewById(R.id.edit_content)).getEditText().setText(text);
        release.findViewById(R.id.btn_right).performClick();
    }

    /** Runs the upload service the release screen started. */
    private <S extends Service> void runService(Class<S> type) {
        // Takes the next started service, which also consumes it, and checks that it is the
        // expected class. It then creates that service and sends one start command (flags 0, start
        // id 1), because the service is not run on its own here.
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        Robolectric.buildService(type, intent).create().startCommand(0, 1);
    }

    @Test
    public void releaseTopicWithAPictureUploadsItThenPublishes() throws IOException {
        ReleaseActivity release = openReleaseOfCircle8();
        pickPicture(release);
        type(release, "Hello circle, first post");
        // The screen finishes right after the tap, and only the service sends the publish request.
        assertTrue(release.isFinishing());
        runService(SendTopicService.class);
        StandInServer.Request publish = request("user/topic/publish");
        assertEquals("Hello circle, first post", publish.params.get("content"));
        assertEquals("8", publish.params.get("xUserId"));
        // The image must be an OSS URL on the local host under test/topic with a .png name; the
        // actual value is the failure message.
        assertTrue(publish.params.get("images"), publish.params.get("images").matches("http://127\\.0\\.0\\.1:\\d+/oss/test/topic/\\w+\\.png"));
        // The OSS upload is signed with the access key id "key-1".
        assertEquals("key-1", server.last("oss").params.get("OSSAccessKeyId"));
    }

    @Test
    public void releaseRefusesATooShortText() throws IOException {
        ReleaseActivity release = openReleaseOfCircle8();
        // "Hi" has 2 characters, below the 5 to 500 range given in the toast.
        type(release, "Hi");
        assertEquals("文字应在5~500个字", lastToast());
        // No service was started, so nothing was uploaded or published.
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void releaseJourneySceneFromAJoinedJourney() throws IOException {
        login();
        // Journey 702 is the one a logged-in user has joined, so its release button leads to
        // ReleaseJourneyActivity.
        JourneyDetailActivity journey = start(JourneyDetailActivity.class, 702L);
        see(journey, "Fan Meeting");
        journey.findViewById(R.id.btn_release).performClick();
        ReleaseJourneyActivity release = launch(ReleaseJourneyActivity.class);
        type(release, "Was at the fan meeting");
        runService(SendJourneyService.class);
        StandInServer.Request publish = request("user/route/publish");
        assertEquals("Was at the fan meeting", publish.params.get("content"));
        // A scene is published under the journey id, sent as xUserRouteId.
        assertEquals("702", publish.params.get("xUserRouteId"));
    }
}
