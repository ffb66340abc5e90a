package com.fx.hxq.ui.base;

/**
 * Base of the screens that host fragments: BaseActivity's template, where every screen ends its
 * own loading indicators in finishLoad.
 */
public abstract class BaseFragmentActivity extends BaseActivity {

    @Override
    protected abstract void finishLoad();
}
