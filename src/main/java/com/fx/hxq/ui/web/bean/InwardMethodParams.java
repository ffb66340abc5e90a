package com.fx.hxq.ui.web.bean;

import java.io.Serializable;

/**
 * A call from the page: op names the method, params is its JSON and callback the page function
 * to answer.
 */
public class InwardMethodParams implements Serializable {

    public String op;
    public String params;
    public String callback;

    public String getOp() {
        return op;
    }

    public void setOp(String op) {
        this.op = op;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public String getCallback() {
        return callback;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }
}
