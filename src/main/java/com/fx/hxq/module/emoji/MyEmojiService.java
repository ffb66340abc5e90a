/*
 * getInstance builds one service on first call, bound to the application context when there is
 * one, so it holds no activity. replaceEmoji scans the text with EMOJI_NAME and looks each match
 * up in EmojiSource. Text between matches is copied as it is; each known name becomes its emoji,
 * with a size span when a size is given.
 */
package com.fx.hxq.module.emoji;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

import com.fx.hxq.module.emoji.source.EmojiSource;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns the emoji names in a text ("[微笑]") into the emoji they stand for, drawn at a given size.
 * Names it does not know stay as they are.
 */
public class MyEmojiService {
    /**
     * A bracket pair holding at least one character and no other bracket: "[]" never matches, and
     * "[[微笑]]" matches only the inner "[微笑]".
     */
    private static final Pattern EMOJI_NAME = Pattern.compile("\\[[^\\[\\]]+\\]");
    private static MyEmojiService instance;

    private final EmojiSource source;

    private MyEmojiService(Context context) {
        source = EmojiSource.getInstance(context);
    }

    /**
     * Synchronized so two first calls on different threads can not build two services.
     */
    public static synchronized MyEmojiService getInstance(Context context) {
        if (instance == null) {
            instance = new MyEmojiService(context.getApplicationContext() != null
                    ? context.getApplicationContext() : context);
        }
        return instance;
    }

    /**
     * size: the emoji's size in pixels (0 keeps the text's own size).
     */
    public SpannableString replaceEmoji(String content, int size) {
        if (content == null) {
            return new SpannableString("");
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        Matcher matcher = EMOJI_NAME.matcher(content);
        // End of the previous match; e.g. "a[微笑]b" copies "a", the emoji, then the tail "b".
        int last = 0;
        while (matcher.find()) {
            builder.append(content, last, matcher.start());
            String emoji = source.getEmoji(matcher.group());
            if (emoji == null) {
                builder.append(matcher.group());
            } else {
                int start = builder.length();
                builder.append(emoji);
                // With 0 or less no span is set, so the emoji takes the surrounding text's size.
                if (size > 0) {
                    builder.setSpan(new AbsoluteSizeSpan(size), start, builder.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            last = matcher.end();
        }
        builder.append(content, last, content.length());
        return new SpannableString(builder);
    }
}
