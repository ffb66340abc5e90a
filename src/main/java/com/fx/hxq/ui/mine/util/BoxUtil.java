/*
 * Builds and shows the app's dialogs: a one-button notice, a two-button confirmation that reports
 * through OnConfirmDialogClickListener, a bottom payment-method chooser that starts a payment
 * call, and a share sheet. Each builder except the share one first casts the context to Activity
 * and skips the dialog if that activity is finishing. The pay chooser reuses the confirmation
 * dialog for its close button. Its row listeners and its confirm listener share the chosen payment
 * code through a one-element array.
 */
package com.fx.hxq.ui.mine.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fx.hxq.MyApplication;
import com.fx.hxq.R;
import com.fx.hxq.module.thirdpart.DialogShare;
import com.fx.hxq.module.thirdpart.PayUtils;
import com.fx.hxq.module.thirdpart.bean.ShareEntity;
import com.fx.hxq.server.CUtils;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.mine.bean.GoodInfo;
import com.fx.hxq.ui.mine.bean.PayInfo;
import com.talrarel.helper.base.dialog.BaseCenterDialog;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.Logs;
import com.talrarel.helper.utils.STextUtils;
import com.talrarel.helper.utils.SUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Description ： 全局的 Dialog
 */
public class BoxUtil {
    /**
     * Both callbacks run only after the dialog has been cancelled, so an implementation can safely
     * open another dialog.
     */
    public interface OnConfirmDialogClickListener {
        /**
         * 确认点击事件
         */
        void onConfirmClick();

        /**
         * 取消点击事件
         */
        void onCancelClick();
    }

    /**
     * Formats prices with exactly two decimals, e.g. 6 becomes "6.00" and 12.5 becomes "12.50".
     */
    static DecimalFormat decimalFormat = new DecimalFormat("0.00");

