package com.fx.hxq.ui.fun.rank;

import android.content.Context;

import com.fx.hxq.R;
import com.fx.hxq.module.thirdpart.ShareAdapter;
import com.talrarel.helper.listener.OnSimpleClickListener;

/**
 * Share grid of the rule-style share dialog: the six share targets, then a rule entry at
 * position 6, which the dialog hands back to its item listener.
 */
public class RankShareAdapter extends ShareAdapter {

    public RankShareAdapter(Context context, int count, OnSimpleClickListener listener) {
        super(context, count, listener);
    }

    @Override
    public void init() {
        names = new int[]{
                R.string.share_wechat_friend, R.string.share_moments, R.string.share_weibo, R.string.share_qq,
                R.string.share_qzone, R.string.share_link, R.string.share_rule
        };
        drawables = new int[]{
                R.drawable.icon_fenxiang_weixing, R.drawable.icon_fenxiang_pengyouquan, R.drawable.icon_fenxiang_weibo,
                R.drawable.icon_fenxiang_qq, R.drawable.icon_fenxiang_qqkongjian, R.drawable.icon_fenxiang_fuzhi,
                R.drawable.icon_guize
        };
    }

    @Override
    public int getItemCount() {
        // Never more entries than the arrays hold.
        return Math.min(super.getItemCount(), names.length);
    }
}
