/*
 * Loads one list of comments, 20 at a time, into an SRecycleView; styleType from the arguments
 * picks which list. The inherited fromId works as a paging cursor: after each response dealDatas
 * sets it from the last item, and requestData sends it so the next page continues from there.
 */
package com.fx.hxq.ui.mine.mycomment;

import android.view.View;

import com.fx.hxq.R;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.base.BaseFragment;
import com.fx.hxq.ui.mine.MyCommentAdapter;
import com.fx.hxq.ui.mine.bean.MineCommentInfo;
import com.talrarel.helper.listener.OnReturnObjectClickListener;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.view.SRecycleView;

public class MyCommentsFragment extends BaseFragment {
    SRecycleView svContainer;
    MyCommentAdapter userCommentsAdapter;
    int styleType;

    @Override
    protected void dealDatas(int requestCode, Object obj) {
        handleViewData(obj);
        // The cursor is updated only when the list holds items, so an empty result leaves fromId
        // unchanged.
        if (userCommentsAdapter.items != null && userCommentsAdapter.items.size() > 0) {
            MineCommentInfo info = (MineCommentInfo) userCommentsAdapter.items.get(userCommentsAdapter.items.size() - 1);
            if (info != null) {
                // The two lists page on different keys: styleType 1 uses the item's msgId, and
                // styleType 0 uses its id.
                if (styleType == 1) {
                    fromId = info.getMsgId();
                } else {
                    fromId = info.getId();
                }
            }
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.view_srecyleview;
    }

    @Override
    public void loadData() {
        requestData();
    }

    @Override
    protected void initView(View view) {
        // The arguments must contain TYPE_INT, which MyCommentsActivity sets to 0 or 1 before the
        // fragment is shown.
        styleType = getArguments().getInt(JumpTo.TYPE_INT);
        svContainer = (SRecycleView) view.findViewById(R.id.sv_container);
        setSRecyleView(svContainer);
        userCommentsAdapter = new MyCommentAdapter(context, styleType, new OnReturnObjectClickListener() {
            @Override
            public void onClick(Object object) {

            }
        });
        userCommentsAdapter.setTopicInfo("", -1);
        svContainer.setAdapter(userCommentsAdapter);
        requestData();
    }

    private void requestData() {
        SummerParameter params = Const.getPostParameters();
        // A fromId of 0 means there is no cursor yet, so the first request leaves it out and
        // starts from the top of the list.
        if (fromId != 0) {
            params.put("fromId", fromId);
        }
        params.put("count", 20);
        // styleType 0 selects MY_COMMENTS; any other value selects COMMNET_TOME.
        String s = styleType == 0 ? Server.MY_COMMENTS : Server.COMMNET_TOME;
        requestData(MineCommentInfo.class, params, s, true);
    }
}
