package com.fx.hxq.ui.discover.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One timeline group: key is the time heading, valueList the entries under it.
 */
public class TimeLine implements Serializable {

    private String key;
    private List<TimeLineInfo> valueList;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public List<TimeLineInfo> getValueList() {
        return valueList;
    }

    public void setValueList(List<TimeLineInfo> valueList) {
        this.valueList = valueList;
    }
}
