// Stand-in for utdid's com.ta.utdid2.android.utils.StringUtils (not served by any registry), a
// working replacement of the member the app calls.
package com.ta.utdid2.android.utils;

public class StringUtils {

    /**
     * True for null or "" (whitespace is not empty).
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() <= 0;
    }
}
