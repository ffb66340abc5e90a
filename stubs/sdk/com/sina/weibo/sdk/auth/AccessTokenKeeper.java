// Stand-in for the Weibo SDK's AccessTokenKeeper (the served Weibo 11.x has none): it keeps the
// Weibo sign-in token in shared preferences; clear() forgets it. No Weibo app signs anyone in
// here, so there is normally nothing to forget.
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class AccessTokenKeeper {

    private static final String PREFERENCES_NAME = "com_weibo_sdk_android";

    public static void clear(Context context) {
        if (context == null) {
            return;
        }
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit().clear().apply();
    }
}
