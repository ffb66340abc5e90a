package com.fx.hxq.ui.group.fragments;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.fx.hxq.R;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.base.BaseFragment;
import com.fx.hxq.ui.group.VideoAdapter;
import com.fx.hxq.ui.group.bean.VideoInfo;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.SRecycleView;

/**
 * 视频列表
 */

public class VideoListFragment extends BaseFragment {

    /**
     * Request code that routes the video response to the matching case in dealDatas.
     */
    private static final short REQUEST_VIDEO_LIST = 0;
    @BindView(R.id.sv_container)
    SRecycleView svContainer;
    private long mId;

    /**
     * The id is stored under "id", the same key initView reads back.
     */
    public static VideoListFragment create(long id) {
        VideoListFragment fragment = new VideoListFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        mId = getArguments().getLong("id");
        setSRecyleView(svContainer);

        svContainer.setCommonDividerGrey(SUtils.getDip(context, 15), SUtils.getDip(context, 15));

        svContainer.setAdapter(new VideoAdapter(context));
        loadData();
    }

    @Override
    public void loadData() {
        SummerParameter mainParamsForPost = Const.getPostParameters();
        // Each request asks for 4 videos, for the page number held in the base class's pageIndex.
        mainParamsForPost.put("count", 4);
        mainParamsForPost.put("page", pageIndex);
        // With an id of 0 or below, no type is sent, so the list is unfiltered.
        if (mId > 0) {
            mainParamsForPost.put("type", mId);
        }
        // Caching is turned off for this request.
        mainParamsForPost.setDisableCache();
        mainParamsForPost.putLog("视频列表");
        requestData(REQUEST_VIDEO_LIST, VideoInfo.class, mainParamsForPost,
                Server.VIDEO_LIST, true, true);
    }

    @Override
    protected void dealDatas(int requestType, Object object) {
        switch (requestType) {
            case REQUEST_VIDEO_LIST:
                handleViewData(object);
                break;
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.view_srecyleview;
    }
}
