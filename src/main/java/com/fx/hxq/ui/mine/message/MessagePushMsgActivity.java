/*
 * Lists push messages read from local storage rather than fetched from a server. initData creates
 * the CommonService first and builds the adapter with a header. The header's icon comes from the
 * intent integer, and a tap on it broadcasts "REFRESH_GROUP" and closes the screen. loadData then
 * reads up to 1000 recent push records and hands them all to the adapter at once. dealDatas stays
 * empty because this screen sends no request.
 */
package com.fx.hxq.ui.mine.message;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.fx.hxq.R;
import com.fx.hxq.server.CUtils;
import com.fx.hxq.ui.base.BaseActivity;
import com.fx.hxq.ui.mine.MineHelper;
import com.talrarel.helper.bean.PushMsgBean;
import com.talrarel.helper.db.CommonService;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.utils.SViewUtils;
import com.talrarel.helper.view.NRecycleView;
import com.talrarel.helper.view.resize.RImageView;
import com.talrarel.helper.view.resize.RRelativeLayout;

import java.util.List;

/**
 * 推送消息列表
 */

public class MessagePushMsgActivity extends BaseActivity {
    @BindView(R.id.sv_container)
    NRecycleView svContainer;
    PushMsgAdapter adapter;
    CommonService mService;

    @Override
    protected void dealDatas(int requestCode, Object obj) {

    }

    @Override
    protected int setTitleId() {
        return R.string.title_message_list;
    }

    @Override
    protected int setContentView() {
        return R.layout.view_nrecyleview;
    }

    @Override
    protected void initData() {
        // mService has to exist before loadData runs below, since loadData reads from it.
        mService = new CommonService(context);

        svContainer.setList();
        String name = JumpTo.getString(this);
        int res = JumpTo.getInteger(this);

        // The adapter is kept in a field because loadData pushes the records into it.
        adapter = new PushMsgAdapter(context, addContinueView(res));
        svContainer.setAdapter(adapter);
        loadData();
        setTitle(name);
    }

    private ViewGroup addContinueView(int type) {
        RRelativeLayout view = new RRelativeLayout(context);
        RImageView imageView = new RImageView(context);
        view.addView(imageView);
        imageView.reLayout(55, 55, 10, 20);
        SViewUtils.setViewMargin(imageView, SUtils.getDip(context, 5), SViewUtils.SDirection.BOTTOM);
        SUtils.setPicResource(imageView, MineHelper.getMsgDrawable(type));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CUtils.onClick("first_continue");
                context.sendBroadcast(new Intent("REFRESH_GROUP"));
                finish();
            }
        });
        return view;
    }

    @Override
    protected void loadData() {
        super.loadData();
        // At most 1000 records are read; older ones are not shown.
        List<PushMsgBean> bean = mService.getRecentPushMsg(1000);
        adapter.notifyDataChanged(bean, true);
    }
}
