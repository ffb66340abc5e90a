/*
 * Shows one category of server messages as a paged list topped by a tappable header that closes
 * the screen. initData reads a title and a category integer from the launching intent, attaches an
 * adapter built with the header, then calls loadData. loadData posts fromId, a page size of 20 and
 * the category to the sub-message endpoint. dealDatas receives the parsed SubMsgInfo list, passes
 * it to the view and moves fromId to the last item's id, so the next request starts from there.
 */
package com.fx.hxq.ui.mine.message;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.fx.hxq.R;
import com.fx.hxq.server.CUtils;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.base.BaseActivity;
import com.fx.hxq.ui.mine.MineHelper;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.utils.SViewUtils;
import com.talrarel.helper.view.SRecycleView;
import com.talrarel.helper.view.resize.RImageView;
import com.talrarel.helper.view.resize.RRelativeLayout;

import java.util.List;

public class MessageCategoryActivity extends BaseActivity {
    @BindView(R.id.sv_container)
    SRecycleView svContainer;

    @Override
    protected void dealDatas(int requestCode, Object obj) {
        // obj must be a non-null list of SubMsgInfo, matching the class passed to requestData in
        // loadData.
        List<SubMsgInfo> subMsgInfoList = (List<SubMsgInfo>) obj;
        handleViewData(subMsgInfoList);

        // Only a non-empty page moves the cursor; after an empty page fromId stays put, so a
        // repeat request asks for the same range.
        if (subMsgInfoList.size() > 0) {
            // For example, a page whose ids run 90 down to 71 leaves fromId at 71.
            fromId = subMsgInfoList.get(subMsgInfoList.size() - 1).getId();
        }
    }

    @Override
    protected int setTitleId() {
        return R.string.title_message_list;
    }

    @Override
    protected int setContentView() {
        return R.layout.view_srecyleview;
    }

    @Override
    protected void initData() {
        setSRecyleView(svContainer);
        String name = JumpTo.getString(this);
        // The same intent integer picks the header icon here and is sent again as itemCategory in
        // loadData.
        int res = JumpTo.getInteger(this);

        // The header built by addContinueView is handed to the adapter, which places it in the
        // list alongside the message rows.
        SubMsgAdapter adapter = new SubMsgAdapter(context, addContinueView(res));
        svContainer.setAdapter(adapter);
        // The request starts only after the adapter is attached, so the results have a view to
        // fill.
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
        // A header tap logs the "first_continue" event, broadcasts "REFRESH_GROUP" to any
        // listening receiver, then closes this screen.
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
        SummerParameter parameter = Const.getPostParameters();
        // fromId is the paging cursor that dealDatas updates after each page.
        parameter.put("fromId", fromId);
        parameter.put("count", 20);
        parameter.put("itemCategory", JumpTo.getInteger(this));
        requestData(SubMsgInfo.class, parameter, Server.SYTEM_MESSAGE_SUB, true);
    }
}
