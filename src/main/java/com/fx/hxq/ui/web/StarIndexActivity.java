/*
 * Web activity that stores ShareModule.INDEX_STOCK in its own intent under JumpTo.TYPE_STRING in
 * init(). Unlike the neighbouring activities, it subscribes to no broadcast and handles no
 * messages.
 */
package com.fx.hxq.ui.web;

import com.fx.hxq.R;
import com.fx.hxq.common.type.ShareModule;
import com.talrarel.helper.utils.JumpTo;

public class StarIndexActivity extends WebActivity {
    @Override
    protected void dealDatas(int requestType, Object object) {
    }

    @Override
    protected int setTitleId() {
        return R.string.shoppingmall_desc_title;
    }

    @Override
    protected void init() {
        getIntent().putExtra(JumpTo.TYPE_STRING, ShareModule.INDEX_STOCK);
    }

}
