package com.fx.hxq.ui.starwar;

import android.content.Context;

import com.talrarel.helper.listener.OnSimpleClickListener;

/**
 * List of fixed point amounts (strings) of the integral dialog: the voting dialog's chips, with
 * nothing selected at first. A tap selects the row and tells the listener its index.
 */
public class SelectIntegralAdapter extends VotingValueAdapter {

    public SelectIntegralAdapter(Context context, String[] datas, OnSimpleClickListener listener) {
        super(context, datas, listener);
        selectIndex = -1;
    }
}
