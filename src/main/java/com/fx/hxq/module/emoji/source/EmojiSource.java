package com.fx.hxq.module.emoji.source;

import android.content.Context;

import com.fx.hxq.module.emoji.IconEntity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's emoji set: each emoji's name as it is written in texts ("[微笑]") and the emoji it
 * shows, and the pages of the emoji keyboard (each ending with the delete key, named "[]").
 */
public class EmojiSource {
    /**
     * Emoji keys on one keyboard page, the delete key aside.
     */
    static final int PAGE_SIZE = 20;
    public static final String DELETE_NAME = "[]";

    private static EmojiSource instance;

    private final Map<String, String> emojis = new LinkedHashMap<String, String>();

    private EmojiSource() {
        String[][] set = {
                {"[微笑]", "\uD83D\uDE42"}, {"[大笑]", "\uD83D\uDE04"}, {"[哈哈]", "\uD83D\uDE02"},
                {"[害羞]", "\uD83D\uDE0A"}, {"[色]", "\uD83D\uDE0D"}, {"[亲亲]", "\uD83D\uDE18"},
                {"[调皮]", "\uD83D\uDE1C"}, {"[酷]", "\uD83D\uDE0E"}, {"[得意]", "\uD83D\uDE0F"},
                {"[思考]", "\uD83E\uDD14"}, {"[疑问]", "\u2753"}, {"[惊讶]", "\uD83D\uDE2E"},
                {"[难过]", "\uD83D\uDE1E"}, {"[大哭]", "\uD83D\uDE2D"}, {"[生气]", "\uD83D\uDE20"},
                {"[发怒]", "\uD83D\uDE21"}, {"[晕]", "\uD83D\uDE35"}, {"[困]", "\uD83D\uDE34"},
                {"[汗]", "\uD83D\uDE13"}, {"[尴尬]", "\uD83D\uDE05"}, {"[无语]", "\uD83D\uDE11"},
                {"[吐]", "\uD83E\uDD2E"}, {"[可怜]", "\uD83E\uDD7A"}, {"[拥抱]", "\uD83E\uDD17"},
                {"[赞]", "\uD83D\uDC4D"}, {"[鼓掌]", "\uD83D\uDC4F"}, {"[加油]", "\uD83D\uDCAA"},
                {"[OK]", "\uD83D\uDC4C"}, {"[胜利]", "\u270C\uFE0F"}, {"[握手]", "\uD83E\uDD1D"},
                {"[爱心]", "\u2764\uFE0F"}, {"[心碎]", "\uD83D\uDC94"}, {"[玫瑰]", "\uD83C\uDF39"},
                {"[礼物]", "\uD83C\uDF81"}, {"[蛋糕]", "\uD83C\uDF82"}, {"[星星]", "\u2B50"},
                {"[火]", "\uD83D\uDD25"}, {"[太阳]", "\u2600\uFE0F"}, {"[月亮]", "\uD83C\uDF19"},
                {"[麦克风]", "\uD83C\uDFA4"}};
        for (String[] emoji : set) {
            emojis.put(emoji[0], emoji[1]);
        }
    }

    public static synchronized EmojiSource getInstance(Context context) {
        if (instance == null) {
            instance = new EmojiSource();
        }
        return instance;
    }

    /**
     * The emoji of a name, or null.
     */
    public String getEmoji(String name) {
        return emojis.get(name);
    }

    /**
     * The keyboard pages: up to PAGE_SIZE emoji each, then the delete key.
     */
    public List<List<IconEntity>> getSourceList() {
        List<List<IconEntity>> pages = new ArrayList<List<IconEntity>>();
        List<IconEntity> page = null;
        for (String name : emojis.keySet()) {
            if (page == null || page.size() == PAGE_SIZE) {
                if (page != null) {
                    page.add(entity(DELETE_NAME));
                }
                page = new ArrayList<IconEntity>();
                pages.add(page);
            }
            page.add(entity(name));
        }
        if (page != null) {
            page.add(entity(DELETE_NAME));
        }
        return pages;
    }

    private static IconEntity entity(String name) {
        IconEntity entity = new IconEntity();
        entity.setName(name);
        return entity;
    }
}
