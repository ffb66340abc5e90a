/*
 * Shows a read-only contact card built from two strings read through JumpTo, one line for the name
 * and one for the contact. initData fills the two labels once, and the confirm button just closes
 * the screen.
 */
package com.fx.hxq.ui.discover.movement;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fx.hxq.R;
import com.fx.hxq.ui.base.BaseActivity;
import com.talrarel.helper.utils.JumpTo;

public class ContactInfoActivity extends BaseActivity {


    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    @Override
    protected int setTitleId() {
        return R.string.title_contact_way;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_contact_info;
    }

    @Override
    protected void initData() {
        // Hides the llBack view inherited from BaseActivity, so the confirm button is the
        // on-screen way to leave.
        llBack.setVisibility(View.GONE);
        String name = JumpTo.getString(this);
        String contact = JumpTo.getString2(this);
        // A null value becomes an empty string, so the row shows only its label instead of the
        // text "null".
        tvName.setText(getString(R.string.cert_name)+(name==null?"":name));
        tvContact.setText(getString(R.string.label_contact)+(contact==null?"":contact));
    }

    @Override
    protected void dealDatas(int type, Object obj) {

    }


    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        // Nothing is handed back to the caller: confirming only closes the screen.
        finish();
    }
}
