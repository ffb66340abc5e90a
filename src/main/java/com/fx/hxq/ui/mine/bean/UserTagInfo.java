/*
 * A serializable, cloneable holder of one tag: an id, a name, a textColor int and the selected and
 * deletable flags, each with a plain getter and setter.
 */
package com.fx.hxq.ui.mine.bean;

import java.io.Serializable;

public class UserTagInfo implements Serializable, Cloneable {

    private long id;
    private String name;
    private int textColor;
    private boolean selected;
    private boolean deletable;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isDeletable() {
        return deletable;
    }

    public void setDeletable(boolean deletable) {
        this.deletable = deletable;
    }

    /**
     * Object.clone makes a shallow copy of the fields. The primitives are copied, and name points
     * to the same String object, which cannot change. Flipping selected on the copy therefore
     * leaves the original as it was. CloneNotSupportedException is declared, but Object.clone does
     * not throw it here because the class implements Cloneable.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
