// Stand-in for the RongIM chat SDK (io.rong, not served by any registry); see io.rong.imkit.RongIM.
// A module of the input bar (RongExtension), e.g. its emoticon tabs.
package io.rong.imkit;

import io.rong.imkit.emoticon.IEmoticonTab;

import java.util.List;

public interface IExtensionModule {

    void onAttachedToExtension(RongExtension extension);

    List<IEmoticonTab> getEmoticonTabs();
}
