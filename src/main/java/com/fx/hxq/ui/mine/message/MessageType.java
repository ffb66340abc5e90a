/*
 * Lists the message categories. Each pairs a numeric type code from 1 to 7 with an icon drawable
 * and a display label. Only type is public; the drawable and label are package-private.
 */
package com.fx.hxq.ui.mine.message;

import com.fx.hxq.R;

/**
 * 消息类型
 *
 */

public enum MessageType {

    MSG_SYSTEM(1, R.drawable.xiaoxizhongxin_icon_huoxing, "火星阿达"),
    MSG_STARWAR(2, R.drawable.xiaoxizhongxin_icon_xingzhan, "星战"),
    MSG_QUESTION(3, R.drawable.xiaoxizhongxin_icon_leitai, "饭圈擂台"),
    MSG_SHOPPING(4, R.drawable.xiaoxizhongxin_icon_shangcheng, "商城"),
    MSG_VOTE(5, R.drawable.xiaoxizhongxin_icon_toupiao, "投票"),
    MSG_STOCK(6, R.drawable.xiaoxizhongxin_icon_xingzhishu, "星值数"),
    MSG_PUSH(7, R.drawable.xiaoxizhongxin_icon_tongzhi, "推送");


    /**
     * Each constant holds a distinct code, running 1 through 7 in declaration order.
     */
    public int type;
    int drawableRes;
    String name;

    MessageType(int type, int drawableRes, String name) {
        this.type = type;
        this.drawableRes = drawableRes;
        this.name = name;
    }
}
