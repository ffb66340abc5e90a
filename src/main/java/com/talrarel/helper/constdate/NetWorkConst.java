package com.talrarel.helper.constdate;

import com.talrarel.helper.utils.SUtils;

/**
 * Network state shared by the whole app, kept up to date by the code that watches connectivity.
 */
public class NetWorkConst {
    /** one of SUtils.NetState.WIFI / MOBILE / BROKEN */
    public static int CUR_STATE = SUtils.NetState.WIFI;
}
