/*
 * Covers the popularity rank screen with its three tabs and the user's own circles list. It also
 * covers the past weekly and monthly rank lists and the list of weeks. The counts shown follow the
 * thousands rules tested in HelperLibraryTest: 9000 shows as "9,000", and counts from ten thousand
 * up show in 万, so 12,345 reads as "1.2万".
 */
package com.fx.hxq.group;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.fx.hxq.R;
import com.fx.hxq.ui.group.PastRankListActivity;
import com.fx.hxq.ui.group.StarPopularityRankActivity;
import com.fx.hxq.ui.group.WeekGroupListActivity;
import com.talrarel.helper.recycle.SRecycleAdapter;
import com.talrarel.helper.view.SRecycleView;

import org.junit.Test;

/** Star popularity ranks: the three rank tabs, past weekly / monthly ranks. */
public class RankTest extends GroupJobBase {

    @Test
    public void popularityRankShowsLeadTabsAndMyCircles() {
        StarPopularityRankActivity activity = start(StarPopularityRankActivity.class);
        see(activity, "Last Week Lead", "人气周榜", "月度总榜", "年度总榜", "人气 12.3万", "守护: Fan One",
                "本周排行竞争在1天1时", "人气 5.6万", "人气 77.8万");
        // Each tab lists both stars of its answer (the rows below the first lie under the fold).
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // Needs the pager to hold all three tab pages as children at once, since it reads child i
        // for i from 0 to 2.
        for (int i = 0; i < 3; i++) {
            RecyclerView list = ((SRecycleView) pager.getChildAt(i).findViewById(R.id.sv_container))
                    .getRefreshViewForTypeRecycleView();
            assertEquals(2, ((SRecycleAdapter) list.getAdapter()).items.size());
        }
        RecyclerView myCircles = activity.findViewById(R.id.nv_my_group);
        // My circles fill in from their own answer, so the test waits until the adapter holds
        // exactly 2 rows.
        waitFor(() -> myCircles.getAdapter() != null && myCircles.getAdapter().getItemCount() == 2);
    }

    @Test
    public void pastWeeklyRanks() {
        // Argument 0 opens the weekly past ranks, and 1 the monthly ones.
        PastRankListActivity activity = start(PastRankListActivity.class, 0);
        see(activity, "2017.07.03-2017.07.09 周榜", "NO.1  Lin Star    人气 1.2万", "NO.2  Ko Star    人气 9,000", "2017.06.26-2017.07.02 周榜");
    }

    @Test
    public void pastMonthlyRanks() {
        PastRankListActivity activity = start(PastRankListActivity.class, 1);
        see(activity, "2017年06月 月榜", "NO.1  Ko Star    人气 15万", "2017年05月 月榜");
    }

    @Test
    public void weekGroupList() {
        WeekGroupListActivity activity = start(WeekGroupListActivity.class);
        see(activity, "2017.07.03-2017.07.09 周榜", "2017.06.26-2017.07.02 周榜");
    }
}
