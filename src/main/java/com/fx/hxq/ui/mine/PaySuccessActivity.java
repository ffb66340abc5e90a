/*
 * Confirms a completed payment and decides where the user goes next. Three flags from the
 * launching intent control the screen: one picks whether the notice mentions points or star coins,
 * one shows a first-recharge reward dialog, and one sends the user on to the draw screen. The
 * standard back view is hidden, so the added "完成" button is the on-screen way out.
 */
package com.fx.hxq.ui.mine;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.fx.hxq.R;
import com.fx.hxq.module.thirdpart.ShareRequest;
import com.fx.hxq.ui.base.BaseActivity;
import com.fx.hxq.ui.mine.dialog.FirstRechargeSuccessDialog;
import com.fx.hxq.ui.mine.recharge.DrawActivity;
import com.talrarel.helper.utils.JumpTo;

public class PaySuccessActivity extends BaseActivity {

    private Dialog mTipDialog;

    @BindView(R.id.tv_desc)
    TextView tvDesc;

    private Button btnRight = null;

    @Override
    protected void dealDatas(int requstCode, Object object) {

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
        final boolean haveFirstReward = JumpTo.getBoolean(this);
        final boolean haveDrawActivity = JumpTo.getBoolean2(this);
        final boolean autoExchange = JumpTo.getBoolean3(this);
        // autoExchange only changes the wording: points (积分) when true, star coins (星币) otherwise.
        if(autoExchange) {
            tvDesc.setText("请等待系统为您充值；积分将在24小时内到账，如有未到账情况，请联系示例应用客服：000-00000000；或搜索示例应用微信号“example_service“，会有专人为您解答疑问。");
        }else {
            tvDesc.setText("请等待系统为您充值；星币将在24小时内到账，如有未到账情况，请联系示例应用客服：000-00000000；或搜索示例应用微信号“example_service“，会有专人为您解答疑问。");
        }
        btnRight = (Button) findViewById(R.id.btn_right);
        btnRight.setVisibility(View.VISIBLE);
        btnRight.setText("完成");
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reward dialog takes priority over the draw flag; when it is shown, the draw
                // screen is never opened.
                if(haveFirstReward) {
                    showRewardTipDialog();
                }else {
                    if(haveDrawActivity) {
                        JumpTo.getInstance().commonJump(context, DrawActivity.class);
                        finish();
                    }else {
                        finish();
                    }
                }
            }
        });
        findViewById(R.id.ll_back).setVisibility(View.GONE);
    }

    private void showRewardTipDialog() {
        mTipDialog = new FirstRechargeSuccessDialog(context).setCancelButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).setShareButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish is called before sharing. The share request still uses context, which
                // refers to this finishing activity.
                finish();
                new ShareRequest(context).shareImageToSystem(R.drawable.recharge_share);
            }
        });
        mTipDialog.show();
    }
}
