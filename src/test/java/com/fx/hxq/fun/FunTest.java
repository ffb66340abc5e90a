/*
 * Checks MainActivity's fun tab and its sub-lists against the test server. Each test opens the
 * main screen and waits until a tab is current. It then switches by tapping the tab text or by
 * sending a destination broadcast. It checks the rows shown and the showType or xUserId sent with
 * activity/list.
 */
package com.fx.hxq.fun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.fx.hxq.R;
import com.fx.hxq.ui.MainActivity;
import com.fx.hxq.ui.fun.FunSubFragment;
import com.talrarel.helper.view.CustomerViewPager;

import org.junit.Test;

/** MainActivity's fun tab: header, banner, notices and the support/welfare/guess sub-lists. */
public class FunTest extends FunJob {

    private MainActivity openMain() {
        MainActivity main = start(MainActivity.class);
        // The current tab reads below zero until one is chosen; waiting for zero or more keeps
        // later taps and broadcasts from reaching a half-built screen.
        waitFor(() -> main.getCurrentTab() >= 0);
        return main;
    }

    @Test
    public void funFragment2() {
        MainActivity main = openMain();
        clickText(main, "玩乐");
        see(main, "【公告】 Notice two");
        see(main, "Support B");
        String text = screenText(main);
        assertTrue(text, text.contains("【公告】 Notice one"));
        assertTrue(text, text.contains("Support A\n"));
        assertTrue(text, text.contains("活动时间 11-14 至 11-21"));
        // A guest sees the best of the newest profits as a teaser.
        assertTrue(text, text.contains("1,200"));
        // The ad request is matched by its path with a t parameter first in its printed
        // parameters.
        assertTrue(server.requests().toString().contains("/api/ad/show {t=") );
        assertEquals("0", server.last("activity/list").params.get("showType"));
    }

    @Test
    public void destinationGuessShowsTheGuessList() {
        MainActivity main = openMain();
        // DESTINATION_GUESS moves the pager to page 2, the guess list; DESTINATION_VOTE later
        // moves it to page 1, whose list asks with showType 1.
        main.sendBroadcast(new Intent("DESTINATION_GUESS"));
        see(main, "Guess B");
        CustomerViewPager pager = main.findViewById(R.id.view_pager);
        assertEquals(2, pager.getCurrentItem());
        String text = screenText(main);
        assertTrue(text, text.contains("Guess A\n竞猜状态:进行中"));
        assertTrue(text, text.contains("Guess B\n竞猜状态:已结束"));

        main.sendBroadcast(new Intent("DESTINATION_VOTE"));
        see(main, "Welfare B");
        assertEquals(1, pager.getCurrentItem());
        assertEquals("1", server.last("activity/list").params.get("showType"));
    }

    @Test
    public void subListForOneStarAsksForThatStar() {
        MainActivity main = openMain();
        clickText(main, "玩乐");
        see(main, "Support B");
        FunSubFragment list = null;
        // The sub-list is found by walking each tab's child fragments and keeping the first
        // FunSubFragment seen.
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            for (Fragment sub : tab.getChildFragmentManager().getFragments()) {
                list = list == null && sub instanceof FunSubFragment ? (FunSubFragment) sub : list;
            }
        }
        // Clearing the recorded requests makes the next activity/list come from setXUserId, which
        // must send xUserId 7.
        server.clear();
        list.setXUserId(7);
        assertEquals("7", request("activity/list").params.get("xUserId"));
    }
}
