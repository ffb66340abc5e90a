/*
 * Response envelope carrying one QuestionInfo in datas, with the same shape as AnswerResultResp.
 */
package com.fx.hxq.ui.discover.bean;

import com.fx.hxq.resp.BaseResp;

public class QuestionResp extends BaseResp {
    QuestionInfo datas;

    @Override
    public QuestionInfo getDatas() {
        return datas;
    }

    public void setDatas(QuestionInfo datas) {
        this.datas = datas;
    }
}
