/*
 * Shows a paged list of channels: initData sets up a title bar and an SRecycleView placed below
 * it, both on the red_ff68 colour, installs a ChannelAdapter and calls loadData. loadData posts
 * page pageIndex, 20 items per page, to article/channel/list, and the response comes back through
 * dealDatas under REQUEST_CHANNEL, which hands it to the inherited handleViewData.
 */
package com.fx.hxq.ui.news;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.fx.hxq.R;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.base.BaseActivity;
import com.fx.hxq.ui.news.bean.ChannelDetailInfo;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.utils.SViewUtils;
import com.talrarel.helper.view.SRecycleView;

public class ChannelMoreActivity extends BaseActivity {
    @BindView(R.id.sv_container)
    SRecycleView svContainer;

    @Override
    protected int setTitleId() {
        return 0;
    }

    @Override
    protected int setContentView() {
        return R.layout.view_srecyleview;
    }

    @Override
    protected void initData() {

        initTitleView();

        // Pushes the list down by the sum of SUtils.getDip(context, 49) and the status-bar height
        // so it sits under the title bar; if these are 147 and 72, the top margin is 219.
        SViewUtils.setViewMargin(svContainer, SUtils.getDip(context, 49) + SUtils.getStatusBarHeight(this), SViewUtils.SDirection.TOP);

        setSRecyleView(svContainer);

        flContainer.setBackgroundResource(R.color.red_ff68);

        channelAdapter = new ChannelAdapter(context);

        svContainer.setAdapter(channelAdapter);

        loadData();
    }

    private void initTitleView() {
        View titleView = setBlankTitleView(false);
        RelativeLayout rlTitle = (RelativeLayout) titleView.findViewById(R.id.rl_title);
        rlTitle.setBackgroundResource(R.color.red_ff68);
    }


    @Override
    protected void loadData() {
        requestChannelDetail();
    }

    //请求频道信息
    final int REQUEST_CHANNEL = 1;
    /**
     * Sends the current pageIndex, so a caller that advances pageIndex before loadData gets the
     * next page of 20.
     */
    private void requestChannelDetail() {
        SummerParameter params = Const.getPostParameters();
        params.put("count", 20);
        params.put("page", pageIndex);
        params.putLog("请求频道列表");
        requestData(REQUEST_CHANNEL, ChannelDetailInfo.class, params, Server.with("article/channel/list"), true);
    }

    @Override
    protected void dealDatas(int requestCode, Object obj) {
        // Only REQUEST_CHANNEL is handled; any other request code is ignored.
        switch (requestCode) {
            case REQUEST_CHANNEL://频道信息
                handleViewData(obj);
                break;
        }
    }

    ChannelAdapter channelAdapter;
}
