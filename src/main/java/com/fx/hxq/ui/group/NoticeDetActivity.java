package com.fx.hxq.ui.group;

import com.fx.hxq.R;
import com.fx.hxq.common.type.ShareModule;
import com.fx.hxq.ui.web.WebActivity;
import com.talrarel.helper.utils.JumpTo;

/**
 * A circle notice, shown as the notice web page (ShareModule.GROUP_NOTICE + id). The id comes as
 * TYPE_LONG from lists, banners and messages, or as TYPE_STRING from a push.
 */
public class NoticeDetActivity extends WebActivity {

    @Override
    protected int setTitleId() {
        return R.string.title_notice_detail;
    }

    @Override
    protected void init() {
        long id = JumpTo.getLong(this);
        String noticeId = id != 0 ? String.valueOf(id) : JumpTo.getString(this);
        getIntent().putExtra(JumpTo.TYPE_STRING, ShareModule.GROUP_NOTICE + (noticeId == null ? "" : noticeId));
    }

    @Override
    protected void dealDatas(int requestCode, Object object) {
    }
}
