package com.fx.hxq.ui.starwar;

import android.content.Context;

import com.talrarel.helper.listener.OnSimpleClickListener;

/**
 * Grid of report reasons: the voting chips showing the reasons as they are. The first reason
 * starts selected (the report screen preselects it); a tap selects another and tells the listener
 * its index, which the screen maps back through names.
 */
public class ReportAdapter extends VotingValueAdapter {
    public String[] names;

    public ReportAdapter(Context context, String[] names, OnSimpleClickListener listener) {
        super(context, names, listener);
        this.names = names;
    }

    @Override
    protected String text(int position) {
        return names[position];
    }
}
