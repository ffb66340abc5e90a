/*
 * Bottom sheet that lets the current user store points with another user, picking an amount from
 * six fixed values. initView wires the views, shows the target's total, and asks the server for
 * the current user's totals. The send button posts the chosen amount; on success, a Handler lowers
 * the shared HxqUser total, raises the target's shown total and redraws both figures. The network
 * callbacks reach the views only through that Handler: message 0 is success, 1 redraws the
 * own-points line, 2 toasts a server message.
 */
package com.fx.hxq.ui.mine.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fx.hxq.R;
import com.fx.hxq.common.type.HxqUser;
import com.fx.hxq.resp.BaseResp;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.mine.bean.CustomerInfo;
import com.fx.hxq.ui.mine.bean.CustomerResp;
import com.fx.hxq.ui.mine.bean.UserDetailTopResp;
import com.fx.hxq.ui.mine.user.FansGroupActivity;
import com.fx.hxq.ui.starwar.VotingValueAdapter;
import com.talrarel.helper.base.dialog.BaseBottomDialog;
import com.talrarel.helper.listener.OnSimpleClickListener;
import com.talrarel.helper.server.EasyHttp;
import com.talrarel.helper.server.RequestCallback;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.Logs;
import com.talrarel.helper.utils.STextUtils;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.NRecycleView;
import com.talrarel.helper.view.resize.RTextView;

/**
 * 投票 Dialog
 */

public class SavingDialog extends BaseBottomDialog {
    Context context;
    @BindView(R.id.view_close)
    View viewClose;
    @BindView(R.id.rl_parent)
    RelativeLayout rlParent;
    @BindView(R.id.tv_name)
    TextView tvName;
    /**
     * Not bound by ButterKnife; initView assigns it the tv_name view, which tvName also binds, and
     * it shows the own-points line.
     */
    TextView tvCoin;
    @BindView(R.id.nv_tabs)
    NRecycleView nvTabs;
    @BindView(R.id.btn_send)
    Button btnSend;
    /**
     * Amount to send; starts at 50, the first option, and is replaced when an option is tapped.
     */
    int votingValue = 50;
    float defaultLeft, defaultRight;
    boolean leftOrRight;

