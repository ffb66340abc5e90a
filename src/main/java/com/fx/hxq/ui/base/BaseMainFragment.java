package com.fx.hxq.ui.base;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

/**
 * Base of MainActivity's tab fragments. A tab loads its data the first time it is shown
 * (isFirstLoadData stays true for the whole of that first onShow, so a subclass can tell it apart),
 * and is told onHide when another tab takes its place.
 */
public abstract class BaseMainFragment extends BaseFragment {
    protected FragmentActivity activity;
    /**
     * True until the tab has been shown once.
     */
    protected boolean isFirstLoadData = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Override
    public void onShow() {
        super.onShow();
        if (isFirstLoadData) {
            loadData();
            myHandlder.post(new Runnable() {
                @Override
                public void run() {
                    isFirstLoadData = false;
                }
            });
        }
    }

    /**
     * Another tab was shown in this one's place.
     */
    public void onHide() {
    }
}
