/*
 * Serializable holder of an id, a status, a cashpoint and a reason, filled and read only through
 * its getters and setters, with no checks on any value.
 */
package com.fx.hxq.ui.ask.bean;

import java.io.Serializable;

public class AskHistoryInfo implements Serializable {

    private long id;
    /**
     * Unset numbers stay 0 and reason stays null.
     */
    private int status;
    private int cashpoint;
    private String reason;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCashpoint() {
        return cashpoint;
    }

    public void setCashpoint(int cashpoint) {
        this.cashpoint = cashpoint;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
