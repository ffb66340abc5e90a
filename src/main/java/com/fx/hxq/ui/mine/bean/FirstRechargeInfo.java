/*
 * Holds an activity: id, content text, a valid flag and its list of FirstRechargeAbout details,
 * each with a getter and setter.
 */
package com.fx.hxq.ui.mine.bean;

import java.io.Serializable;
import java.util.List;

public class FirstRechargeInfo implements Serializable {

    private long id;
    private String content;
    private boolean valid;
    /**
     * Null until set, not empty; the accessors getpFirstRechargeActivityDetails and
     * setpFirstRechargeActivityDetails keep the field's lower-case p.
     */
    private List<FirstRechargeAbout> pFirstRechargeActivityDetails;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public List<FirstRechargeAbout> getpFirstRechargeActivityDetails() {
        return pFirstRechargeActivityDetails;
    }

    public void setpFirstRechargeActivityDetails(List<FirstRechargeAbout> pFirstRechargeActivityDetails) {
        this.pFirstRechargeActivityDetails = pFirstRechargeActivityDetails;
    }
}
