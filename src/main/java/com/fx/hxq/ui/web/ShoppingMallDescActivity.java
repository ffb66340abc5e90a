/*
 * Web activity that builds its JumpTo.TYPE_STRING value from Server.EXCHANGE_SHOPPING_MALL plus an
 * optional target id and subscribes to NOITFY_SHOPPINGMALL. A type-0 message reloads the page once
 * when needReload is set, then clears the flag.
 */
package com.fx.hxq.ui.web;

import android.content.Intent;
import android.text.TextUtils;

import com.fx.hxq.R;
import com.fx.hxq.server.Server;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.Logs;

/**@Description: 抢购商城 兑换详情
 */
public class ShoppingMallDescActivity extends WebActivity {
    boolean needReload = false;

    @Override
    protected void dealDatas(int requestType, Object object) {
    }

    @Override
    protected int setTitleId() {
        return R.string.shoppingmall_desc_title;
    }

    @Override
    protected void init() {
        initBroadcast("NOITFY_SHOPPINGMALL");
        String targetId = JumpTo.getString(this);
        Logs.i("targetID:" + targetId);
        // With target id 42 the value is EXCHANGE_SHOPPING_MALL + "/order/42"; with no id it is
        // the base value alone.
        getIntent().putExtra(JumpTo.TYPE_STRING,
                Server.EXCHANGE_SHOPPING_MALL + (TextUtils.isEmpty(targetId) ? "" : "/order/" + targetId));
    }

    @Override protected void onMsgReceiver(int actionType, Intent intent) {
        super.onMsgReceiver(actionType, intent);
        switch (actionType) {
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
