// Stand-in for the RongIM chat SDK (io.rong, not served by any registry); see io.rong.imkit.RongIM.
// The user info cache. A user missing from it is asked of the UserInfoProvider (once, when its
// answers are cached); the provider answers at once or later through RongIM.refreshUserInfoCache.
package io.rong.imkit.userInfoCache;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class RongUserInfoManager {

    private static final RongUserInfoManager INSTANCE = new RongUserInfoManager();

    private final Map<String, UserInfo> cache = new HashMap<>();
    private final Set<String> asked = new HashSet<>();
    private RongIM.UserInfoProvider provider;
    private boolean cacheProvided;

    public static RongUserInfoManager getInstance() {
        return INSTANCE;
    }

    public void setUserInfoProvider(RongIM.UserInfoProvider provider, boolean cacheProvided) {
        synchronized (this) {
            this.provider = provider;
            this.cacheProvided = cacheProvided;
            asked.clear();
        }
    }

    public UserInfo getUserInfo(String userId) {
        RongIM.UserInfoProvider askProvider;
        synchronized (this) {
            UserInfo cached = cache.get(userId);
            if (cached != null || provider == null || userId == null || !asked.add(userId)) {
                return cached;
            }
            askProvider = provider;
        }
        UserInfo info = askProvider.getUserInfo(userId);
        synchronized (this) {
            if (!cacheProvided) {
                asked.remove(userId);
            } else if (info != null) {
                cache.put(userId, info);
            }
        }
        return info;
    }

    public synchronized void setUserInfo(UserInfo info) {
        if (info != null && info.getUserId() != null) {
            cache.put(info.getUserId(), info);
        }
    }

    /** Forgets every cached user. */
    public synchronized void clear() {
        cache.clear();
        asked.clear();
    }
}
