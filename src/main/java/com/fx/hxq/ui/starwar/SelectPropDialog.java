/*
 * A bottom dialog that shows a grid of props, the points the chosen prop costs, and the user's
 * point balance, and spends a prop on a star war event through the server. Choosing a prop sets
 * votingValue, the button label and the title. Pressing the button closes the dialog and sends the
 * use request. On success it lowers the local count, asks viewHelper to show the prop and
 * broadcasts NOTIFY_COINS. Network callbacks never touch views directly; they post to mHandler,
 * where message 0 shows the used prop, 1 refreshes the balance text and 2 shows a message dialog.
 */
package com.fx.hxq.ui.starwar;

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

import com.fx.hxq.R;
import com.fx.hxq.common.type.HxqUser;
import com.fx.hxq.resp.BaseResp;
import com.fx.hxq.server.CUtils;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.helper.BaseUtils;
import com.fx.hxq.ui.mine.bean.CustomerInfo;
import com.fx.hxq.ui.mine.bean.CustomerResp;
import com.fx.hxq.ui.mine.bean.UserDetailTopResp;
import com.fx.hxq.ui.starwar.bean.StarPropInfo;
import com.fx.hxq.ui.starwar.bean.StarWarInfo;
import com.talrarel.helper.base.dialog.BaseBottomDialog;
import com.talrarel.helper.server.EasyHttp;
import com.talrarel.helper.server.RequestCallback;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.Logs;
import com.talrarel.helper.utils.STextUtils;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.NRecycleView;

import java.util.List;

public class SelectPropDialog extends BaseBottomDialog {

    /**
     * Points of the last chosen prop, shown in the title; it stays 0 until a prop is picked.
     */
    long votingValue = 0;
    TextView tvCoin;
    TextView tvTitle;
    /**
     * This field hides the context inherited from BaseBottomDialog, and code in this class reads
     * this copy.
     */
    Context context;
    ViewGroup view;
    StarWarInfo info;
    int betResult;
    StarTopViewHelper viewHelper;
    /**
     * Shared with the adapter and changed in place by notifyPropCount, so a prop's position in
     * this list is also the index that mHandler uses.
     */
    List<StarPropInfo> propInfos;

