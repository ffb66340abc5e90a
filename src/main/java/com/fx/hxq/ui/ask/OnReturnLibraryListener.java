/*
 * Callback handing back a chosen library together with a bet value.
 */
package com.fx.hxq.ui.ask;

import com.fx.hxq.ui.ask.bean.LibraryInfo;

public interface OnReturnLibraryListener {

    void onClick(LibraryInfo libraryInfo, int bet);
}
