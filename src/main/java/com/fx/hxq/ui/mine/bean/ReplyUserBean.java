/*
 * A serializable holder of a single realname string with a plain getter and setter.
 */
package com.fx.hxq.ui.mine.bean;

import java.io.Serializable;

public class ReplyUserBean implements Serializable {

    private String realname;

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }
}
