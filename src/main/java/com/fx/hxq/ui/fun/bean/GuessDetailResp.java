package com.fx.hxq.ui.fun.bean;

import java.io.Serializable;

/**
 * Not a BaseResp itself; it arrives as the datas of the guess detail request.
 */
public class GuessDetailResp implements Serializable {

    private GuessDetail detail;

    public GuessDetail getDetail() {
        return detail;
    }

    public void setDetail(GuessDetail detail) {
        this.detail = detail;
    }
}
