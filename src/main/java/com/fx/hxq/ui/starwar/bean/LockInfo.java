/*
 * Holds a boolean flag and a result string behind plain accessors; until set, flag is false and
 * result is null.
 */
package com.fx.hxq.ui.starwar.bean;

import java.io.Serializable;

public class LockInfo implements Serializable {

    private boolean flag;
    private String result;

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
