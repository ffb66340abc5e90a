package com.talrarel.helper.utils;

import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;
import android.widget.TextView;

import java.text.DecimalFormat;

/**
 * Text helpers: emptiness checks, joining, number formatting and coloured parts of texts.
 */
public class STextUtils {

    /** True for null, "" and the text "null". */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0 || "null".contentEquals(text);
    }

    /**
     * True when the field holds only blanks; then the message resource is toasted and the field
     * gets the focus.
     */
    public static boolean checkEditViewEmpty(EditText editText, int msgResId) {
        if (editText == null) {
            return true;
        }
        String text = editText.getText() == null ? "" : editText.getText().toString().trim();
        if (text.length() == 0) {
            SUtils.makeToast(editText.getContext(), msgResId);
            editText.requestFocus();
            return true;
        }
        return false;
    }

    /** Joins the parts; null parts are left out. */
    public static String spliceText(Object... parts) {
        StringBuilder sb = new StringBuilder();
        if (parts != null) {
            for (Object part : parts) {
                if (part != null) {
                    sb.append(part);
                }
            }
        }
        return sb.toString();
    }

    /** Shows the joined parts in the view. */
    public static void setSpliceText(TextView textView, Object... parts) {
        if (textView != null) {
            textView.setText(spliceText(parts));
        }
    }

    /** Sets the text, or "" when it is null/empty. */
    public static void setNotEmptText(TextView textView, Object text) {
        if (textView == null) {
            return;
        }
        String value = text == null ? null : String.valueOf(text);
        textView.setText(isEmpty(value) ? "" : value);
    }

    @SuppressWarnings("deprecation")
    public static void setHtmlText(TextView textView, String html) {
        if (textView != null) {
            textView.setText(html == null ? "" : Html.fromHtml(html));
        }
    }

    /** The text with characters [start, end) drawn in color; bounds are clipped to the text. */
    public static SpannableString getSpannableString(String text, int start, int end, int color) {
        if (text == null) {
            text = "";
        }
        SpannableString span = new SpannableString(text);
        int s = Math.max(0, Math.min(start, text.length()));
        int e = Math.max(s, Math.min(end, text.length()));
        if (e > s) {
            span.setSpan(new ForegroundColorSpan(color), s, e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    /** Shows the text in the view with characters [start, end) in color. */
    public static void setSpannableView(String text, TextView textView, int start, int end, int color) {
        if (textView != null) {
            textView.setText(getSpannableString(text, start, end, color));
        }
    }

    /** The number with thousands separators: 1234567 gives "1,234,567". */
    public static String getThousants(long number) {
        return new DecimalFormat("#,##0").format(number);
    }

    /** Shows prefix + getThousants(number) + suffix in the view. */
    public static void setThousants(TextView textView, long number, String prefix, String suffix) {
        if (textView != null) {
            textView.setText(spliceText(prefix, getThousants(number), suffix));
        }
    }

    /**
     * A count for a label: below 10000 with separators ("9,999"); from 10000 on in 万 with one
     * decimal, dropped when it is 0 ("1.2万", "3万"); from 100 million on in 亿 the same way.
     */
    public static String setThousantsAndMore(long number) {
        long abs = Math.abs(number);
        if (abs >= 100000000L) {
            return new DecimalFormat("0.#").format(number / 100000000.0) + "亿";
        }
        if (abs >= 10000L) {
            return new DecimalFormat("0.#").format(number / 10000.0) + "万";
        }
        return getThousants(number);
    }

    /** prefix + setThousantsAndMore(number) + suffix. */
    public static String setThousantsAndMore(long number, String prefix, String suffix) {
        return spliceText(prefix, setThousantsAndMore(number), suffix);
    }
}
