/*
 * Lets the user trade star coins for points. Six fixed coin amounts become grid options at 100
 * points per coin; tapping one stores it and updates the button and the points preview, and the OK
 * button checks the balance, asks for confirmation and posts the exchange. Balances shown come
 * from the HxqUser static fields. After the exchange reply the fragment broadcasts "NOTIFY_COINS"
 * and shows a toast or the server's message.
 */
package com.fx.hxq.ui.mine.recharge;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;

import com.fx.hxq.R;
import com.fx.hxq.common.type.HxqUser;
import com.fx.hxq.resp.BaseResp;
import com.fx.hxq.server.CUtils;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.helper.BaseUtils;
import com.fx.hxq.ui.mine.adapter.IntegralExchangeAdapter;
import com.fx.hxq.ui.mine.bean.RechargeItemInfo;
import com.fx.hxq.ui.mine.util.BoxUtil;
import com.talrarel.helper.listener.OnSimpleClickListener;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.STextUtils;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.LoadingDialog;
import com.talrarel.helper.view.NRecycleView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class IntegralExchangeFragment extends RechargeFragment implements View.OnClickListener {

    @BindView(R.id.tv_remain_coin)
    TextView tvRemainCoin;
    @BindView(R.id.nv_option)
    NRecycleView nvOption;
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

    /**
     * Request code for the exchange call, matched in dealDatas.
     */
    final short REQUEST_EXCHANGE = 0x03;
    /**
     * Points per coin used to build each option, e.g. 20 coins gives 2000 points.
     */
    final short DEFAULT_EXCHANGE_INTEGRAL_RATIO = 100;

    LoadingDialog loadingDialog;
    IntegralExchangeAdapter mExchangeAdapter;
    /**
     * Selected option; null until the first tap, and OK does nothing while it is null.
     */
    RechargeItemInfo mRechargeItemInfo;
    /**
     * Coin amounts offered, in grid order; each becomes one option.
     */
    int[] starCoins = new int[]{5, 20, 50, 100, 200, 500};
    /**
     * Formats prices with two decimals for the click event, e.g. 5 becomes "5.00".
     */
    DecimalFormat decimalFormat = new DecimalFormat("0.00");

    List<RechargeItemInfo> mIntegralList = new ArrayList<>();

    @Override
    protected void initView(View view) {
        nvOption.setGridDivider(0, SUtils.getDip(context, 22));
        nvOption.setGridView(3);
        nvOption.setNestedScrollingEnabled(false);
        btnOk.setOnClickListener(this);

        loadingDialog = new LoadingDialog(context);
        for (int i = 0; i < starCoins.length; i++) {
            RechargeItemInfo rechargeItemInfo = new RechargeItemInfo();
            rechargeItemInfo.setPrice(starCoins[i]);
            rechargeItemInfo.setNumber(starCoins[i] * DEFAULT_EXCHANGE_INTEGRAL_RATIO);
            mIntegralList.add(rechargeItemInfo);
        }
        mExchangeAdapter = new IntegralExchangeAdapter(context, new OnSimpleClickListener() {
            @Override
            public void onClick(int position) {
                // position indexes mIntegralList, the same list handed to the adapter, so grid
                // positions and entries line up.
                mRechargeItemInfo = mIntegralList.get(position);
                // Price is cast to int for display, e.g. the 50-coin option reads "确定  50星币".
                btnOk.setText("确定  " + (int) mRechargeItemInfo.getPrice() + "星币");
                STextUtils.setSpliceText(tvObtain, "本次兑换可获得", mRechargeItemInfo.getNumber() + "积分");
            }
        });
        nvOption.setAdapter(mExchangeAdapter);
        mExchangeAdapter.notifyDataChanged(mIntegralList);
        // Shows the balances once on setup; as an override it can be called again to refresh them.
        refreshCoinsShow();
    }

    @Override
    public void refreshCoinsShow() {
        // Reads as "余额: " then coins with "星币", a " | " separator, then points with "积分".
        STextUtils.setSpliceText(tvRemainCoin, "余额: ", HxqUser.USER_COINS + "星币", " | ", HxqUser.USER_INTEGRAL + "积分");
    }

    @Override
    public void loadData() {

    }

    /**
     * 兑换
     */
    private void exchange(int coinCount) {
        loadingDialog.startLoading();
        SummerParameter parameter = Const.getPostParameters();
        parameter.put("exchange", coinCount);
        parameter.putLog("积分兑换");
        requestData(REQUEST_EXCHANGE, BaseResp.class, parameter, Server.EXCHANGE, true);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void dealDatas(int requestType, Object obj) {
        switch (requestType) {
            case REQUEST_EXCHANGE:
                loadingDialog.cancelLoading();
                // Sent for any reply, before success is checked, so listeners are told to refresh
                // balances even when the exchange failed.
                context.sendBroadcast(new Intent("NOTIFY_COINS"));
                BaseResp resp = (BaseResp) obj;
                if (resp != null) {
                    // Code "0" counts as success; any other code shows the server message in a
                    // dialog, and a null reply shows nothing.
                    if ("0".equals(resp.getCode())) {
                        SUtils.makeToast(context, "兑换成功");
                    } else {
                        BoxUtil.showDialog(context, "", resp.getMessage(), "", false);
                    }
                }
                break;
        }
    }

    @Override
    protected void dealErrors(int requstCode, String requestType, String errString) {
        super.dealErrors(requstCode, requestType, errString);
        // Dismissed on errors too, so a failed exchange does not leave the dialog spinning.
        loadingDialog.cancelLoading();
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_recharge;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ok:
                if (mRechargeItemInfo != null) {
                    // Local check against HxqUser.USER_COINS: with 30 coins and the 50-coin option
                    // selected, the insufficient-coins dialog shows and nothing is sent.
                    if (HxqUser.USER_COINS < mRechargeItemInfo.getPrice()) {
                        BaseUtils.showKnowDialog(context, getString(R.string.tip_prompt), getString(R.string.tip_insufficient_coins));
                    } else {
                        BoxUtil.showConfirmDialog(context, "确定", "取消", "积分兑换", "您确定要兑换" + mRechargeItemInfo.getNumber() + "积分吗？\n消耗" + (int) mRechargeItemInfo.getPrice() + "星币", new BoxUtil.OnConfirmDialogClickListener() {
                            @Override
                            public void onConfirmClick() {
                                // The request carries the coin amount, not the points.
                                exchange((int) mRechargeItemInfo.getPrice());
                            }

                            @Override
                            public void onCancelClick() {

                            }
                        });
                    }
                    // Logged on every OK tap with a selection, whether or not the balance check
                    // passes or the user confirms; the value is "2," plus the price, e.g.
                    // "2,50.00".
                    CUtils.onClick("RechargeActivity_confirm", "2," + decimalFormat.format(mRechargeItemInfo.getPrice()));
                }
                break;
        }
    }
}
