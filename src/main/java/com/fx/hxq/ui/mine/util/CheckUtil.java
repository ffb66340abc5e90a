package com.fx.hxq.ui.mine.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Input checks for phone numbers, passwords and Chinese names. Every check returns false for
 * null or empty input.
 */
public class CheckUtil {

    /**
     * Mainland mobile number: 11 digits, starting with 1 and a second digit from 3 to 9.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * Any 11-digit number starting with 1.
     */
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    /**
     * 6 to 16 letters, digits or underscores.
     */
    private static final Pattern PASSWORD = Pattern.compile("^[A-Za-z0-9_]{6,16}$");
    private static final Pattern CHINESE = Pattern.compile("^[\\u4e00-\\u9fa5]+$");
    /**
     * 2 to 15 Chinese characters; a middle dot may join the parts of a transliterated name.
     */
    private static final Pattern CHINESE_NAME = Pattern.compile("^[\\u4e00-\\u9fa5]+(·[\\u4e00-\\u9fa5]+)*$");

    public static boolean isMobileNO(String mobile) {
        return matches(MOBILE, mobile);
    }

    public static boolean isPhoneNumber(String phone) {
        return matches(PHONE, phone);
    }

    public static boolean isPassword(String password) {
        return matches(PASSWORD, password);
    }

    public static boolean isChineseStr(String str) {
        return matches(CHINESE, str);
    }

    public static boolean isChineseName(String name) {
        return matches(CHINESE_NAME, name) && name.length() >= 2 && name.length() <= 15;
    }

    private static boolean matches(Pattern pattern, String value) {
        return !TextUtils.isEmpty(value) && pattern.matcher(value).matches();
    }
}
