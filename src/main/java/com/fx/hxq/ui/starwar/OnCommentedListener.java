/*
 * Callback that receives the StarCommentInfo for a comment that succeeded.
 */
package com.fx.hxq.ui.starwar;

import com.fx.hxq.ui.starwar.bean.StarCommentInfo;

public interface OnCommentedListener {
    void onSucceed(StarCommentInfo info);
}
