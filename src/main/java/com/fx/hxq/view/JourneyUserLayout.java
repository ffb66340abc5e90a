/*
 * Rebuilds a row of round avatars from a user list, followed by an optional overflow icon and a
 * right-aligned participant count. Avatars are 25 dp squares placed 20 dp apart in a
 * RelativeLayout, so neighbours overlap by 5 dp and later ones draw over earlier ones.
 */
package com.fx.hxq.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.ui.group.bean.JourneyUserInfo;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.RoundAngleImageView;

import java.util.List;

public class JourneyUserLayout extends RelativeLayout {
    public JourneyUserLayout(Context context) {
        super(context);
    }

    public JourneyUserLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public JourneyUserLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void init() {
    }

    /**
     * A null or empty list returns before removeAllViews, so the previous row stays on screen.
     * Only the first five users get avatars, and userNum, not the list size, decides the overflow
     * icon and the count text.
     */
    public void addUserView(List<JourneyUserInfo> userInfos, int  userNum) {
        if (userInfos == null || userInfos.size() == 0) {
            return;
        }
        removeAllViews();
        Context context = getContext();
        int imageSize = SUtils.getDip(context, 25);
        int leftMargin = 0;
        int index = 0;
        for (JourneyUserInfo user : userInfos) {
            index++;
            RoundAngleImageView roundAngleImageView = new RoundAngleImageView(context);
            addView(roundAngleImageView);
            roundAngleImageView.setOval(true);
            roundAngleImageView.setBorderColor(context.getResources().getColor(R.color.white));
            roundAngleImageView.setBorderWidth(SUtils.getDip(context, 1));
            LayoutParams imageLayoutParams = new LayoutParams(imageSize, imageSize);
            roundAngleImageView.setLayoutParams(imageLayoutParams);
            // The margin is written into the params object already set on the view, so it takes
            // effect at the next layout.
            imageLayoutParams.leftMargin = leftMargin;
            SUtils.setPicWithHolder(roundAngleImageView, user.getUserHeadImg(), 100,
                    R.drawable.morentouxiang);
            // Avatar positions run 0, 20, 40, 60 and 80 dp; after five avatars leftMargin is 100
            // dp.
            leftMargin = leftMargin + SUtils.getDip(context, 20);
            if (index == 5) {
                break;
            }
        }
        if (userNum > 5) {
            ImageView ivMore = new ImageView(context);
            LayoutParams layoutParams = new LayoutParams(imageSize, imageSize);
            SUtils.setPicResource(ivMore, R.drawable.icon_shenglue);
            addView(ivMore);
            ivMore.setLayoutParams(layoutParams);
            // The overflow icon sits 10 dp past the next avatar slot, for example at 110 dp after
            // five avatars.
            layoutParams.leftMargin = leftMargin + SUtils.getDip(context, 10);
        }
        TextView tvCount = new TextView(context);
        LayoutParams layoutParams2 = new LayoutParams(LayoutParams.WRAP_CONTENT, imageSize);
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        addView(tvCount);
        tvCount.setGravity(Gravity.CENTER_VERTICAL);
        // Shows userNum followed by a fixed suffix, at the avatar height and 10 dp in from the
        // right edge.
        tvCount.setText(userNum + "人参与");
        tvCount.setTextColor(context.getResources().getColor(R.color.grey_99));
        tvCount.setTextSize(13);
        tvCount.setLayoutParams(layoutParams2);
        layoutParams2.rightMargin = SUtils.getDip(context, 10);
    }
}
