/*
 * Reuses the topic release screen for journey posts by swapping in the journey send service, the
 * unposted-journey draft type and a journey-specific hint.
 */
package com.fx.hxq.ui.group.journey;

import com.fx.hxq.R;
import com.fx.hxq.server.DBType;
import com.fx.hxq.ui.group.topic.ReleaseActivity;

public class ReleaseJourneyActivity extends ReleaseActivity {
    @Override
    protected void init() {
        // The base init runs first, so the journey values set below overwrite whatever it
        // assigned.
        super.init();

        default_service=SendJourneyService.class;
        DB_TYPE = DBType.UNPOST_JOURNEY;
        setEditTextHint("记录下现场盛况吧~（5-500字）");
    }

    @Override
    protected int setTitleId() {
        return R.string.title_starchaser;
    }
}
