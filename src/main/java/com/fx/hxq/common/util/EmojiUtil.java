package com.fx.hxq.common.util;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.fx.hxq.module.emoji.MyEmojiService;

/**
 * Shows comment texts with their emoji names drawn as emoji, and replies with the name of the
 * user replied to.
 */
public class EmojiUtil {
    /**
     * The colour of the name a reply is addressed to.
     */
    static final int NAME_COLOR = Color.parseColor("#4A90E2");

    public static void setEmojiText(TextView textView, Object content) {
        textView.setText(emoji(textView, content));
    }

    /**
     * "回复 name: content", the name coloured.
     */
    public static void setCommentReplayText(TextView textView, Object content, String replyName) {
        textView.setText(reply(textView, "回复", content, replyName));
    }

    /**
     * A reply shown among the user's own comments: "回复 name: content", the name coloured.
     */
    public static void setMyCommentReplyText(TextView textView, Object content, String replyName) {
        textView.setText(reply(textView, "回复", content, replyName));
    }

    private static CharSequence reply(TextView textView, String prefix, Object content, String name) {
        if (TextUtils.isEmpty(name)) {
            return emoji(textView, content);
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(prefix);
        builder.append(' ');
        int start = builder.length();
        builder.append(name);
        builder.setSpan(new ForegroundColorSpan(NAME_COLOR), start, builder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(": ");
        builder.append(emoji(textView, content));
        return builder;
    }

    private static SpannableString emoji(TextView textView, Object content) {
        String text = content == null ? "" : content.toString();
        return MyEmojiService.getInstance(textView.getContext()).replaceEmoji(text, (int) textView.getTextSize());
    }
}
