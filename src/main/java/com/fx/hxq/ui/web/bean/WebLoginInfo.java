/*
 * Serializable bean holding the target URL to open after a web login; the field is
 * package-private.
 */
package com.fx.hxq.ui.web.bean;

import java.io.Serializable;

public class WebLoginInfo implements Serializable{

    String targetUrl;

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }
}
