/*
 * Shows the list of comment messages. initView attaches a MessageCommentAdapter to the
 * SRecycleView and makes the first request. loadData posts category "2" with a count of 10 to
 * MESSAGE_OR_COMMENT, and dealDatas handles the MessageCommentResp that comes back. Each response
 * sets the host activity's comment badge and saves the id of the page's last item in fromId. The
 * next loadData sends that id as a cursor instead of a page number.
 */
package com.fx.hxq.ui.mine.fragments;

import android.view.View;

import com.fx.hxq.R;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.base.BaseFragment;
import com.fx.hxq.ui.mine.MessageListActivity;
import com.fx.hxq.ui.mine.bean.MessageCommentInfo;
import com.fx.hxq.ui.mine.bean.MessageCommentResp;
import com.fx.hxq.ui.mine.fragments.adapter.MessageCommentAdapter;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.Logs;
import com.talrarel.helper.view.SRecycleView;

import java.util.ArrayList;

public class MessageCommentFragment extends BaseFragment {

    private SRecycleView recycler;
    public MessageCommentAdapter messageCommentAdapter;

    View view = null;

    @Override
    protected int setContentView() {
        return R.layout.fragment_message_comment;
    }

    @Override
    protected void initView(View view) {
        recycler = (SRecycleView) view.findViewById(R.id.recycler);
        // The list is registered with the base class before the adapter is set, and results later
        // reach the list through handleViewData.
        setSRecyleView(recycler);
        messageCommentAdapter = new MessageCommentAdapter(getActivity());
        recycler.setAdapter(messageCommentAdapter);
        Logs.i("请求------------------------------------------------------------------------------------------------00000-------------------------------------------");
        loadData();
    }

    @Override
    protected void dealDatas(int requestCode, Object obj) {

        // Any other response type is ignored, so neither the badge nor the cursor changes for it.
        if (obj instanceof MessageCommentResp) {
            // The cast below requires the fragment to be hosted by MessageListActivity. The badge
            // is shown only while the server reports hasCommentMsg.
            MessageCommentResp msgResp = (MessageCommentResp) obj;
            /** 更新小红点 */
            ((MessageListActivity) context).ima_comment.setVisibility(msgResp.isHasCommentMsg() ? View.VISIBLE : View.GONE);
            ArrayList<MessageCommentInfo> infos = msgResp.getList();
            // A null or empty page keeps the previous fromId. For example, after a page with ids
            // 40 down to 31 the cursor stays 31 until a non-empty page arrives.
            if (infos != null && infos.size() != 0)
                fromId = infos.get(infos.size() - 1).getId();
            handleViewData(msgResp.getList());
        }
    }

    @Override
    public void loadData() {
        // 包裹参数
        Logs.i("请求--------------------------------------------------------------------------------------------------111-----------------------------------------");
        SummerParameter params = Const.getPostParameters();
        params.put("category",String.valueOf(2));
        params.put("count",10);
        // fromId 0 means no cursor yet, so the first request omits it.
        if (fromId != 0)
            params.put("fromId", fromId);
        // 发送请求
        requestData(MessageCommentResp.class, params, Server.MESSAGE_OR_COMMENT, true);
    }
}
