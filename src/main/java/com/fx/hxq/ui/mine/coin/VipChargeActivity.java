/*
 * Membership purchase screen. initData highlights parts of the promotional texts, sets up the
 * package list and starts two requests: the package list, which also carries a renewal flag, and
 * the payment channels. dealDatas stores both results, and a package is preselected from the first
 * list entry. The submit button opens ChargeDialog only after both results have arrived. The
 * payment outcome returns later as a broadcast handled in onMsgReceiver, which closes the dialog
 * and either opens the success screen and signals a coin refresh, or shows a failure toast.
 */
package com.fx.hxq.ui.mine.coin;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fx.hxq.R;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.base.BaseActivity;
import com.fx.hxq.ui.dialog.ChargeDialog;
import com.fx.hxq.ui.mine.VipSuccessActivity;
import com.fx.hxq.ui.mine.bean.GoodInfo;
import com.fx.hxq.ui.mine.bean.PayInfo;
import com.fx.hxq.ui.mine.bean.VipPayResp;
import com.fx.hxq.ui.web.WebActivity;
import com.talrarel.helper.listener.OnReturnObjectClickListener;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.STextUtils;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.NRecycleView;

import java.util.List;

public class VipChargeActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected int setTitleId() {
        return R.string.vip_charge;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_vip_charge;
    }


    @BindView(R.id.tv_protocol)
    TextView tvProtocol;
    @BindView(R.id.nv_container)
    NRecycleView nvContainer;
    VipChargeAdapter vipChargeAdapter;
    @BindView(R.id.tv_previlege1)
    TextView tvPrevilege1;
    @BindView(R.id.tv_previlege2)
    TextView tvPrevilege2;
    @BindView(R.id.tv_previlege3)
    TextView tvPrevilege3;

    /**
     * These codes tell dealDatas which of the two requests in loadData a result belongs to.
     */
    final int REQUEST_VIP_LIST = 0;
    final int REQUEST_PAY_LIST = 1;
    @BindView(R.id.tv_vip_set)
    TextView tvVipSet;
    @BindView(R.id.tv_new_user)
    TextView tvNewUser;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * This holds the package to buy. It is set to the first item when the list arrives, and
     * replaced whenever the adapter reports a tap.
     */
    GoodInfo selectedInfo;
    ChargeDialog chargeDialog;
    /**
     * This is copied from the list response. A value of 0 makes submit charge the package's
     * first-time price.
     */
    int renewal;


    List<PayInfo> mPayList;

    @Override
    protected void initData() {
        initBroadcast("NOITFY_PAY_RETURN_RESULT");
        //spannable view
        String content1 = "新用户首次开通会员时，享受5折优惠！";
        STextUtils.setSpannableView(content1, tvPrevilege1, 13, 15, getResColor(R.color.red_d4));

        String content2 = "续费1年，低至8.25元/月！";
        // The highlight runs from character index 7 to length - 1, so it covers the price text but
        // stops before the final exclamation mark.
        STextUtils.setSpannableView(content2, tvPrevilege2, 7, content2.length() - 1, getResColor(R.color.red_d4));

        String content3 = "特惠仅首次续费有效！";
        STextUtils.setSpannableView(content3, tvPrevilege3, 3, 5, getResColor(R.color.red_d4));


        String contentProtocal = "成为火星圈会员即表示您同意《火星圈会员协议》";
        STextUtils.setSpannableView(contentProtocal, tvProtocol, 14, contentProtocal.length(), getResColor(R.color.red_d4));

        // The adapter only reports the tapped GoodInfo back here. The purchase itself is started
        // by the submit button, not by the tap.
        nvContainer.setList();
        vipChargeAdapter = new VipChargeAdapter(context, new OnReturnObjectClickListener() {
            @Override
            public void onClick(Object object) {
                selectedInfo = (GoodInfo) object;
            }
        });
        nvContainer.setAdapter(vipChargeAdapter);


        loadData();
    }

    @Override
    protected void onMsgReceiver(int msgId, Intent intent) {
        super.onMsgReceiver(msgId, intent);
        switch (msgId) {
            case 0:
                //处理支付结果
                if (chargeDialog != null) {
                    chargeDialog.cancelDialog();
                }
                // Extras must be present on this intent. A missing "isPaySuccess" value reads as
                // false and is treated as a failed payment.
                boolean isPaySuccess = intent.getExtras().getBoolean("isPaySuccess");
                if (isPaySuccess) {
                    JumpTo.getInstance().commonJump(context, VipSuccessActivity.class);
                    // A "NOTIFY_COINS" broadcast is sent so that other receivers of that action
                    // can react to the new membership.
                    context.sendBroadcast(new Intent("NOTIFY_COINS"));
                } else {
                    SUtils.makeToast(context, "支付失败");
                }
                break;
        }
    }


    @Override
    protected void loadData() {

        SummerParameter parameter = Const.getPostParameters();
        parameter.putLog("缴费");
        // Both requests are sent one after the other without waiting, so their results may reach
        // dealDatas in either order. Submit therefore checks both fields.
        requestData(REQUEST_VIP_LIST, VipPayResp.class, parameter, Server.with("member/memberPackage/list"), false);


        SummerParameter parameterPayList = Const.getPostParameters();
        parameterPayList.put("client", "android");
        parameterPayList.putLog("支付渠道列表");
        requestData(REQUEST_PAY_LIST, PayInfo.class, parameterPayList, Server.PAY_LIST, true);
    }

    @Override
    protected void dealDatas(int requstCode, Object obj) {
        switch (requstCode) {
            case REQUEST_VIP_LIST:
                VipPayResp vipPayResp = (VipPayResp) obj;
                renewal = vipPayResp.getRenewal();
                List<GoodInfo> list = vipPayResp.getMemberPackages();
                // For an empty or null list, selectedInfo keeps its earlier value, which is null
                // on the first load, so submit does nothing.
                if (list != null && list.size() > 0) {
                    selectedInfo = list.get(0);
                }
                vipChargeAdapter.notifyDataChanged(list, renewal);
                break;

            case REQUEST_PAY_LIST:
                mPayList = (List<PayInfo>) obj;
                break;
        }
    }

    @Override
    @OnClick({R.id.tv_protocol, R.id.btn_submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                // If either response has not arrived yet, the tap is ignored without any message.
                if (selectedInfo != null && mPayList != null) {
                    if (renewal == 0) { // first purchase uses the first-time price
                        // This overwrites the price on the GoodInfo object itself, so the
                        // first-time price stays on that object for any later dialog opened from
                        // it.
                        selectedInfo.setPrice(selectedInfo.getFirstPrice());
                    }
                    chargeDialog = new ChargeDialog(context, mPayList, selectedInfo);
                    chargeDialog.show();
                }
                break;
            case R.id.tv_protocol:
                JumpTo.getInstance().commonJump(context, WebActivity.class, Server.withMain("user/member-center/renew/member-agreement"));
                break;
        }

    }


}
