/*
 * Web activity whose init() puts ShareModule.MINE_STOCK into its own intent under
 * JumpTo.TYPE_STRING and subscribes to NOITFY_SHOPPINGMALL.
 */
package com.fx.hxq.ui.web;

import android.content.Intent;

import com.fx.hxq.common.type.ShareModule;
import com.talrarel.helper.utils.JumpTo;

public class MineStockActivity extends WebActivity {
    boolean needReload = false;

    @Override
    protected void dealDatas(int requestType, Object object) {
    }

    @Override
    protected int setTitleId() {
        return 0;
    }

    @Override
    protected void init() {
        initBroadcast("NOITFY_SHOPPINGMALL");
        getIntent().putExtra(JumpTo.TYPE_STRING, ShareModule.MINE_STOCK);
    }

    @Override protected void onMsgReceiver(int actionType, Intent intent) {
        super.onMsgReceiver(actionType, intent);
        switch (actionType) {
        // Every message reaches WebActivity's handler first. For type 0, the page reloads only
        // when needReload is set, and the flag is then cleared, so each setting gives at most one
        // reload.
        case 0:
            if (needReload) {
                reLoadUrl();
            }
            needReload = false;
            break;
        default:
            break;
        }
    }
}
