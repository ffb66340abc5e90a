/*
 * Shows a bottom sheet with a two-column grid of release tabs and a five-column grid of the groups
 * the user has joined. When there are no groups it shows an empty-state panel that opens the
 * all-groups screen. initView binds the views and builds a CommonHelper whose data callback stores
 * and renders the group list. It also schedules the first load half a second later on that
 * helper's handler. loadData sends the joined-groups request and styles the empty hint, and the
 * response comes back through dealDatas into handleGorupData. Picking any tab or group item
 * cancels the dialog.
 */
package com.fx.hxq.ui.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fx.hxq.R;
import com.fx.hxq.common.type.HxqUser;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.MainActivity;
import com.fx.hxq.ui.base.CommonHelper;
import com.fx.hxq.ui.group.AllGroupActivity;
import com.fx.hxq.ui.group.bean.GroupInfo;
import com.fx.hxq.ui.home.HomeMineGroupAdapter;
import com.fx.hxq.ui.home.HomeReleaseTabAdapter;
import com.talrarel.helper.base.dialog.BaseBottomDialog;
import com.talrarel.helper.listener.OnSimpleClickListener;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.STextUtils;
import com.talrarel.helper.view.NRecycleView;

import java.util.List;

public class HomeReleaseDialog extends BaseBottomDialog implements View.OnClickListener {

    @BindView(R.id.nv_users)
    NRecycleView nvUsers;
    @BindView(R.id.ll_group_empty)
    LinearLayout llGroupEmpty;
    /**
     * Last group list delivered by the server; replaced on every response, including with null.
     */
    List<GroupInfo> groupInfos;
    @BindView(R.id.nv_container)
    NRecycleView nvContainer;
    @BindView(R.id.rl_cancel)
    RelativeLayout rlCancel;
    CommonHelper commonHelper;
    @BindView(R.id.tv_emtpy_hint)
    TextView tvEmptyHint;
    /**
     * When true, MainRunnable skips its work and removes its own pending posts from the helper's
     * handler.
     */
    boolean paused;

    public HomeReleaseDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int setContainerView() {
        return R.layout.dialog_home_release;
    }

    @Override
    public void initView(View view) {
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        commonHelper = new CommonHelper(context) {
            @Override
            protected void handleMsg(int requestCode, Object obj) {

            }

            @Override
            protected void dealDatas(int requestCode, Object obj) {
                // The response for request code 0 arrives here; obj is cast unchecked, so it must
                // be a List of GroupInfo or null.
                groupInfos = (List<GroupInfo>) obj;
                handleGorupData(groupInfos);
            }

            @Override
            protected void dealErrors(int requstCode, String requestType, String errString, boolean isConnection) {

            }
        };
        // The first load runs 500 ms after initView on commonHelper's handler, so it passes
        // through MainRunnable's paused check.
        commonHelper.myHandler.postDelayed(notifyGroupDataRunnable, 500);
        HomeReleaseTabAdapter adapter = new HomeReleaseTabAdapter(context,new OnSimpleClickListener() {
            @Override
            public void onClick(int position) {
                cancelDialog();
            }
        });
        nvContainer.setGridView(2);
        nvContainer.setAdapter(adapter);

    }


    Runnable notifyGroupDataRunnable =  new MainRunnable() {
        @Override
        void safeRun() {
            loadData();
        }
    } ;
    private void loadData() {
        getGroupData();
        String hint = context.getString(R.string.empty_group_hint);
        // Colors the hint from character 7 to its end with red_fe, so the hint must be at least 7
        // characters long; for example, a 12-character hint gets characters 7 to 11 colored.
        STextUtils.setSpannableView(hint, tvEmptyHint,7,hint.length(), context.getResources().getColor(R.color.red_fe));

    }

    private void handleGorupData(List<GroupInfo> groupInfos) {
        // A null or empty list hides the grid and shows the empty panel; otherwise a fresh adapter
        // is set on every response before the data is pushed into it.
        if (groupInfos != null && groupInfos.size() > 0) {
            nvUsers.setGridView(5);
            HomeMineGroupAdapter recGroupAdapter = new HomeMineGroupAdapter(context,new OnSimpleClickListener() {
                @Override
                public void onClick(int position) {
                    cancelDialog();
                }
            });
            nvUsers.setAdapter(recGroupAdapter);
            recGroupAdapter.notifyDataChanged(groupInfos);
            nvUsers.setVisibility(View.VISIBLE);
            llGroupEmpty.setVisibility(View.GONE);

        } else {
            nvUsers.setVisibility(View.GONE);
            llGroupEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取我加入的圈子
     */
    public void getGroupData() {
        SummerParameter parameter = Const.getPostParameters();
        // Requests a count of 10 under request code 0, which dealDatas receives; a full reply of
        // 10 fills two rows of the five-column grid.
        parameter.put("count", 10);
        parameter.putLog("我加入的圈子");
        commonHelper.requestData(0, GroupInfo.class, parameter, Server.MY_CIRCLE_LIST, true);
    }

    @OnClick({R.id.ll_group_empty, R.id.rl_cancel})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_group_empty:
                MainActivity activity=(MainActivity)context;
                if(HxqUser.USER_ID!=0){};
                // Tapping the empty panel opens the all-groups screen without closing this dialog.
                JumpTo.getInstance().commonJump(context, AllGroupActivity.class);
                break;
            case R.id.rl_cancel:
                cancelDialog();
                break;
        }
    }

    @Override
    protected void onParentClick() {

    }
    /**
     * Runnable base that checks paused before each run; subclasses put their work in safeRun.
     */
    abstract class MainRunnable implements Runnable {

        @Override
        public void run() {
            if (paused) {
                commonHelper.myHandler.removeCallbacks(this);
                return;
            }
            safeRun();
        }

        abstract void safeRun();
    }
}
