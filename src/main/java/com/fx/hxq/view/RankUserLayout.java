/*
 * Rebuilds a row of up to five overlapping round avatars from a user list, each 25 dp square and
 * placed 20 dp further right than the one before. No overflow icon or count is added.
 */
package com.fx.hxq.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.fx.hxq.R;
import com.fx.hxq.ui.mine.bean.UserBaseInfo;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.RoundAngleImageView;

import java.util.List;

public class RankUserLayout extends RelativeLayout {
    public RankUserLayout(Context context) {
        super(context);
    }

    public RankUserLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RankUserLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void init() {
    }

    /**
     * A null or empty list returns before removeAllViews and keeps the current avatars; otherwise
     * the row is cleared and the first five users at most are drawn, later ones over earlier ones.
     */
    public void addUserView(List<UserBaseInfo> userInfos, int userNum) {
        if (userInfos == null || userInfos.size() == 0) {
            return;
        }
        removeAllViews();
        Context context = getContext();
        int imageSize = SUtils.getDip(context, 25);
        int leftMargin = 0;
        int index = 0;
        for (UserBaseInfo user : userInfos) {
            index++;
            RoundAngleImageView roundAngleImageView = new RoundAngleImageView(context);
            addView(roundAngleImageView);
            roundAngleImageView.setOval(true);
            roundAngleImageView.setBorderColor(context.getResources().getColor(R.color.white));
            roundAngleImageView.setBorderWidth(SUtils.getDip(context, 1));
            LayoutParams imageLayoutParams = new LayoutParams(imageSize, imageSize);
            roundAngleImageView.setLayoutParams(imageLayoutParams);
            // Set on the params already attached to the view, so it applies at the next layout;
            // offsets run from 0 to 80 dp in steps of 20 dp.
            imageLayoutParams.leftMargin = leftMargin;
            SUtils.setPicWithHolder(roundAngleImageView, user.getUserImg(), 100,
                    R.drawable.morentouxiang);
            leftMargin = leftMargin + SUtils.getDip(context, 20);
            if (index == 5) {
                break;
            }
        }
    }
}
