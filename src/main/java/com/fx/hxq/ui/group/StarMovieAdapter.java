package com.fx.hxq.ui.group;

import android.content.Context;

/**
 * The works list on a star's detail page: the rows of MovieAdapter, with the empty view shown
 * when the star has no works (the screen calls setShowEmptyView and passes an empty page with
 * notifyDataChanged(list, true)).
 */
public class StarMovieAdapter extends MovieAdapter {

    public StarMovieAdapter(Context context) {
        super(context);
    }
}
