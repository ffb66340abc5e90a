/*
 * Serializable pair of an int flower amount and a list of SupportItem entries. The setter stores
 * the given list reference as is, so later changes to that list show through getList.
 */
package com.fx.hxq.ui.group.support.bean;

import java.io.Serializable;
import java.util.List;

public class SupportFlowerInfo implements Serializable{

    private int flowerAmount;

    private List<SupportItem> list;

    public int getFlowerAmount() {
        return flowerAmount;
    }

    public void setFlowerAmount(int flowerAmount) {
        this.flowerAmount = flowerAmount;
    }

    public List<SupportItem> getList() {
        return list;
    }

    public void setList(List<SupportItem> list) {
        this.list = list;
    }
}
