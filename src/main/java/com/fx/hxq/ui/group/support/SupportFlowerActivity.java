package com.fx.hxq.ui.group.support;

import com.fx.hxq.ui.base.BaseActivity;

/**
 * BaseActivity subclass that returns 0 for its title and layout ids and loads and handles no data.
 */
public class SupportFlowerActivity extends BaseActivity {

    @Override
    protected int setTitleId() {
        return 0;
    }

    @Override
    protected int setContentView() {
        return 0;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void dealDatas(int requestCode, Object obj) {

    }
}
