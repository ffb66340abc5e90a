/*
 * Static help screen: it supplies only a title and a layout, loads no data and ignores any
 * response in dealDatas.
 */
package com.fx.hxq.ui.mine.account;

import com.fx.hxq.R;
import com.fx.hxq.ui.base.BaseActivity;

public class HelpCenterActivity extends BaseActivity {

    @Override
    protected void dealDatas(int requestCode, Object obj) {

    }

    @Override
    protected int setTitleId() {
        return R.string.help_center;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_help_center;
    }

    @Override
    protected void initData() {

    }
}
