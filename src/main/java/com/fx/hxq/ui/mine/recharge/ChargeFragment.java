/*
 * Runs the recharge screen, showing the user's coin and integral balance from the static fields on
 * HxqUser. On start it requests the recharge option list and the payment channel list, and
 * `dealDatas` tells the two replies apart by request code. The recharge reply builds a
 * `ChargeAdapter`. Its click callback records the picked option, which is either a first-recharge
 * tier or a normal item, and updates the auto-exchange checkbox, the obtain text and the price on
 * the button. Pressing confirm builds a `GoodInfo` from that option and opens the pay dialog with
 * the channel list. `onPaySuccess` reloads the list and opens the success screen.
 */
package com.fx.hxq.ui.mine.recharge;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;

import com.fx.hxq.R;
import com.fx.hxq.common.type.HxqUser;
import com.fx.hxq.server.CUtils;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.mine.ChargeAdapter;
import com.fx.hxq.ui.mine.PaySuccessActivity;
import com.fx.hxq.ui.mine.bean.FirstRechargeAbout;
import com.fx.hxq.ui.mine.bean.GoodInfo;
import com.fx.hxq.ui.mine.bean.PayInfo;
import com.fx.hxq.ui.mine.bean.RechargeInfo;
import com.fx.hxq.ui.mine.bean.RechargeItemInfo;
import com.fx.hxq.ui.mine.bean.RechargeResp;
import com.fx.hxq.ui.mine.util.BoxUtil;
import com.fx.hxq.ui.mine.util.RequestListener;
import com.talrarel.helper.listener.OnSimpleClickListener;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.STextUtils;
import com.talrarel.helper.utils.STimeUtils;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.utils.SViewUtils;
import com.talrarel.helper.view.LoadingDialog;
import com.talrarel.helper.view.NRecycleView;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ChargeFragment extends RechargeFragment implements View.OnClickListener {
    /**
     * Request codes passed to requestData and matched again in dealDatas to route each reply.
     */
    final short REQUEST_RECHARGE_LIST = 1;
    final short REQUEST_PAY_LIST = 2;
    /**
     * Multiplier from a picked option's number to the integral shown in tvObtain, e.g. number 20
     * is shown as "2000积分".
     */
    final short DEFAULT_EXCHANGE_INTEGRAL_RATIO = 100;
    @BindView(R.id.tv_remain_coin)
    TextView tvRemainCoin;
    @BindView(R.id.nv_option)
    NRecycleView nvOption;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.cb_auto_exchange)
    CheckBox cbAutoExchange;
    @BindView(R.id.tv_obtain)
    TextView tvObtain;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.sv_parent)
    ScrollView svParent;
    @BindView(R.id.ll_parent_content)
    LinearLayout llParentContent;
    @BindView(R.id.space)
    Space space;
    ChargeAdapter mChargeAdapter;
    RechargeInfo mRechargeInfo;
    ArrayList<PayInfo> mPayList = new ArrayList<>();
    /**
     * Copied from the last loaded list; it decides which option field onClick reads, is passed to
     * PaySuccessActivity, and is then cleared until the next load sets it again.
     */
    boolean mHaveFirstRechargeReward;
    LoadingDialog loadingDialog;
    /**
     * Set by the adapter click when a first-recharge activity is valid; mRechargeItemInfo is set
     * in the other case, and either being non-null means the user has picked an option.
     */
    FirstRechargeAbout mFirstRechargeAbout;
    int[] starCoins = {5, 20, 50, 100, 200, 500};
    RechargeItemInfo mRechargeItemInfo;
    /**
     * Pay dialog returned by BoxUtil.showPay; refreshCoinsShow cancels it and onPayFailure
     * retitles it.
     */
    Dialog dialog = null;
    /**
     * Prices are shown and logged with two decimals, e.g. 6 becomes "6.00".
     */
    DecimalFormat decimalFormat = new DecimalFormat("0.00");

    @Override
    protected int setContentView() {
        return R.layout.fragment_recharge;
    }

    @Override
    protected void initView(View view) {
        // Three-column grid with a 22dp divider.
        nvOption.setGridDivider(0, SUtils.getDip(context, 22));
        nvOption.setGridView(3);
        nvOption.setNestedScrollingEnabled(false);
        btnOk.setOnClickListener(this);
        loadingDialog = new LoadingDialog(context);
        cbAutoExchange.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Persists the checkbox state under "AUTO_EXCHANGE"; the adapter click reads it
                // back with a default of true.
                SUtils.saveBooleanData(context, "AUTO_EXCHANGE", isChecked);
            }
        });
        // Both requests run at once and may answer in either order; the balance is drawn at once
        // from the values already held in HxqUser.
        loadData();
        getPayList();
        refreshCoinsShow();
    }

    @Override
    public void refreshCoinsShow() {
        // Any open pay dialog is cancelled before the balance text is redrawn.
        if (dialog != null) {
            dialog.cancel();
        }
        STextUtils.setSpliceText(tvRemainCoin, "余额: ", HxqUser.USER_COINS + "星币", " | ", HxqUser.USER_INTEGRAL + "积分");
    }

    @Override
    public void loadData() {
        SummerParameter parameter = Const.getPostParameters();
        parameter.putLog("充值列表");
        requestData(REQUEST_RECHARGE_LIST, RechargeResp.class, parameter, Server.GET_RECHARGE_LIST, true);
    }

    private void getPayList() {
        // Only this request shows the loading dialog; it is closed by the REQUEST_PAY_LIST reply
        // or by dealErrors.
        loadingDialog.startLoading();
        SummerParameter parameter = Const.getPostParameters();
        parameter.put("client", "android");
        parameter.putLog("支付渠道列表");
        requestData(REQUEST_PAY_LIST, PayInfo.class, parameter, Server.PAY_LIST, true);
    }

    @Override
    protected void dealDatas(int requestCode, Object obj) {
        switch (requestCode) {
            case REQUEST_RECHARGE_LIST:
                // Cleared first so a null reply or null datas leaves mRechargeInfo null and the
                // adapter from the earlier load untouched.
                mRechargeInfo = null;
                if (obj == null || (mRechargeInfo = ((RechargeResp) obj).getDatas()) == null) {
                    return;
                }
                mChargeAdapter = new ChargeAdapter(context, new OnSimpleClickListener() {
                    @Override
                    public void onClick(int position) {
                        float price;
                        int number;
                        // Reads mRechargeInfo at click time; the position indexes the
                        // first-recharge tier list when that activity is valid, otherwise the
                        // plain recharge list.
                        if (mRechargeInfo.haveValidFirstRechargeActivity()) {
                            mFirstRechargeAbout = mRechargeInfo.getFirstRechargeActivity().getpFirstRechargeActivityDetails().get(position);
                            price = mFirstRechargeAbout.getRechargeMoney();
                            number = mFirstRechargeAbout.getNumber();
                        } else {
                            mRechargeItemInfo = mRechargeInfo.getRechargeList().get(position);
                            price = mRechargeItemInfo.getPrice();
                            number = mRechargeItemInfo.getNumber();
                        }
                        // The checkbox stays hidden until the first pick, which restores its saved
                        // state, defaulting to checked.
                        if (cbAutoExchange.getVisibility() != View.VISIBLE) {
                            cbAutoExchange.setChecked(SUtils.getBooleanData(context, "AUTO_EXCHANGE", true));
                            cbAutoExchange.setVisibility(View.VISIBLE);
                        }
                        STextUtils.setSpliceText(tvObtain, "自动兑换", number * DEFAULT_EXCHANGE_INTEGRAL_RATIO + "积分");
                        // e.g. a price of 30 shows "确定  ￥30.00".
                        btnOk.setText("确定  ￥" + decimalFormat.format(price));

                    }
                });
                nvOption.setAdapter(mChargeAdapter);
                mChargeAdapter.notifyDataChanged(mRechargeInfo);
                mHaveFirstRechargeReward = mRechargeInfo.haveValidFirstRechargeActivity();
                // The gift-activity period is shown only when there is no valid first-recharge
                // activity, formatted as month, day and time.
                if (!mHaveFirstRechargeReward && mRechargeInfo.haveGiftActivity()) {
                    tvDesc.setText(String.format("满赠活动时间：%s~%s", STimeUtils.getDayWithFormat("MM月dd日HH:mm", mRechargeInfo.getRechargeStartTime()), STimeUtils.getDayWithFormat("MM月dd日HH:mm", mRechargeInfo.getRechargeEndTime())));
                    SViewUtils.setVisibility(tvDesc, View.VISIBLE);
                }
                break;
            case REQUEST_PAY_LIST:
                loadingDialog.cancelLoading();
                // Unchecked cast: the reply for PayInfo.class is taken to be a list; it replaces
                // the list that onClick checks.
                mPayList = (ArrayList<PayInfo>) obj;
                break;
        }
    }

    @Override
    protected void dealErrors(int requstCode, String requestType, String errString) {
        super.dealErrors(requstCode, requestType, errString);
        // Closes the loading dialog after a failure of either request.
        loadingDialog.cancelLoading();
    }

    private boolean isAutoExchange() {
        // True only when an option has been picked and the box is checked.
        return (mRechargeItemInfo != null || mFirstRechargeAbout != null) && cbAutoExchange.isChecked();
    }

    @Override
    public void onPaySuccess() {
        // The list is reloaded so the first-recharge state comes fresh from the server; the
        // success screen gets the checkbox state as it is now.
        loadData();
        goToPaySuccessActivity(isAutoExchange());
    }

    private void goToPaySuccessActivity(boolean autoExchange) {
        // Requires the host activity to be a RechargeActivity, since the cast throws otherwise.
        JumpTo.getInstance().commonJump(context, PaySuccessActivity.class, mHaveFirstRechargeReward, ((RechargeActivity) getActivity()).haveDrawActivity(), autoExchange);

        mHaveFirstRechargeReward = false;
    }

    @Override
    public void onPayFailure() {
        // The pay dialog stays open and only its title changes, so the user can pay again.
        if (dialog != null) {
            ((TextView) dialog.findViewById(R.id.text_title)).setText("尚未支付成功，请重新支付");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ok:
                // With no channels loaded, the tap only re-requests them, and the user must tap
                // again once they arrive.
                if (mPayList.size() <= 0) {
                    getPayList();
                    return;
                }
                GoodInfo data;
                // Nothing happens until an option has been picked.
                if (mRechargeItemInfo != null || mFirstRechargeAbout != null) {
                    data = new GoodInfo();
                    data.setAutoExchange(isAutoExchange());
                    // The branch follows mHaveFirstRechargeReward, so it expects
                    // mFirstRechargeAbout to be set when the flag is true and mRechargeItemInfo
                    // otherwise.
                    if (mHaveFirstRechargeReward) {
                        data.setFirstRechargeActivityId(mRechargeInfo.getFirstRechargeActivity().getId());
                        data.setPrice(mFirstRechargeAbout.getRechargeMoney());
                        data.setGoodsId(mFirstRechargeAbout.getCurrencyRechargeId());
                        // Logs the event with "1," and the formatted price, e.g. "1,30.00".
                        CUtils.onClick("RechargeActivity_confirm","1,"+decimalFormat.format(mFirstRechargeAbout.getRechargeMoney()));

                    } else {
                        data.setPrice(mRechargeItemInfo.getPrice());
                        data.setGoodsId(mRechargeItemInfo.getId());
                        CUtils.onClick("RechargeActivity_confirm","1,"+decimalFormat.format(mRechargeItemInfo.getPrice()));
                    }
                    // The recharge activity id is attached only when it is positive.
                    if(mRechargeInfo.getRechargeActivityId()>0) {
                        data.setRechargeActivityId(mRechargeInfo.getRechargeActivityId());
                    }
                    // Both listener callbacks are empty, so payment results reach this fragment
                    // only through onPaySuccess and onPayFailure.
                    dialog = BoxUtil.showPay(context, data, mPayList, new RequestListener() {
                        @Override
                        public void onComplete(JSONObject result) throws JSONException {
                        }

                        @Override
                        public void onFail(String code) {
                        }
                    });
                }
                break;
            default:
                break;
        }
    }
}
