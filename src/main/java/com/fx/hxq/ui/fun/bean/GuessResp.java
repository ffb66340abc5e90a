package com.fx.hxq.ui.fun.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Not a BaseResp itself; it arrives as the datas of the guess list request and wraps the list.
 */
public class GuessResp implements Serializable {

    private List<GuessDetail> list;

    public List<GuessDetail> getList() {
        return list;
    }

    public void setList(List<GuessDetail> list) {
        this.list = list;
    }
}
