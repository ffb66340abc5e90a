/*
 * Groups five public static string constants, four ad position keys and one app id, so callers can
 * refer to them by name.
 */
package com.fx.hxq.module.ad;

public class ADConstant {
    public static final String AD_POSITION_MINE = "YOUR_AD_POSITION_MINE";
    public static final String AD_POSITION_INTELLIGENCE = "YOUR_AD_POSITION_INTELLIGENCE";
    public static final String AD_POSITION_HOME = "YOUR_AD_POSITION_HOME";
    public static final String AD_POSITION_SPLASH = "YOUR_AD_POSITION_SPLASH";
    public static final String APP_ID = "YOUR_APP_ID";

}