    @BindView(R.id.iv_saving)
    ImageView ivSaving;
    @BindView(R.id.ll_progress)
    RelativeLayout llProgress;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.tv_winner_indicator)
    RTextView tvWinnerIndicator;
    @BindView(R.id.line)
    View line;
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Sending 100 with a shown total of 300 and an own total of 1000 displays 400 and
                // leaves 900.
                case 0:
                    Activity activity = (Activity) context;
                    if (activity instanceof FansGroupActivity) {
                        ((FansGroupActivity) context).refresh();
                    }
                    SUtils.makeToast(context, "储蓄成功");
                    integral = integral + votingValue;
                    String integraContent = "积分 " + integral;
                    HxqUser.USER_INTEGRAL = HxqUser.USER_INTEGRAL - votingValue;
                    // Posted as a message instead of drawn inline, so the own-points line updates
                    // on a later loop pass.
                    mHandler.sendEmptyMessage(1);
                    // The colour runs from index 2 to the end, covering the space and the number
                    // after the two-character label.
                    STextUtils.setSpannableView(integraContent, tvIntegral, 2,
                            integraContent.length(), context.getResources().getColor(R.color.red_d4));
                    break;
                case 1:
                    // Reads the shared static total, so it shows both server refreshes and local
                    // deductions.
                    String content = "我的积分 " + HxqUser.USER_INTEGRAL;
                    SUtils.setNotEmptText(tvCoin, content);
                    break;
                case 2:
                    SUtils.makeToast(context, (String) msg.obj);
                    break;
            }
        }
    };
    String userName;
    long userId, integral;
    ViewGroup view;

    /**
     * integral is the target's current points, stored widened to long.
     */
    public SavingDialog(Context context, String userName, long userId, int integral) {
        super(context);
        this.context = context;
        this.userName = userName;
        this.userId = userId;
        this.integral = integral;
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public int setContainerView() {
        return R.layout.dialog_saving;
    }

    @Override
    public void initView(View v) {
        // Binds the annotated fields by looking them up in the dialog's own window views.
        ButterKnife.bind(this);
        Logs.i("votingValue:" + leftOrRight);
        setDialogBottom();
        RelativeLayout rlParent = (RelativeLayout) v.findViewById(R.id.rl_parent);
        rlParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelDialog();
            }
        });
        Button btnVote = (Button) v.findViewById(R.id.btn_send);

        // The send state is decided once, at creation, against the smallest option of 50; a grey
        // button ignores clicks.
        boolean enable = true;
        if (HxqUser.USER_INTEGRAL < 50) {
            enable = false;
            btnVote.setBackgroundResource(R.drawable.so_greyca_45);
        }
        // Copied into an effectively final local so the anonymous listener can read it.
        boolean finalEnable = enable;
        btnVote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finalEnable) {
                    voting();
                }
            }
        });
        NRecycleView nvTabs = (NRecycleView) v.findViewById(R.id.nv_tabs);
        nvTabs.setGridView(3);
        // The tapped position indexes these strings, so position 2 sets votingValue to 500.
        String[] datas = {"50", "100", "500", "1000", "5000", "10000"};
        nvTabs.setAdapter(new VotingValueAdapter(context, datas, new OnSimpleClickListener() {
            @Override
            public void onClick(int position) {
                votingValue = Integer.parseInt(datas[position]);
            }
        }));
        tvCoin = (TextView) v.findViewById(R.id.tv_name);
        // Draws the own-points line from the cached total before the server refresh below replaces
        // it.
        mHandler.sendEmptyMessage(1);

        ImageView ivAvatar = (ImageView) v.findViewById(R.id.iv_avatar);
        SUtils.setPic(ivAvatar, HxqUser.USER_ICON);
        setCanceledOnTouchOutside(true);
        requestUserDatas();
        View viewClose = v.findViewById(R.id.view_close);
        viewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelDialog();
            }
        });

        STextUtils.setNotEmptText(tvTitle, userName);
        // The target's total uses the same label and colouring as the success update in the
        // Handler.
        String integraContent = "积分 " + integral;
        STextUtils.setSpannableView(integraContent, tvIntegral, 2,
                integraContent.length(), context.getResources().getColor(R.color.red_d4));
    }

    /**
     * Only a reply with code "0" and a non-null detail changes the shared totals; other replies
     * and onError leave the cached values and views as they are.
     */
    public void requestUserDatas() {
        SummerParameter ptx = Const.getPostParameters();
        ptx.putLog("wx用户数据");
        EasyHttp.post(context, Server.USER_DETAIL, UserDetailTopResp.class,
                ptx, new RequestCallback<UserDetailTopResp>() {
                    @Override
                    public void done(UserDetailTopResp data) {
                        if (data != null) {
                            String code = data.getCode();
                            if (code != null && code.equals("0")) {
                                CustomerResp customerResp = data.getDatas();
                                if (customerResp != null) {
                                    CustomerInfo customerInfo = customerResp.getDetail();
                                    if (customerInfo != null) {
                                        // Server totals are cast to int before being stored in the
                                        // shared user fields, then the own-points line is redrawn.
                                        HxqUser.USER_INTEGRAL = (int) customerInfo.getTotalXingValue();
                                        HxqUser.USER_COINS = (int) customerInfo.getTotalXingZhuan();
                                        mHandler.sendEmptyMessage(1);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(int err, String msg) {
                    }
                });

    }

    /**
     * Posts the target user id and the chosen amount. Code "0" broadcasts NOTIFY_COINS and then
     * runs the success message. Any other code toasts the server message. A null body or an
     * onError call changes nothing.
     */
    private void voting() {
        SummerParameter ptx = Const.getPostParameters();
        ptx.put("userId", userId);
        ptx.put("point", votingValue);
        EasyHttp.post(context, Server.with("fansGroup/support"),
                BaseResp.class, ptx, new RequestCallback<BaseResp>() {
                    @Override
                    public void done(BaseResp data) {
                        if (data != null) {
                            if ("0".equals(data.getCode())) {
                                // The broadcast goes out before the local totals are adjusted by
                                // the Handler.
                                context.sendBroadcast(new Intent("NOTIFY_COINS"));
                                mHandler.sendEmptyMessage(0);
                            } else {
                                mHandler.obtainMessage(2, data.getMessage()).sendToTarget();
                            }
                        }
                    }

                    @Override
                    public void onError(int err, String msg) {
                    }
                });
    }
}
