package com.fx.hxq.ui.mine.chat;

import android.content.Context;
import android.text.SpannableString;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.module.emoji.MyEmojiService;
import com.talrarel.helper.utils.SUtils;

import io.rong.imkit.model.UIMessage;
import io.rong.message.TextMessage;

/**
 * Message template for text messages in the chat screen: the text is shown with the app's own
 * emoji codes turned into images, and the conversation summary uses the same rendering.
 * Registered once through RongIM.registerMessageTemplate.
 */
public class HXQMessageProvider {

    /**
     * Text size of a message bubble, in sp.
     */
    private static final int TEXT_SIZE = 15;

    private final Context context;

    public HXQMessageProvider(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public View newView(Context context, ViewGroup group) {
        TextView tvContent = new TextView(context);
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE);
        tvContent.setTextColor(context.getResources().getColor(R.color.grey_33));
        int padding = SUtils.getDip(context, 10);
        tvContent.setPadding(padding, padding, padding, padding);
        tvContent.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return tvContent;
    }

    public void bindView(View view, int position, TextMessage content, UIMessage message) {
        if (view instanceof TextView) {
            TextView tvContent = (TextView) view;
            tvContent.setText(render(content, (int) tvContent.getTextSize()));
        }
    }

    /**
     * The text shown for the message in conversation lists and notifications.
     */
    public CharSequence getContentSummary(TextMessage content) {
        return render(content, SUtils.getDip(context, TEXT_SIZE));
    }

    private CharSequence render(TextMessage content, int size) {
        if (content == null || content.getContent() == null) {
            return "";
        }
        SpannableString text = MyEmojiService.getInstance(context).replaceEmoji(content.getContent(), size);
        return text == null ? content.getContent() : text;
    }
}
