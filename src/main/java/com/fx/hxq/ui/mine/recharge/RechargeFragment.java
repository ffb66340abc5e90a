/*
 * Base for the recharge pages: pay callbacks do nothing by default, and every page must redraw its
 * coins.
 */
package com.fx.hxq.ui.mine.recharge;

import com.fx.hxq.ui.base.BaseFragment;

public abstract class RechargeFragment extends BaseFragment {

    public void onPaySuccess() {

    }

    public void onPayFailure() {

    }

    public abstract void refreshCoinsShow();
}
