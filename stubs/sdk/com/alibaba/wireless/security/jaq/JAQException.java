// Stand-in for Alibaba jaq's JAQException (not served by any registry).
package com.alibaba.wireless.security.jaq;

public class JAQException extends Exception {

    public JAQException(String message) {
        super(message);
    }
}
