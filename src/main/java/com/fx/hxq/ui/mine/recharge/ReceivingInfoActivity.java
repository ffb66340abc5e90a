/*
 * Read-only screen showing a receiver's name, phone and address passed in as an AddressInfo; the
 * back control is hidden and the confirm button simply closes the screen.
 */
package com.fx.hxq.ui.mine.recharge;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fx.hxq.R;
import com.fx.hxq.ui.base.BaseActivity;
import com.fx.hxq.ui.mine.bean.AddressInfo;
import com.talrarel.helper.utils.JumpTo;

public class ReceivingInfoActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.tv_postcode)
    TextView tvPostcode;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    @Override
    protected int setTitleId() {
        return R.string.title_receiving_info;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_receiving_info;
    }

    @Override
    protected void initData() {
        // With the back control hidden, the confirm button is the on-screen way out.
        llBack.setVisibility(View.GONE);
        // If no object was passed, the labels keep their layout text.
        AddressInfo info = (AddressInfo) JumpTo.getObject(this);
        if (info != null) {
            // A null field shows the label alone rather than the word "null" that string
            // concatenation would print.
            tvName.setText(getString(R.string.label_receiving_name) + (info.getRealName() == null ? "" : info.getRealName()));
            tvContact.setText(getString(R.string.label_contact) + (info.getMobile() == null ? "" : info.getMobile()));
            tvAddress.setText(getString(R.string.label_receiving_address) + (info.getAddress() == null ? "" : info.getAddress()));
        }
    }

    /**
     * This screen makes no requests, so there are no replies to handle.
     */
    @SuppressWarnings(value = {"unchecked",})
    @Override
    protected void dealDatas(int requestCode, Object obj) {

    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        // Closes without setting a result.
        finish();
    }
}
