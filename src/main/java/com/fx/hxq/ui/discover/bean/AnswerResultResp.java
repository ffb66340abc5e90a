/*
 * Response envelope whose datas holds one QuestionInfo, returned by the overridden getDatas.
 */
package com.fx.hxq.ui.discover.bean;

import com.fx.hxq.resp.BaseResp;

public class AnswerResultResp extends BaseResp {
    QuestionInfo datas;

    @Override
    public QuestionInfo getDatas() {
        return datas;
    }

    public void setDatas(QuestionInfo datas) {
        this.datas = datas;
    }
}
