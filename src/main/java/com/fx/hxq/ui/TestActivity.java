/*
 * Debug screen with a text field prefilled with a sample redirect URL, a clear button that empties
 * it, and a confirm button that opens WebActivity with the trimmed address. BaseActivity takes the
 * layout id from setContentView and calls initData to wire the views; dealDatas is empty because
 * no requests are made.
 */
package com.fx.hxq.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.fx.hxq.R;
import com.fx.hxq.ui.base.BaseActivity;
import com.fx.hxq.ui.web.WebActivity;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.SUtils;

public class TestActivity extends BaseActivity implements View.OnClickListener {
    private EditText etAddress;
    private Button btnClear;
    private Button btnConfirm;

    @Override
    protected int setTitleId() {
        return 0;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_test;
    }

    @Override
    protected void initData() {
        setTitle("测试");
        etAddress = (EditText) fv(R.id.et_address);
        btnClear = (Button) fv(R.id.btn_clear);
        btnConfirm = (Button) fv(R.id.btn_confirm);
        // Both buttons share this activity as listener, which onClick tells apart by view id.
        btnClear.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);


        etAddress.setText("https://cs.sample.example/redirect?type=9&url=https://baidu.com");
    }

    @Override
    protected void dealDatas(int requestCode, Object obj) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                String address = etAddress.getText().toString().trim();
                // Input of only spaces trims to an empty string and shows the toast instead of
                // opening a page.
                if (address.length() > 0) {
                    JumpTo.getInstance().commonJump(context, WebActivity.class, address);
                } else {
                    SUtils.makeToast(context, "请输入正确地址");
                }
                break;
            case R.id.btn_clear:
                etAddress.setText("");
                break;
        }
    }
}
