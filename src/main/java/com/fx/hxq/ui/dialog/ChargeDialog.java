/*
 * A bottom-sheet dialog that shows the price of one goods item, lists the allowed payment methods
 * and starts the chosen payment. initView adds one row to layout_list for each visible PayInfo and
 * pre-selects the first one with status 1. It keeps the selected method code in a one-element
 * array that the row listeners write and the confirm button reads. The confirm button picks a
 * PayUtils call by that code and passes it a parameter map from one of the three create methods.
 * The close icon asks for confirmation before it closes the dialog.
 */
package com.fx.hxq.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fx.hxq.MyApplication;
import com.fx.hxq.R;
import com.fx.hxq.module.thirdpart.PayUtils;
import com.fx.hxq.server.CUtils;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.mine.bean.GoodInfo;
import com.fx.hxq.ui.mine.bean.PayInfo;
import com.fx.hxq.ui.mine.util.BoxUtil;
import com.talrarel.helper.base.dialog.BaseBottomDialog;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.Logs;
import com.talrarel.helper.utils.STextUtils;
import com.talrarel.helper.utils.SUtils;

import java.text.DecimalFormat;
import java.util.List;

public class ChargeDialog extends BaseBottomDialog {

    /**
     * Both icon arrays use the same order: index 0 is code ALP, 1 is WXP and 2 is LLP. The first
     * array holds the normal icons and the second the greyed ones.
     */
    final int[] payIcons = {R.drawable.chongzhi_icon_zhifubao, R.drawable.chongzhi_icon_weixin, R.drawable.chongzhi_icon_lianlian};
    final int[] noSelectIcons = {R.drawable.chongzhi_icon_zhifubao_wuxiao, R.drawable.chongzhi_icon_weixin_wuxiao, R.drawable.chongzhi_icon_lianlian_wuxiao};

    /**
     * Formats prices with exactly two decimals, so 12.5 is shown as "12.50".
     */
    DecimalFormat decimalFormat = new DecimalFormat("0.00");
    String[] payStrs = {"支付宝支付", "微信支付", "银行卡支付"};
    List<PayInfo> payInfos;
    GoodInfo goodInfo;

    public ChargeDialog(@NonNull Context context, List<PayInfo> payInfos, GoodInfo goodInfo) {
        super(context);
        this.payInfos = payInfos;
        this.goodInfo = goodInfo;
    }

    @Override
    public int setContainerView() {
        return R.layout.dialog_pay;
    }

