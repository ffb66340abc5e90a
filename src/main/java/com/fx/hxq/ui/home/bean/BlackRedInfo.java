/*
 * Holds one rank position as received, with no range check; it is 0 until set.
 */
package com.fx.hxq.ui.home.bean;

import java.io.Serializable;

public class BlackRedInfo implements Serializable {

    private int rankIndex;

    public int getRankIndex() {
        return rankIndex;
    }

    public void setRankIndex(int rankIndex) {
        this.rankIndex = rankIndex;
    }
}
