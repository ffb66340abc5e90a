// Stand-in for Alibaba jaq's SecurityInit (not served by any registry). There is no security
// component here to start; the check it prepares (VerifyActivity) never passes by itself.
package com.alibaba.wireless.security.jaq;

import android.content.Context;

public class SecurityInit {

    public static int Initialize(Context context) throws JAQException {
        return 0;
    }
}
