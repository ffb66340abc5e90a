package com.fx.hxq.ui.mine.task;

import com.fx.hxq.ui.helper.BaseUtils;

/**
 * "My tasks" entry of the mine tab: the task page of the signed-in user (no user id is passed, so
 * UserTaskActivity falls back to HxqUser.USER_ID). A guest is sent to login instead.
 */
public class MyTaskActivity extends UserTaskActivity {

    @Override
    protected void init() {
        if (BaseUtils.jumpToLogin(context)) {
            finish();
            return;
        }
        super.init();
    }
}
