/*
 * Serializable holder for one flag, exists, read through isExists and written through setExists.
 */
package com.fx.hxq.ui.mine.bean;

import java.io.Serializable;

public class PhoneBindStatus implements Serializable {

    boolean exists;

    public boolean isExists() {
        return exists;
    }

    public void setExists(boolean exists) {
        this.exists = exists;
    }
}
