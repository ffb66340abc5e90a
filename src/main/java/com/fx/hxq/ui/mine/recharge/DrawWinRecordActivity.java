/*
 * Shows a paged list of prize-win records for one activity id and lets the user attach a delivery
 * address to a win. initData reads the id passed in, sets up the list and calls loadData, and
 * dealDatas routes every server reply by its request code, with 0 for the record page. The adapter
 * calls back onSetAddress, which stores the row in mRecordItem. The address flow then looks up a
 * default address, opens an address screen for a result, and onActivityResult posts the chosen
 * address against that stored row before reloading page 0. The loading dialog is started before
 * each address request and cancelled in both dealDatas and dealErrors.
 */
package com.fx.hxq.ui.mine.recharge;

import android.content.Intent;
import android.support.v4.content.ContextCompat;

import butterknife.BindView;

import com.fx.hxq.R;
import com.fx.hxq.resp.BaseResp;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.base.BaseActivity;
import com.fx.hxq.ui.helper.BaseUtils;
import com.fx.hxq.ui.mine.AddressEditActivity;
import com.fx.hxq.ui.mine.ReceiverAddressActivity;
import com.fx.hxq.ui.mine.adapter.DrawWinRecordAdapter;
import com.fx.hxq.ui.mine.bean.AddressInfo;
import com.fx.hxq.ui.mine.bean.DrawWinRecord;
import com.fx.hxq.ui.mine.bean.DrawWinRecordItem;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.STextUtils;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.LoadingDialog;
import com.talrarel.helper.view.SRecycleView;

import java.util.List;

/**
 * Implements the adapter's SetAddress callback so each record row can start the address flow here.
 */
public class DrawWinRecordActivity extends BaseActivity implements DrawWinRecordAdapter.SetAddress {

    @BindView(R.id.sv_container)
    SRecycleView svContainer;

    /**
     * Win record whose address is being set; written by onSetAddress and read by
     * requestConfirmAddress, so it must be set before an address result comes back.
     */
    private DrawWinRecordItem mRecordItem;
    /**
     * Activity id read from the launching intent and sent with every page request.
     */
    private long mActivityId;

    private LoadingDialog mLoadingDialog;

    /**
     * Request code for the address screens opened from dealDatas and dealErrors; onActivityResult
     * matches on it.
     */
    private static final short REQUEST_CODE_ADDRESS = 0x01;

    /**
     * Codes passed to requestData and switched on in dealDatas; 0 is taken by the record page, so
     * these must differ from 0 and from each other.
     */
    final short REQUEST_CONFIRM_ADDRESS = 0x02;
    final short REQUEST_DEFAULT_ADDRESS = 0x03;

    @Override
    protected int setTitleId() {
        // No title resource; the title is set as text in initData and replaced with a counted
        // title once data arrives.
        return 0;
    }

    @Override
    protected int setContentView() {
        return R.layout.view_srecyleview;
    }

    @Override
    protected void initData() {
        setTitle("中奖记录");
        mActivityId = JumpTo.getLong(this);
        setSRecyleView(svContainer);
        svContainer.setList();
        // Passing this as the callback is what routes row actions to onSetAddress.
        svContainer.setAdapter(new DrawWinRecordAdapter(context, this));
        svContainer.setCommonDividerGrey(0, 0);

        mLoadingDialog = new LoadingDialog(context);

        loadData();
    }

    @Override
    protected void loadData() {
        super.loadData();
        SummerParameter parameter = Const.getPostParameters();
        parameter.putLog("抽奖记录");
        parameter.put("activityId", mActivityId);
        // pageIndex is the paging counter the reply handler resets to 0 after an address is saved.
        parameter.put("page", pageIndex);
        // Request code 0 is matched by the case 0 branch in dealDatas, which casts the reply to
        // DrawWinRecord.
        requestData(0, DrawWinRecord.class, parameter, Server.DRAW_WIN_RECORD, false);
    }

    /**
     * 保存中奖信息
     */
    private void requestConfirmAddress(AddressInfo info) {
        mLoadingDialog.startLoading();
        SummerParameter params = Const.getPostParameters();
        // Area and detail address are joined with one space into a single field, e.g. area "A" and
        // address "B" send "A B".
        params.put("address", info.getArea() + " " + info.getAddress());
        params.put("consignee", info.getRealName());
        // The address is saved against the win record chosen in onSetAddress, not against the
        // address's own id.
        params.put("id", mRecordItem.getId());
        params.put("tel", info.getMobile());
        requestData(REQUEST_CONFIRM_ADDRESS, BaseResp.class, params,
                Server.WINER_ADDRESS, true);
    }

