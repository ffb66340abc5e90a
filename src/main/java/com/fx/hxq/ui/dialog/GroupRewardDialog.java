/*
 * A centred dialog that shows the prizes of a group reward in a grid and lets the user claim them.
 * initView creates a CommonHelper for the network call, binds the views with ButterKnife and fills
 * the grid adapter. Tapping the receive button sends the claim request and closes the dialog at
 * once. When the request succeeds, the helper marks the reward as received and calls the listener.
 */
package com.fx.hxq.ui.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fx.hxq.R;
import com.fx.hxq.resp.BaseResp;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.base.CommonHelper;
import com.fx.hxq.ui.group.GroupRewardAdapter;
import com.fx.hxq.ui.group.bean.GroupRewardTopInfo;
import com.fx.hxq.ui.group.bean.PrizesBean;
import com.talrarel.helper.base.dialog.BaseCenterDialog;
import com.talrarel.helper.listener.OnSimpleClickListener;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.NRecycleView;

import java.util.List;

public class GroupRewardDialog extends BaseCenterDialog {

    @BindView(R.id.nv_container)
    NRecycleView nvContainer;
    @BindView(R.id.tv_receive)
    TextView tvReceive;

    CommonHelper commonHelper;
    /**
     * Request code used to match the response in dealDatas to the claim request.
     */
    final int REQUEST_RECEIVE = 0;
    GroupRewardReceivedListener groupRewardReceivedListener;
    GroupRewardTopInfo rewardTopInfo;

    public GroupRewardDialog(@NonNull Context context, GroupRewardTopInfo info, GroupRewardReceivedListener groupRewardReceivedListener) {
        super(context);
        this.groupRewardReceivedListener = groupRewardReceivedListener;
        this.rewardTopInfo = info;
    }

    @Override
    public int setContainerView() {
        return R.layout.dialog_group_reward;
    }

    @Override
    public void initView(View view) {
        commonHelper = new CommonHelper(context) {
            @Override
            protected void handleMsg(int what, Object obj) {

            }

            @Override
            protected void dealDatas(int position, Object object) {
                // Only the claim request is handled. On success the shared GroupRewardTopInfo is
                // marked as received before the listener runs; errors are ignored.
                switch (position) {
                    case REQUEST_RECEIVE:
                        rewardTopInfo.setHaveReceived(true);
                        groupRewardReceivedListener.onReceived();
                        break;
                }
            }

            @Override
            protected void dealErrors(int position, String msg, String result, boolean IsNetFailed) {

            }
        };

        // Fills nvContainer and tvReceive; it must run before either view is used below.
        ButterKnife.bind(this);

        List<PrizesBean> items = rewardTopInfo.getPrizes();
        // With an empty prize list the grid is left empty and the receive button gets no listener,
        // so nothing can be claimed.
        if (!SUtils.isEmptyArrays(items)) {
            // Two columns when there is more than one prize (for example, 3 prizes give 2
            // columns), otherwise one.
            nvContainer.setGridView(items.size() > 1 ? 2 : 1);
            GroupRewardAdapter adapter = new GroupRewardAdapter(context, new OnSimpleClickListener() {
                @Override
                public void onClick(int position) {

                }
            });
            nvContainer.setAdapter(adapter);
            adapter.notifyDataChanged(items, true);

            tvReceive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog closes right after the request is sent, so the reply may arrive
                    // after it is gone. That is why success is reported through the listener and
                    // not through the dialog's views.
                    requestReceiveReward();
                    cancelDialog();
                }
            });
        }
    }

    private void requestReceiveReward(){
        SummerParameter parameter = Const.getPostParameters();
        parameter.putLog("获取奖品");
        parameter.put("rewardId", rewardTopInfo.getId());
        // Posts rewardId to reward/activity/giving and parses the reply as BaseResp.
        commonHelper.requestData(REQUEST_RECEIVE, BaseResp.class, parameter, Server.with("reward/activity/giving"), true);
    }

    public interface GroupRewardReceivedListener{
        void onReceived();
    }

}