    @Override
    public void initView(View dialog) {
        // Uses a one-element array so the anonymous listeners can change the selection. It stays
        // empty until a selectable row is found. If no row is selectable, the confirm button
        // matches no branch and does nothing.
        final String[] payStr = {""};
        TextView view = (TextView) dialog.findViewById(R.id.text_title);
        ImageView ima_close = (ImageView) dialog.findViewById(R.id.ima_close);
        TextView text_pay_result_det = (TextView) dialog.findViewById(R.id.text_pay_result_det);
        final LinearLayout layout_list = (LinearLayout) dialog.findViewById(R.id.layout_list);
        Button btn_ok = (Button) dialog.findViewById(R.id.btn_ok);

        text_pay_result_det.setText("需付金额：￥" + decimalFormat.format(goodInfo.getPrice()));
        // The span runs from index 5 to the end of the text. Index 5 is the ￥ sign after the
        // four-character label and the colon, so the sign and the formatted amount get the theme
        // colour.
        STextUtils.setSpannableView(text_pay_result_det.getText().toString(), text_pay_result_det, 5, text_pay_result_det.getText().toString().length(), context.getResources().getColor(R.color.colorAppTheme));

        // Set after the first row with status 1, so only that one row starts with its tick shown.
        boolean isSelect = false;
        for (int i = 0; i < payInfos.size(); i++) {
            PayInfo payInfo = payInfos.get(i);
            final View itemView = LayoutInflater.from(context).inflate(R.layout.item_pay, null);
            ImageView ima_pay = (ImageView) itemView.findViewById(R.id.ima_pay);
            TextView text_pay_type = (TextView) itemView.findViewById(R.id.text_pay_type);
            TextView text_pay_det = (TextView) itemView.findViewById(R.id.text_pay_det);
            final ImageView ima_pay_select = (ImageView) itemView.findViewById(R.id.ima_pay_select);
            final String payCode = payInfo.getCode();
            final int isShowStr = payInfo.getStatus(); // 1 = available, 2 = greyed out and not selectable
            boolean isShowPay = payInfo.isVisiable();
            // Hidden methods are skipped before their row is added. They never appear in
            // layout_list and can never be pre-selected.
            if(!isShowPay){
                continue;
            }


            // A code other than these three leaves the icon view with no background. Status 1 gets
            // the coloured icon; any other status gets the greyed icon.
            if (payCode.equals("ALP")) {
                ima_pay.setBackgroundResource(isShowStr == 1 ? payIcons[0] : noSelectIcons[0]);
            } else if(payCode.equals("WXP")){
                ima_pay.setBackgroundResource(isShowStr == 1 ? payIcons[1] : noSelectIcons[1]);
            } else if(payCode.equals("LLP")){
                ima_pay.setBackgroundResource(isShowStr == 1 ? payIcons[2] : noSelectIcons[2]);
            }

            text_pay_type.setText(payInfo.getName());

            if (isShowStr == 1 && !isSelect) {
                ima_pay_select.setVisibility(View.VISIBLE);
                payStr[0] = payCode;
                isSelect = true;
            }

            // The remark is shown only on rows that are not available, to explain why.
            if (isShowStr != 1) {
                SUtils.setNotEmptText(text_pay_det, payInfo.getRemark());
            }

            // Only status 2 greys the name. A status other than 1 or 2 would get a grey icon and
            // black text, and the click handler below would still let it be selected.
            text_pay_type.setTextColor(isShowStr == 2 ? context.getResources().getColor(R.color.grey_dc) : context.getResources().getColor(R.color.black));

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears the tick on every row in layout_list, then shows it on this row and
                    // records its code. Rows with status 2 ignore clicks.
                    if (isShowStr != 2) {
                        for (int i = 0; i < layout_list.getChildCount(); i++) {
                            layout_list.getChildAt(i).findViewById(R.id.ima_pay_select).setVisibility(View.GONE);
                        }
                        ima_pay_select.setVisibility(View.VISIBLE);
                        payStr[0] = payCode;
                    }
                }
            });

            layout_list.addView(itemView);
        }

        // Choosing "continue" (onConfirmClick) does nothing, so the dialog stays open. Only the
        // abandon path closes it and logs the PayBox_close event.
        ima_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BoxUtil.showConfirmDialog(context, "继续支付", "放弃支付", "", "你确定放弃支付吗？放弃后这一堆星币就不是你的咯", new BoxUtil.OnConfirmDialogClickListener() {
                    @Override
                    public void onConfirmClick() {
                    }

                    @Override
                    public void onCancelClick() {
                        cancelDialog();
                        CUtils.onClick("PayBox_close");
                    }
                });
            }
        });

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each branch casts context to Activity, so the dialog must be built with an
                // Activity context. WeChat first checks that its app is installed. Only the
                // bank-card path closes the dialog after starting payment; the Alipay and WeChat
                // paths leave it open.
                if (payStr[0].equals("ALP")) {
                    Logs.i("支付宝支付");
                    PayUtils.aliPay((Activity) context, createAliPayParameter());
                } else if(payStr[0].equals("WXP")) {
                    if (!MyApplication.mWxApi.isWXAppInstalled()) {
                        SUtils.makeToast(context, "您未安装微信客户端，请选择其他支付方式!");
                    } else {
                        PayUtils.wxPay((Activity) context, createWXParameter());
                    }
                } else if(payStr[0].equals("LLP")){
                    PayUtils.llPay((Activity) context, createLLParameter());
                    cancelDialog();
                }
            }
        });
    }

    /**
     * All three builders start from the shared post parameters and send orderType "3" and the
     * goods id. Only Alipay adds exchangeValue. The bank-card builder sends the id under
     * rechargeGoodsId, together with a success callback URL.
     */
    private SummerParameter createAliPayParameter() {
        SummerParameter parameter = Const.getPostParameters();
        parameter.put("clientType", "app");
        parameter.put("goodsId", goodInfo.getGoodsId());
        parameter.put("exchangeValue", goodInfo.isAutoExchange());
        parameter.put("orderType", "3");
        return parameter;
    }

    private SummerParameter createWXParameter() {
        SummerParameter parameter = Const.getPostParameters();
        parameter.put("clientType", "app");
        parameter.put("goodsId", goodInfo.getGoodsId());
        parameter.put("orderType", "3");
        return parameter;
    }

    private SummerParameter createLLParameter() {
        SummerParameter parameter = Const.getPostParameters();
        parameter.put("platForm", "wap");
        Logs.i("请求回调成功地址：" + Server.PAY_LL_SUCCESS);
        parameter.put("userUrl", Server.PAY_LL_SUCCESS);
        parameter.put("rechargeGoodsId", goodInfo.getGoodsId());
        parameter.put("orderType", "3");
        return parameter;
    }

}
