/*
 * Formats a goods price of credits and cashpoints into a TextView, optionally colouring the amount
 * after a fixed prefix. COLOR_RAW sets plain text, COLOR_MAIN uses the shop's red resolved from
 * resources, and any other value is used as the colour itself. When both amounts are positive both
 * appear; otherwise cashpoints alone if positive, else credits, so two zeros show "0积分".
 */
package com.fx.hxq.ui.shop;

import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.fx.hxq.R;
import com.talrarel.helper.utils.STextUtils;

public class ShopHelper {
    /**
     * Starts at COLOR_RAW, which is negative, so the first call resolves the real colour from
     * resources.
     */
    private static int mainColor = ShopHelper.COLOR_RAW;

    public static final int COLOR_RAW = -1;
    public static final int COLOR_MAIN = -2;//注意参数不要使用mainColor，否在第一次调用这个静态方法时,mianColor还没初始化

    public static void setPriceShow(TextView tv, String prefix, int credits, int cashpoint, int color) {
        if (mainColor < 0) {
            mainColor = ContextCompat.getColor(tv.getContext(), R.color.red_f9);
        }
        int prefixStrLen = prefix.length();
        String creditsStr = Integer.toString(credits);
        String cashpointStr = Integer.toString(cashpoint);

        if (color == COLOR_MAIN) {
            color = mainColor;
        }
        if (credits > 0 && cashpoint > 0) {
            if (color == COLOR_RAW) {
                tv.setText(prefix + creditsStr + "积分+" + cashpointStr + "点券");
            } else {
                SpannableString spannable = new SpannableString(prefix + credits + "积分+" + cashpoint + "点券");
                // With both amounts shown, the colour runs from the end of the prefix to the end
                // of the string.
                spannable.setSpan(new ForegroundColorSpan(color), prefixStrLen, spannable.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
                tv.setText(spannable);
            }
        } else if (cashpoint > 0) {
            if (color == COLOR_RAW) {
                tv.setText(prefix + cashpointStr + "点券");
            } else {
                // The span end adds 2 for the two-character unit; for prefix "¥" and 50 cashpoints
                // the text is "¥50点券" and the span covers indices 1 to 5.
                tv.setText(STextUtils.getSpannableString(prefix + cashpointStr + "点券", prefixStrLen,
                        prefixStrLen + cashpointStr.length() + 2, color));
            }
        } else {
            if (color == COLOR_RAW) {
                tv.setText(prefix + creditsStr + "积分");
            } else {
                tv.setText(STextUtils.getSpannableString(prefix + creditsStr + "积分", prefixStrLen,
                        prefixStrLen + creditsStr.length() + 2, color));
            }
        }
    }
}
