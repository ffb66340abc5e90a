/*
 * The name EmojiHolderView looks up in EmojiSource to draw a key, with an emoji text kept beside
 * it.
 */
package com.fx.hxq.module.emoji;

public class IconEntity {

    private String name;
    private String emojiText;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmojiText() {
        return emojiText;
    }

    public void setEmojiText(String emojiText) {
        this.emojiText = emojiText;
    }
}
