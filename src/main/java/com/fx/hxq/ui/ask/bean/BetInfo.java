/*
 * Serializable pair of a float rate and a list of integer bets.
 */
package com.fx.hxq.ui.ask.bean;

import java.io.Serializable;
import java.util.List;

public class BetInfo implements Serializable {

    private float rate;
    private List<Integer> bets;

    public float getRate() {
        return rate;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }

    public List<Integer> getBets() {
        return bets;
    }

    /**
     * Keeps the list it is given, not a copy, so later changes to that list show here.
     */
    public void setBets(List<Integer> bets) {
        this.bets = bets;
    }
}
