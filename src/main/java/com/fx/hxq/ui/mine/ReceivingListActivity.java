/*
 * Shows the user's receiving addresses and lets them make one the default by tapping it, delete
 * one after a long-press confirm, and edit or add one in AddressEditActivity. When opened from the
 * activity, draw or order flows, tapping a row closes the screen and hands that address back to
 * the caller. Server calls pass a request code to requestData, and dealDatas switches on that
 * code. Editor results arrive in onActivityResult. mClickPosition is shared between the default
 * change and the row tap that closes the screen. finish always sets a result: the tapped row, else
 * the adapter's selected row, else cancelled when there are no addresses.
 */
package com.fx.hxq.ui.mine;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.fx.hxq.R;
import com.fx.hxq.resp.BaseResp;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.base.BaseActivity;
import com.fx.hxq.ui.mine.adapter.AddressAdapter;
import com.fx.hxq.ui.mine.bean.AddressInfo;
import com.talrarel.helper.base.dialog.TipDialog;
import com.talrarel.helper.recycle.SRecycleMoreAdapter;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.utils.SViewUtils;
import com.talrarel.helper.view.LinearItemDecoration;
import com.talrarel.helper.view.LoadingDialog;
import com.talrarel.helper.view.NRecycleView;

import java.util.List;

/**
 * @ClassName: ReceivingListActivity
 * @Description: 收货地址列表界面
 */
