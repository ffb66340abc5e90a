/*
 * Shows a confirmation screen for ordering one unit of a goods item, with an optional delivery
 * address, and then submits the order. The item and address come from the launching intent.
 * initData uses the item's category to choose the tip text and whether the address block is shown,
 * and it picks the regular or member price. The address button opens a picker, and
 * onActivityResult replaces the address with the one chosen there. The confirm button opens a
 * loading dialog and sends the order through the base activity's requestData. dealDatas or
 * dealErrors then closes the dialog, and on success the screen moves to ExchangeSuccessActivity
 * with the same item.
 */
package com.fx.hxq.ui.shop;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fx.hxq.R;
import com.fx.hxq.common.type.HxqUser;
import com.fx.hxq.resp.BaseResp;
import com.fx.hxq.server.CUtils;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.base.BaseActivity;
import com.fx.hxq.ui.mine.ReceivingListActivity;
import com.fx.hxq.ui.mine.bean.AddressInfo;
import com.fx.hxq.ui.shop.bean.GoodsDetail;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.LoadingDialog;

public class OrderConfirmActivity extends BaseActivity {

	@BindView(R.id.btn_confirm)
	Button btnConfirm;
	@BindView(R.id.iv_goods_icon)
	ImageView ivGoodsIcon;
	@BindView(R.id.tv_goods_name)
	TextView tvGoodsName;
	@BindView(R.id.tv_count)
	TextView tvCount;
	@BindView(R.id.tv_amount)
	TextView tvAmount;
	@BindView(R.id.tv_name)
	TextView tvName;
	@BindView(R.id.tv_contact)
	TextView tvContact;
	@BindView(R.id.tv_address)
	TextView tvAddress;
	@BindView(R.id.v_line_2)
	View vLine2;
	@BindView(R.id.tv_goods_tip)
	TextView tvGoodsTip;
	@BindView(R.id.rl_receiving_info)
	RelativeLayout rlReceivingInfo;
	@BindView(R.id.btn_address)
	Button btnAddress;

	/**
	 * Supplied by the caller through JumpTo; it is dereferenced with no null check, so the
	 * launching intent must carry it.
	 */
	private GoodsDetail mGoodsDetail;
	/**
	 * May stay null; confirmOrder then sends no addressId.
	 */
	private AddressInfo mAddressInfo;
	private LoadingDialog mLoadingDialog;

	/**
	 * The first request code is matched in dealDatas for the order request, and the second in
	 * onActivityResult for the address picker.
	 */
	final short REQUEST_CONFIRM_EXCHANGE = 0;
	final short REQUEST_CODE_ADDRESS = 1;

	@Override
	protected int setTitleId() {
		return R.string.title_order_confirm;
	}

	@Override
	protected int setContentView() {
		return R.layout.activity_order_confirm;
	}

	@Override
	protected void initData() {
		mLoadingDialog = new LoadingDialog(context);
		mGoodsDetail = (GoodsDetail) JumpTo.getObject(this);
		mAddressInfo = (AddressInfo) JumpTo.getObject2(this);

		// Hidden by default; only category 1 calls setAddressInfo, which can make the block
		// visible.
		rlReceivingInfo.setVisibility(View.GONE);
		// Category 1 shows a shipping tip and the address block, and category 4 shows a
		// customisation tip. Any other category hides both the tip and its divider line.
		if (mGoodsDetail.getCategory() == 1) {
			tvGoodsTip.setText("全国包邮，特殊地区除外（新疆、西藏、内蒙古、青海、甘肃、海南及港澳台地区）");
			setAddressInfo(mAddressInfo);
		} else if (mGoodsDetail.getCategory() == 4) {
			tvGoodsTip.setText("下单后，请联系火星圈（微信example_wechat），协商商品定制的相关事宜。");
		} else {
			vLine2.setVisibility(View.GONE);
			tvGoodsTip.setVisibility(View.GONE);
		}

		SUtils.setPic(ivGoodsIcon, mGoodsDetail.getMainImg());

		tvGoodsName.setText(mGoodsDetail.getName());
		tvCount.setText("件数：1");

		// For category 4 the amount is labelled as a deposit, and the member price is used only
		// when the item has one and the user is VIP. For example, an item with a member price
		// bought by a non-VIP user shows the regular credits and cashpoint.
		if (mGoodsDetail.getCategory() == 4) {
			if (mGoodsDetail.isHaveMemberPrice() && HxqUser.ISVIP) {
				ShopHelper.setPriceShow(tvAmount, "定金：", mGoodsDetail.getMCredits(), mGoodsDetail.getMCashpoint(), -2);
			} else {
				ShopHelper.setPriceShow(tvAmount, "定金：", mGoodsDetail.getCredits(), mGoodsDetail.getCashpoint(), -2);
			}
		} else {
			// A buyAuth of 1 forces the member price whatever the user's VIP status. Otherwise the
			// same member-price-and-VIP rule as above applies.
			if (mGoodsDetail.getBuyAuth() == 1) {
				ShopHelper.setPriceShow(tvAmount, "共计：", mGoodsDetail.getMCredits(), mGoodsDetail.getMCashpoint(), -2);
			} else {
				if (mGoodsDetail.isHaveMemberPrice() && HxqUser.ISVIP) {
					ShopHelper
							.setPriceShow(tvAmount, "共计：", mGoodsDetail.getMCredits(), mGoodsDetail.getMCashpoint(), -2);
				} else {
					ShopHelper.setPriceShow(tvAmount, "共计：", mGoodsDetail.getCredits(), mGoodsDetail.getCashpoint(), -2);
				}
			}
		}
	}

