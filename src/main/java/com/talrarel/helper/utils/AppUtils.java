/*
 * Decides whether the user has left the app by scanning the running processes for a foreground one
 * whose name begins with this package's name.
 */
package com.talrarel.helper.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * App-level state helpers.
 */
public class AppUtils {

    /**
     * True when none of this app's processes is in the foreground (the user left the app).
     */
    public static boolean isApplicationBroughtToBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Without an ActivityManager the state is unknown, so the app is reported as still in
        // front.
        if (am == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        // A null process list counts as backgrounded.
        if (processes == null) {
            return true;
        }
        String packageName = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            // startsWith also matches the app's extra processes, such as "pkg:remote" for package
            // "pkg".
            if (info.processName != null && info.processName.startsWith(packageName)
                    && info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return false;
            }
        }
        return true;
    }
}
