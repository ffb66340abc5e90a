/*
 * Tab listing the user's friends for a challenge, plus a button that shares the challenge to
 * WeChat. After the base class reads the library and bet, it attaches an adapter built from the
 * library id and bet, then requests the first page. Each page of results goes to handleViewData.
 */
package com.fx.hxq.ui.ask;

import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.fx.hxq.R;
import com.fx.hxq.common.type.ShareModule;
import com.fx.hxq.module.thirdpart.ShareRequest;
import com.fx.hxq.module.thirdpart.bean.ShareEntity;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.ask.adapter.PKMyFriendAdapter;
import com.fx.hxq.ui.ask.bean.InviteFriendInfo;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.STextUtils;
import com.talrarel.helper.view.SRecycleView;

public class PKMyFriendFragment extends PKFriendFragment {

    @BindView(R.id.btn_invite)
    Button btnInvite;
    @BindView(R.id.sv_container)
    SRecycleView svContainer;

    final int REQUEST_FRIENDS = 0;

    @Override
    protected void initView(View view) {
        // super must run first so that mLibraryInfo and mBetValue are set before the adapter is
        // built from them.
        super.initView(view);
        setSRecyleView(svContainer);
        svContainer.setAdapter(new PKMyFriendAdapter(context, mLibraryInfo.getId(), mBetValue));
        loadData();
    }

    @Override
    public void loadData() {
        SummerParameter params = Const.getPostParameters();
        params.put("count", 10);
        // Each page holds 10 friends; pageIndex comes from the base fragment's paging and advances
        // with pull-up loading.
        params.put("page", pageIndex);
        params.putLog("我的关注");
        requestData(REQUEST_FRIENDS, InviteFriendInfo.class, params, Server.SERVER + "user/socialRelation/getFriends", true, true);
    }

    @Override
    protected void dealDatas(int requestType, Object data) {
        switch (requestType) {
            case REQUEST_FRIENDS:
                handleViewData(data);
                break;
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_pk_my_friend;
    }

    @OnClick(R.id.btn_invite)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_invite:
                ShareRequest shareRequest = new ShareRequest(context);
                // The share title names the repository and the points to be won, computed by
                // AskHelper.getWinIntegral from the bet. The link is ASK_STRIKE followed by the
                // library id, and the icon is the repository image.
                ShareEntity shareEntity = new ShareEntity()
                        .withTitle(STextUtils.spliceText("我在", mLibraryInfo.getRepositoryName(), "明星题库的问答对你发起挑战，获胜可得", AskHelper.getWinIntegral(mBetValue) + "", "积分"))
                        .withUrl(ShareModule.ASK_STRIKE + mLibraryInfo.getId())
                        .withIconUrl(mLibraryInfo.getRepositoryImg());
                shareRequest.shareToWechat(shareEntity);

                break;
        }
    }
}
