/*
 * Runs a form for adding or editing an address made of a name, a phone number, an area and a
 * detailed address. When the launching screen passes an AddressInfo, the fields are prefilled and
 * saving posts an edit that carries its id; otherwise saving posts an add. Tapping the area field
 * opens RegionSelectActivity and puts its "KR" string result into the field. Save checks the four
 * trimmed fields in order and stops at the first failure with a toast. A successful response goes
 * back to the caller under KEY_ADDRESS with RESULT_OK, and the screen then closes.
 */
package com.fx.hxq.ui.mine;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.fx.hxq.R;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.base.BaseActivity;
import com.fx.hxq.ui.mine.bean.AddressInfo;
import com.fx.hxq.ui.mine.util.CheckUtil;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.LoadingDialog;

public class AddressEditActivity extends BaseActivity {

    /**
     * Intent extra key under which the saved AddressInfo is returned to the calling screen.
     */
    public static final String KEY_ADDRESS = "k_a";

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_area)
    EditText etArea;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.btn_save)
    Button btnSave;
    /**
     * Activity request code for the region picker, checked only in onActivityResult.
     */
    final short REQUEST_CODE_REGION = 1;
    private LoadingDialog mLoadingDialog;
    /**
     * Network request codes given to requestData; dealDatas handles both cases the same way.
     */
    final short REQUEST_CHANGE = 0;
    final short REQUEST_ADD = 1;
    /**
     * Null when adding a new address. In edit mode it is updated on save and then replaced by the
     * server's response.
     */
    private AddressInfo mAddressInfo;

    @Override
    protected int setTitleId() {
        return R.string.title_set_address;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_address_edit;
    }

    @Override
    protected void initData() {
        mLoadingDialog = new LoadingDialog(context);
        // A null result means no address was passed, so the form stays empty and saving takes the
        // add path.
        mAddressInfo = (AddressInfo) JumpTo.getObject(this);
        if (mAddressInfo != null) {
            etName.setText(mAddressInfo.getRealName());
            etPhone.setText(mAddressInfo.getMobile());
            etArea.setText(mAddressInfo.getArea());
            etAddress.setText(mAddressInfo.getAddress());
        }
    }

    @Override
    protected void dealDatas(int requestCode, Object obj) {
        // The loading dialog is dismissed before the response is checked, so it never stays up on
        // the toast path.
        mLoadingDialog.cancelLoading();
        switch (requestCode) {
            case REQUEST_CHANGE:
            case REQUEST_ADD:
                // A null response shows an error toast and leaves the form open for another try.
                if (obj == null && !(obj instanceof AddressInfo)) {
                    SUtils.makeToast(context, "数据异常");
                    return;
                }
                // The server's object replaces the local one, so the caller receives what the
                // server returned, not the locally edited copy.
                mAddressInfo = (AddressInfo) obj;
                Intent intentReturn = new Intent();
                intentReturn.putExtra(KEY_ADDRESS, mAddressInfo);
                setResult(RESULT_OK, intentReturn);
                finish();
                break;
        }
    }

    @Override
    protected void dealErrors(int requstCode, String requestType, String errString, boolean isCode) {
        super.dealErrors(requstCode, requestType, errString, isCode);
        // Dismissing the loading dialog on failure lets the user correct the form and save again.
        mLoadingDialog.cancelLoading();
    }

    @OnClick({R.id.et_area, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_area:
                JumpTo.getInstance().commonResultJump(context, RegionSelectActivity.class, REQUEST_CODE_REGION);
                break;
            case R.id.btn_save:
                String name = getTextInEditView(etName);
                String phone = getTextInEditView(etPhone);
                String area = getTextInEditView(etArea);
                String address = getTextInEditView(etAddress);
                // The trimmed name must be 2 to 15 characters and pass CheckUtil.isChineseStr;
                // e.g. 1 or 16 characters fail, and the field is cleared.
                if (name.length() < 2 || name.length() > 15 || !CheckUtil.isChineseStr(name)) {
                    etName.setText("");
                    SUtils.makeToast(context, "请输入2-15个汉字");
                    break;
                }

                if (!CheckUtil.isMobileNO(phone)) {
                    etPhone.setText("");
                    SUtils.makeToast(context, "请输入正确手机格式");
                    break;
                }

                // An empty area only shows a toast; the field is not cleared.
                if (area.length() == 0) {
                    SUtils.makeToast(context, "请选择地区");
                    break;
                }

                if (address.length() == 0) {
                    etAddress.setText("");
                    SUtils.makeToast(context, "请输入具体地址");
                    break;
                }
                // The loading dialog appears only after all four checks pass.
                mLoadingDialog.startLoading();
                SummerParameter param = Const.getPostParameters();
                param.put("address", address);
                param.put("area", area);
                param.put("mobile", phone);
                param.put("realName", name);
                // In edit mode the id is added and the local object takes the new values before
                // the request.
                if (mAddressInfo != null) {
                    param.put("id", mAddressInfo.getId());
                    mAddressInfo.setRealName(name);
                    mAddressInfo.setMobile(phone);
                    mAddressInfo.setArea(area);
                    mAddressInfo.setAddress(address);
                    requestData(REQUEST_CHANGE, AddressInfo.class, param, Server.ADDRESS_EDIT, true);
                } else {
                    requestData(REQUEST_ADD, AddressInfo.class, param, Server.ADDRESS_ADD, true);
                }
                break;
        }
    }

    private String getTextInEditView(EditText et) {
        // Trimming makes a field of only whitespace count as empty in the length checks.
        return et.getText().toString().trim();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The area is filled only when the picker returns RESULT_OK; otherwise the old value
        // stays.
        if (requestCode == REQUEST_CODE_REGION && resultCode == RESULT_OK) {
            etArea.setText(data.getStringExtra("KR"));
        }
    }

}
