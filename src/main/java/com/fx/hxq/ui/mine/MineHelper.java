/*
 * Maps a message's notice type to its icon in the message center. Types 1 through 7 each get their
 * own drawable.
 */
package com.fx.hxq.ui.mine;

import com.fx.hxq.R;

public class MineHelper {
    /**
     * 获取消息图标
     */
    public static int getMsgDrawable(int noticeType) {
        // The transparent drawable is the fallback: for example, type 0 or 8 leaves msgDrawable
        // unchanged and returns it, so the row shows no visible icon.
        int msgDrawable = R.drawable.trans;
        switch (noticeType) {
            case 1:
                msgDrawable = R.drawable.xiaoxizhongxin_icon_huoxing;
                break; 
            case 2:
                msgDrawable = R.drawable.xiaoxizhongxin_icon_xingzhan;
                break;
            case 3:
                msgDrawable = R.drawable.xiaoxizhongxin_icon_leitai;
                break;
            case 4:
                msgDrawable = R.drawable.xiaoxizhongxin_icon_shangcheng;
                break;
            case 5:
                msgDrawable = R.drawable.xiaoxizhongxin_icon_toupiao;
                break;
            case 6:
                msgDrawable = R.drawable.xiaoxizhongxin_icon_xingzhishu;
                break;
            case 7:
                msgDrawable = R.drawable.xiaoxizhongxin_icon_tongzhi;
                break;
            default:break;
        }
        return msgDrawable;
    }
}
