/*
 * Holds a context, a page index starting at zero, and two string identifiers.
 */
package com.fx.hxq.ui.starwar;

import android.content.Context;

public class DanmakuHelper  {
    Context context;
    int pageIndex=0;
    String eventID,fromId;

    public DanmakuHelper(Context context,String eventID) {

    }
}
