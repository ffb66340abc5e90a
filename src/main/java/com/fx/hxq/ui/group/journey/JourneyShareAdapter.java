/*
 * Supplies the share panel for a journey post with eight entries: five share targets, copy link,
 * report and delete. init fills two index-aligned arrays, label string ids and icon drawable ids,
 * and getItemCount fixes the count at 8 to match them.
 */
package com.fx.hxq.ui.group.journey;

import android.content.Context;

import com.fx.hxq.R;
import com.fx.hxq.module.thirdpart.ShareAdapter;
import com.talrarel.helper.listener.OnSimpleClickListener;

public class JourneyShareAdapter extends ShareAdapter {
    public JourneyShareAdapter(Context context, OnSimpleClickListener listener) {
        super(context, listener);
    }

    public JourneyShareAdapter(Context context, int viewStyle, OnSimpleClickListener listener) {
        super(context, viewStyle, listener);
    }

    @Override
    public int getItemCount() {
        // Kept equal to the length of both arrays filled in init.
        return 8;
    }

    @Override
    public void init() {
        // Position i in names pairs with position i in drawables, so an entry must be added or
        // removed at the same index in both arrays.
        names = new int[]{
                R.string.share_wechat_friend, R.string.share_moments, R.string.share_weibo, R.string.share_qq, R.string.share_qzone,
                R.string.share_link, R.string.share_report, R.string.btn_delete
        };
        drawables = new int[]{
                R.drawable.icon_fenxiang_weixing, R.drawable.icon_fenxiang_pengyouquan, R.drawable.icon_fenxiang_weibo, R.drawable.icon_fenxiang_qq, R.drawable.icon_fenxiang_qqkongjian,
                R.drawable.icon_fenxiang_fuzhi, R.drawable.icon_jubao, R.drawable.icon_delete
        };
    }
}
