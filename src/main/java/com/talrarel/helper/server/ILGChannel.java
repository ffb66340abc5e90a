package com.talrarel.helper.server;

/**
 * Distribution channel names sent with requests.
 */
public class ILGChannel {
    /** the app's own channel */
    public static final String SELF = "self";
}
