/*
 * Replaces RongIM's default emoticon tabs with a single HXQEmoticonTab bound to the extension's
 * input field.
 */
package com.fx.hxq.ui.mine.chat;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.RongExtension;
import io.rong.imkit.emoticon.IEmoticonTab;

import java.util.List;

/**
 * 融云HXQ emoji表情模块
 */
public class HXQEmoticonExtensionModule extends DefaultExtensionModule {

    private RongExtension mExtension;

    @Override
    public void onAttachedToExtension(RongExtension extension) {
        super.onAttachedToExtension(extension);
        mExtension = extension;
    }

    @Override
    public List<IEmoticonTab> getEmoticonTabs() {
        // Relies on onAttachedToExtension having run first, since mExtension is read below; the
        // superclass list is cleared and reused.
        List<IEmoticonTab> emoticonTabs = super.getEmoticonTabs();
        emoticonTabs.clear();
        emoticonTabs.add(new HXQEmoticonTab(mExtension.getInputEditText()));
        return emoticonTabs;
    }
}
