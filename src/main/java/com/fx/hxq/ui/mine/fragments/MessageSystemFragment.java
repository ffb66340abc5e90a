/*
 * Shows the list of system messages with the same flow as the comment list, but for category "1"
 * with a MessageSystemAdapter. dealDatas also tells the host MessageListActivity to close its red
 * point when the response reports no unread messages. It then shows or hides the ima_comment badge
 * from the same flag. Paging uses the last item's id, kept in fromId and sent once it is non-zero.
 */
package com.fx.hxq.ui.mine.fragments;

import android.view.View;

import com.fx.hxq.R;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.base.BaseFragment;
import com.fx.hxq.ui.mine.MessageListActivity;
import com.fx.hxq.ui.mine.bean.MessageSystemInfo;
import com.fx.hxq.ui.mine.bean.MessageSystemResp;
import com.fx.hxq.ui.mine.fragments.adapter.MessageSystemAdapter;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.view.SRecycleView;

import java.util.ArrayList;

public class MessageSystemFragment extends BaseFragment {

    private SRecycleView recycler;
    public MessageSystemAdapter messageSystemAdapter;

    View view = null;

    @Override
    protected void dealDatas(int requestCode, Object obj) {
        // The result is cast without a type check, so every result delivered here must be a
        // MessageSystemResp.
        MessageSystemResp msgResp = (MessageSystemResp) obj;

        /** 判断是否有系统消息小红点 */
        boolean isShow = msgResp.isHasCommentMsg();
        // closeRedPoint runs only when the flag is false; a true flag leaves the activity's red
        // point unchanged.
        if (!isShow)
            ((MessageListActivity) context).closeRedPoint();
        /** 更新小红点 */
        ((MessageListActivity) context).ima_comment.setVisibility(msgResp.isHasCommentMsg() ? View.VISIBLE : View.GONE);
        ArrayList<MessageSystemInfo> infos = msgResp.getList();
        // An empty page leaves fromId unchanged, so the next request repeats the same cursor.
        if (infos != null && infos.size() != 0)
            fromId = infos.get(infos.size() - 1).getId();
        // The list is passed to the base class even when it is null or empty.
        handleViewData(msgResp.getList());
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_message_system;
    }

    @Override
    protected void initView(View view) {
        recycler = (SRecycleView) view.findViewById(R.id.recycler);
        setSRecyleView(recycler);
        messageSystemAdapter = new MessageSystemAdapter(getActivity());
        recycler.setAdapter(messageSystemAdapter);
        loadData();
    }

    @Override
    public void loadData() {
        // 包裹参数
        SummerParameter params = Const.getPostParameters();
        params.put("category", String.valueOf(1));
        params.put("count", 10);
        if (fromId != 0)
            params.put("fromId", fromId);
        // 发送请求
        requestData(MessageSystemResp.class, params, Server.MESSAGE_OR_COMMENT, true);
    }

}
