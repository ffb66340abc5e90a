/*
 * A serializable holder of a single token string with a plain getter and setter.
 */
package com.fx.hxq.ui.mine.bean;

import java.io.Serializable;

public class UserTokenInfo implements Serializable {

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
