package com.talrarel.helper.utils;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.talrarel.helper.server.SummerParameter;

import java.util.UUID;

/**
 * Values every request may need: the login token and session, the device code, the picture
 * host protocol and the upload (OSS) credentials of the current upload.
 */
public class PostData {
    /** protocol put in front of "//host/..." addresses ("http" or "https") */
    public static String OOSHEAD = "http";
    /** session cookie value the server gave */
    public static String SESSION = "";
    /** login token; null until read from the preferences */
    public static String TOKEN = null;
    /** code of this device */
    public static String UNIC_CODE = null;
    /** simple class name of the screen that last asked for a login */
    public static String USER_URL = "";

    /** OSS post-policy upload credentials, set before each upload */
    public static String ALI_KEY = "";
    public static String ALI_POLICY = "";
    public static String ALI_SIGNATURE = "";
    public static String ALI_URL = "";
    public static String ALI_PRE = "";

    public static final String KEY_TOKEN = "TOKEN";
    public static final String KEY_SESSION = "SESSION";

    /**
     * New parameters carrying the login token (when there is one). The token is read from the
     * preferences on first use and saved there when it changed.
     */
    public static SummerParameter getLoginParameters(Context context) {
        SummerParameter params = new SummerParameter();
        if (context != null) {
            if (TOKEN == null) {
                TOKEN = SUtils.getStringData(context, KEY_TOKEN);
            } else if (!TOKEN.equals(SUtils.getStringData(context, KEY_TOKEN))) {
                SUtils.saveStringData(context, KEY_TOKEN, TOKEN);
            }
            if (TextUtils.isEmpty(SESSION)) {
                SESSION = SUtils.getStringData(context, KEY_SESSION);
            }
            getUnicCode(context);
        }
        if (!TextUtils.isEmpty(TOKEN)) {
            params.put("token", TOKEN);
        }
        return params;
    }

    /** The device code: Android id, or a random code kept in the preferences when there is none. */
    public static String getUnicCode(Context context) {
        if (UNIC_CODE == null) {
            String id = null;
            try {
                id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            } catch (Exception ignored) {
            }
            if (TextUtils.isEmpty(id)) {
                id = SUtils.getStringData(context, "UNIC_CODE");
                if (TextUtils.isEmpty(id)) {
                    id = UUID.randomUUID().toString().replace("-", "");
                    SUtils.saveStringData(context, "UNIC_CODE", id);
                }
            }
            UNIC_CODE = id;
        }
        return UNIC_CODE;
    }
}
