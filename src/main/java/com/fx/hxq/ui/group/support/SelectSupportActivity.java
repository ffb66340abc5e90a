/*
 * Bottom-docked picker where the user spends cash points (USER_CASH) or points (USER_INTEGRAL) to
 * support a star. initData reads the star's user id, fills the options with StarCanvassAdapter and
 * refreshes the cash balance from the server. Choosing an option goes through canvanss, which
 * checks the balance in that option's currency before posting the support request. On success a
 * petal animation plays, with a count set by the chosen amount. mHandler handles UI work: message
 * 1 redraws the cash label and message 2 shows a report dialog.
 */
package com.fx.hxq.ui.group.support;

import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fx.hxq.R;
import com.fx.hxq.common.type.HxqUser;
import com.fx.hxq.resp.BaseResp;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.base.BaseActivity;
import com.fx.hxq.ui.group.support.bean.MyCashInfo;
import com.fx.hxq.ui.group.support.bean.MyCashResp;
import com.fx.hxq.ui.group.support.petal.Petal;
import com.fx.hxq.ui.helper.BaseUtils;
import com.fx.hxq.ui.mine.task.UserTaskActivity;
import com.talrarel.helper.server.EasyHttp;
import com.talrarel.helper.server.RequestCallback;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.NRecycleView;

/**
 * 效果　　　：选择刷票的货币。
 */

public class SelectSupportActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.view_close)
    View viewClose;
    @BindView(R.id.nv_tabs)
    NRecycleView nvTabs;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_cash)
    TextView tvCash;
    @BindView(R.id.btn_more)
    ImageView btnMore;
    @BindView(R.id.tv_to_cash)
    TextView tvToCash;
    @BindView(R.id.rl_parent)
    RelativeLayout rlParent;
    @BindView(R.id.view_petal)
    Petal viewPetal;

    /**
     * Amount of the option chosen last, read again in dealDatas to pick the petal count.
     */
    int values;
    /**
     * Star's user id from the intent, sent as xUserId.
     */
    long userId;
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    String string = "点券: " + HxqUser.USER_CASH;
                    SUtils.setNotEmptText(tvCash, string);
                    break;
                case 2:
                    // Message 2 expects the dialog text as a String in msg.obj.
                    String content = (String) msg.obj;
                    BaseUtils.showReportDialog(context, content, false);
                    break;
            }
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected int setTitleId() {
        return 0;
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_canvass;
    }

    @Override
    protected void initData() {
        userId = JumpTo.getLong(this);
        removeTitle();
        setDialogBottom();
        nvTabs.setList();
        StarCanvassAdapter canvassAdapter = new StarCanvassAdapter(context, new StarCanvassAdapter.OnCanvassListener() {
            @Override
            public void onSelect(int va, int pos) {
                values = va;
                canvanss(values, pos);
            }
        });
        nvTabs.setAdapter(canvassAdapter);
        canvassAdapter.notifyDataSetChanged();
        // Shows the cached balance at once, before the server reply from requestUserDatas
        // refreshes it.
        mHandler.sendEmptyMessage(1);
        requestUserDatas();
        viewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Positions 0 and 1 spend cash points and are sent as type 1, later positions spend points as
     * type 2; a short balance shows a toast and sends nothing, for example position 2 costing 100
     * with 80 points.
     */
    private void canvanss(int values, int pos) {
        if (pos < 2) {
            if (HxqUser.USER_CASH < values) {
                SUtils.makeToast(context, "点券不足");
                return;
            }
        } else {
            if (HxqUser.USER_INTEGRAL < values) {
                SUtils.makeToast(context, "积分不足");
                return;
            }
        }
        SummerParameter parameter = Const.getPostParameters();
        parameter.put("point", values);
        parameter.put("type", pos < 2 ? 1 : 2);
        parameter.put("xUserId", userId);
        // Request code 0 is the code dealDatas handles.
        requestData(0, BaseResp.class, parameter, Server.SERVER + "xuser/support/doTask", true);
    }

    protected void setDialogBottom() {
        Window win = getWindow();
        if (win != null) {
            WindowManager.LayoutParams lp = win.getAttributes();
            lp.width = SUtils.screenWidth;
            lp.gravity = Gravity.BOTTOM;
        }
    }

    @Override
    protected void dealDatas(int requestCode, Object resp) {
        switch (requestCode) {
            case 0:
                // An amount of 50 plays 5 petals, 500 plays 15, and any other amount plays 10.
                int point = 10;
                if (values == 50) point = 5;
                else if (values == 500) point = 15;
                viewPetal.startPlay(point);
                break;
        }
    }

    @OnClick({R.id.tv_to_cash})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_to_cash:
                JumpTo.getInstance().commonJump(context, UserTaskActivity.class);
                break;
        }
    }

    public void requestUserDatas() {
        SummerParameter parameter = Const.getPostParameters();
        parameter.putLog("wx用户数据");
        // The balance is taken only when the reply has code "0" and a data object;
        // HxqUser.USER_CASH is then overwritten and the label redrawn through handler message 1.
        EasyHttp.post(context, Server.with("xuser/support/mine"), MyCashResp.class, parameter, new RequestCallback<MyCashResp>() {
            @Override
            public void done(MyCashResp baseResp) {
                if (baseResp != null) {
                    String code = baseResp.getCode();
                    if (code != null && code.equals("0")) {
                        MyCashInfo customerResp = baseResp.getDatas();
                        if (customerResp != null) {
                            HxqUser.USER_CASH = customerResp.getCashpoint();
                            mHandler.sendEmptyMessage(1);
                        }
                    }
                }
            }

            @Override
            public void onError(int errorCode, String errorStr) {

            }
        });
    }
}
