/*
 * Web activity that stores ShareModule.INDEX_STOCK with /?tabIndex=1 appended, uses the
 * title_stock string, and subscribes to NOITFY_SHOPPINGMALL without overriding the message
 * handler.
 */
package com.fx.hxq.ui.web;

import com.fx.hxq.R;
import com.fx.hxq.common.type.ShareModule;
import com.talrarel.helper.utils.JumpTo;

public class StarIndexWebActivity extends WebActivity {
    @Override
    protected void dealDatas(int requestType, Object object) {
    }

    @Override
    protected int setTitleId() {
        return R.string.title_stock;
    }

    @Override
    protected void init() {
        initBroadcast("NOITFY_SHOPPINGMALL");
        getIntent().putExtra(JumpTo.TYPE_STRING, ShareModule.INDEX_STOCK + "/?tabIndex=1");
    }
}
