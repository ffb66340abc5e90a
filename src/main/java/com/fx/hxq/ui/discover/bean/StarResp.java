/*
 * Response envelope whose datas is an ArrayList of StarInfo; getDatas returns the concrete
 * ArrayList type, not just List.
 */
package com.fx.hxq.ui.discover.bean;

import com.fx.hxq.resp.BaseResp;

import java.util.ArrayList;

public class StarResp extends BaseResp {

    ArrayList<StarInfo> datas;

    @Override
    public ArrayList<StarInfo> getDatas() {
        return datas;
    }

    public void setDatas(ArrayList<StarInfo> datas) {
        this.datas = datas;
    }
}
