// Stand-in for the GDT ad SDK's NativeExpressADView (not served by any registry): the view of one
// loaded native ad. The stand-in never loads an ad, so none is ever made by it; render and
// destroy act on an empty view.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeExpressADView extends FrameLayout {

    public NativeExpressADView(Context context) {
        super(context);
    }

    public void render() {
    }

    public void destroy() {
        removeAllViews();
    }
}
