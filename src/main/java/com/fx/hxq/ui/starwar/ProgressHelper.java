/*
 * Sizes two side-by-side bars under a RelativeLayout to show how the vote is split between the
 * left (true) side and the right side of a StarWarInfo. It also writes the leading side and its
 * margin into an indicator text view. The split uses user counts when vote type is 1, bet sums
 * when it is 2, and zero on both sides for any other type. Views are looked up once in the
 * constructor, and handleProgress can be called again on each data update.
 */
package com.fx.hxq.ui.starwar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.fx.hxq.R;
import com.fx.hxq.ui.starwar.bean.StarWarInfo;
import com.talrarel.helper.utils.Logs;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.resize.RTextView;
import com.talrarel.helper.view.resize.RView;

import java.math.BigDecimal;

class ProgressHelper {
    RView progress1, progress2;
    RTextView tvWinnerContent;
    Context context;

    public ProgressHelper(ViewGroup view) {
        context = view.getContext();
        progress1 = (RView) view.findViewById(R.id.progress1);
        progress2 = (RView) view.findViewById(R.id.progress2);
        tvWinnerContent = (RTextView) view.findViewById(R.id.tv_winner_indicator);
    }

    /**
     * The full bar width is the screen width minus 22dp. The left bar takes its share of that
     * width and the right bar is shifted by the left bar's width to sit right after it.
     */
    public void handleProgress(StarWarInfo warInfo) {
        //获取进度条的总宽度
        int totalWidth = SUtils.screenWidth - SUtils.getDip(context, 22);
        RelativeLayout.LayoutParams pa1 = (RelativeLayout.LayoutParams) progress1.getLayoutParams();
        RelativeLayout.LayoutParams pa2 = (RelativeLayout.LayoutParams) progress2.getLayoutParams();
        float leftValue = 0;//左边是真方
        float rightValue = 0;
        // The rounded half-bar backgrounds are reset on every call, because the one-sided cases
        // below replace them with fully rounded ones.
        progress1.setBackgroundResource(R.drawable.so_orange45_left);
        progress2.setBackgroundResource(R.drawable.so_blue45_right);
        if (warInfo.getVoteType() == 1) {
            //按投票人数
            leftValue = warInfo.getTrueBetUserCounts();
            rightValue = warInfo.getFalseBetUserCounts();

        } else if (warInfo.getVoteType() == 2) {
            //按金额来算
            leftValue = warInfo.getTrueBetSum();
            rightValue = warInfo.getFalseBetSum();
        }
        // Status 5, or no votes on either side, is shown as an even 50/50 split with the draw
        // text.
        if ((leftValue == 0 && rightValue == 0) || warInfo.getStatus() == 5) {
            pa1.width = totalWidth / 2;
            pa2.width = totalWidth / 2;
            tvWinnerContent.setText(context.getString(R.string.result_draw));
        } else {
            if (leftValue == 0) {
                pa1.width = 0;
                pa2.width = totalWidth;
                tvWinnerContent.setText("蓝方领先100%");
                pa2.leftMargin = SUtils.getDip(context, 4);
                progress2.setBackgroundResource(R.drawable.so_blue45);
            } else if (rightValue == 0) {
                pa2.width = 0;
                pa1.width = totalWidth - SUtils.getDip(context, 2);
                tvWinnerContent.setText("红方领先100%");
                progress1.setBackgroundResource(R.drawable.so_orange45);
            } else {
                // Example: left 30 and right 10 give a total of 40, so temLeftV is 75. With
                // totalWidth 1000 the bars are 750 and 250.
                float total = leftValue + rightValue;
                float temLeftV = leftValue * 100 / total;
                float temRightV = rightValue * 100 / total;
                //必须保证有 2 %的宽度，
                if (temLeftV > 98) {
                    temLeftV = 98.0F;
                } else if (temRightV > 98)
                    temLeftV = 2.0F;

                pa1.width = (int) (totalWidth * temLeftV / 100);
                //不可能有小于 2的情况
                pa2.width = totalWidth - pa1.width;
                Logs.i("xia", pa1.width + ",,,,,width:" + pa2.width);
                // The draw or lead choice compares the raw values, not the widths after clamping
                // and truncation.
                float result = leftValue - rightValue;
                if (result > 0) {
                    // The lead is rounded up to a whole percent. With 2 against 1, (2-1)*100/3 is
                    // 33.33, which shows as 34%.
                    BigDecimal back = new BigDecimal((leftValue - rightValue) * 100 / total).setScale(0, BigDecimal.ROUND_UP);
                    tvWinnerContent.setText("红方领先" + back + "%");

                } else if (result == 0) {
                    tvWinnerContent.setText(context.getString(R.string.result_draw));
                } else {

                    BigDecimal back = new BigDecimal((rightValue - leftValue) * 100 / total).setScale(0, BigDecimal.ROUND_UP);
                    tvWinnerContent.setText("蓝方领先" + back + "%");
                }
            }
        }
        // The right bar starts where the left bar ends. The invalidate and requestLayout calls
        // below make the changed LayoutParams take effect.
        pa2.leftMargin = pa1.width;
        progress1.invalidate();
        progress2.invalidate();
        progress1.requestLayout();
        progress2.requestLayout();
        tvWinnerContent.setVisibility(View.VISIBLE);

    }
}
