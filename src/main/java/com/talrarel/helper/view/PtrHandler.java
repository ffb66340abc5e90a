package com.talrarel.helper.view;

import android.view.View;

/**
 * Decides whether a PtrFrameLayout may start a pull, and is told when a refresh begins.
 */
public interface PtrHandler {

    /**
     * @return true when a pull down may start a refresh now, e.g. when the content is at its top
     */
    boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header);

    void onRefreshBegin(PtrFrameLayout frame);
}
