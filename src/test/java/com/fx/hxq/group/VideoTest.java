/*
 * Covers a star's video list with its three tabs and a video's detail page with recommendations
 * and comments. Liking a video sends the like and raises the shown count. An article's video
 * player shows its cover until play is tapped, and a tap on the playing player brings back its
 * play button, which then pauses. The player's children are found by position: child 1 is the
 * cover and child 2 the play button.
 */
package com.fx.hxq.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;

import com.fx.hxq.R;
import com.fx.hxq.standin.StandInServer;
import com.fx.hxq.ui.discover.IntelligenceDetailActivity;
import com.fx.hxq.ui.group.VideoDetailActivity;
import com.fx.hxq.ui.group.VideoListActivity;
import com.fx.hxq.ui.video.HXQVideoPlayer;

import org.junit.Test;

import java.io.IOException;

/** A star's videos: the three-tab list and one video's page. */
public class VideoTest extends GroupJobBase {

    @Test
    public void videoListShowsTabsAndVideos() {
        VideoListActivity activity = start(VideoListActivity.class);
        // The list shows the raw play count ("12345次播放"), while the detail page groups it
        // ("播放12,345次").
        see(activity, "全部", "明星来了", "粉丝发现", "Stage clip", "Music  12345次播放", "Backstage talk", "Star arrives");
        // The list is fetched once per category, with type 14 and with type 15.
        assertTrue(sent("article/only/video/list", "type", "14"));
        assertTrue(sent("article/only/video/list", "type", "15"));
    }

    @Test
    public void videoDetailShowsVideoRecommendationsAndComments() {
        VideoDetailActivity activity = start(VideoDetailActivity.class, 901L);
        see(activity, "Stage clip", "#Music  /  7-14 04:00", "Live on stage", "播放12,345次", "1,500",
                "Lin Star", "Backstage talk", "Star arrives", "Great clip", "Love it");
        assertEquals("901", server.last("article/only/video/detail").params.get("id"));
        // Video comments are listed with type "3", the same type the like below sends as operType.
        assertEquals("3", server.last("user/comment/list").params.get("type"));
    }

    @Test
    public void likingAVideoSendsTheLikeAndCountsIt() throws IOException {
        login();
        VideoDetailActivity activity = start(VideoDetailActivity.class, 901L);
        see(activity, "Stage clip", "1,500");
        activity.findViewById(R.id.ll_praise).performClick();
        StandInServer.Request sent = request("user/like");
        assertEquals("901", sent.params.get("thirdId"));
        assertEquals("3", sent.params.get("operType"));
        // The like is sent with likeFlag "true", and the count then rises from 1,500 to 1,501.
        assertEquals("true", sent.params.get("likeFlag"));
        see(activity, "1,501");
    }

    @Test
    public void anArticleVideoShowsItsCoverUntilItPlays() {
        IntelligenceDetailActivity article = start(IntelligenceDetailActivity.class, 504L);
        HXQVideoPlayer player = article.findViewById(R.id.video_player);
        // Child 1 of the player is the cover image, and it is visible once its picture has loaded.
        ImageView cover = (ImageView) player.getChildAt(1);
        waitFor(() -> cover.getDrawable() != null);
        assertEquals(View.VISIBLE, cover.getVisibility());
        // Tapping child 2, the play button, hides the cover.
        player.getChildAt(2).performClick();
        assertEquals(View.GONE, cover.getVisibility());
    }

    @Test
    public void aTapOnThePlayingVideoOffersItsPauseButton() {
        IntelligenceDetailActivity article = start(IntelligenceDetailActivity.class, 504L);
        HXQVideoPlayer player = article.findViewById(R.id.video_player);
        // The player becomes visible only after the article loads, so the test waits for that
        // before it taps.
        waitFor(() -> player.getVisibility() == View.VISIBLE);
        View play = player.getChildAt(2);
        play.performClick();
        assertTrue(player.isPlaying());
        // While playing, the play button is hidden.
        assertEquals(View.GONE, play.getVisibility());
        // A tap on the player brings the play button back, and the second tap on it pauses.
        player.performClick();
        play.performClick();
        assertTrue(player.isPause());
    }
}
