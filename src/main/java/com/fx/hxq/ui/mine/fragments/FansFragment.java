package com.fx.hxq.ui.mine.fragments;

/**
 * The signed-in user's fans; the same list as AttentionFragment, asked for with TYPE_FANS.
 */
public class FansFragment extends AttentionFragment {

    @Override
    protected int getListType() {
        return TYPE_FANS;
    }
}
