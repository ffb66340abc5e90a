/*
 * Holds one list of ContriInfo entries in a serializable wrapper, with a plain getter and setter
 * and no checks.
 */
package com.fx.hxq.ui.group.support.bean;

import java.io.Serializable;
import java.util.List;

public class ContriRankList implements Serializable{
    List<ContriInfo> list;

    public List<ContriInfo> getList() {
        return list;
    }

    public void setList(List<ContriInfo> list) {
        this.list = list;
    }
}
