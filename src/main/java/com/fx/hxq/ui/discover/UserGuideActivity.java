/*
 * Reuses IntelligenceDetailActivity and changes only the title, to the user-guide string.
 */
package com.fx.hxq.ui.discover;

import com.fx.hxq.R;

public class UserGuideActivity extends IntelligenceDetailActivity {
    @Override
    protected int setTitleId() {
        return R.string.user_guide;
    }
}