	/**
	 * Stores info even when it is null, so a later confirm omits addressId, and the block is
	 * hidden with an early return in that case.
	 */
	private void setAddressInfo(AddressInfo info) {
		mAddressInfo = info;
		if (mAddressInfo == null) {
			rlReceivingInfo.setVisibility(View.GONE);
			return;
		} else {
			rlReceivingInfo.setVisibility(View.VISIBLE);
		}

		tvAddress.setText(mAddressInfo.getArea() + " " + mAddressInfo.getAddress());
		tvContact.setText(mAddressInfo.getMobile());
		tvName.setText(mAddressInfo.getRealName());
	}

	/**
	 * Left empty because the whole screen is built from the intent data in initData.
	 */
	@Override
	protected void loadData() {

	}

	@OnClick({R.id.btn_confirm, R.id.btn_address})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.btn_confirm:
				CUtils.onClick("FirmOrder_Firm", mGoodsDetail.getId());
				confirmOrder();
				break;
			case R.id.btn_address:
				CUtils.onClick("FirmOrder_ChangeAddress", mGoodsDetail.getId());
				// The picker's result comes back to onActivityResult under REQUEST_CODE_ADDRESS.
				JumpTo.getInstance().commonResultJump(context, ReceivingListActivity.class, REQUEST_CODE_ADDRESS);
				break;
		}
	}

	/**
	 * The loading dialog opened here is closed by dealDatas on success or by dealErrors on
	 * failure. The member-price fields are sent whenever the item has a member price.
	 */
	private void confirmOrder() {
		mLoadingDialog.startLoading();
		SummerParameter params = Const.getPostParameters();
		if (mAddressInfo != null) {
			params.put("addressId", mAddressInfo.getId());
		}
		if (mGoodsDetail.isHaveMemberPrice()) {
			params.put("mCredits", mGoodsDetail.getMCredits());
			params.put("mCashpoint", mGoodsDetail.getMCashpoint());
		}
		params.put("productId", mGoodsDetail.getId());
		params.putLog("确认订单");
		requestData(REQUEST_CONFIRM_EXCHANGE, BaseResp.class, params, Server.PRODUCT_EXCHANGE, true);
	}

	@Override
	protected void dealDatas(int requestCode, Object obj) {
		// Closed before the switch so it is dismissed whatever request code comes back.
		mLoadingDialog.cancelLoading();
		switch (requestCode) {
			case REQUEST_CONFIRM_EXCHANGE:
				JumpTo.getInstance().commonJump(context, ExchangeSuccessActivity.class, mGoodsDetail);
				break;
			default:
				break;
		}
	}

	@Override
	protected void dealErrors(int requstCode, String requestType, String errString, boolean isCode) {
		// The base class handles the error first, and then the dialog opened by confirmOrder is
		// closed.
		super.dealErrors(requstCode, requestType, errString, isCode);
		mLoadingDialog.cancelLoading();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful return from the picker is handled; a cancel keeps the current address.
		if (requestCode == REQUEST_CODE_ADDRESS && resultCode == Activity.RESULT_OK) {
			// The picked address is read from the "k_a" extra; if that extra is missing, the
			// address already shown stays unchanged.
			AddressInfo info = (AddressInfo) data.getSerializableExtra("k_a");
			if (info != null) {
				setAddressInfo(info);
			}
		}
	}
}
