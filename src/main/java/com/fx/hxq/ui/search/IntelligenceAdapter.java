package com.fx.hxq.ui.search;

import android.content.Context;

/**
 * The recommended articles under the search history: the same rows as the discover list.
 */
public class IntelligenceAdapter extends com.fx.hxq.ui.discover.IntelligenceAdapter {

    public IntelligenceAdapter(Context context) {
        super(context);
    }
}
