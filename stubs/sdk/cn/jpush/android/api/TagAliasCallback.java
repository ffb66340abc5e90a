// Stand-in for JPush's TagAliasCallback (JPush's Android API is not served by any registry):
// the answer to JPushInterface.setAliasAndTags.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int responseCode, String alias, Set<String> tags);
}
