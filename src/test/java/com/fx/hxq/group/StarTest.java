/*
 * Opens a star's detail page, its profile and its list of works, and one work's detail page. Each
 * test checks the texts shown, and where a request was sent it checks the id that request carried.
 */
package com.fx.hxq.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fx.hxq.R;
import com.fx.hxq.ui.group.MovieDetailActivity;
import com.fx.hxq.ui.group.MovieListActivity;
import com.fx.hxq.ui.group.StarDetailActivity;
import com.fx.hxq.ui.group.StarProfileActivity;

import org.junit.Test;

/** A star's page, profile and works. */
public class StarTest extends GroupJobBase {

    @Test
    public void starDetailShowsProfileAndWorks() {
        StarDetailActivity activity = start(StarDetailActivity.class, 7L);
        // "All works (2)" counts the works the reels list returned for star 7.
        see(activity, "Lin Star", "Singer", "1990-01-01", "All works (2)", "2010年", "Movie One", "8.5分");
        assertEquals("7", server.last("xuser/reels/list").params.get("xUserId"));
    }

    @Test
    public void starProfileShowsPassedDetailAndExperience() {
        StarDetailActivity detail = start(StarDetailActivity.class, 7L);
        see(detail, "Lin Star");
        // The more-profile row starts StarProfileActivity, which launch builds so its texts can be
        // checked.
        detail.findViewById(R.id.ll_more_profile).performClick();
        StarProfileActivity activity = launch(StarProfileActivity.class);
        see(activity, "1990-01-01", "2010-01-01", "Linny", "Leo", "Debut album", "First movie", "2015");
    }

    @Test
    public void movieListShowsWorksOfTheStar() {
        MovieListActivity activity = start(MovieListActivity.class, 7L);
        see(activity, "Movie One", "Movie Two", "8.5分", "2010-01-01 上映");
        assertEquals("7", server.last("xuser/reels/list").params.get("xUserId"));
    }

    @Test
    public void movieDetailShowsTheWork() {
        // Unlike the other screens, this one is started with the work id as a String, and that id
        // is sent as reelId.
        MovieDetailActivity activity = start(MovieDetailActivity.class, "801");
        see(activity, "Movie One", "120 min", "Dir A", "Drama");
        assertEquals("801", server.last("xuser/reels/detail").params.get("reelId"));
    }
}