public class ReceivingListActivity extends BaseActivity implements SRecycleMoreAdapter.OnItemClickListener,
        SRecycleMoreAdapter.OnItemLongClickListener, AddressAdapter.OnEditClickListener {
    /**
     * Extra key used both for the address returned to the caller and for the address read back
     * from AddressEditActivity.
     */
    public static final String KEY_ADDRESS = "k_a";//收货地址
    /**
     * Only TYPE_ACTIVITY, TYPE_DRAW and TYPE_ORDER make a row tap close the screen; TYPE_SETTING
     * is not checked in onItemClick.
     */
    public static final int TYPE_ACTIVITY = 0;//活动
    public static final int TYPE_DRAW = 1;//抽奖
    public static final int TYPE_ORDER = 2;//订单
    public static final int TYPE_SETTING = 3;//设置
    @BindView(R.id.nv_content)
    NRecycleView nvContent;

    @BindView(R.id.btn_add)
    Button btnAdd;

    private AddressAdapter mAddressAdapter;
    private LoadingDialog mLoadingDialog;

    /**
     * The network codes below are matched in dealDatas, while the REQUEST_CODE_* values are
     * matched in onActivityResult, so the shared values 0 and 1 do not collide.
     */
    final short REQUEST_QUERY_ADDRESS_INFO = 0;//请求地址列表
    final short REQUEST_CHANGE_DEFAULT = 1;//设置默认地址
    final short REQUEST_REMOVE = 2;//删除选中地址
    final short REQUEST_CODE_EDIT = 0;//跳转编辑地址界面，请求code
    final short REQUEST_CODE_ADD = 1;//跳转编辑地址界面，请求code

    /**
     * Once the list holds this many entries, refreshAddViewShow hides the add button.
     */
    final short MAX_COUNT = 5;//收货地址的最大条数限制

    private int mType;//来自哪个界面

    private List<AddressInfo> mAddressInfos;
    /**
     * -1 means no pending row. It is set by onAddressClick while a default change is in flight,
     * and by onItemClick just before finish. finish falls back to the adapter's selected row when
     * it is negative.
     */
    private int mClickPosition = -1;//点击选中的地址位置
    /**
     * Lets onActivityResult put the edited address back at the same index.
     */
    private int mEditPosition;

    @Override
    protected int setTitleId() {
        return R.string.title_receiver_address;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_address_list;
    }

    @Override
    protected void initData() {
        mType = JumpTo.getInteger(this);

        nvContent.setList();
        LinearItemDecoration decoration = new LinearItemDecoration(1, 0, SUtils.getDip(context, 10));
        decoration.setIncludeHorizontalHeadAndTail(true);
        decoration.setIncludeVerticalHeadAndTail(true);
        nvContent.addItemDecoration(decoration);

        mAddressAdapter = new AddressAdapter(context);
        mAddressAdapter.setOnItemClickListener(this);
        mAddressAdapter.setOnItemLongClickListener(this);
        //点击编辑按钮
        mAddressAdapter.setOnEditClickListener(this);
        nvContent.setAdapter(mAddressAdapter);
        mLoadingDialog = new LoadingDialog(context);
        loadData();
    }

    @Override
    protected void loadData() {
        //请求用户的收货地址
        requestAddressInfo();
    }

    /**
     * 请求收货地址集合
     */
    private void requestAddressInfo() {
        SummerParameter params = Const.getBasicParameters();
        params.putLog("查询收货地址");
        // Caching is turned off so that the reload after a delete gets the server's current list.
        params.setDisableCache();
        requestData(REQUEST_QUERY_ADDRESS_INFO, AddressInfo.class, params, Server.ADDRESS_LIST, false, true);
    }

    /**
     * 设置默认地址
     *
     * @param id 地址id
     */
    private void changeDefaultAddress(long id) {
        SummerParameter parameter = Const.getPostParameters();
        parameter.put("id", id);
        parameter.putLog("修改默认收货地址");
        requestData(REQUEST_CHANGE_DEFAULT, BaseResp.class, parameter, Server.ADDRESS_DEFAULT_CHANGE, true);

    }

    /**
     * 删除收货地址
     *
     * @param id 地址id
     */
    private void removeAddress(long id) {
        SummerParameter parameter = Const.getPostParameters();
        parameter.put("id", id);
        parameter.putLog("删除收货地址");
        requestData(REQUEST_REMOVE, BaseResp.class, parameter, Server.ADDRESS_DELETE, true);
    }

    @OnClick({R.id.btn_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_add://添加新地址
                JumpTo.getInstance().commonResultJump(context, AddressEditActivity.class, REQUEST_CODE_ADD);
                break;
        }
    }

    @Override
    protected void dealDatas(int requestCode, Object obj) {
        // Also runs for the list load, which never starts the dialog.
        mLoadingDialog.cancelLoading();
        switch (requestCode) {
            case REQUEST_QUERY_ADDRESS_INFO:
                // The list is kept so that later taps, edits and finish can index into it by
                // adapter position.
                mAddressInfos = (List<AddressInfo>) obj;
                refreshAddViewShow();
                handleViewData(obj, nvContent);
                break;
            case REQUEST_CHANGE_DEFAULT:
                // The adapter's selected row is taken as the old default. Example: old default 0,
                // tapped row 2 gives index 0 false and index 2 true, and both rows are redrawn.
                int oldDefault = mAddressAdapter.getSelectedPosition();
                mAddressInfos.get(oldDefault).setDefaulted(false);
                mAddressInfos.get(mClickPosition).setDefaulted(true);
                mAddressAdapter.notifyItemChanged(mClickPosition);
                mAddressAdapter.notifyItemChanged(oldDefault);
                // Reset so that a later finish does not return the row that was only made default.
                mClickPosition = -1;
                break;
            case REQUEST_REMOVE:
                // After a delete the whole list is fetched again rather than removed locally,
                // which also re-runs refreshAddViewShow.
                loadData();
                break;
            default:
                break;
        }
    }

    @Override
    protected void dealErrors(int requstCode, String requestType, String errString, boolean isCode) {
        super.dealErrors(requstCode, requestType, errString, isCode);
        mLoadingDialog.cancelLoading();

    }

    @Override
    public void onItemClick(int position) {
        //是从某些界面跳转过来则点击条目直接跳转返回界面
        if (mType == TYPE_ACTIVITY || mType == TYPE_DRAW || mType == TYPE_ORDER) {
            mClickPosition = position;
            finish();

        }


    }

    @Override
    public void finish() {
        //默认选中地址返回
        if (SUtils.isEmptyArrays(mAddressInfos)) {
            setResult(RESULT_CANCELED);
        } else {
            // Example: a tap on row 3 returns row 3. With no tap (mClickPosition -1), the
            // adapter's selected row is returned.
            int position = mClickPosition >= 0 ? mClickPosition : mAddressAdapter.getSelectedPosition();
            AddressInfo addressInfo = mAddressInfos.get(position);
            Intent intent = new Intent();
            intent.putExtra(KEY_ADDRESS, addressInfo);
            setResult(RESULT_OK, intent);
        }
        super.finish();
    }

    @Override
    public void onItemLongClick(int position) {
        // The delete is only sent from onSure. The captured position is read when the user
        // confirms.
        TipDialog tipDialog = new TipDialog(context, null, new TipDialog.DialogAfterClickListener() {
            @Override
            public void onSure() {
                AddressInfo addressInfo = mAddressInfos.get(position);
                mLoadingDialog.startLoading();
                removeAddress(addressInfo.getId());
            }

            @Override
            public void onCancel() {

            }
        });
        tipDialog.setContent("删除地址");
        tipDialog.setConfirmButtonTitle("删除");
        tipDialog.show();
    }

    /**
     * 点击地址设置为默认
     *
     * @param position 地址位置
     */
    @Override
    public void onAddressClick(int position) {
        AddressInfo addressInfo = mAddressInfos.get(position);
        // Tapping the address that is already the default sends nothing.
        if (!addressInfo.isDefaulted()) {
            mLoadingDialog.startLoading();
            mClickPosition = position;
            changeDefaultAddress(addressInfo.getId());
        }

    }

    /**
     * 点击地址编辑
     *
     * @param position 地址位置
     */
    @Override
    public void onEditClick(int position) {
        mEditPosition = position;
        AddressInfo addressInfo = mAddressInfos.get(position);
        JumpTo.getInstance().commonResultJump(context, AddressEditActivity.class, addressInfo, REQUEST_CODE_EDIT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches need RESULT_OK and a non-null AddressInfo under KEY_ADDRESS; anything else
        // leaves the list as it is.
        if (resultCode == RESULT_OK && data != null) {
            AddressInfo addressInfo = (AddressInfo) data.getSerializableExtra(KEY_ADDRESS);
            if (addressInfo != null) {
                switch (requestCode) {
                    case REQUEST_CODE_EDIT://编辑地址成功
                        // Remove and then add at the same index replaces the entry in place,
                        // keeping the order.
                        mAddressInfos.remove(mEditPosition);
                        mAddressInfos.add(mEditPosition, addressInfo);
                        mAddressAdapter.notifyItemChanged(mEditPosition);
                        break;
                    case REQUEST_CODE_ADD://新增地址成功
                        // New addresses go to the end. The button check then hides the add button
                        // once the count reaches MAX_COUNT.
                        mAddressInfos.add(addressInfo);
                        mAddressAdapter.notifyDataSetChanged();
                        refreshAddViewShow();
                        break;
                    default:
                        break;
                }
            }
        }

    }

    private void refreshAddViewShow() {
        // A null list, before the first load returns, still shows the add button.
        SViewUtils.setVisibility(btnAdd, mAddressInfos == null || mAddressInfos.size() < MAX_COUNT ? View.VISIBLE : View.GONE);
    }
}
