/*
 * Checks the star-value rank screens against the test server. It covers all stars of a chosen
 * period, a star's tribute ranks over four pages, the real-time rank, and switching the period
 * through the choose dialog. Each test starts a screen and waits for a row's text. It then
 * compares the whole screen text and the rankId or xuserId that was sent.
 */
package com.fx.hxq.fun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.view.ViewPager;

import com.fx.hxq.R;
import com.fx.hxq.ui.fun.bean.RankListInfo;
import com.fx.hxq.ui.fun.rank.RankDetailActivity;
import com.fx.hxq.ui.fun.rank.RankUserAllActivity;
import com.fx.hxq.ui.fun.rank.RankUserTributeActivity;
import com.fx.hxq.ui.fun.rank.StarRankActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/** Star-value ranks: all stars of a period, a star's tribute ranks, the real-time rank, choosing a period. */
public class RankTest extends FunJob {

    @Test
    public void rankUserAllActivity() {
        ArrayList<RankListInfo> periods = new ArrayList<>();
        // Two periods are built by hand, named from id - 9356: 9401 gives Week 45 and 9402 gives
        // Week 46. Both share the same start and end times.
        for (long id : new long[]{9402, 9401}) {
            RankListInfo info = new RankListInfo();
            info.setId(id);
            info.setName("Week " + (id - 9356));
            info.setStartTime(1699876800000L);
            info.setEndTime(1700395200000L);
            periods.add(info);
        }
        // The period list and the chosen id 9401 are passed in, and the screen asks rank/xuser for
        // that id.
        RankUserAllActivity activity = start(RankUserAllActivity.class, periods, "9401");
        waitForText(activity, "2. Star Two");
        String text = screenText(activity);
        // The date line is what the screen prints for the shared start and end times; each star
        // value is followed by its arrow.
        assertTrue(text, text.contains("Week 45\n2023.11.13-2023.11.19"));
        assertTrue(text, text.contains("830星值 ↑\n1. Star One"));
        assertTrue(text, text.contains("420星值 ↓"));
        assertEquals("9401", server.last("rank/xuser").params.get("rankId"));
    }

    @Test
    public void rankUserTributeActivity() {
        RankUserTributeActivity activity = start(RankUserTributeActivity.class, 5101L);
        waitForText(activity, "Ann T1");
        String text = screenText(activity);
        assertTrue(text, text.contains("当前明星：Star One"));
        assertTrue(text, text.contains("Bo T1"));
        assertEquals("5101", server.last("rank/user/list").params.get("xuserId"));

        ViewPager pager = activity.findViewById(R.id.viewpager);
        // The tribute ranks have four pages. Tapping 总榜 moves to the last one, index 3, which
        // shows its own rows.
        assertEquals(4, pager.getAdapter().getCount());
        clickText(activity, "总榜");
        waitFor(() -> pager.getCurrentItem() == 3);
        waitForText(activity, "Ann T4");
    }

    @Test
    public void starRankActivity() {
        StarRankActivity activity = start(StarRankActivity.class);
        waitForText(activity, "Star Two");
        String text = screenText(activity);
        assertTrue(text, text.contains("总计:1.2万星值"));
        assertTrue(text, text.contains("830星值"));
        // The real-time rank asks with rankId 0.
        assertEquals("0", server.last("rank/real/page").params.get("rankId"));
    }

    @Test
    public void chooseRankListDialog() {
        RankDetailActivity activity = start(RankDetailActivity.class);
        waitForText(activity, "Star Two");
        // With no period passed in, the screen first asks for 9401; choosing the row named Week 45
        // and confirming then sends 9402 and shows Star Three.
        assertEquals("9401", server.last("rank/xuser").params.get("rankId"));
        activity.findViewById(R.id.tv_base_right).performClick();
        settle();
        Dialog dialog = latestDialog();
        clickText(dialog.getWindow().getDecorView(), "Week 45");
        clickText(dialog.getWindow().getDecorView(), "确定");
        waitForText(activity, "Star Three");
        assertEquals("9402", server.last("rank/xuser").params.get("rankId"));
    }
}
