/*
 * Holds a list of TimeLine points; unlike the other responses here it does not extend BaseResp and
 * is wrapped by TrendTopResp.
 */
package com.fx.hxq.ui.discover.bean;

import java.util.List;

public class TrendResp {

    List<TimeLine> timeInfoValueList;

    public List<TimeLine> getTimeInfoValueList() {
        return timeInfoValueList;
    }

    public void setTimeInfoValueList(List<TimeLine> timeInfoValueList) {
        this.timeInfoValueList = timeInfoValueList;
    }
}
