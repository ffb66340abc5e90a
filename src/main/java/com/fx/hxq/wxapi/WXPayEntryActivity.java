package com.fx.hxq.wxapi;

import android.content.Intent;

import com.fx.hxq.common.constant.BroadConst;
import com.fx.hxq.module.thirdpart.PayUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * WeChat's answer to a payment (WeChat starts this class by its name); the intent is handed to
 * WeChat's API as in WXEntryActivity. Only errCode 0 counts as paid. The listener
 * PayUtils.wechatPay left gets the result, and the pay screens get it through
 * NOITFY_PAY_RETURN_RESULT.
 */
public class WXPayEntryActivity extends WXEntryActivity {

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            boolean isPaySuccess = resp.errCode == BaseResp.ErrCode.ERR_OK;
            PayUtils.OnPayResultListener listener = PayUtils.getOnPayResultListener();
            if (listener != null) {
                listener.onPayResult(isPaySuccess);
            }
            Intent intent = new Intent(BroadConst.NOITFY_PAY_RETURN_RESULT);
            intent.putExtra(BroadConst.NAME_PAY_RESULT, isPaySuccess);
            sendBroadcast(intent);
        }
        finish();
    }
}
