/*
 * Lists the user's star war bets and proposals, grouped by state, and checks which items open
 * StarWarDetailActivity with their id. time formats a millisecond time as the lists are expected
 * to show it, so the expected text follows the JVM's default time zone, as the screens do.
 */
package com.fx.hxq.mine.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.fx.hxq.message.ScreenJob;
import com.fx.hxq.ui.mine.StarWarContributeActivity;
import com.fx.hxq.ui.mine.StarWarsListActivity;
import com.fx.hxq.ui.starwar.StarWarDetailActivity;
import com.talrarel.helper.utils.JumpTo;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * StarWarsListActivity (mine tab "star war records": my bets by state) and
 * StarWarContributeActivity (the star wars I proposed, by state).
 */
public class StarWarRecordTest extends ScreenJob {

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(millis));
    }

    @Test
    public void starWarRecordsShowMyBetsPerStateAndOpenOne() throws Exception {
        login();
        StarWarsListActivity records = start(StarWarsListActivity.class);
        // Items from all three state tabs are expected on screen at once, including the stake line
        // and the won or lost line.
        see(records, "星战中", "待判定", "已结束",
                "Who wins the best album?", "支持: Red  投入50积分", time(1700000000000L), "Betting",
                "Will the tour add Shanghai?",
                "Most views this week?", "赢得55积分", "First to a million fans?", "未获胜");
        clickText(records, "Who wins the best album?");
        // The bet's star war id, 701, is passed as a long extra.
        assertEquals(701L, nextIntent(StarWarDetailActivity.class).getLongExtra(JumpTo.TYPE_LONG, 0));
    }

    @Test
    public void myStarWarsShowPerStateAndOnlyStartedOnesOpen() throws Exception {
        login();
        StarWarContributeActivity mine = start(StarWarContributeActivity.class);
        see(mine, "Red or blue outfit?", "红方: Red  蓝方: Blue", time(1700000000000L) + "  押注100积分", "已生成",
                "Duet or solo?", "Secret wedding?", "Rumor", "Tour cancelled?", "已失效");
        clickText(mine, "Red or blue outfit?");
        assertEquals(801L, nextIntent(StarWarDetailActivity.class).getLongExtra(JumpTo.TYPE_LONG, 0));
        clickText(mine, "Secret wedding?");
        // This proposal is not among the started ones, so tapping it starts no activity.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
