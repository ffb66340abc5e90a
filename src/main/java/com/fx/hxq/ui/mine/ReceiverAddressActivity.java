/*
 * Shows a delivery address (name, phone and area plus address) passed in through the intent. In
 * TYPE_SETTING mode an edit button opens ReceivingListActivity for a result, and any address
 * chosen there replaces the one on screen. Confirm then returns the current address to the caller.
 * In any other mode the edit button and its divider line are hidden, and confirm simply closes the
 * screen without setting a result.
 */
package com.fx.hxq.ui.mine;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fx.hxq.R;
import com.fx.hxq.ui.base.BaseActivity;
import com.fx.hxq.ui.mine.bean.AddressInfo;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.STextUtils;

public class ReceiverAddressActivity extends BaseActivity {

    /**
     * The mode values are compared against the integer JumpTo reads from the launching intent.
     */
    public static final int TYPE_SETTING = 1;
    public static final int TYPE_SHOW = 2;
    /**
     * This key is used both for the result sent back to the caller and for the extra read from
     * ReceivingListActivity's result.
     */
    public static final String KEY_ADDRESS = "k_a";
    final short REQUEST_CODE_ADDRESS = 0;
    private AddressInfo mAddressInfo;

    private int mType;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @BindView(R.id.tv_address)
    TextView tvAddress;

    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    @BindView(R.id.btn_edit)
    Button btnEdit;

    @BindView(R.id.v_line)
    View vLine;

    @Override
    protected int setTitleId() {
        return R.string.title_receiver_address;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_receiver_address;
    }

    @Override
    protected void initData() {
        mType = JumpTo.getInteger(this);
        // Any value other than TYPE_SETTING, including TYPE_SHOW, gives the read-only layout.
        if(mType != TYPE_SETTING) {
            vLine.setVisibility(View.GONE);
            btnEdit.setVisibility(View.GONE);
        }
        setAddressInfo((AddressInfo) JumpTo.getObject(this));
    }

    private void setAddressInfo(AddressInfo addressInfo) {
        this.mAddressInfo = addressInfo;
        // A null address leaves the text views as the layout set them.
        if(mAddressInfo != null) {
            tvName.setText(mAddressInfo.getRealName());
            tvPhone.setText(mAddressInfo.getMobile());
            // When the area is empty only the street address is shown; otherwise the two are
            // joined with a space, for example an area of "A" and an address of "B" gives "A B".
            if(STextUtils.isEmpty(mAddressInfo.getArea())) {
                tvAddress.setText(mAddressInfo.getAddress());
            }else {
                tvAddress.setText(mAddressInfo.getArea() + " " + mAddressInfo.getAddress());
            }
        }
    }

    @Override
    protected void dealDatas(int requstCode, Object object) {

    }

    @OnClick({R.id.btn_confirm, R.id.btn_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // Only setting mode reports back. With no address it still returns RESULT_OK, but
                // without the KEY_ADDRESS extra.
                if(mType == TYPE_SETTING) {
                    if(mAddressInfo != null) {
                        Intent intent = new Intent();
                        intent.putExtra(KEY_ADDRESS, mAddressInfo);
                        setResult(RESULT_OK, intent);
                    }else {
                        setResult(RESULT_OK);
                    }
                }
                finish();
                break;
            case R.id.btn_edit:
                JumpTo.getInstance().commonResultJump(context, ReceivingListActivity.class, KEY_ADDRESS, REQUEST_CODE_ADDRESS);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 0 is handled, and the returned address replaces the
        // shown one, so a later confirm returns the new choice.
        if (requestCode == REQUEST_CODE_ADDRESS && resultCode == RESULT_OK) {
           setAddressInfo((AddressInfo) data.getSerializableExtra(KEY_ADDRESS));
        }
    }
}