    public SelectPropDialog(Context context, int leftOrRight, List<StarPropInfo> props, StarWarInfo info, StarTopViewHelper viewHelper) {
        super(context);
        this.context = context;
        this.info = info;
        this.betResult = leftOrRight;
        this.viewHelper = viewHelper;
        this.propInfos = props;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public int setContainerView() {
        return R.layout.dialog_prop;
    }

    @Override
    public void initView(View view) {
        setDialogBottom();
        RelativeLayout parent = (RelativeLayout) view.findViewById(R.id.rl_parent);
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                cancelDialog();
            }
        });
        Button btnUse = view.findViewById(R.id.btn_send);
        NRecycleView nvTabs = view.findViewById(R.id.nv_tabs);
        nvTabs.setGridView(3);
        // The adapter reports the chosen prop by code. The first prop in propInfos with that code
        // supplies both the cost and the count.
        StarPropAdapter adapter = new StarPropAdapter(context, propInfos, new StarPropAdapter.OnPropClickListener() {
            @Override
            public void onProp(String code) {
                btnUse.setBackgroundResource(R.drawable.so_redd4_90);
                int propCount = 0;
                for (StarPropInfo info : propInfos) {
                    if (info.getCode().equals(code)) {
                        votingValue = info.getIntegral();
                        propCount = info.getNum();
                        break;
                    }
                }
                // The label depends on the stock. A prop with num 0 shows "购买并使用", num 2 shows
                // "使用", and a code with no match also counts as 0.
                btnUse.setText(propCount == 0 ? "购买并使用" : "使用");
                setTitle();
            }
        });
        btnUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                int selectIndex = adapter.getSelectIndex();
                // -1 means no prop has been chosen, so a prompt dialog appears and nothing is
                // sent.
                if (selectIndex == -1) {
                    BaseUtils.showReportDialog(context, "请选择道具", false);
                } else {
                    CUtils.onClick("vote_sure", info.getId());
                    // The dialog is cancelled before the request, so its result reaches the screen
                    // later through mHandler, which still holds the context and viewHelper.
                    SelectPropDialog.this.cancel();
                    selectProp(selectIndex, propInfos.get(adapter.getSelectIndex()));
                }
            }
        });
        nvTabs.setAdapter(adapter);
        tvCoin = view.findViewById(R.id.tv_name);
        // Shows the cached HxqUser.USER_INTEGRAL at once; requestUserDatas sends message 1 again
        // once fresh figures arrive.
        mHandler.sendEmptyMessage(1);

        ImageView ivAvatar = (ImageView) view.findViewById(R.id.iv_avatar);
        SUtils.setPic(ivAvatar, HxqUser.USER_ICON);
        setCanceledOnTouchOutside(true);
        requestUserDatas();
        View viewClose = view.findViewById(R.id.view_close);
        viewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelDialog();
            }
        });
        tvTitle = view.findViewById(R.id.tv_title);
        // The first title is built with votingValue 0, since no prop has been chosen yet.
        setTitle();
    }

    /**
     * 获取用户数据，包含积分和币数
     */
    public void requestUserDatas() {
        // Only a response with code "0" and a non-null detail updates the balance; on any other
        // response or an error, the earlier balance text stays.
        SummerParameter parameter = Const.getPostParameters();
        parameter.putLog("wx用户数据");
        EasyHttp.post(context, Server.USER_DETAIL, UserDetailTopResp.class, parameter, new RequestCallback<UserDetailTopResp>() {
            @Override
            public void done(UserDetailTopResp baseResp) {
                if (baseResp != null) {
                    String code = baseResp.getCode();
                    if (code != null && code.equals("0")) {
                        CustomerResp customerResp = baseResp.getDatas();
                        if (customerResp != null) {
                            CustomerInfo customerInfo = customerResp.getDetail();
                            if (customerInfo != null) {
                                // Both totals are narrowed to int before being stored in the
                                // shared HxqUser fields.
                                HxqUser.USER_INTEGRAL = (int) customerInfo.getTotalXingValue();// 积分
                                HxqUser.USER_COINS = (int) customerInfo.getTotalXingZhuan();
                                mHandler.sendEmptyMessage(1);
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(int errorCode, String errorStr) {

            }
        });
    }

    private void setTitle() {
        if (tvTitle != null) {
            // The prop_title string is filled with votingValue as text, for example "0" before a
            // choice. The result, the range 0 to 5 and the grey_99 colour are then passed to
            // STextUtils.setSpannableView.
            String content = context.getString(R.string.prop_title, "" + votingValue);
            STextUtils.setSpannableView(content, tvTitle, 0, 5, context.getResources().getColor(R.color.grey_99));
        }
    }

    private void selectProp(final int position, StarPropInfo propInfo) {
        SummerParameter parameter = Const.getPostParameters();
        String propCode = "";
        // The code is chosen from the grid position, not read from propInfo. Position 1 sends
        // "X007", and any position above 5 sends an empty code. The order of propInfos has to
        // follow this table, or the prop used and the prop shown will differ.
        switch (position) {
            case 0:
                propCode = "X009";
                break;
            case 1:
                propCode = "X007";
                break;
            case 2:
                propCode = "X008";
                break;
            case 3:
                propCode = "X010";
                break;
            case 4:
                propCode = "X012";
                break;
            case 5:
                propCode = "X011";
                break;
            default:
                break;
        }
        parameter.put("code", propCode);
        parameter.put("eventId", info.getId());
        parameter.putLog("使用道具");
        // propCode is reassigned in the switch, so the anonymous callback needs this final copy.
        final String finalPropCode = propCode;
        EasyHttp.post(context, Server.STAR_PROP_USE, BaseResp.class, parameter, new RequestCallback<BaseResp>() {
            @Override
            public void done(BaseResp baseResp) {
                if (baseResp != null) {
                    String code = baseResp.getCode();
                    if (code != null) {
                        if (code.equals("0")) {
                            // The local count is lowered before message 0 is sent, so the view
                            // helper gets the updated prop.
                            notifyPropCount(finalPropCode);
                            mHandler.obtainMessage(0, position).sendToTarget();
                            context.sendBroadcast(new Intent("NOTIFY_COINS"));
                        } else {
                            // A non-zero code shows the server's message. A null response or a
                            // null code changes nothing.
                            mHandler.obtainMessage(2, baseResp.getMessage()).sendToTarget();
                        }
                    }
                }
            }

            @Override
            public void onError(int errorCode, String errorStr) {
                // A fixed text, because showReportDialog turns an empty one into "举报成功".
                mHandler.obtainMessage(2, "道具使用失败，请重试").sendToTarget();
            }
        });
    }

    /**
     * Lowers num by one for every prop with this code, without stopping at the first match, and
     * never below zero. A num of 3 becomes 2, and 0 stays 0.
     */
    private void notifyPropCount(String code) {
        if (propInfos != null) {
            Logs.i("info.get:" + code);
            for (StarPropInfo info : propInfos) {
                if (info.getCode().equals(code)) {
                    int count = info.getNum() - 1;
                    if (count < 0) {
                        count = 0;
                    }
                    info.setNum(count);
                    Logs.i("info.get:" + info.getNum());
                }
            }

        }
    }

    /**
     * The no-argument Handler is bound to the looper of the thread that builds the dialog, so
     * messages from network callbacks run on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // obj holds the boxed position from obtainMessage(0, position), and it must be
                    // a valid index into propInfos.
                    int pos = (int) msg.obj;
                    viewHelper.showProp(pos, propInfos.get(pos));
                    break;
                case 1:
                    // For example, a USER_INTEGRAL of 120 produces "我的积分余额: 120积分".
                    String content = "我的积分余额: " + HxqUser.USER_INTEGRAL + "积分";
                    SUtils.setNotEmptText(tvCoin, content);
                    break;
                case 2:
                    BaseUtils.showReportDialog(context, (String) msg.obj, false);
                    break;
            }
        }
    };
}
