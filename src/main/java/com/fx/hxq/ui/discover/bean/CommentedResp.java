/*
 * Response envelope carrying a single StarCommentInfo in datas; getDatas overrides the BaseResp
 * accessor with this narrower return type.
 */
package com.fx.hxq.ui.discover.bean;

import com.fx.hxq.resp.BaseResp;
import com.fx.hxq.ui.starwar.bean.StarCommentInfo;

public class CommentedResp extends BaseResp {

    StarCommentInfo datas;

    @Override
    public StarCommentInfo getDatas() {
        return datas;
    }

    public void setDatas(StarCommentInfo datas) {
        this.datas = datas;
    }
}
