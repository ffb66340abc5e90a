/*
 * Holds two string keys, each valued as its own name, for a title and a URL.
 */
package com.fx.hxq.common.constant;

public class BundleKey {
    public static final String KEY_TITLE = "KEY_TITLE";
    public static final String KEY_URL = "KEY_URL";
}
