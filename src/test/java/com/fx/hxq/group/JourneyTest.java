/*
 * Opens a star's journey screens and checks both what they show and the request parameters they
 * send. The month tabs come from a journey's route date and the star id. The detail screen shows
 * the journey with its wish lists and scene posts. A scene post shows its comments, and a tap on
 * one of its pictures opens the photo screen, which loads that image from the server.
 */
package com.fx.hxq.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fx.hxq.R;
import com.fx.hxq.ui.group.bean.JourneyInfo;
import com.fx.hxq.ui.group.journey.JourneyActivity;
import com.fx.hxq.ui.group.journey.JourneyDetailActivity;
import com.fx.hxq.ui.group.journey.JourneySceneDetailActivity;
import com.fx.hxq.ui.group.topic.PhotoActivity;

import org.junit.Test;

/** A star's journeys: the month tabs, one journey (wish list / scene posts), one scene post. */
public class JourneyTest extends GroupJobBase {

    @Test
    public void journeyMonthsOpenOnTheJourneysMonth() {
        JourneyInfo info = new JourneyInfo();
        // The route date decides which month opens: the tab list below must be asked for yearmonth
        // 201707, with the months on either side shown as tabs.
        info.setRouteDate(1499860800000L);
        JourneyActivity activity = start(JourneyActivity.class, info, 7L);
        see(activity, "2017年06月", "2017年07月", "2017年08月", "Concert Tour", "Shanghai Arena", "Fan Meeting");
        assertTrue(sent("xuser/route/tab/list", "yearmonth", "201707"));
        // The month list is fetched for the star id passed as the second start argument.
        assertEquals("7", server.last("xuser/route/getMonth").params.get("xUserId"));
    }

    @Test
    public void journeyDetailShowsJourneyWishesAndScenes() {
        JourneyDetailActivity activity = start(JourneyDetailActivity.class, 701L);
        see(activity, "Concert Tour", "时间: 2017-07-12 12:00", "地点: Shanghai Arena", "我想去", "我去过",
                "I want to go", "Me too", "Scene one text", "Scene two text");
        assertEquals("701", server.last("xuser/route/detail").params.get("routeId"));
        // The same id 701 serves as routeId for the detail and as xUserRouteId for the list of
        // posts under it.
        assertEquals("701", server.last("user/route/mine/list").params.get("xUserRouteId"));
    }

    @Test
    public void journeySceneDetailShowsPostAndComments() {
        JourneySceneDetailActivity activity = start(JourneySceneDetailActivity.class, "Concert Tour", 7101L, 0);
        see(activity, "Fan One", "Scene one text", "来自【Lin Star】圈子", "Nice scene", "Was there too");
        assertEquals("7101", server.last("user/route/get").params.get("id"));
        // Comments on a scene post are listed with type "8"; video comments use "3".
        assertEquals("8", server.last("user/comment/list").params.get("type"));
    }

    @Test
    public void photoShowsTheTappedPicture() {
        JourneySceneDetailActivity scene = start(JourneySceneDetailActivity.class, "Concert Tour", 7101L, 0);
        see(scene, "Scene one text");
        LinearLayout images = scene.findViewById(R.id.layout_image);
        // The first child of the image layout is the first picture; tapping it starts
        // PhotoActivity, which launch then builds.
        images.getChildAt(0).performClick();
        PhotoActivity photo = launch(PhotoActivity.class);
        ImageView view = photo.findViewById(R.id.photoview);
        waitFor(() -> view.getDrawable() != null);
        // Asserts that the picture shown was fetched from the server's img/h11.png.
        request("img/h11.png");
    }
}