    /**
     * 查询默认地址
     */
    @SuppressWarnings("unchecked")
    private void requestDefaultAddress() {
        mLoadingDialog.startLoading();
        SummerParameter params = Const.getPostParameters();
        // A raw Class holds the response type, which is why the rawtypes and unchecked warnings
        // are suppressed.
        @SuppressWarnings("rawtypes")
        Class clazz = AddressInfo.class;
        requestData(REQUEST_DEFAULT_ADDRESS,
                clazz,
                params, Server.ADDRESS_DEFAULT_DETAIL,
                true);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void dealDatas(int requestCode, Object obj) {
        // Cancelled for every reply, including page loads that never started it.
        mLoadingDialog.cancelLoading();
        switch (requestCode) {
            case REQUEST_CONFIRM_ADDRESS:
                // Back to the first page so the refreshed list shows the saved address from the
                // top.
                pageIndex = 0;
                loadData();
                SUtils.makeToast(context, "保存成功");
                break;
            case 0:
                DrawWinRecord record = (DrawWinRecord) obj;
                // Red count in the title: with 12 records the text is "中奖记录(12)", indexOf finds
                // "12" at 5, and the span covers 5 to 7.
                String num = String.valueOf(record.getTotalElements());
                String text = String.format("中奖记录(%s)", num);
                int start = text.indexOf(num);
                setTitle(STextUtils.getSpannableString(text, start, num.length() + start, ContextCompat.getColor(context, R.color.red_f9)));
                List<DrawWinRecordItem> items = record.getContent();
                handleViewData(items);
                break;
            case REQUEST_DEFAULT_ADDRESS:
                AddressInfo addressInfo = (AddressInfo) obj;
                // With a default address the user goes to the address list with it; without one,
                // to the edit screen to create one; both report back to onActivityResult under
                // REQUEST_CODE_ADDRESS.
                if (addressInfo != null) {
                    JumpTo.getInstance().commonResultJump(context, ReceiverAddressActivity.class, addressInfo, REQUEST_CODE_ADDRESS, 1);
                } else {
                    JumpTo.getInstance().commonResultJump(context, AddressEditActivity.class, REQUEST_CODE_ADDRESS);
                }
                break;
        }
    }

    @Override
    protected void dealErrors(int requstCode, String requestType, String errString, boolean isCode) {
        super.dealErrors(requstCode, requestType, errString, isCode);
        mLoadingDialog.cancelLoading();
        switch (requstCode) {
            // A failed default-address lookup falls back to the edit screen so an address can
            // still be entered.
            case REQUEST_DEFAULT_ADDRESS:
                JumpTo.getInstance().commonResultJump(context, AddressEditActivity.class, REQUEST_CODE_ADDRESS);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_ADDRESS:
                // Only RESULT_OK with an AddressInfo under "k_a" posts the address; any other
                // result shows a notice dialog instead.
                if (resultCode == RESULT_OK) {
                    AddressInfo addressInfo = (AddressInfo) data.getSerializableExtra("k_a");
                    if (addressInfo != null) {
                        requestConfirmAddress(addressInfo);
                    }
                } else {
                    BaseUtils.showKnowDialog(context, getString(R.string.tip_address_save), getString(R.string.tip_draw_address_input));
                }
                break;
        }
    }

    /**
     * 确认地址
     */
    @Override
    public void onSetAddress(DrawWinRecordItem item) {
        // Stored before either branch because requestConfirmAddress reads it once an address comes
        // back.
        mRecordItem = item;
        // 说明地址信息丢失，需要重新填写地址信息
        if (STextUtils.isEmpty(item.getAddress())) {
            requestDefaultAddress();
        } else {
            // The record's consignee, tel and id are copied into an AddressInfo so the receiving
            // screen can display them.
            AddressInfo addressInfo = new AddressInfo();
            addressInfo.setAddress(item.getAddress());
            addressInfo.setRealName(item.getConsignee());
            addressInfo.setMobile(item.getTel());
            addressInfo.setId(item.getId());
            JumpTo.getInstance().commonJump(context, ReceivingInfoActivity.class, addressInfo, REQUEST_CONFIRM_ADDRESS);
        }
    }
}
