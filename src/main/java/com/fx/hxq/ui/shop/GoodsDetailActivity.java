/*
 * Displays one shop item and drives its exchange flow. initData reads the item id, sets up the two
 * description web views and calls loadData. loadData requests the details; dealDatas then fills
 * the banner, prices, tips and descriptions, labels the bottom button and sets mCanExchange.
 * Tapping the button checks fan-group and VIP rights. For category 1 it fetches the default
 * address; if none is returned or the request fails, it opens the address editor for a result. It
 * then opens order confirmation, while other categories go straight to confirmation with no
 * address. The loading dialog starts before each request and is cancelled in both dealDatas and
 * dealErrors.
 */
package com.fx.hxq.ui.shop;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fx.hxq.R;
import com.fx.hxq.common.listener.OnShareListener;
import com.fx.hxq.common.type.HxqUser;
import com.fx.hxq.common.type.ShareModule;
import com.fx.hxq.module.thirdpart.DialogShare;
import com.fx.hxq.module.thirdpart.bean.ShareEntity;
import com.fx.hxq.server.CUtils;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.base.BaseActivity;
import com.fx.hxq.ui.helper.BaseUtils;
import com.fx.hxq.ui.mine.AddressEditActivity;
import com.fx.hxq.ui.mine.bean.AddressInfo;
import com.fx.hxq.ui.shop.bean.GoodsDetail;
import com.fx.hxq.ui.web.VideoHandleJavascriptInterface;
import com.fx.hxq.ui.web.VipIntroActivity;
import com.fx.hxq.view.viewpager.CBViewHolderCreator;
import com.fx.hxq.view.viewpager.ConvenientBanner;
import com.fx.hxq.view.viewpager.Holder;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.STextUtils;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.utils.SViewUtils;
import com.talrarel.helper.view.LoadingDialog;
import com.talrarel.helper.web.SWebviewClient;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailActivity extends BaseActivity implements OnShareListener {


    @BindView(R.id.banner)
    ConvenientBanner banner;
    @BindView(R.id.tv_goods_title)
    TextView tvGoodsTitle;
    @BindView(R.id.tv_remain)
    TextView tvRemain;
    @BindView(R.id.tv_nor_price)
    TextView tvNorPrice;
    @BindView(R.id.tv_vip_price)
    TextView tvVipPrice;
    @BindView(R.id.tv_tip_1)
    TextView tvTip1;
    @BindView(R.id.tv_tip_2)
    TextView tvTip2;
    @BindView(R.id.tv_ticket_intro_title)
    TextView tvTicketIntroTitle;
    @BindView(R.id.wv_ticket_intro)
    WebView wvTicketIntro;
    @BindView(R.id.tv_indate_title)
    TextView tvIndateTitle;
    @BindView(R.id.tv_indate)
    TextView tvIndate;
    @BindView(R.id.tv_goods_intro_title)
    TextView tvGoodsIntroTitle;
    @BindView(R.id.wv_goods_intro)
    WebView wvGoodsIntro;
    @BindView(R.id.btn_bottom)
    Button btnBottom;

    private GoodsDetail mGoodsDetail;
    private CBViewHolderCreator mHolderCreator;

    /**
     * Item id taken from the launching intent; it is sent with the detail request, the click logs
     * and nowhere else.
     */
    private long mId;

    //定义常量
    final short REQUEST_DETAIL = 0;
    /**
     * REQUEST_DEFAULT_ADDRESS is a requestData code, while REQUEST_CODE_ADDRESS is an
     * activity-result code; both equal 1 but are matched in different callbacks.
     */
    final short REQUEST_DEFAULT_ADDRESS = 1;
    private final short REQUEST_CODE_ADDRESS = 1;

    /**
     * True only after details arrive with status 1 and stock above 0; the bottom button does
     * nothing while it is false.
     */
    private boolean mCanExchange;
    private LoadingDialog mLoadingDialog;

    @Override
    protected int setTitleId() {
        return R.string.title_goods;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_goods_detail;
    }

    @Override
    protected void initData() {
        initShareButton(this);

        mId = JumpTo.getLong(this);
        CUtils.onClick("GoodsDetails", mId);

        // Must be created before loadData below, because loadData starts it immediately.
        mLoadingDialog = new LoadingDialog(context);

        // wvGoodsIntro
        initWebView(wvGoodsIntro);
        // wvTicketIntro
        initWebView(wvTicketIntro);
        // 网络请求
        loadData();
    }

    private void initWebView(WebView webView) {
        // Each web view gets its own interface instance bound to this activity, registered under
        // the name the page script uses.
        webView.addJavascriptInterface(new VideoHandleJavascriptInterface(this), "imagelistner");
        webView.setWebViewClient(new SWebviewClient(webView, true, null));
    }

    @Override
    protected void loadData() {
        mLoadingDialog.startLoading();

        SummerParameter params = Const.getBasicParameters();
        params.put("id", mId);
        params.putLog("商品详情");
        requestData(REQUEST_DETAIL, GoodsDetail.class, params, Server.PRODUCT_DETAIL, true);
    }

    // 默认收货地址查询
    private void requestDefaultAddress() {
        mLoadingDialog.startLoading();
        Class<AddressInfo> addressType = AddressInfo.class;
        // Only the basic post parameters are sent; no address fields are added.
        SummerParameter params = Const.getPostParameters();
        requestData(REQUEST_DEFAULT_ADDRESS, addressType, params, Server.ADDRESS_DEFAULT_DETAIL, true);
    }

    @Override
    protected void dealDatas(int requestCode, Object obj) {
        // Loading is cancelled for every request code before the result is handled.
        mLoadingDialog.cancelLoading();
        switch (requestCode) {
            case REQUEST_DEFAULT_ADDRESS:
                AddressInfo addressInfo = (AddressInfo) obj;
                // A null address is handled the same way as a failed request in dealErrors: the
                // editor opens and its result comes back in onActivityResult.
                if (addressInfo == null) {
                    // 地址为空，提示填写地址
                    JumpTo.getInstance().commonResultJump(context, AddressEditActivity.class, REQUEST_CODE_ADDRESS);
                } else {
                    // 进入确认订单界面
                    openOrderConfirmUI(addressInfo);
                }
                break;
            case REQUEST_DETAIL:
                mGoodsDetail = (GoodsDetail) obj;
                // The holder creator is built once and reused if details are loaded again.
                if (mHolderCreator == null) {
                    mHolderCreator = new CBViewHolderCreator() {
                        @Override
                        public Holder createHolder(int position) {
                            return new ImageHolder();
                        }
                    };
                }
                // detailImgs is a comma-separated list, e.g. "a.jpg,b.jpg" gives two banner pages;
                // an empty or null string gives no pages.
                String imagesStr = mGoodsDetail.getDetailImgs();
                List<String> images = new ArrayList<>();
                if (!STextUtils.isEmpty(imagesStr)) {
                    String[] strs = imagesStr.split(",");
                    if (strs != null) {
                        for (String image : strs) {
                            images.add(image);
                        }
                    }
                }

                banner.setPages(mHolderCreator, images);
                banner.setTextPageIndicator(new int[]{R.drawable.so_white_oval, R.drawable.so_redd4_90});

                tvGoodsTitle.setText(mGoodsDetail.getName());
                // For example, stockNum 5 shows "库存5件".
                tvRemain.setText(String.format("库存%d件", mGoodsDetail.getStockNum()));

                // buyAuth 1 hides the normal price. Any other value shows it, with the "定金："
                // prefix for category 4 and "价格：" for the rest.
                if (mGoodsDetail.getBuyAuth() == 1) {
                    // 非会员无法购买
                    SViewUtils.setVisibility(tvNorPrice, View.GONE);
                } else {
                    SViewUtils.setVisibility(tvNorPrice, View.VISIBLE);
                    // 原始价格
                    ShopHelper.setPriceShow(tvNorPrice, mGoodsDetail.getCategory() == 4 ? "定金：" : "价格：", mGoodsDetail.getCredits(), mGoodsDetail.getCashpoint(), -2);

                }

                if (mGoodsDetail.isHaveMemberPrice()) {
                    SViewUtils.setVisibility(tvVipPrice, View.VISIBLE);
                    ShopHelper.setPriceShow(tvVipPrice, "会员：", mGoodsDetail.getMCredits(), mGoodsDetail.getMCashpoint(), -2);

                } else {
                    SViewUtils.setVisibility(tvVipPrice, View.GONE);
                }
                // A positive off-shelf time shows a sale window from the publish time to the
                // off-shelf time, both in "M月d日 HH:mm" form.
                long offshelfTime = mGoodsDetail.getOffshelfTime();
                if (offshelfTime > 0) {
                    // 有下架时间时显示限时抢购时段
                    SViewUtils.setVisibility(tvTip1, View.VISIBLE);
                    tvTip1.setText("限时抢购：" +
                            SUtils.getDayWithFormat("M月d日 HH:mm", mGoodsDetail.getPublishTime()) + "-"
                            + SUtils.getDayWithFormat("M月d日 HH:mm", offshelfTime));
                } else {
                    SViewUtils.setVisibility(tvTip1, View.GONE);
                }

                // For example, limits 2 shows "每人限购：2件"; zero or negative hides the row.
                int limits = mGoodsDetail.getLimits();
                if (limits > 0) {
                    // 限购存在
                    SViewUtils.setVisibility(tvTip2, View.VISIBLE);
                    tvTip2.setText(String.format("每人限购：%d件", limits));
                } else {
                    SViewUtils.setVisibility(tvTip2, View.GONE);
                }

                // The validity row appears only when both times are positive. There is no else
                // branch, so otherwise it keeps its current visibility; the two web sections below
                // behave the same way.
                if (mGoodsDetail.getStartTime() > 0 && mGoodsDetail.getExpireTime() > 0) {
                    SViewUtils.setVisibility(tvIndateTitle, View.VISIBLE);
                    SViewUtils.setVisibility(tvIndate, View.VISIBLE);
                    tvIndate.setText(SUtils.getDayWithFormat("M月d日 HH:mm", mGoodsDetail.getStartTime())
                            + "~"
                            + SUtils.getDayWithFormat("M月d日 HH:mm", mGoodsDetail.getExpireTime()));
                }

                if (!STextUtils.isEmpty(mGoodsDetail.getUseScope())) {
                    SViewUtils.setVisibility(tvTicketIntroTitle, View.VISIBLE);
                    SViewUtils.setVisibility(wvTicketIntro, View.VISIBLE);
                    BaseUtils.setWebViewContent(wvTicketIntro, mGoodsDetail.getUseScope());
                }

                if (!STextUtils.isEmpty(mGoodsDetail.getProfile())) {
                    SViewUtils.setVisibility(tvGoodsIntroTitle, View.VISIBLE);
                    SViewUtils.setVisibility(wvGoodsIntro, View.VISIBLE);
                    BaseUtils.setWebViewContent(wvGoodsIntro, mGoodsDetail.getProfile());
                }


                // Reset first so a reload cannot keep an earlier true value. Status 1 with stock 3
                // gives "立即兑换" and true; status 1 with stock 0 gives "已售罄". Status 3 shows the
                // publish time plus " 开售", and any other status shows "商品已下架".
                int status = mGoodsDetail.getStatus();
                mCanExchange = false;
                if (status == 1) {
                    if (mGoodsDetail.getStockNum() > 0) {
                        btnBottom.setText("立即兑换");
                        mCanExchange = true;
                    } else {
                        btnBottom.setText("已售罄");
                    }
                } else if (status == 3) {
                    btnBottom.setText(SUtils.getDayWithFormat("M-d HH:mm", mGoodsDetail.getPublishTime()) + " 开售");
                } else {
                    btnBottom.setText("商品已下架");
                }


                break;
        }

    }

    @Override
    protected void dealErrors(int requstCode, String requestType, String errString, boolean isCode) {
        // The base handler runs first. Here only a failed default-address request is acted on, by
        // opening the address editor just as for a null address.
        super.dealErrors(requstCode, requestType, errString, isCode);
        mLoadingDialog.cancelLoading();
        switch (requstCode) {
            case REQUEST_DEFAULT_ADDRESS:
                // 地址为空，提示填写地址
                JumpTo.getInstance().commonResultJump(context, AddressEditActivity.class, REQUEST_CODE_ADDRESS);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_ADDRESS:
                // 处理地址填写的结果
                if (resultCode == RESULT_OK) {
                    // The editor must return the saved address in the "k_a" extra; a null address
                    // does nothing.
                    AddressInfo info = (AddressInfo) data.getSerializableExtra("k_a");
                    if (info != null) {
                        // 进入确认订单界面
                        openOrderConfirmUI(info);
                    }
                }
                break;
        }
    }

    private void openOrderConfirmUI(AddressInfo addressInfo) {
        // addressInfo is null for every category except 1.
        JumpTo.getInstance().commonJump(context, OrderConfirmActivity.class, mGoodsDetail, addressInfo);
    }

    @OnClick(R.id.btn_bottom)
    public void onViewClicked() {
        CUtils.onClick("GoodsDetails_BuyNow", mId);
        // The click is logged even when exchange is not allowed. Checks run in order: buyAuth 2
        // requires fan-group membership, then buyAuth 1 requires VIP, e.g. a non-VIP on a buyAuth
        // 1 item is sent to VipIntroActivity.
        if (mCanExchange) {
            // 立即兑换
            if (mGoodsDetail.getBuyAuth() == 2 && !HxqUser.ISFANGROUP) {
                BaseUtils.showKnowDialog(context, "", "该商品仅限“入驻火星圈的粉丝会”兑换，您可添加阿达微信demo_support1申请入驻～");
            } else if (mGoodsDetail.getBuyAuth() == 1 && !HxqUser.ISVIP ) {
                // 仅会员可购买
                JumpTo.getInstance().commonJump(context, VipIntroActivity.class, "sczszk");
            } else {
                if (mGoodsDetail.getCategory() == 1) {
                    // 商品兑换，填写地址
                    requestDefaultAddress();
                } else {
                    openOrderConfirmUI(null);
                }
            }
        }
    }


    @Override
    public void onShare() {
        // Does nothing until details have loaded. The share link is the GOODS_DETAIL prefix
        // followed by the item id.
        if (mGoodsDetail != null) {
            DialogShare shareDialog = new DialogShare(context);
            shareDialog.setShareCount(6);
            ShareEntity shareEntity = new ShareEntity()
                    .withTitle(mGoodsDetail.getName())
                    .withIconUrl(mGoodsDetail.getMainImg()).withUrl(ShareModule.GOODS_DETAIL + mGoodsDetail.getId());
            shareDialog.withShareEntity(shareEntity);
            shareDialog.show();
        }
    }

}
