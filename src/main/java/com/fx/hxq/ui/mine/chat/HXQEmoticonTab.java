/*
 * Provides the custom emoji tab in RongIM's input bar: a tab icon plus a looping paged grid of
 * emojis whose taps edit the bound input field. Each tap resolves the entity's name to emoji text.
 * It then either inserts that text as a spanned image at the cursor or, for the "[]" entry,
 * deletes the way a Delete key press would.
 */
package com.fx.hxq.ui.mine.chat;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.fx.hxq.R;
import com.fx.hxq.module.emoji.EmojiHolderView;
import com.fx.hxq.module.emoji.IconEntity;
import com.fx.hxq.module.emoji.MyEmojiService;
import com.fx.hxq.module.emoji.source.EmojiSource;
import com.fx.hxq.view.viewpager.CBViewHolderCreator;
import com.fx.hxq.view.viewpager.ConvenientBanner;
import com.talrarel.helper.listener.OnReturnObjectClickListener;

import io.rong.imkit.emoticon.IEmoticonTab;

/**
 * 融云HXQ表情Tab
 */
public class HXQEmoticonTab implements IEmoticonTab {

    /**
     * The extension's input field; every insert and delete goes to it.
     */
    private EditText etInput;

    public HXQEmoticonTab(EditText etInput) {
        this.etInput = etInput;
    }

    @Override
    public Drawable obtainTabDrawable(Context context) {
        return context.getResources().getDrawable(R.drawable.input_emoji_1);
    }

    @Override
    public View obtainTabPager(final Context context) {
        ConvenientBanner cb = new ConvenientBanner(context);
        cb.setCanLoop(true);
        CBViewHolderCreator<EmojiHolderView> holderCreator = new CBViewHolderCreator<EmojiHolderView>() {
            @Override
            public EmojiHolderView createHolder(int position) {
                return new EmojiHolderView(new OnReturnObjectClickListener() {
                    @Override
                    public void onClick(Object object) {
                        IconEntity iconEntity = (IconEntity) object;
                        // The text rendered at size 14 is stored on the entity and read back below
                        // as the content to insert.
                        String text = MyEmojiService.getInstance(context.getApplicationContext()).
                                replaceEmoji(iconEntity.getName(), 14).toString();
                        iconEntity.setEmojiText(text);
                        String s = iconEntity.getName();
                        if (!TextUtils.isEmpty(s)) {
                            // An entity named "[]" acts as the backspace key; every other
                            // non-empty name inserts an emoji.
                            if (!s.equals("[]")) {
                                // input
                                int start = etInput.getSelectionStart();
                                Editable editable = etInput.getEditableText();

                                String content = iconEntity.getEmojiText();
                                if (content != null) {
                                    int length = etInput.getText().toString().length();
                                    int count = length + s.length();
                                    // Current text length plus the emoji name's length must not
                                    // exceed 140. For example, 133 + 7 = 140 inserts, while 134 +
                                    // 7 = 141 does nothing and shows no message.
                                    if (count <= 140) {
                                        // Rendered again at the input's own text size so the image
                                        // matches the typed text.
                                        SpannableString emoji = MyEmojiService.getInstance(context).replaceEmoji(content, (int) etInput.getTextSize());
                                        editable.insert(start, emoji);
                                    }
                                }
                            } else {
                                KeyEvent keyEventDown = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                                // Only a key-down event is sent, and the EditText handles it as a
                                // Delete key press.
                                etInput.onKeyDown(KeyEvent.KEYCODE_DEL, keyEventDown);
                            }
                        }
                    }
                });
            }
        };
        // Pages come from EmojiSource's list, and the two drawables style the page indicator.
        cb.setPages(holderCreator, EmojiSource.getInstance(context.getApplicationContext()).getSourceList()).setPageIndicator(new int[]{R.drawable.so_greycc_oval, R.drawable.so_grey33_oval});
        return cb;
    }

    @Override
    public void onTableSelected(int i) {

    }
}
