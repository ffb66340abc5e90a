/*
 * Checks the search screen against the test server's canned data. Before any query it shows
 * recommended articles. A query submitted with tv_right goes to search/all and fills an overview
 * of found articles, subjects and users, and tapping a result opens its page. Back returns to the
 * history view, and "More users" asks search/user for the complete user list. A query with no
 * results swaps the content for the empty view.
 */
package com.fx.hxq.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.fx.hxq.R;
import com.fx.hxq.home.ScreenJob;
import com.fx.hxq.ui.news.PhotoNewsActivity;
import com.fx.hxq.ui.search.SearchActivity;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.STimeUtils;

import org.junit.Test;

/** Search: recommended articles and history, the overview of the four result kinds, one kind in full. */
public class SearchTest extends ScreenJob {

    @Test
    public void searchShowsGroupsArticlesSubjectsAndUsersThenKeepsTheQuery() {
        SearchActivity search = start(SearchActivity.class);
        // Both titles are on screen before anything is typed, so they come from the
        // recommendations and not from a search.
        see(search, "Observer: award night", "Observer: studio notes");
        search(search, "Lin");
        // The publish time is formatted with the app's own helper and compared as text, so the
        // check follows the same date pattern the screen uses.
        see(search, "Lin Star", "粉丝5200", "Tour dates announced", "120阅读", "Concert photo set", "Summer tour special",
                STimeUtils.getDayWithFormat("yyyy-MM-dd", 1699990000000L), "Lina", "Fan since 2010", "Linda", "More users");
        // The overview shows a capped set of users, so "Lindsey" appears only in the full list
        // that the second test opens.
        assertFalse(screenText(search).contains("Lindsey"));
        assertEquals("Lin", server.last("search/all").params.get("searchText"));

        clickText(search.getWindow().getDecorView(), "Concert photo set");
        // The photo article's id, 503, travels to PhotoNewsActivity as its long extra.
        assertEquals(503L, nextIntent(PhotoNewsActivity.class).getLongExtra(JumpTo.TYPE_LONG, 0));

        // ll_back leaves the results, and the history view then shows the query just made.
        click(search, R.id.ll_back);
        see(search, "Lin");
        assertTrue(search.findViewById(R.id.rl_history_view).isShown());
    }

    @Test
    public void moreUsersListsEveryFoundUser() {
        SearchActivity search = start(SearchActivity.class);
        search(search, "Lin");
        see(search, "More users");
        click(search, R.id.v_more_user);
        see(search, "Lindsey", string(R.string.title_user));
        assertEquals("Lin", server.last("search/user").params.get("searchText"));
        // The full list starts at offset "0", sent as a string like every other parameter.
        assertEquals("0", server.last("search/user").params.get("from"));
    }

    @Test
    public void searchWithoutResultsShowsTheEmptyView() {
        SearchActivity search = start(SearchActivity.class);
        search(search, "zzz");
        request("search/all");
        // The empty view can appear only after the answer is handled, so the test polls instead of
        // checking once.
        waitLong(() -> search.findViewById(R.id.v_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, search.findViewById(R.id.sv_content).getVisibility());
    }

    /**
     * Types the query into et_search, then submits it with tv_right. All three tests search this
     * way.
     */
    private void search(SearchActivity search, String text) {
        type(search, R.id.et_search, text);
        click(search, R.id.tv_right);
    }
}
