package com.fx.hxq.ui.ask;

import android.view.View;
import android.widget.TextView;

import com.fx.hxq.R;

/**
 * The user's record of this week in the question game (rank, week score, win rate), opened from
 * the user header of the question home with its AskUserInfo.
 */
public class WeekRecordActivity extends AskRecordActivity {

    @Override
    protected int setTitleId() {
        return R.string.title_week_record;
    }

    /**
     * Type sent to the rank endpoint: 0 for the current week.
     */
    @Override
    protected int getRecordType() {
        return 0;
    }

    @Override
    protected void initHistoryEntry(TextView tvHistory) {
        tvHistory.setVisibility(View.GONE);
    }
}