    /**
     * 简单的提示框
     *
     * @param context: Context
     * @param title:   标题
     * @param content: 内容
     * @param okStr:   确认的按钮内容
     *
     * @return Dialog，Activity 正在结束时为 null
     */
    public static Dialog showDialog(final Context context, String title, String content, String okStr, boolean isCloseActivity) {
        // The context must be an Activity or this cast throws. A null return tells the caller that
        // nothing was shown.
        if (((Activity) context).isFinishing() == true) {
            return null;
        }
        final Dialog dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(R.layout.dialog_text);
        TextView text_title = (TextView) dialog.findViewById(R.id.text_title);
        TextView text = (TextView) dialog.findViewById(R.id.text);
        TextView btn_ok = (TextView) dialog.findViewById(R.id.btn_ok);
        text.setText(content);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses cancel rather than dismiss so that the cancel listener set below also fires
                // for the OK button.
                dialog.cancel();
            }
        });
        // A null or empty title falls back to a fixed default heading instead of leaving the title
        // blank.
        if (title == null || "".equals(title)) {
            text_title.setText("温馨提示");
        } else {
            text_title.setText(title);
        }
        // An empty okStr keeps the button text defined in the layout.
        if (!TextUtils.isEmpty(okStr)) {
            btn_ok.setText(okStr);
        }
        // Touching outside cancels the dialog, so with isCloseActivity it also finishes the
        // activity.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // Registered after show(). OK, an outside touch and back all end in onCancel, so each of
        // them closes the host activity.
        if (isCloseActivity) {
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    ((Activity) context).finish();
                }
            });
        }
        return dialog;
    }

    /**
     * 确认提示框
     *
     * @param context:         当前Activity
     * @param confirmTitle:           确认按钮内容
     * @param cancelTitle：           取消按钮内容，为空时隐藏取消按钮
     * @param title：           标题
     * @param content：         内容
     * @param listener：        按钮点击回调
     */
    public static void showConfirmDialog(final Context context, final String confirmTitle, final String cancelTitle, final String title, final String content, final OnConfirmDialogClickListener listener) {
        // Returns without invoking either callback, so the caller gets no answer when the activity
        // is finishing.
        if (((Activity) context).isFinishing() == true) {
            return;
        }
        // The layout id and the view binding are supplied through these two overrides of
        // BaseCenterDialog.
        BaseCenterDialog dialog = new BaseCenterDialog(context) {
            @Override
            public int setContainerView() {
                return R.layout.dialog_hxq;
            }

            @Override
            public void initView(View view) {
                TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
                TextView tvContent = (TextView) findViewById(R.id.tv_content);
                Button btnCancel = (Button) findViewById(R.id.btn_cancel);
                Button btnConfirm = (Button) findViewById(R.id.btn_confirm);

                // Unlike showDialog, an empty title hides the title view rather than showing a
                // default heading.
                if (title == null || title.length() == 0) {
                    tvTitle.setVisibility(View.GONE);
                } else {
                    tvTitle.setText(title);
                }
                tvContent.setText(content);
                btnConfirm.setText(confirmTitle);
                btnCancel.setText(cancelTitle);
                // An empty cancelTitle hides the cancel button and leaves confirm as the only
                // button.
                if (TextUtils.isEmpty(cancelTitle)) {
                    btnCancel.setVisibility(View.GONE);
                }
                btnConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancels first, so the dialog is gone before the caller's callback runs.
                        cancel();
                        listener.onConfirmClick();
                    }
                });
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancel();
                        listener.onCancelClick();
                    }
                });
            }
        };
        // Outside touches cannot dismiss it, so the user has to press a button to produce a
        // callback.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * 充值对象
     */
    public static Dialog showPay(final Context context, final GoodInfo goodInfo, final ArrayList<PayInfo> arrayPayData
            , final RequestListener listener) {
        // Same finishing guard as showDialog; null means no dialog was shown.
        if (((Activity) context).isFinishing() == true) {
            return null;
        } else {
            final Dialog dialog = new Dialog(context, R.style.MyDialog);
            Window window = dialog.getWindow();
            // Bottom gravity makes the dialog sit at the screen's lower edge like a sheet.
            window.setGravity(Gravity.BOTTOM);
            dialog.setContentView(R.layout.dialog_pay);
            dialog.setCanceledOnTouchOutside(true);
            // Index 0 is Alipay, 1 is WeChat and 2 is bank card. payIcons is used for status 1 and
            // noSelectIcons for any other status.
            final int[] payIcons = new int[]{R.drawable.chongzhi_icon_zhifubao, R.drawable.chongzhi_icon_weixin, R.drawable.chongzhi_icon_lianlian};
            final int[] noSelectIcons = new int[]{R.drawable.chongzhi_icon_zhifubao_wuxiao, R.drawable.chongzhi_icon_weixin_wuxiao, R.drawable.chongzhi_icon_lianlian_wuxiao};
            final String[] payNames = new String[]{"支付宝支付", "微信支付", "银行卡支付"};
            // A one-element array lets the anonymous listeners change the selection. It starts
            // empty, so if nothing is selectable the confirm button matches no branch and does
            // nothing.
            final String[] payStr = new String[]{""};
            TextView view1 = (TextView) dialog.findViewById(R.id.text_title);
            ImageView ima_close = (ImageView) dialog.findViewById(R.id.ima_close);
            TextView text_pay_result_det = (TextView) dialog.findViewById(R.id.text_pay_result_det);
            final LinearLayout layout_list = (LinearLayout) dialog.findViewById(R.id.layout_list);
            Button btn_ok = (Button) dialog.findViewById(R.id.btn_ok);

            text_pay_result_det.setText("需付金额：￥" + decimalFormat.format(goodInfo.getPrice()));
            // The prefix before the yuan sign is 5 characters. For "需付金额：￥12.50" (length 11), the
            // span 5..11 colours "￥12.50" in the theme colour.
            STextUtils.setSpannableView(text_pay_result_det.getText().toString(), text_pay_result_det, 5, text_pay_result_det.getText().toString().length(), context.getResources().getColor(R.color.colorAppTheme));

            // Only the first visible entry with status 1 is preselected; later ones are not
            // ticked.
            boolean isSelect = false;
            for (int i = 0; i < arrayPayData.size(); i++) {
                final PayInfo payInfo = arrayPayData.get(i);
                final View view2 = LayoutInflater.from(context).inflate(R.layout.item_pay, null);
                final ImageView ima_pay = (ImageView) view2.findViewById(R.id.ima_pay);
                final TextView text_pay_type = (TextView) view2.findViewById(R.id.text_pay_type);
                final TextView text_pay_det = (TextView) view2.findViewById(R.id.text_pay_det);
                final ImageView ima_pay_select = (ImageView) view2.findViewById(R.id.ima_pay_select);
                final String payCode = payInfo.getCode();
                // Status 1 means usable: colour icon, black text, preselection candidate. Status 2
                // means disabled: grey text and clicks ignored. Any other value gets the faded
                // icon and the remark but can still be selected.
                final int isShowStr = payInfo.getStatus();
                boolean isShowPay = payInfo.isVisiable();
                // Invisible entries add no row, so they never appear in layout_list.
                if (isShowPay) {
                    // The code must be non-null. Codes other than ALP, WXP and LLP keep the
                    // layout's default icon background.
                    if (payCode.equals("ALP")) {
                        ima_pay.setBackgroundResource(isShowStr == 1 ? payIcons[0] : noSelectIcons[0]);
                    } else if (payCode.equals("WXP")) {
                        ima_pay.setBackgroundResource(isShowStr == 1 ? payIcons[1] : noSelectIcons[1]);
                    } else if (payCode.equals("LLP")) {
                        ima_pay.setBackgroundResource(isShowStr == 1 ? payIcons[2] : noSelectIcons[2]);
                    }

                    text_pay_type.setText(payInfo.getName());
                    if (isShowStr == 1 && !isSelect) {
                        ima_pay_select.setVisibility(View.VISIBLE);
                        payStr[0] = payCode;
                        isSelect = true;
                    }
                    // The remark is shown only for entries that are not fully usable.
                    if (isShowStr != 1) {
                        SUtils.setNotEmptText(text_pay_det, payInfo.getRemark());
                    }

                    text_pay_type.setTextColor(isShowStr == 2 ? context.getResources().getColor(R.color.grey_dc) : context.getResources().getColor(R.color.black));

                    view2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Clears the tick on every row in layout_list, then ticks this row and
                            // records its code as the selection.
                            if (isShowStr != 2) {
                                for (int i = 0; i < layout_list.getChildCount(); i++) {
                                    layout_list.getChildAt(i).findViewById(R.id.ima_pay_select).setVisibility(View.GONE);
                                }
                                ima_pay_select.setVisibility(View.VISIBLE);
                                payStr[0] = payCode;
                            }
                        }
                    });

                    // Every row is added before the dialog is shown, so the child loop in the
                    // click handler covers all of them.
                    layout_list.addView(view2);
                }
            }

            ima_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The confirm button of this prompt does nothing, which keeps the pay dialog
                    // open. The cancel button closes the pay dialog and records the "PayBox_close"
                    // click event.
                    showConfirmDialog(context, "继续支付", "放弃支付", "", "你确定放弃支付吗？放弃后这一堆星币就不是你的咯", new OnConfirmDialogClickListener() {
                        @Override
                        public void onConfirmClick() {

                        }

                        @Override
                        public void onCancelClick() {
                            dialog.cancel();
                            CUtils.onClick("PayBox_close");
                        }
                    });
                }
            });

            btn_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dispatches on the selected code. Only the bank-card path cancels this
                    // dialog; the Alipay and WeChat paths leave it open.
                    if (payStr[0].equals("ALP")) {
                        PayUtils.aliPay((Activity) context, createAliPayParameter());
                    } else if (payStr[0].equals("WXP")) {
                        // Without the WeChat app installed, a toast is shown and the dialog stays
                        // open so another method can be chosen.
                        if (!MyApplication.mWxApi.isWXAppInstalled()) {
                            SUtils.makeToast(context, "您未安装微信客户端，请选择其他支付方式!");
                        } else {
                            PayUtils.wxPay((Activity) context, createWXParameter());
                        }
                    } else if (payStr[0].equals("LLP")) {
                        PayUtils.llPay((Activity) context, createLLParameter());
                        dialog.cancel();
                    }
                }

                /**
                 * 获取支付宝支付数据
                 */
                private SummerParameter createAliPayParameter() {
                    // Activity ids are sent only when positive, e.g. a firstRechargeActivityId of
                    // 0 is left out of the request.
                    SummerParameter parameter = Const.getPostParameters();
                    parameter.put("clientType", "app");
                    parameter.put("goodsId", goodInfo.getGoodsId());
                    parameter.put("exchangeValue", goodInfo.isAutoExchange());
                    if (goodInfo.getFirstRechargeActivityId() > 0) {
                        parameter.put("firstRechargeActivityId", goodInfo.getFirstRechargeActivityId());
                    }
                    if (goodInfo.getRechargeActivityId() > 0) {
                        parameter.put("rechargeActivityId", goodInfo.getRechargeActivityId());
                    }
                    return parameter;
                }

                /**
                 * 获取微信支付数据
                 */
                private SummerParameter createWXParameter() {
                    // Builds the same fields as the Alipay parameters: clientType "app", goodsId,
                    // exchangeValue and any positive activity ids.
                    SummerParameter parameter = Const.getPostParameters();
                    parameter.put("clientType", "app");
                    parameter.put("goodsId", goodInfo.getGoodsId());
                    parameter.put("exchangeValue", goodInfo.isAutoExchange());
                    if (goodInfo.getFirstRechargeActivityId() > 0) {
                        parameter.put("firstRechargeActivityId", goodInfo.getFirstRechargeActivityId());
                    }
                    if (goodInfo.getRechargeActivityId() > 0) {
                        parameter.put("rechargeActivityId", goodInfo.getRechargeActivityId());
                    }
                    return parameter;
                }

                /**
                 * 获取连连支付数据
                 */
                private SummerParameter createLLParameter() {
                    // The bank-card request uses platForm "wap" and a return URL in userUrl, and
                    // sends the goods id under rechargeGoodsId instead of goodsId.
                    SummerParameter parameter = Const.getPostParameters();
                    parameter.put("platForm", "wap");
                    Logs.i("请求回调成功地址：" + Server.PAY_LL_SUCCESS);
                    parameter.put("userUrl", Server.PAY_LL_SUCCESS);
                    parameter.put("rechargeGoodsId", goodInfo.getGoodsId());
                    parameter.put("exchangeValue", goodInfo.isAutoExchange());
                    if (goodInfo.getFirstRechargeActivityId() > 0) {
                        parameter.put("firstRechargeActivityId", goodInfo.getFirstRechargeActivityId());
                    }
                    if (goodInfo.getRechargeActivityId() > 0) {
                        parameter.put("rechargeActivityId", goodInfo.getRechargeActivityId());
                    }
                    return parameter;
                }
            });
            // Shown only after every row and listener has been attached.
            dialog.show();
            return dialog;
        }
    }

    /**
     * 显示分享对话框
     *
     * @param title     标题
     * @param icon      图标
     * @param subTitle  副标题
     * @param shareUrl  分享URL
     * @param contentId 内容ID
     */
    public static DialogShare showShare(final Context context, String contentId, String title, String subTitle, String shareUrl, String icon) {
        DialogShare shareDialog = new DialogShare(context);
        Logs.i("title:" + title + "..." + "content:" + subTitle);
        ShareEntity shareEntity = new ShareEntity()
                .withTitle(title).withContent(subTitle).withUrl(shareUrl).withIconUrl(icon);
        shareEntity.setReportType(3);//举报分享类型
        shareEntity.setShareType(2);//分享为链接
        // An empty contentId leaves the entity's content id unset.
        if (!TextUtils.isEmpty(contentId)) {
            shareEntity.setContentId(contentId);
        }
        shareDialog.withShareEntity(shareEntity);
        shareDialog.show();
        return shareDialog;
    }

}
