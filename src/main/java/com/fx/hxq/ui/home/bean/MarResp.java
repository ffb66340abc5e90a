/*
 * Serializable holder for a list of MarsInfo; the setter stores, and the getter returns, the same
 * list reference.
 */
package com.fx.hxq.ui.home.bean;

import java.io.Serializable;
import java.util.List;

public class MarResp implements Serializable {
    List<MarsInfo> list;

    public List<MarsInfo> getList() {
        return list;
    }

    public void setList(List<MarsInfo> list) {
        this.list = list;
    }
}
