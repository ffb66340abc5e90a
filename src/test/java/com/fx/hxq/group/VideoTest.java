package com.fx.hxq.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fx.hxq.R;
import com.fx.hxq.standin.StandInServer;
import com.fx.hxq.ui.group.VideoDetailActivity;
import com.fx.hxq.ui.group.VideoListActivity;

import org.junit.Test;

import java.io.IOException;

/** A star's videos: the three-tab list and one video's page. */
public class VideoTest extends GroupJobBase {

    @Test
    public void videoListShowsTabsAndVideos() {
        VideoListActivity activity = start(VideoListActivity.class);
        see(activity, "全部", "明星来了", "粉丝发现", "Stage clip", "Music  12345次播放", "Backstage talk", "Star arrives");
        assertTrue(sent("article/only/video/list", "type", "14"));
        assertTrue(sent("article/only/video/list", "type", "15"));
    }

    @Test
    public void videoDetailShowsVideoRecommendationsAndComments() {
        VideoDetailActivity activity = start(VideoDetailActivity.class, 901L);
        see(activity, "Stage clip", "#Music  /  7-14 04:00", "Live on stage", "播放12,345次", "1,500",
                "Lin Star", "Backstage talk", "Star arrives", "Great clip", "Love it");
        assertEquals("901", server.last("article/only/video/detail").params.get("id"));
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
        assertEquals("true", sent.params.get("likeFlag"));
        see(activity, "1,501");
    }
}
