package com.fx.hxq.ui.group;

import android.content.Context;

import com.fx.hxq.R;
import com.fx.hxq.module.thirdpart.ShareAdapter;
import com.talrarel.helper.listener.OnSimpleClickListener;

/**
 * Share grid of a circle's share dialog: the six share targets, then "leave circle" at position 6,
 * which the dialog hands to its exit-group listener.
 */
public class GroupShareAdapter extends ShareAdapter {

    public GroupShareAdapter(Context context, int count, OnSimpleClickListener listener) {
        super(context, count, listener);
    }

    @Override
    public void init() {
        names = new int[]{
                R.string.share_wechat_friend, R.string.share_moments, R.string.share_weibo, R.string.share_qq,
                R.string.share_qzone, R.string.share_link, R.string.share_exit_group
        };
        drawables = new int[]{
                R.drawable.icon_fenxiang_weixing, R.drawable.icon_fenxiang_pengyouquan, R.drawable.icon_fenxiang_weibo,
                R.drawable.icon_fenxiang_qq, R.drawable.icon_fenxiang_qqkongjian, R.drawable.icon_fenxiang_fuzhi,
                R.drawable.icon_delete
        };
    }

    @Override
    public int getItemCount() {
        return Math.min(super.getItemCount(), names.length);
    }
}
