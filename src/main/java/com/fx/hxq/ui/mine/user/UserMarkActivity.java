/*
 * Reuses the interest picker screen for profile tags: it relabels the titles and messages and
 * fills the recommended list from the fixed ResourceData.MARKS names, not from a server request.
 */
package com.fx.hxq.ui.mine.user;

import com.fx.hxq.R;
import com.fx.hxq.common.constant.ResourceData;
import com.fx.hxq.ui.mine.bean.UserTagInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择标签
 */
public class UserMarkActivity extends UserHobiitActivity {

    @Override
    protected int setTitleId() {
        return R.string.title_mark;
    }

    @Override
    protected void initData() {
        super.initData();
        tvMineTitle.setText("我的标签");
        tvRecTitle.setText("选择标签");
    }

    @Override
    protected void init() {
        EMPTY_CONTENT = "请在下方添加标签~";
        FULL_TOAST = "只能有4个标签哦~";
    }

    @Override
    protected void loadData() {
        // No request is made; dealDatas is called directly with code 0 and no data, and getDatas
        // below ignores that data.
        dealDatas(0, null);
    }

    @Override
    protected List<UserTagInfo> getDatas(Object data) {
        List<UserTagInfo> result = new ArrayList<>();
        for (String mark : ResourceData.MARKS) {
            UserTagInfo tagInfo = new UserTagInfo();
            tagInfo.setName(mark);
            result.add(tagInfo);
        }
        return result;
    }
}
