/*
 * A serializable holder of an xuserId, a name, a relationship string and a lifeRelation flag, each
 * with a plain getter and setter and no other logic.
 */
package com.fx.hxq.ui.mine.bean;

import java.io.Serializable;

public class UserAffinityInfo implements Serializable {

    private long xuserId;
    private String name;
    private String relationship;
    /**
     * Starts false and changes only through setLifeRelation.
     */
    private boolean lifeRelation;

    /**
     * The accessors are named getXuserId and setXuserId to match the field's casing.
     */
    public long getXuserId() {
        return xuserId;
    }

    public void setXuserId(long xuserId) {
        this.xuserId = xuserId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRelationship() {
        return relationship;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    public boolean isLifeRelation() {
        return lifeRelation;
    }

    public void setLifeRelation(boolean lifeRelation) {
        this.lifeRelation = lifeRelation;
    }
}
