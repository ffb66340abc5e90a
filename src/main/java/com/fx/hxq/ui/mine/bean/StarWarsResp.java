/*
 * Response wrapper extending BaseResp whose datas field is an ArrayList of StarWarsInfo entries,
 * with plain accessors.
 */
package com.fx.hxq.ui.mine.bean;

import com.fx.hxq.resp.BaseResp;

import java.util.ArrayList;

public class StarWarsResp extends BaseResp {

    ArrayList<StarWarsInfo> datas;

    public ArrayList<StarWarsInfo> getDatas() {
        return datas;
    }

    public void setDatas(ArrayList<StarWarsInfo> datas) {
        this.datas = datas;
    }
}
