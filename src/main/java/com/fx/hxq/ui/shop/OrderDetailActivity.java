/*
 * Shows one shop order fetched by its id, and lets the user confirm receipt, delete the order,
 * open the goods page or copy the order, courier and voucher codes. initData reads the order id
 * and calls loadData. Each request starts the loading dialog, and the base class passes replies to
 * dealDatas or to dealErrors, keyed by the REQUEST_ constants; both methods close the dialog. A
 * detail reply is stored in mOrderDetail and drawn by setDetailView, whose status switch sets the
 * bottom button's label, which onViewClicked then acts on. A confirm reply reloads the detail, and
 * a delete reply closes the screen.
 */
package com.fx.hxq.ui.shop;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fx.hxq.R;
import com.fx.hxq.resp.BaseResp;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.base.BaseActivity;
import com.fx.hxq.ui.shop.bean.OrderDetail;
import com.talrarel.helper.base.dialog.TipDialog;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.STextUtils;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.utils.SViewUtils;
import com.talrarel.helper.view.LoadingDialog;

public class OrderDetailActivity extends BaseActivity {
    /**
     * Request codes passed to requestData and switched on in dealDatas, so one callback can tell
     * the detail, confirm and delete replies apart.
     */
    private static final short REQUEST_DETAIL = 0x00;
    private static final short REQUEST_CONFIRM = 0x01;
    private static final short REQUEST_DETELE = 0x02;

    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.tv_timer)
    TextView tvTimer;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.tv_consignee_name)
    TextView tvConsigneeName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rl_receiving)
    RelativeLayout rlReceiving;
    @BindView(R.id.iv_goods_icon)
    ImageView ivGoodsIcon;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_cost)
    TextView tvCost;
    @BindView(R.id.tv_refund)
    TextView tvRefund;
    @BindView(R.id.rl_goods)
    RelativeLayout rlGoods;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.btn_code_copy)
    Button btnCodeCopy;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_send_date)
    TextView tvSendDate;
    @BindView(R.id.tv_complete_date)
    TextView tvCompleteDate;
    @BindView(R.id.ll_express)
    LinearLayout llExpress;
    @BindView(R.id.tv_express)
    TextView tvExpress;
    @BindView(R.id.btn_express_copy)
    Button btnExpressCopy;
    @BindView(R.id.fl_refund)
    FrameLayout flRefund;
    @BindView(R.id.tv_stamp_code)
    TextView tvStampCode;
    @BindView(R.id.tv_password)
    TextView tvPassword;
    @BindView(R.id.btn_stamp_code_copy)
    Button btnStampCodeCopy;
    @BindView(R.id.rl_stamp_info)
    RelativeLayout rlStampInfo;

    /**
     * Shared by all three requests: started before each call and cancelled in both dealDatas and
     * dealErrors.
     */
    private LoadingDialog mLoadingDialog;

    /**
     * Order id read from the launching jump in initData and sent as the id parameter of the
     * detail, confirm and delete requests.
     */
    private String mId;

    /**
     * Last detail received, set in setDetailView; it is null until the first detail reply arrives,
     * which is why the goods and copy click cases check it before use.
     */
    private OrderDetail mOrderDetail;

    @Override
    protected int setTitleId() {
        return R.string.title_order_detail;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initData() {
        mLoadingDialog = new LoadingDialog(context);
        // The id must be read before loadData runs, because loadData sends it.
        mId = JumpTo.getString(this);
        loadData();
    }

    @Override
    protected void loadData() {
        // Closed again in dealDatas or dealErrors, whichever one the reply reaches.
        mLoadingDialog.startLoading();
        SummerParameter parameter = Const.getPostParameters();
        parameter.put("id", mId);
        parameter.putLog("订单详情");
        // The reply is parsed as OrderDetail and reaches dealDatas under REQUEST_DETAIL.
        requestData(REQUEST_DETAIL, OrderDetail.class, parameter, Server.ORDER_DETAIL, true);
    }

    /**
     * Marks the order as received on the server. It is reached only from the dialog offered for
     * status 2, and on success dealDatas reloads the detail so the status text and bottom button
     * follow the server's new state.
     */
    private void confirmRecv() {
        mLoadingDialog.startLoading();
        SummerParameter parameter = Const.getPostParameters();
        parameter.put("id", mId);
        parameter.putLog("确定收货");
        requestData(REQUEST_CONFIRM, BaseResp.class, parameter, Server.ORDER_CONFIRM_RECV, true);
    }

    /**
     * Deletes the order on the server. It is reached only from the dialog offered for status 3 or
     * 4, and on success dealDatas finishes the activity.
     */
    private void deleteOrder() {
        mLoadingDialog.startLoading();
        SummerParameter parameter = Const.getPostParameters();
        parameter.put("id", mId);
        parameter.putLog("订单删除");
        requestData(REQUEST_DETELE, BaseResp.class, parameter, Server.ORDER_DELETE, true);
    }

    @Override
    protected void dealDatas(int requestCode, Object result) {
        // Cancelled before the switch so the dialog closes whichever request replied.
        mLoadingDialog.cancelLoading();
        switch (requestCode) {
            case REQUEST_DETAIL:
                OrderDetail orderDetail = (OrderDetail) result;
                setDetailView(orderDetail);
                break;
            case REQUEST_CONFIRM:
                SUtils.makeToast(context, "确认收货成功");
                // Refetches the detail instead of patching it locally, so the redraw uses the
                // status the server now holds.
                loadData();
                break;
            case REQUEST_DETELE:
                SUtils.makeToast(context, "订单已删除");
                // The order is gone, so the screen closes instead of reloading.
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void dealErrors(int requestCode, String requestType, String errString, boolean isCode) {
        // The dialog is closed after the base class has handled the error; otherwise nothing here
        // would dismiss it on a failed request.
        super.dealErrors(requestCode, requestType, errString, isCode);
        mLoadingDialog.cancelLoading();
    }

    @OnClick({2131624405, 2131624421, 2131624300, 2131624413, R.id.btn_stamp_code_copy})
    public void onViewClicked(View view) {
        // The bottom button does two jobs, and its action is chosen from the current status,
        // matching the label setDetailView gave it.
        switch (view.getId()) {
            case R.id.btn_confirm:
                int status = mOrderDetail.getStatus();
                // Status 2 (awaiting receipt) asks before confirming receipt, and status 3 or 4
                // (completed or closed) asks before deleting. Any other status shows no dialog,
                // and setDetailView keeps the bottom bar hidden for those statuses.
                if (status == 2) {
                    TipDialog tipDialog = new TipDialog(context, "确定收货？", new TipDialog.DialogAfterClickListener() {
                        @Override
                        public void onCancel() {
                        }

                        @Override
                        public void onSure() {
                            confirmRecv();
                        }
                    });
                    tipDialog.show();
                } else if (status == 4 || status == 3) {
                    TipDialog tipDialog = new TipDialog(context, "确定删除订单？", new TipDialog.DialogAfterClickListener() {
                        @Override
                        public void onCancel() {
                        }

                        @Override
                        public void onSure() {
                            deleteOrder();
                        }
                    });
                    tipDialog.setConfirmButtonTitle("删除");
                    tipDialog.show();
                }
                break;
            // Opens the goods page using the goods id of the loaded order; does nothing before the
            // detail has arrived.
            case R.id.rl_goods:
                if (mOrderDetail != null) {
                    JumpTo.getInstance().commonJump(context, GoodsDetailActivity.class, mOrderDetail.getGoodsId());
                }
                break;
            // Each copy case copies only a loaded, non-empty value and then toasts a copy-success
            // message; otherwise the tap is ignored.
            case R.id.btn_code_copy:
                if (mOrderDetail != null && !STextUtils.isEmpty(mOrderDetail.getId())) {
                    SUtils.copyToClipboard(context, mOrderDetail.getId());
                    SUtils.makeToast(context, "复制成功");
                }
                break;
            case R.id.btn_express_copy:
                if (mOrderDetail != null && !STextUtils.isEmpty(mOrderDetail.getCourierNumber())) {
                    SUtils.copyToClipboard(context, mOrderDetail.getCourierNumber());
                    SUtils.makeToast(context, "复制成功");
                }
                break;
            case R.id.btn_stamp_code_copy:
                if (mOrderDetail != null && !STextUtils.isEmpty(mOrderDetail.getCodeKey())) {
                    SUtils.copyToClipboard(context, mOrderDetail.getCodeKey());
                    SUtils.makeToast(context, "复制成功");
                }
                break;
            default:
                break;
        }
    }

    private void setDetailView(OrderDetail detail) {
        // Stored before the null check, so a null reply also clears the previous detail.
        mOrderDetail = detail;
        if (mOrderDetail != null) {
            // Hidden first so that only statuses 2, 3 and 4 bring the bottom bar back. Statuses 1
            // and 5, and any unknown value, leave it hidden; an unknown value also leaves the
            // status label empty.
            SViewUtils.setVisibility(rlBottom, View.GONE);
            String statusStr = "";
            switch (detail.getStatus()) {
                case 1:
                    statusStr = "待发货";
                    break;
                case 2:
                    statusStr = "待收货";
                    rlBottom.setVisibility(View.VISIBLE);
                    btnConfirm.setBackgroundResource(R.drawable.sh_redf9_11);
                    btnConfirm.setTextColor(Color.WHITE);
                    btnConfirm.setText("确认收货");
                    long remainTime = detail.getRemainTime();
                    // remainTime is in milliseconds: whole days are taken first, then whole hours
                    // of what remains. For 90,000,000 ms, day = 1 (86,400,000) and hour =
                    // 3,600,000 / 3,600,000 = 1, so the text reads one day one hour; minutes are
                    // dropped.
                    int day = (int) (remainTime / (1 * 24 * 60 * 60 * 1000));
                    int hour = (int) ((remainTime - day * 24 * 60 * 60 * 1000) / (60 * 60 * 1000));
                    tvTimer.setText("还剩" + day + "天" + hour + "时自动确认");
                    break;
                case 3:
                    statusStr = "交易成功";
                    rlBottom.setVisibility(View.VISIBLE);
                    // Completed orders get the grey outline style and the delete label; the timer
                    // text is cleared because only status 2 shows a countdown.
                    btnConfirm.setBackgroundResource(R.drawable.st_grey66_1_11);
                    btnConfirm.setTextColor(ContextCompat.getColor(context, R.color.grey_66));
                    btnConfirm.setText("删除订单");
                    tvTimer.setText("");
                    break;
                case 4:
                    statusStr = "交易关闭";
                    rlBottom.setVisibility(View.VISIBLE);
                    // Closed orders share the completed-order look and action, so both statuses
                    // lead to the delete dialog.
                    btnConfirm.setBackgroundResource(R.drawable.st_grey66_1_11);
                    btnConfirm.setTextColor(ContextCompat.getColor(context, R.color.grey_66));
                    btnConfirm.setText("删除订单");
                    tvTimer.setText("");
                    break;
                case 5:
                    statusStr = "待协商";
                    break;
            }
            tvStatus.setText(statusStr);

            // Category 1 shows the shipping address and the courier line, and category 2 shows the
            // voucher code and password. Any other category hides all three blocks.
            switch (detail.getCategory()) {
                case 1:
                    SViewUtils.setVisibility(rlStampInfo, View.GONE);
                    SViewUtils.setVisibility(rlReceiving, View.VISIBLE);
                    // The courier line, company then number, appears only once a courier company
                    // is present.
                    if (STextUtils.isEmpty(detail.getCourierCompany())) {
                        SViewUtils.setVisibility(llExpress, View.GONE);
                    } else {
                        SViewUtils.setVisibility(llExpress, View.VISIBLE);
                        tvExpress.setText(detail.getCourierCompany() + "    " + detail.getCourierNumber());
                    }
                    tvConsigneeName.setText(detail.getConsignee());
                    tvAddress.setText(detail.getAddress());
                    tvPhone.setText(detail.getPhone());
                    break;
                case 2:
                    SViewUtils.setVisibility(llExpress, View.GONE);
                    SViewUtils.setVisibility(rlReceiving, View.GONE);
                    SViewUtils.setVisibility(rlStampInfo, View.VISIBLE);
                    // The password row is hidden when the secret is empty, so a code-only voucher
                    // shows just the code.
                    if (STextUtils.isEmpty(detail.getCodeSecret())) {
                        SViewUtils.setVisibility(tvPassword, View.GONE);
                    } else {
                        SViewUtils.setVisibility(tvPassword, View.VISIBLE);
                        tvPassword.setText("密码：" + detail.getCodeSecret());
                    }
                    tvStampCode.setText("券码：" + detail.getCodeKey());
                    break;
                default:
                    SViewUtils.setVisibility(llExpress, View.GONE);
                    SViewUtils.setVisibility(rlReceiving, View.GONE);
                    SViewUtils.setVisibility(rlStampInfo, View.GONE);
                    break;
            }

            // Goods picture, name and count are filled the same way for every category.
            SUtils.setPic(ivGoodsIcon, detail.getGoodsImg());

            tvGoodsName.setText(detail.getGoodsName());

            tvAmount.setText("件数：" + detail.getAmount());
            // Category 4 labels the price as a deposit; all other categories label it as a total.
            String costStr = detail.getCategory() == 4 ? "定金：" : "共计：";
            ShopHelper.setPriceShow(tvCost, costStr, detail.getCredits(), detail.getCashpoint(), Color.WHITE);
            // The refund frame shows if either refund credits or refund cash points is above zero;
            // zero in both hides it.
            if (detail.getRefundCredits() > 0 || detail.getRefundCashpoint() > 0) {
                ShopHelper.setPriceShow(tvRefund, "退款：", detail.getRefundCredits(), detail.getRefundCashpoint(),
                        -2);
                SViewUtils.setVisibility(flRefund, View.VISIBLE);
            } else {
                SViewUtils.setVisibility(flRefund, View.GONE);
            }

            tvCode.setText("订单编号：" + detail.getId());
            tvDate.setText("下单时间：" + SUtils.getDayWithFormat("yyyy-MM-dd HH:mm:ss", detail.getCreateTime()));
            // Delivery and completion times are treated as unset when not positive, and their rows
            // are hidden.
            if (detail.getDeliverTime() > 0) {
                SViewUtils.setVisibility(tvSendDate, View.VISIBLE);
                tvSendDate.setText("发货时间：" + SUtils.getDayWithFormat("yyyy-MM-dd HH:mm:ss", detail.getDeliverTime()));
            } else {
                SViewUtils.setVisibility(tvSendDate, View.GONE);
            }
            if (detail.getSuccessTime() > 0) {
                SViewUtils.setVisibility(tvCompleteDate, View.VISIBLE);
                tvCompleteDate.setText("成交时间：" + SUtils.getDayWithFormat("yyyy-MM-dd HH:mm:ss", detail.getSuccessTime()));
            } else {
                SViewUtils.setVisibility(tvCompleteDate, View.GONE);
            }
        }
    }

}
