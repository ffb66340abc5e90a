/*
 * Displays the account's current mobile number, passed in the KEY_PHONE extra, and its button
 * opens ModifyPhoneActivity with the same number so that screen starts in verify mode. An empty
 * extra shows a data-error toast and closes the screen.
 */
package com.fx.hxq.ui.mine.account;

import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fx.hxq.R;
import com.fx.hxq.ui.base.BaseActivity;
import com.fx.hxq.view.StateButton;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.SUtils;

public class PhoneActivity extends BaseActivity {

    public static final String KEY_PHONE = "KEY_PHONE";

    @BindView(R.id.tv_phone) TextView tvPhone;
    @BindView(R.id.btn_complete) StateButton btnComplete;
    private String mPhone;

    @Override
    protected void dealDatas(int requestCode, Object obj) {

    }

    @Override
    protected int setTitleId() {
        return R.string.title_phone;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_phone;
    }

    @Override
    protected void initData() {
        mPhone = getIntent().getStringExtra(KEY_PHONE);
        if (TextUtils.isEmpty(mPhone)) {
            SUtils.makeToast(context, R.string.tip_data_exception);
            finish();
        } else {
            // Dashes go at index 3 and then at index 8 of the lengthened string, so 13812345678
            // becomes 138-1234-5678; insert throws StringIndexOutOfBoundsException if the number
            // has fewer than seven characters.
            tvPhone.setText(new StringBuilder(mPhone).insert(3, "-").insert(8, "-").toString());
        }
    }

    @OnClick(R.id.btn_complete)
    public void onViewClicked() {
        JumpTo.getInstance().jump(context, ModifyPhoneActivity.class, ModifyPhoneActivity.KEY_PHONE, mPhone);
    }
}
