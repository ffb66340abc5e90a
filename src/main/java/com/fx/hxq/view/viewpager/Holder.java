package com.fx.hxq.view.viewpager;

import android.content.Context;
import android.view.View;

/**
 * Builds and fills the view of one ConvenientBanner page.
 */
public interface Holder<T> {
    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
