/*
 * Shows a confirmation screen after a membership renewal, with a fixed message in tvDesc. initData
 * shows the right-hand button, labels it to finish, and makes it close the screen, and it hides
 * the back control so that button is the exit offered on screen.
 */
package com.fx.hxq.ui.mine;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.fx.hxq.R;
import com.fx.hxq.ui.base.BaseActivity;

public class VipSuccessActivity extends BaseActivity {
    private Button btnRight = null;

    @BindView(R.id.tv_desc)
    TextView tvDesc;
    private Dialog mTipDialog;

    @Override
    protected void dealDatas(int requestCode, Object obj) {

    }

    @Override
    protected int setTitleId() {
        return R.string.title_pay_success;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected void initData() {
        tvDesc.setText("恭喜小可爱，成功续费火星圈会员！若24小时内未开通相关特权，请搜索火星圈微信号“demo_service01“，会有专人为您解答。");
        btnRight = (Button) findViewById(R.id.btn_right);
        btnRight.setVisibility(View.VISIBLE);
        btnRight.setText("完成");
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Hides the back control, so the "完成" button is the on-screen way to leave.
        findViewById(R.id.ll_back).setVisibility(View.GONE);
    }
}
