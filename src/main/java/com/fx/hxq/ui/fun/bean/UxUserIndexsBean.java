/*
 * Serializable row for one star in a ranking: id, name, avatar, today and week index values, a
 * rise/fall code, and two UI flags. RankUsrAllAdapter draws the row and opens the circle for the
 * id. RankDetailActivity sets showingDetail on the first row.
 */
package com.fx.hxq.ui.fun.bean;

import java.io.Serializable;

public class UxUserIndexsBean implements Serializable {

    /**
     * Passed to CircleDetailActivity when the row is tapped, and logged with that click.
     */
    private long id;
    private String realname;
    private String headImg;
    private long tdyIndex;
    private long weekIndex;
    /**
     * RankUsrAllAdapter reads 0 as fell and 1 as rose; any other value shows no arrow.
     */
    private int compare;
    private boolean lighted;
    /**
     * False by default; RankDetailActivity sets it true on the first row of page 0 so that row is
     * drawn expanded.
     */
    private boolean showingDetail;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public long getTdyIndex() {
        return tdyIndex;
    }

    public void setTdyIndex(long tdyIndex) {
        this.tdyIndex = tdyIndex;
    }

    public long getWeekIndex() {
        return weekIndex;
    }

    public void setWeekIndex(long weekIndex) {
        this.weekIndex = weekIndex;
    }

    public int getCompare() {
        return compare;
    }

    public void setCompare(int compare) {
        this.compare = compare;
    }

    public boolean isLighted() {
        return lighted;
    }

    public void setLighted(boolean lighted) {
        this.lighted = lighted;
    }

    public boolean isShowingDetail() {
        return showingDetail;
    }

    public void setShowingDetail(boolean showingDetail) {
        this.showingDetail = showingDetail;
    }
}
