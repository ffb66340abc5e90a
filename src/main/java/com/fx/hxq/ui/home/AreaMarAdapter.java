/*
 * Subclass of IntelligenceAdapter that keeps its constructors and row rendering and changes only
 * how a new list is taken in.
 */
package com.fx.hxq.ui.home;

import android.content.Context;
import android.view.ViewGroup;

import com.fx.hxq.ui.discover.IntelligenceAdapter;
import com.talrarel.helper.listener.OnSimpleClickListener;

import java.util.List;

public class AreaMarAdapter extends IntelligenceAdapter {

    public AreaMarAdapter(Context context) {
        super(context);
    }

    public AreaMarAdapter(Context context, OnSimpleClickListener mListener) {
        super(context, mListener);
    }

    public AreaMarAdapter(Context context, ViewGroup headerLayout) {
        super(context, headerLayout);
    }


    /**
     * A null or empty list still replaces items and redraws, but leaves the bottom view as it was;
     * only a non-empty list hides it.
     */
    @Override
    public void notifyDataChanged(List<?> list) {
        items = list;
        if (list != null && !(list.isEmpty())) {
            setBottomViewGONE();
        }
        notifyDataSetChanged();
    }
}
