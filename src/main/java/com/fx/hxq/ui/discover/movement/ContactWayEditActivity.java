/*
 * Edits or displays a contact made of a real name and a mobile number, and in edit mode returns
 * the result as an AddressInfo. initData reads an editable flag and an optional existing
 * AddressInfo through JumpTo, locks the fields when not editable and pre-fills them when an
 * AddressInfo is given. The confirm click checks the input and, only when it passes, sets
 * RESULT_OK with the new AddressInfo under KEY_CONTACT before finishing.
 */
package com.fx.hxq.ui.discover.movement;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.fx.hxq.R;
import com.fx.hxq.ui.base.BaseActivity;
import com.fx.hxq.ui.mine.bean.AddressInfo;
import com.fx.hxq.ui.mine.util.CheckUtil;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.SUtils;

public class ContactWayEditActivity extends BaseActivity {

    /**
     * Extra key under which the caller finds the edited AddressInfo in the result intent.
     */
    public final static String KEY_CONTACT = "KC";
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    /**
     * Chosen once in initData; it decides both whether the fields accept input and whether
     * confirming returns a result.
     */
    boolean mEditable;
    private AddressInfo mAddressInfo;

    @Override
    protected int setTitleId() {
        return R.string.title_contact_way;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_contact_way;
    }

    @Override
    protected void initData() {
        mEditable = (Boolean) JumpTo.getObject(this);
        mAddressInfo = (AddressInfo) JumpTo.getObject2(this);
        // Read-only mode disables the inputs but still shows any pre-filled values below.
        if (!mEditable) {
            etName.setEnabled(false);
            etPhone.setEnabled(false);
        }
        if (mAddressInfo != null) {
            etName.setText(mAddressInfo.getRealName());
            etPhone.setText(mAddressInfo.getMobile());
        }
    }

    @Override
    protected void dealDatas(int type, Object obj) {

    }


    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        // In read-only mode this whole block is skipped, so the screen finishes without calling
        // setResult.
        if (mEditable) {
            String name = etName.getText().toString().trim();
            // The trimmed name must be 2 to 15 characters inclusive: "A" is rejected, "Li Lei" (6)
            // passes; on failure the screen stays open.
            if (name.length() < 2 || name.length() > 15) {
                SUtils.makeToast(context, R.string.tip_name_format_input);
                return;
            }
            String phone = etPhone.getText().toString().trim();
            // Format checking is left to CheckUtil.isMobileNO; a rejected number also returns
            // early without finishing.
            if (!CheckUtil.isMobileNO(phone)) {
                SUtils.makeToast(context, R.string.tip_phone_format_input);
                return;
            }
            // A new AddressInfo is built rather than reusing mAddressInfo, so only the name and
            // mobile are carried back.
            AddressInfo addressInfo = new AddressInfo();
            addressInfo.setRealName(name);
            addressInfo.setMobile(phone);
            Intent intent = new Intent();
            intent.putExtra(KEY_CONTACT, addressInfo);
            setResult(RESULT_OK, intent);
        }
        finish();
    }
}
